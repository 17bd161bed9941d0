/*
 * start records the clock and posts tick; each tick reports to a copy of the listener list and
 * reposts itself until no time is left. The fields have no locking; tick reads them on the main
 * thread.
 */
package com.renvolia.framework.base.player.sleeptimer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.renvolia.framework.base.player.AIMPlayerType

/**
 * Sleep timer on the main thread: once a second it tells its listeners the time remaining and
 * elapsed and the progress (percent elapsed); at zero it stops the player.
 */
class SleepTimer(private val player: AIMPlayerType) : AIMSleepTimerType {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<AIMSleepTimerEventListener>()
    private var durationMs = 0L
    private var startedAt = 0L

    override var isActive = false
        private set
    override val timeElapsed: Long
        get() = if (isActive) SystemClock.elapsedRealtime() - startedAt else 0L
    override val timeRemaining: Long
        get() = if (isActive) (durationMs - timeElapsed).coerceAtLeast(0L) else 0L

    private val tick = object : Runnable {
        override fun run() {
            val remaining = timeRemaining
            val elapsed = timeElapsed
            listeners.toList().forEach { it.timeUpdated(remaining, elapsed) }
            // Percent of duration elapsed, capped at 100: 150000 of 600000 ms gives 25.0; a zero
            // duration gives 0, not NaN, as the divisor is at least 1.
            send(AIMSleepTimerEvent.Event.PROGRESS,
                Bundle().apply { putFloat("progress", 100f * elapsed.coerceAtMost(durationMs) / durationMs.coerceAtLeast(1L)) })
            if (remaining > 0L) {
                // The delay shrinks to the time left so the last tick lands at expiry: 2300 ms
                // gives ticks after about 1000, 1000 and 300 ms.
                handler.postDelayed(this, minOf(1000L, remaining))
            } else {
                player.stop()
                // Cleared before COMPLETE and STOPPED so listeners see the timer inactive, and a
                // stop() from a listener returns early without a second STOPPED.
                isActive = false
                send(AIMSleepTimerEvent.Event.COMPLETE)
                send(AIMSleepTimerEvent.Event.STOPPED)
            }
        }
    }

    override fun start(durationMs: Long) {
        // Dropping the pending tick keeps one chain running; the replaced run gets no STOPPED.
        handler.removeCallbacks(tick)
        this.durationMs = durationMs
        startedAt = SystemClock.elapsedRealtime()
        isActive = true
        send(AIMSleepTimerEvent.Event.STARTED)
        handler.postDelayed(tick, minOf(1000L, durationMs))
    }

    override fun stop() {
        if (!isActive) return
        handler.removeCallbacks(tick)
        isActive = false
        send(AIMSleepTimerEvent.Event.STOPPED)
    }

    override fun addSleepTimerEventListener(listener: AIMSleepTimerEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeSleepTimerEventListener(listener: AIMSleepTimerEventListener) {
        listeners.remove(listener)
    }

    private fun send(event: AIMSleepTimerEvent.Event, data: Bundle? = null) =
        listeners.toList().forEach { it.sleepTimerEventReceived(AIMSleepTimerEvent(this, event, data)) }
}
