/*
 * Handles the alarm broadcast: the provider first rearms or switches off the alarm, then the intro
 * activity starts in a new task carrying the same alarm id.
 */
package com.renvolia.apptemplate.manager.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvolia.apptemplate.controller.ATApplication;

/**
 * An alarm went off: the app opens from its intro (the alarm's id in its extras, so that the home
 * plays the current station), and the alarm is set again or switched off.
 */
public class ATAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which the provider ignores.
        ATAlarmProvider.getInstance(context).onAlarmFired(intent.getIntExtra(ATAlarmProvider.EXTRA_ALARM_ID, -1));
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity and
        // cannot start one into an existing task.
        context.startActivity(new Intent(context, ATApplication.getInstance().getIntroActivityClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ATAlarmProvider.EXTRA_ALARM_ID, intent.getIntExtra(ATAlarmProvider.EXTRA_ALARM_ID, -1)));
    }
}
