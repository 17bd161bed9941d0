/*
 * Drives the sleep-timer screen under Robolectric and checks that the countdown is held by the
 * application object, not by the activity. Picking a duration starts it, and advancing the paused
 * main looper ticks it down. Off clears it, recreating the screen keeps it, and reaching zero
 * drops the FM tuner.
 */
package com.renvolia.apptemplate.controller.activity.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.drarotor.fmradiomanager.IFMService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ATSleepTimerActivityTest {

    @Test
    public void aDurationStartsTheCountdownAndOffCancelsIt() throws Exception {
        ATApplication app = ATApplication.getInstance();
        ATSleepTimerActivity screen = Robolectric.buildActivity(ATSleepTimerActivity.class).setup().get();
        screen.findViewById(R.id.rad15Mins).performClick();
        // Fifteen minutes is 900 seconds, set on the click before any tick has run.
        assertEquals(900, app.sleepTimerSecondsRemaining);
        // The countdown ticks only when the test advances the main looper; 60 seconds takes 900
        // down to 840.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(840, app.sleepTimerSecondsRemaining);
        // 840 seconds is 14 minutes and 0 seconds, shown as minutes:seconds.
        assertEquals("14:00", ((TextView) screen.findViewById(R.id.txtVwClock)).getText().toString());

        screen.findViewById(R.id.radOff).performClick();
        assertEquals(0, app.sleepTimerSecondsRemaining);
        // With no countdown running, the whole clock block is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lytClockWrapper).getVisibility());
    }

    @Test
    public void aRunningCountdownKeepsItsTimeWhenTheScreenIsRecreated() throws Exception {
        ATApplication app = ATApplication.getInstance();
        org.robolectric.android.controller.ActivityController<ATSleepTimerActivity> controller = Robolectric.buildActivity(ATSleepTimerActivity.class).setup();
        controller.get().findViewById(R.id.rad15Mins).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(840, app.sleepTimerSecondsRemaining);

        // recreate destroys the activity and builds a new one, so the 840 survives only because
        // the application holds it, and the new screen reads it back into its clock.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(840, app.sleepTimerSecondsRemaining);
        assertEquals("14:00", ((TextView) controller.get().findViewById(R.id.txtVwClock)).getText().toString());
        // Passing 0 ends the countdown, as the Off button's 0 shows above, so it does not tick on
        // after this test.
        app.startSleepTimer(0);
    }

    @Test
    public void theCountdownStopsTheStationPlayingOverFM() throws Exception {
        ATApplication app = ATApplication.getInstance();
        IFMService tuner = Mockito.mock(IFMService.class);
        Mockito.when(tuner.isFMOn()).thenReturn(true);
        app.fmTuner = tuner;
        // Two seconds, so idling for three seconds runs past its end.
        app.startSleepTimer(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, app.sleepTimerSecondsRemaining);
        // At zero, with the mocked tuner reporting FM on, the application drops its tuner
        // reference.
        assertNull(app.fmTuner);
    }
}
