/*
 * Implemented by DefaultMediaSessionCustomActionProvider and held by a media session handler
 * through the getter and setter of AIMMediaSessionQueueHandler.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Supplies the extra buttons a media session shows for the current state.
 */
interface AIMMediaSessionCustomActionProvider {
    /**
     * The source may be null; the other arguments match setMediaSessionPlaybackState.
     */
    fun getCustomActions(
        context: Context,
        playbackState: AIMAudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: AIMSourceType?
    ): List<PlaybackStateCompat.CustomAction>
}
