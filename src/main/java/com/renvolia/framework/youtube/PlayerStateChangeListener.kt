/*
 * Receives player state changes; onError gets the error reason's ordinal and name.
 */
package com.renvolia.framework.youtube

interface PlayerStateChangeListener {
    fun onLoading()
    fun onLoaded(videoId: String)
    fun onAdStarted()
    fun onVideoStarted()
    fun onVideoEnded()
    fun onError(code: Int?, name: String?)
}
