/*
 * Starts a three-second SleepTimer through SleepTimerVM on a player whose stop only counts calls,
 * and checks the active flag and the countdown text after one second, then that stop was called
 * once and the model shows inactive at zero after three.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.sleeptimer

import android.app.Application
import android.os.Looper
import com.renvolia.framework.base.player.sleeptimer.SleepTimer
import com.renvolia.framework.player.SimplePlayerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepTimerVMTest {

    @Test
    fun countsDownAndStopsPlaybackAtZero() {
        var stops = 0
        val vm = SleepTimerVM().apply { init(SleepTimer(object : SimplePlayerImpl() {
            override fun stop() { stops++ }
        })) }

        vm.start(3_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, vm.active.value)
        // 3000 ms less one elapsed second leaves 2 seconds, shown as minutes and seconds.
        assertEquals("00:02", vm.timeRemaining.value)
        assertEquals(0, stops)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, stops)
        assertEquals(false, vm.active.value)
        assertEquals("00:00", vm.timeRemaining.value)
    }
}
