/*
 * Exposes a sleep timer's state to the UI as LiveData: whether it is active, its progress
 * fraction, and remaining and elapsed time, each both in milliseconds and as formatted text. init
 * seeds the active flag and all four time values from the timer, then registers for events. After
 * that, sleepTimerEventReceived updates active and progress, while timeUpdated refreshes the
 * times. start and stop do nothing until init has supplied a timer.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.sleeptimer

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEventListener
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerType
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class SleepTimerVM : AIMLifecycleViewModel(), AIMSleepTimerEventListener {

    var active: MutableLiveData<Boolean> = MutableLiveData()
    var progress: MutableLiveData<Float> = MutableLiveData()

    var timeRemainingMs: MutableLiveData<Long> = MutableLiveData()
    var timeRemaining: MutableLiveData<String?> = MutableLiveData()
    var timeElapsedMs: MutableLiveData<Long> = MutableLiveData()
    var timeElapsed: MutableLiveData<String?> = MutableLiveData()

    private var sleepTimer: AIMSleepTimerType? = null

    fun init(sleepTimer: AIMSleepTimerType) {
        this.sleepTimer = sleepTimer
        active.value = sleepTimer.isActive
        val remaining = sleepTimer.timeRemaining
        timeRemainingMs.value = remaining
        // formatElapsedTime takes whole seconds, so milliseconds are divided with truncation:
        // 90500 ms becomes 90 s and shows as 01:30.
        timeRemaining.value = DateUtils.formatElapsedTime(remaining / 1000)
        val elapsed = sleepTimer.timeElapsed
        timeElapsedMs.value = elapsed
        timeElapsed.value = DateUtils.formatElapsedTime(elapsed / 1000)
        sleepTimer.addSleepTimerEventListener(this)
    }

    fun start(durationMs: Long) {
        sleepTimer?.start(durationMs)
    }

    fun stop() {
        sleepTimer?.stop()
    }

    override fun sleepTimerEventReceived(evt: AIMSleepTimerEvent) {
        when (evt.event) {
            AIMSleepTimerEvent.Event.STARTED -> {
                active.value = true
            }
            AIMSleepTimerEvent.Event.STOPPED -> {
                active.value = false
            }
            AIMSleepTimerEvent.Event.PROGRESS -> {
                // A missing data bundle and a missing progress key both yield 0.
                progress.value = evt.data?.getFloat("progress", 0f) ?: 0f
            }
            else -> {
            }
        }
    }

    override fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long) {
        timeRemainingMs.value = remainingMs
        timeRemaining.value = DateUtils.formatElapsedTime(remainingMs / 1000)
        timeElapsedMs.value = elapsedTimerMs
        timeElapsed.value = DateUtils.formatElapsedTime(elapsedTimerMs / 1000)
    }

    override fun onCleared() {
        super.onCleared()
        // The timer reference is kept after unregistering, so start and stop still forward to it
        // after clearing.
        sleepTimer?.removeSleepTimerEventListener(this)
    }

}
