package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMPlayerProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

/**
 * No-op provider: it always reports STOPPED with no bearer, and each control call has no effect.
 */
class SimplePlayerProviderImpl : AIMPlayerProviderType<AIMBearerType> {
    override val playbackState: AIMAudioEvent.PlaybackState
        get() = AIMAudioEvent.PlaybackState.STOPPED

    override val bearer: AIMBearerType?
        get() = null

    override val audioSessionId: Int?
        get() = null

    /**
     * -1 for position, duration and start time marks unknown values, while buffered duration and
     * progress report 0.
     */
    override val positionMs: Long
        get() = -1

    override val durationMs: Long
        get() = -1

    override val startTimeMs: Long
        get() = -1

    override val bufferedDurationMs: Long
        get() = 0

    override val bufferProgress: Int
        get() = 0

    override val playbackSpeed: Float
        get() = 1.0f

    /**
     * Reports that it neither handles audio focus nor retries, leaving both to the caller.
     */
    override val isHandlingAudioFocus: Boolean
        get() = false

    override val isHandlingRetries: Boolean
        get() = false

    override fun play() {}
    /**
     * Ignores the bearer, source, service and start position, so nothing plays.
     */
    override fun play(bearer: AIMBearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {}
    override fun pause() {}
    override fun stop() {}
    override fun seekTo(to: Long) {}
    override fun setMute(mute: Boolean) {}
    override fun setPlaybackSpeed(speed: Float) {}

    override fun cleanUp() {}
    override fun addAudioEventListener(listener: AIMAudioEventListener) {}
    override fun removeAudioEventListener(listener: AIMAudioEventListener) {}
}
