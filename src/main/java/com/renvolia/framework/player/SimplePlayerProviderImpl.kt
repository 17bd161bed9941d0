/*
 * Gives a player provider with no bearer that reports a stopped state and ignores every playback
 * command. Apart from the playback state, its queries return the same fixed values as
 * SimplePlayerImpl.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMPlayerProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

/**
 * Unlike SimplePlayerImpl this class is final, so its defaults can't be overridden by subclassing.
 */
class SimplePlayerProviderImpl : AIMPlayerProviderType<AIMBearerType> {
    override fun getPlaybackState(): AIMAudioEvent.PlaybackState = AIMAudioEvent.PlaybackState.STOPPED

    override fun getBearer(): AIMBearerType? = null

    override fun getAudioSessionId(): Int? = null

    override fun getPositionMs(): Long = -1

    override fun getDurationMs(): Long = -1

    override fun getStartTimeMs(): Long = -1

    override fun getBufferedDurationMs(): Long = 0

    override fun getBufferProgress(): Int = 0

    override fun getPlaybackSpeed(): Float = 1.0f

    /**
     * Both flags are false, so the provider claims to handle neither audio focus nor retries.
     */
    override fun isHandlingAudioFocus(): Boolean = false

    override fun isHandlingRetries(): Boolean = false

    override fun play() {}
    /**
     * Ignores the bearer, source, service and start position, so getBearer stays null after this
     * call.
     */
    override fun play(bearer: AIMBearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {}
    override fun pause() {}
    override fun stop() {}
    override fun seekTo(to: Long) {}
    override fun setMute(mute: Boolean) {}
    override fun setPlaybackSpeed(speed: Float) {}

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun cleanUp() {}
    override fun addAudioEventListener(listener: AIMAudioEventListener) {}
    override fun removeAudioEventListener(listener: AIMAudioEventListener) {}
}
