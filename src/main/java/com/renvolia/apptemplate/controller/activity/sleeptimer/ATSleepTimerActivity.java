package com.renvolia.apptemplate.controller.activity.sleeptimer;

import com.renvolia.apptemplate.controller.activity.ATActivity;

/** Smallest form for the home screen's snooze button; the sleep timer screen is Step 16's. */
public class ATSleepTimerActivity extends ATActivity {
}
