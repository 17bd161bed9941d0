/*
 * The extensions take other JVM names because they would clash with the two-argument functions of
 * the same name; for any state and canPause exactly one of play, pause and stop is true.
 */
@file:JvmName("PlaybackActions")

package com.renvolia.framework.base.player

/**
 * Active means PLAYING or BUFFERING; any other state, UNKNOWN included, offers play.
 */
private val AIMAudioEvent.PlaybackState.isActive: Boolean
    get() = this == AIMAudioEvent.PlaybackState.PLAYING || this == AIMAudioEvent.PlaybackState.BUFFERING

/**
 * While playing or buffering, a source that can pause offers pause and one that cannot offers stop;
 * in any other state play is offered.
 */
@JvmName("shouldShowPauseActionFor")
fun AIMAudioEvent.PlaybackState.shouldShowPauseAction(canPause: Boolean): Boolean = isActive && canPause

fun shouldShowPauseAction(state: AIMAudioEvent.PlaybackState, canPause: Boolean): Boolean = state.shouldShowPauseAction(canPause)

@JvmName("shouldShowStopActionFor")
fun AIMAudioEvent.PlaybackState.shouldShowStopAction(canPause: Boolean): Boolean = isActive && !canPause

fun shouldShowStopAction(state: AIMAudioEvent.PlaybackState, canPause: Boolean): Boolean = state.shouldShowStopAction(canPause)

fun shouldShowPlayAction(state: AIMAudioEvent.PlaybackState): Boolean = !state.isActive
