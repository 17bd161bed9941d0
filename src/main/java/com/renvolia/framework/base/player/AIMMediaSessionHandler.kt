/*
 * Because AIMMediaSessionQueueHandler is a MediaSessionCompat.Callback, one handler object both
 * receives the session's transport commands and publishes its state, metadata and queue. State can
 * be set as a finished PlaybackStateCompat or built from player values through
 * setMediaSessionPlaybackState, whose arguments match
 * AIMMediaSessionCustomActionProvider.getCustomActions.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.VolumeProviderCompat
import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * Owns the media session: its state, metadata, queue and errors, and the callback it is driven by.
 */
abstract class AIMMediaSessionHandler : AIMMediaSessionQueueHandler() {
    abstract val controller: MediaControllerCompat?
    abstract val sessionToken: MediaSessionCompat.Token?
    abstract val playbackState: PlaybackStateCompat

    abstract fun initMediaSessions(context: Context)
    abstract fun setActive()
    abstract fun setInactive()
    abstract fun setPlaybackState(state: PlaybackStateCompat)
    abstract fun setMetadata(metaData: MediaMetadataCompat)
    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun skipToPrevious()
    abstract fun skipToNext()
    abstract fun fastForward()
    abstract fun rewind()
    abstract fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    abstract fun setMediaSessionPlaybackState(
        playbackState: AIMAudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: AIMSourceType?
    )
    /**
     * Both error setters take the position and speed along with the code and an optional message;
     * only the fatal kind has a clear.
     */
    abstract fun setFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun setNonFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun clearFatalError()
    /**
     * setPlaybackToRemote hands volume to the given VolumeProviderCompat, and setPlaybackToLocal
     * is its counterpart.
     */
    abstract fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat)
    abstract fun setPlaybackToLocal()
    /**
     * Takes an AIMPlayerNotificationDetail where setMetadata takes a finished MediaMetadataCompat;
     * imageRequestFactory may be null, as in AIMPlayerConfig.
     */
    abstract fun setMediaSessionMetaData(context: Context, imageRequestFactory: AIMImageRequestFactory?, detail: AIMPlayerNotificationDetail)
}
