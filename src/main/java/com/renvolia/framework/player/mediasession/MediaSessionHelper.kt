/*
 * Maps the player's own playback state and notification detail onto the media-session model. It
 * produces three things: a bitmask of allowed transport actions, a session state constant, and a
 * metadata record. The class holds no state. Each method works only from its arguments, so they
 * can be called in any order.
 */
package com.renvolia.framework.player.mediasession

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail

internal class MediaSessionHelper {

    fun getDefaultActions(): Long = PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
            .or(PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH)

    /**
     * Starts from the two search actions and ORs in the skip flags, then adds PAUSE for PLAYING or
     * BUFFERING and PLAY for any other state. When canPause is false, the playing branch also adds
     * STOP. For example, PLAYING with canPause false and hasNext true yields search |
     * prepare-search | next | pause | stop.
     */
    fun getActionsForState(playbackState: AIMAudioEvent.PlaybackState, canPause: Boolean, hasNext: Boolean, hasPrevious: Boolean): Long {
        var actions = getDefaultActions()
        if (hasNext) actions = actions.or(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        if (hasPrevious) actions = actions.or(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        return when {
            canPause -> when (playbackState) {
                AIMAudioEvent.PlaybackState.PLAYING, AIMAudioEvent.PlaybackState.BUFFERING -> actions.or(PlaybackStateCompat.ACTION_PAUSE)
                else -> actions.or(PlaybackStateCompat.ACTION_PLAY)
            }
            else -> when (playbackState) {
                AIMAudioEvent.PlaybackState.PLAYING, AIMAudioEvent.PlaybackState.BUFFERING -> actions.or(PlaybackStateCompat.ACTION_PAUSE).or(PlaybackStateCompat.ACTION_STOP)
                else -> actions.or(PlaybackStateCompat.ACTION_PLAY)
            }
        }
    }

    /**
     * Any state other than PLAYING, BUFFERING or PAUSED maps to STATE_STOPPED.
     */
    fun getSessionPlaybackState(playbackState: AIMAudioEvent.PlaybackState) = when (playbackState) {
        AIMAudioEvent.PlaybackState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
        AIMAudioEvent.PlaybackState.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
        AIMAudioEvent.PlaybackState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
        else -> PlaybackStateCompat.STATE_STOPPED
    }

    /**
     * Title and text fill both the display keys and the title/artist keys, each falling back to
     * "-" when null. The album-art URI is stored as null when no image is given.
     */
    fun getMediaSessionMetaData(detail: AIMPlayerNotificationDetail, imageUri: Uri?) = MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, detail.messageTitle ?: "-")
        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, detail.messageText ?: "-")
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, detail.messageTitle ?: "-")
        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, detail.messageText ?: "-")
        putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
    }.build()
}
