/*
 * Pushes playback progress to registered callbacks at a fixed interval. pollForPosition starts a
 * coroutine ticker, and on each tick, on the main dispatcher, the player's start time, position,
 * duration and buffer progress are read and passed to every callback. stopPollingForPosition
 * cancels the ticker, which ends that loop, and a later pollForPosition starts a new one.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMProgressCallback
import com.renvolia.framework.base.player.AIMProgressProviderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class ProgressProvider(private val player: AIMPlayerType) : AIMProgressProviderType {

    private val callbacks = mutableListOf<AIMProgressCallback>()
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Read only when a ticker is created, so a new value takes effect after the next stop and
     * restart.
     */
    override var updateIntervalMs: Long = 1000

    override fun pollForPosition() {
        // Prevents a second ticker while one is running, but replaces one that has closed. The
        // initial delay of 0 makes the first update arrive at once.
        if (tickerChannel == null || tickerChannel?.isClosedForReceive == true) {
            // start the ticker
            val channel = ticker(updateIntervalMs, 0)
            tickerChannel = channel
            CoroutineScope(Dispatchers.Main).launch {
                // wait for tick!
                for (event in channel) {
                    onProgressUpdated(
                        player.startTimeMs,
                        player.positionMs,
                        player.durationMs,
                        player.bufferProgress
                    )
                }
            }
        }
    }

    private fun onProgressUpdated(
        startTimeMs: Long,
        progressMs: Long,
        durationMs: Long,
        bufferProgress: Int
    ) {
        callbacks.forEach { callback ->
            callback.onProgressUpdated(startTimeMs, progressMs, durationMs, bufferProgress)
        }
    }

    override fun stopPollingForPosition() {
        // stop the ticker
        tickerChannel?.cancel()
        tickerChannel = null
    }

    override fun addProgressCallback(callback: AIMProgressCallback) {
        // A callback that is already present, compared by equality, is not added again, so it is
        // never notified twice per tick.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    override fun removeProgressCallback(callback: AIMProgressCallback) {
        callbacks.remove(callback)
    }

    fun getProgressPercent(progressMs: Long, duration: Long): Int {
        return when {
            // If either value is -1, the result is 0. Otherwise, for example, 30000 ms of 120000
            // ms gives 0.25 times 100, which is 25.
            progressMs != -1L && duration != -1L -> (progressMs.toFloat() / duration * 100.0f).toInt()
            else -> 0
        }
    }

}
