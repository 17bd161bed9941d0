/*
 * Receives fullscreen changes that AIMYouTubePlayerView forwards from the player.
 */
package com.renvolia.framework.youtube

interface PlayerFullScreenListener {
    fun onFullscreen(isFullscreen: Boolean)
}
