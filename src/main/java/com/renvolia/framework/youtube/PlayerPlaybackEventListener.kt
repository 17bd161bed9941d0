/*
 * Receives playback events that AIMYouTubePlayerView forwards from the player after logging them.
 */
package com.renvolia.framework.youtube

interface PlayerPlaybackEventListener {
    fun onPlaying()
    fun onPaused()
    fun onStopped()
    fun onBuffering(isBuffering: Boolean)
    fun onSeekTo(newPositionMillis: Int)
}
