/*
 * Declares what a player must also offer to serve Android Auto. It extends AIMPlayerType with a
 * media session custom action provider and queue, connection monitoring that reports to registered
 * callbacks, and setters that push a callback, metadata and playback state into a
 * MediaSessionCompat.
 */
package com.renvolia.framework.base.androidauto

import android.support.v4.media.session.MediaSessionCompat
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMSourceType

interface AIMAndroidAutoType : AIMPlayerType {

    var mediaSessionCustomActionProvider: AIMMediaSessionCustomActionProvider?
    var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?

    fun addConnectionCallback(callback: AIMAndroidAutoConnectionCallback)
    fun initialiseApp()
    fun onAndroidAutoConnected()
    fun onAndroidAutoDisconnected()
    fun onPageView(pageName: String)
    fun removeConnectionCallback(callback: AIMAndroidAutoConnectionCallback)
    fun resetMediaSessionCallback()
    fun setMediaSessionActive()
    fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    fun setMediaSessionMetadata(detail: AIMPlayerNotificationDetail)
    /**
     * Only the first three arguments are required; a call that omits the rest passes speed 1.0f
     * and false for both hasNext and hasPrevious. positionMs is in milliseconds.
     */
    fun setMediaSessionPlaybackState(
        playbackState: AIMAudioEvent.PlaybackState,
        currentSource: AIMSourceType?,
        positionMs: Long,
        playbackSpeed: Float = 1.0f,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false
    )
    fun setService(service: AIMAndroidAutoServiceType)
    fun startMonitoringConnection()
    fun stopMonitoringConnection()

}
