package com.renvolia.framework.base.player

import android.graphics.Bitmap

/**
 * What the player notification, media session and wearables show for the current playback.
 */
class AIMPlayerNotificationDetail(
    val id: Int? = null,
    val icon: Int? = null,
    var largeImageUrl: String? = null,
    var largeImage: Bitmap? = null,
    val tickerText: String? = null,
    var subText: String? = null,
    var messageTitle: String? = null,
    var messageText: String? = null,
    var playbackState: AIMAudioEvent.PlaybackState = AIMAudioEvent.PlaybackState.UNKNOWN,
    var canPause: Boolean = false,
    var hasNext: Boolean = false,
    var hasPrevious: Boolean = false,
    var isRemoteConnection: Boolean = false
) {
    /** A track's or episode's title and artist with its art. */
    constructor(trackTitle: String?, trackArtist: String?, albumArtUrl: String?) :
        this(largeImageUrl = albumArtUrl, messageTitle = trackTitle, messageText = trackArtist)
}
