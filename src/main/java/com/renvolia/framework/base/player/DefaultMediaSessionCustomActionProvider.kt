/*
 * Only source.canSeek() decides; state, position, speed and neighbours are ignored, and being open
 * the class lets an app override getCustomActions.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Offers rewind and fast forward (handled by the media session as ".action.AIM_REWIND" and
 * ".action.AIM_FAST_FORWARD") for a source that can seek, and nothing else.
 */
open class DefaultMediaSessionCustomActionProvider : AIMMediaSessionCustomActionProvider {
    /**
     * A null source gives no actions, since source?.canSeek() is then null and not true; labels
     * are fixed English strings and icons are platform drawables.
     */
    override fun getCustomActions(
        context: Context,
        playbackState: AIMAudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: AIMSourceType?
    ): List<PlaybackStateCompat.CustomAction> =
        if (source?.canSeek() != true) emptyList() else listOf(
            PlaybackStateCompat.CustomAction.Builder(".action.AIM_REWIND", "Rewind", android.R.drawable.ic_media_rew).build(),
            PlaybackStateCompat.CustomAction.Builder(".action.AIM_FAST_FORWARD", "Fast forward", android.R.drawable.ic_media_ff).build()
        )
}
