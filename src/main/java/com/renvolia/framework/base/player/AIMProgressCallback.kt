/*
 * Callback registered on AIMProgressProviderType; times are in milliseconds, buffer progress an
 * Int.
 */
package com.renvolia.framework.base.player

interface AIMProgressCallback {
    fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int)
}
