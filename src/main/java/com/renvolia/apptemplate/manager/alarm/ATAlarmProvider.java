/*
 * A process-wide singleton that keeps alarms in a map keyed by id, stores each one as JSON in the
 * "alarms" settings file, and arms the system AlarmManager. putAlarm stores the alarm, saves in
 * the background, reschedules it and then tells listeners; removeAlarm deletes it and cancels its
 * pending broadcast. ATAlarmReceiver calls onAlarmFired, which rearms a repeating alarm or
 * switches off a one-shot. Each alarm's PendingIntent uses the alarm id as its request code, so
 * every id owns one slot that later scheduling replaces or cancels.
 */
package com.renvolia.apptemplate.manager.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.renvolia.framework.base.alarm.AIMAlarmListener;
import com.renvolia.framework.base.alarm.AIMAlarmProvider;
import com.renvolia.framework.base.alarm.AIMAlarmType;
import com.renvolia.framework.model.Settings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's alarms: kept in the "alarms" settings file and, while enabled, set with AlarmManager
 * for their next time (the next repeat day, or the next such time when none repeats).
 */
public class ATAlarmProvider extends AIMAlarmProvider<Void, AIMAlarmType> {

    public static final String EXTRA_ALARM_ID = "alarm_id";

    private static ATAlarmProvider instance;
    private final Context context;
    private final Settings store = new Settings();
    private final Gson gson = new Gson();
    private final HashMap<Integer, AIMAlarmType> alarms = new HashMap<>();
    private final List<AIMAlarmListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ATAlarmProvider getInstance(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // an Activity alive.
        if (instance == null) instance = new ATAlarmProvider(context.getApplicationContext());
        return instance;
    }

    private ATAlarmProvider(Context context) {
        this.context = context;
        store.load(context, "alarms");
        // Each stored key holds one alarm's JSON; the map key comes from the parsed id, not from
        // the settings key.
        for (String key : store.settings.getAll().keySet()) {
            ATAlarm alarm = gson.fromJson(store.getString(key), ATAlarm.class);
            alarms.put(alarm.getId(), alarm);
        }
    }

    /** The alarm with this id, a new (disabled) one until one is stored. */
    public AIMAlarmType getAlarm(int id) {
        // An unknown id gets a new disabled alarm that is put in the map but not saved or
        // scheduled until putAlarm is called.
        if (!alarms.containsKey(id)) alarms.put(id, new ATAlarm(id));
        return alarms.get(id);
    }

    @Override
    public HashMap<Integer, AIMAlarmType> getAlarms() {
        // Returns the live map; changes made through it skip saving, scheduling and listeners.
        return alarms;
    }

    @Override
    public void putAlarm(AIMAlarmType alarm) {
        alarms.put(alarm.getId(), alarm);
        // The settings key is the id in decimal, so alarm 3 is stored under "3" and a later put
        // with id 3 overwrites it.
        store.set(String.valueOf(alarm.getId()), gson.toJson(alarm));
        store.saveAsync();
        schedule(alarm);
        for (AIMAlarmListener l : listeners) l.onAlarmUpdated(alarm);
    }

    @Override
    public void removeAlarm(AIMAlarmType alarm) {
        alarms.remove(alarm.getId());
        store.delete(String.valueOf(alarm.getId()));
        store.saveAsync();
        // The PendingIntent is rebuilt with the same request code and intent, so cancel matches
        // the one schedule set.
        alarmManager().cancel(operation(alarm));
        for (AIMAlarmListener l : listeners) l.onAlarmCanceled(alarm);
    }

    @Override
    public void addAlarmListener(AIMAlarmListener listener) {
        // The contains check keeps a listener from being told of one change twice; the
        // copy-on-write list lets a listener remove itself during a callback.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeAlarmListener(AIMAlarmListener listener) {
        listeners.remove(listener);
    }

    /** The alarm went off: a repeating one is set for its next day, a single one is switched off. */
    void onAlarmFired(int id) {
        AIMAlarmType alarm = alarms.get(id);
        // An unknown id, including the -1 the receiver passes when the extra is missing, is
        // ignored.
        if (alarm == null) return;
        for (boolean day : alarm.repeatDays()) {
            if (day) {
                // nextTime needs a time strictly after now, so the minute that just fired is
                // skipped and the next repeat day is chosen.
                schedule(alarm);
                return;
            }
        }
        alarm.setEnabled(false);
        // putAlarm saves the disabled state, cancels the pending broadcast through schedule and
        // sends onAlarmUpdated; listeners then also receive onAlarmCanceled.
        putAlarm(alarm);
        for (AIMAlarmListener l : listeners) l.onAlarmCanceled(alarm);
    }

    private void schedule(AIMAlarmType alarm) {
        PendingIntent operation = operation(alarm);
        if (!alarm.isEnabled()) {
            // A disabled alarm is only cancelled, so turning an alarm off through putAlarm clears
            // anything still pending for its id.
            alarmManager().cancel(operation);
            return;
        }
        long at = nextTime(alarm, Calendar.getInstance()).getTimeInMillis();
        // setAlarmClock is given no show intent, only the broadcast operation that fires at this
        // time.
        alarmManager().setAlarmClock(new AlarmManager.AlarmClockInfo(at, null), operation);
    }

    /** The first time after now at the alarm's hour and minute on a repeat day (any day when none is set). */
    static Calendar nextTime(AIMAlarmType alarm, Calendar now) {
        boolean anyDay = true;
        // anyDay stays true only when all seven flags are false, meaning a one-shot alarm that may
        // ring on any day.
        for (boolean day : alarm.repeatDays()) anyDay &= !day;
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, alarm.getHour());
        next.set(Calendar.MINUTE, alarm.getMinute());
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Starting from today at the alarm's hour and minute, this adds a day until the time is
        // after now and falls on an allowed day. Example: now Wednesday 08:00, alarm 07:30
        // repeating on Monday only; Wednesday 07:30 is not after now, so Thursday to Sunday are
        // tried and Monday 07:30 is kept, since Monday's DAY_OF_WEEK is 2 and index 1 is set.
        while (!next.after(now) || !(anyDay || alarm.repeatDays()[next.get(Calendar.DAY_OF_WEEK) - 1]))
            next.add(Calendar.DAY_OF_MONTH, 1);
        return next;
    }

    private PendingIntent operation(AIMAlarmType alarm) {
        Intent intent = new Intent(context, ATAlarmReceiver.class).putExtra(EXTRA_ALARM_ID, alarm.getId());
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent for the same id instead of
        // keeping stale ones.
        return PendingIntent.getBroadcast(context, alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
