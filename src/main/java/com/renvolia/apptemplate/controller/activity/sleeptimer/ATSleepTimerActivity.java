/*
 * Inflates the sleep timer layout with data binding and puts a new ATSleepTimerFragment into its
 * content frame on a fresh launch.
 */
package com.renvolia.apptemplate.controller.activity.sleeptimer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.sleeptimer.ATSleepTimerFragment;

/** Hosts the sleep timer page (opened by the home screen's snooze button). */
public class ATSleepTimerActivity extends ATActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_atsleep_timer);
        // On recreation the fragment manager restores the attached fragment with its state, so the
        // replace runs only when the bundle is null; otherwise a new fragment would swap out the
        // restored one.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.lytContentFrame, ATSleepTimerFragment.newInstance()).commitNow();
    }
}
