/*
 * Every bearer must answer whether its playback position should be saved.
 */
package com.renvolia.framework.base.player

/**
 * Something a player provider can play: a stream URL or a local file.
 */
interface AIMBearerType {
    fun shouldPersistPlaybackPosition(): Boolean
}
