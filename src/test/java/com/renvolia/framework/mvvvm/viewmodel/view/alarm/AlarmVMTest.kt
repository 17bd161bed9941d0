/*
 * Drives AlarmVM with a fake provider that stores alarms by id and counts puts. It checks that
 * time, repeat-day and enable changes are written to the provider, that disabling writes a
 * disabled alarm, that a cancel reported by the provider turns the model's enabled flag off so the
 * next enable puts the alarm again, and that clearing the model removes its listener.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.alarm

import com.renvolia.framework.base.alarm.AIMAlarmListener
import com.renvolia.framework.base.alarm.AIMAlarmProvider
import com.renvolia.framework.base.alarm.AIMAlarmType
import com.renvolia.framework.mvvvm.model.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlarmVMTest {

    /**
     * Fake alarm with id 0, the key the test reads back from the provider; its repeat days are
     * seven flags, and index 1 is the one the model exposes as monday.
     */
    private class Alarm : AIMAlarmType {
        override val id = 0
        override var isEnabled = false
        override var hour = 8
        override var minute = 0
        override var snoozeMin = 5
        private val days = BooleanArray(7)
        override fun repeatDays() = days
    }

    /** Keeps the alarms put, as a scheduler would, and tells its listeners of a cancel. */
    private class Provider : AIMAlarmProvider<Unit, AIMAlarmType>() {
        val saved = HashMap<Int, AIMAlarmType>()
        val listeners = mutableListOf<AIMAlarmListener>()
        var puts = 0
        override fun getAlarms() = saved
        override fun putAlarm(alarm: AIMAlarmType) { puts++; saved[alarm.id] = alarm }
        override fun removeAlarm(alarm: AIMAlarmType) { saved.remove(alarm.id) }
        override fun addAlarmListener(listener: AIMAlarmListener) { listeners.add(listener) }
        override fun removeAlarmListener(listener: AIMAlarmListener) { listeners.remove(listener) }
    }

    @Test
    fun setsAndCancelsAnAlarmForATimeAndRepeatDays() {
        val provider = Provider()
        val alarm = Alarm()
        val vm = AlarmVM().apply { init(provider, alarm) }

        vm.onAlarmTimeChanged(Time(hour = 7, minute = 30))
        vm.onAlarmDayChanged(1, true)
        vm.onAlarmEnableChange(true)
        vm.onAlarmEnableChange(true)
        val set = provider.saved.getValue(0)
        assertEquals(listOf(7, 30, true, true), listOf(set.hour, set.minute, set.isEnabled, set.repeatDays()[1]))
        // The four calls above yield exactly three puts, which pins how many of those changes are
        // written to the provider.
        assertEquals(3, provider.puts)
        assertEquals(true, vm.monday.value)

        vm.onAlarmEnableChange(false)
        assertFalse(provider.saved.getValue(0).isEnabled)
        vm.onAlarmEnableChange(true)
        // Plays the scheduler cancelling the alarm by calling every registered listener, so the
        // model must have added its listener during init.
        provider.listeners.forEach { it.onAlarmCanceled(alarm) }
        assertEquals(false, vm.alarmEnabled.value)
        val puts = provider.puts
        vm.onAlarmEnableChange(true)
        // Once the cancel has reset the model's flag, enabling again must write once more.
        assertEquals(puts + 1, provider.puts)
        assertEquals(true, vm.alarmEnabled.value)
        vm.onCleared()
        // onCleared must remove the listener the model added, leaving the provider's list empty.
        assertTrue(provider.listeners.isEmpty())
    }
}
