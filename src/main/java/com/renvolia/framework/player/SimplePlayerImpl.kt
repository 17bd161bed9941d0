/*
 * Gives a player that does nothing: each command is an empty method and each query returns a fixed
 * value, so callers get a neutral answer with no playback behind it. The class is open, so a
 * subclass can override only the members it needs and keep these defaults for the rest.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMProgressProviderType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

open class SimplePlayerImpl : AIMPlayerType {
    /**
     * Builds a new ProgressProvider around this player on every call instead of keeping one.
     */
    override fun getProgressProvider(): AIMProgressProviderType = ProgressProvider(this)
    /**
     * Always UNKNOWN here, whereas SimplePlayerProviderImpl reports STOPPED.
     */
    override fun getPlaybackState(): AIMAudioEvent.PlaybackState = AIMAudioEvent.PlaybackState.UNKNOWN
    /**
     * -1 marks position, duration and start time as not known, while the buffered duration, buffer
     * progress and progress report 0 instead.
     */
    override fun getPositionMs(): Long = -1L
    override fun getDurationMs(): Long = -1L
    override fun getStartTimeMs(): Long = -1L
    override fun getBufferedDurationMs(): Long = 0L
    override fun getPlaybackSpeed(): Float = 1.0f
    /**
     * No service has a stored start position, so -1 comes back for any argument.
     */
    override fun getStartPositionForService(service: AIMServiceType): Long = -1L
    override fun getBufferProgress(): Int = 0
    override fun getProgress(): Int = 0
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false
    override fun getAudioSessionId(): Int? = null
    /**
     * Both init and play overloads ignore their arguments, so nothing is stored and
     * getCurrentService and getCurrentSource stay null afterwards.
     */
    override fun init(service: AIMServiceType, source: AIMSourceType) {}
    override fun updateControls() {}
    override fun seekForward() {}
    override fun seekBackward() {}
    override fun skipForward() {}
    override fun skipBackward() {}
    override fun updateNotification(detail: AIMPlayerNotificationDetail) {}
    override fun play(service: AIMServiceType, source: AIMSourceType) {}
    override fun play() {}
    override fun pause() {}
    override fun clearDown() {}
    override fun stop() {}
    override fun init(services: List<AIMServiceType>, startIdx: Int) {}
    override fun play(services: List<AIMServiceType>, startIdx: Int) {}
    override fun seekTo(to: Long) {}
    override fun setDefaultNotification(notificationDetail: AIMPlayerNotificationDetail?) {}
    override fun setMute(mute: Boolean) {}
    override fun setPlaybackSpeed(speed: Float) {}
    /**
     * Listeners are not kept, so added listeners never receive service change or audio events, and
     * removing one has no effect.
     */
    override fun addServiceChangeListener(listener: AIMServiceChangeListener) {}
    override fun removeServiceChangeListener(listener: AIMServiceChangeListener) {}
    override fun addAudioEventListener(listener: AIMAudioEventListener) {}
    override fun removeAudioEventListener(listener: AIMAudioEventListener) {}
    override fun disconnectRemote() {}
    override fun getNotificationDetail(): AIMPlayerNotificationDetail? = null
    override fun getCurrentSource(): AIMSourceType? = null
    override fun getCurrentService(): AIMServiceType? = null
    override fun getLastKnownService(): AIMServiceType? = null
    override fun getCurrentBearer(): AIMBearerType? = null
}
