@file:JvmName("EmptyPlaybackState")

package com.renvolia.framework.base.player

import android.support.v4.media.session.PlaybackStateCompat

/**
 * The state a media session starts from and returns to when an error is cleared.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()
