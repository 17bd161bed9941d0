/*
 * Takes the media session's playback values but with a non-null source, and metadata as an
 * AIMPlayerNotificationDetail.
 */
package com.renvolia.framework.base.player

/**
 * Mirrors the player's state and metadata to a paired wearable.
 */
interface AIMWearableControllerType {
    fun setPlaybackState(
        playbackState: AIMAudioEvent.PlaybackState,
        position: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: AIMSourceType
    )

    fun setMetaData(notificationDetail: AIMPlayerNotificationDetail)
}
