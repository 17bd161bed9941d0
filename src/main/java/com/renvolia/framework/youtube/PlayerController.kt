/*
 * Commands that a player host such as AIMYouTubePlayerView accepts, plus disposal through
 * Disposer.
 */
package com.renvolia.framework.youtube

import com.renvolia.framework.utils.dispose.Disposer

interface PlayerController: Disposer {
    fun initialisePlayer()
    fun releasePlayer()
    fun setFullScreen(fullScreen: Boolean)
    fun cueVideo(id: String)
}
