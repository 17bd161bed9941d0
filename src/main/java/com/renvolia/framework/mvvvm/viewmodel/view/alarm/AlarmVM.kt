/*
 * Mirrors one alarm into LiveData fields for a view and writes the view's edits back to the
 * provider. init must run first: it fills the lateinit alarm and provider, copies the enabled
 * flag, time, weekdays and snooze into LiveData, and registers for provider callbacks. onCleared
 * unregisters. Each change handler ignores null and unchanged input; otherwise it mutates the
 * shared alarm, saves it with putAlarm, then updates the matching LiveData.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.alarm

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.alarm.AIMAlarmListener
import com.renvolia.framework.base.alarm.AIMAlarmProvider
import com.renvolia.framework.base.alarm.AIMAlarmType
import com.renvolia.framework.mvvvm.model.Time
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class AlarmVM : AIMLifecycleViewModel(), AIMAlarmListener {
    private lateinit var alarm: AIMAlarmType
    private lateinit var alarmProvider: AIMAlarmProvider<*, AIMAlarmType>

    val alarmEnabled = MutableLiveData<Boolean>()
    val alarmTime = MutableLiveData<Time>()
    val monday = MutableLiveData<Boolean>()
    val tuesday = MutableLiveData<Boolean>()
    val wednesday = MutableLiveData<Boolean>()
    val thursday = MutableLiveData<Boolean>()
    val friday = MutableLiveData<Boolean>()
    val saturday = MutableLiveData<Boolean>()
    val sunday = MutableLiveData<Boolean>()
    val snooze = MutableLiveData<Int>()

    fun init(alarmProvider: AIMAlarmProvider<*, AIMAlarmType>, alarm: AIMAlarmType) {
        this.alarmProvider = alarmProvider
        this.alarm = alarm
        alarmEnabled.value = alarm.isEnabled
        alarmTime.value =
            Time(hour = alarm.hour, minute = alarm.minute)
        setAlarmDays(alarm)
        snooze.value = alarm.snoozeMin
        alarmProvider.addAlarmListener(this)
    }

    /* initial configuration. */
    private fun setAlarmDays(alarm: AIMAlarmType) {
        // Index 0 is Sunday and 6 is Saturday; all seven flags are reread so the day fields match
        // the alarm.
        sunday.value = alarm.repeatDays()[0]
        monday.value = alarm.repeatDays()[1]
        tuesday.value = alarm.repeatDays()[2]
        wednesday.value = alarm.repeatDays()[3]
        thursday.value = alarm.repeatDays()[4]
        friday.value = alarm.repeatDays()[5]
        saturday.value = alarm.repeatDays()[6]
    }

    /* Events raised from the view */
    fun onAlarmEnableChange(enabled: Boolean?) {
        enabled?.let {
            // The alarm is saved before the LiveData is updated, so observers only see a value
            // already passed to putAlarm.
            if (alarm.isEnabled != enabled) {
                alarm.isEnabled = enabled
                alarmProvider.putAlarm(alarm)
                alarmEnabled.value = enabled
            }
        }
    }

    fun onAlarmSnoozeChange(snoozeMins: Int?) {
        snoozeMins?.let {
            if (alarm.snoozeMin != snoozeMins) {
                alarm.snoozeMin = snoozeMins
                alarmProvider.putAlarm(alarm)
                snooze.value = snoozeMins
            }
        }
    }

    fun onAlarmDayChanged(day: Int?, isSet: Boolean) {
        day?.let {
            // day uses the same indexes as setAlarmDays, so 1 is Monday; after saving, all seven
            // day fields are refreshed.
            if (alarm.repeatDays()[day] != isSet) {
                alarm.repeatDays()[day] = isSet
                alarmProvider.putAlarm(alarm)
                setAlarmDays(alarm)
            }
        }
    }

    fun onAlarmTimeChanged(time: Time?) {
        time?.let {
            // Unlike the other handlers, this compares against the LiveData value rather than the
            // alarm's fields.
            if (alarmTime.value != time) {
                alarm.hour = time.hour
                alarm.minute = time.minute
                alarmProvider.putAlarm(alarm)
                alarmTime.value = time
            }
        }
    }


    /* Callbacks from AIM Services for alarm updates */
    override fun onAlarmCanceled(canceledAlarm: AIMAlarmType) {
        // Only this alarm's cancellation clears the toggle and the alarm's own enabled field.
        if (canceledAlarm.id == alarm.id) {
            // The flag is cleared locally only, without calling putAlarm.
            alarm.isEnabled = false
            alarmEnabled.value = false
        }
    }

    override fun onAlarmUpdated(alarm: AIMAlarmType) {
    }

    /* Lifecycle events */
    override fun onCleared() {
        super.onCleared()
        // If init never ran, reading the lateinit alarmProvider throws
        // UninitializedPropertyAccessException.
        alarmProvider.removeAlarmListener(this)
    }
}
