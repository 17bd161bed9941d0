/*
 * Lets the user pick a sleep-timer duration from radio buttons and shows the remaining time read
 * from atApp.sleepTimerSecondsRemaining. A main-thread Handler reruns the clock runnable every
 * second while time remains. onResume starts it, onPause stops it, and a new choice restarts it so
 * only one chain ticks.
 */
package com.renvolia.apptemplate.controller.fragment.sleeptimer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtsleepTimerBinding;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

/** Sleep timer: a duration starts the app's countdown (playback stops at zero), Off cancels it. */
public class ATSleepTimerFragment extends ATFragment {

    private FragmentAtsleepTimerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Redraws, then reposts itself one second later only while seconds remain, so the chain ends
     * by itself when the timer reaches zero.
     */
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            showClock();
            if (atApp.sleepTimerSecondsRemaining > 0) handler.postDelayed(this, 1000);
        }
    };

    public static ATSleepTimerFragment newInstance() {
        return new ATSleepTimerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAtsleepTimerBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // Runs before the change listener is attached, so checking Off here does not call
        // startSleepTimer.
        if (atApp.sleepTimerSecondsRemaining <= 0) binding.radOff.setChecked(true);
        showClock();
        // The view returned is whatever the base onCreateView returns, called only after rootView
        // holds this layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Attached after super restores the checked radio button, so restoring state does not
        // restart the timer. Choosing 45 minutes starts 45 * 60 = 2700 seconds; Off maps to 0.
        binding.radGroup.setOnCheckedChangeListener((group, checkedId) -> {
            atApp.startSleepTimer(minutes(checkedId) * 60);
            // Removing pending ticks first keeps a single chain; clock.run then shows the new
            // value at once.
            handler.removeCallbacks(clock);
            clock.run();
        });
    }

    /**
     * Any id not listed, including the Off button, yields 0.
     */
    private static int minutes(int radioId) {
        if (radioId == R.id.rad15Mins) return 15;
        if (radioId == R.id.rad30Mins) return 30;
        if (radioId == R.id.rad45Mins) return 45;
        if (radioId == R.id.rad1Hour) return 60;
        if (radioId == R.id.rad2Hours) return 120;
        if (radioId == R.id.rad3Hours) return 180;
        return 0;
    }

    private void showClock() {
        int remaining = atApp.sleepTimerSecondsRemaining;
        // Hidden at zero; 2700 seconds shows as 45:00 and 10800 as 3:00:00.
        binding.lytClockWrapper.setVisibility(remaining > 0 ? View.VISIBLE : View.GONE);
        binding.txtVwClock.setText(DateUtils.formatElapsedTime(remaining));
    }

    @Override
    public void onResume() {
        super.onResume();
        clock.run();
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(clock);
        super.onPause();
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        // opaque, as the other feature pages: on the home pager the home content lies beneath
        if (style != null) binding.getRoot().setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
        binding.txtVwClock.setTextColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
    }
}
