/*
 * A mutable alarm record for the AIMAlarmType interface: a fixed id, an enabled flag, hour,
 * minute, snooze minutes and seven repeat-day flags, with plain getters and setters.
 */
package com.renvolia.apptemplate.manager.alarm;

import com.renvolia.framework.base.alarm.AIMAlarmType;

/** One stored alarm (saved as JSON by ATAlarmProvider). */
public class ATAlarm implements AIMAlarmType {

    private final int id;
    private boolean enabled;
    private int hour, minute, snoozeMin;
    /**
     * Index i is read by ATAlarmProvider.nextTime as Calendar DAY_OF_WEEK minus one, so index 0 is
     * Sunday and index 6 is Saturday.
     */
    private final boolean[] repeatDays = new boolean[7];

    public ATAlarm(int id) {
        this.id = id;
    }

    @Override public int getId() { return id; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public void setEnabled(boolean enabled) { this.enabled = enabled; }
    @Override public int getHour() { return hour; }
    @Override public void setHour(int hour) { this.hour = hour; }
    @Override public int getMinute() { return minute; }
    @Override public void setMinute(int minute) { this.minute = minute; }
    @Override public int getSnoozeMin() { return snoozeMin; }
    @Override public void setSnoozeMin(int snoozeMin) { this.snoozeMin = snoozeMin; }
    /**
     * Returns the live array, so writing to it changes this alarm directly.
     */
    @Override public boolean[] repeatDays() { return repeatDays; }
}
