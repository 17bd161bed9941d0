/*
 * Callbacks added here receive AIMProgressCallback.onProgressUpdated; updateIntervalMs is
 * writable, and SimpleProgressProvider starts it at 1000.
 */
package com.renvolia.framework.base.player

/**
 * Polls a player for its position and reports it to the callbacks.
 */
interface AIMProgressProviderType {
    var updateIntervalMs: Long
    fun pollForPosition()
    fun stopPollingForPosition()
    fun addProgressCallback(callback: AIMProgressCallback)
    fun removeProgressCallback(callback: AIMProgressCallback)
}
