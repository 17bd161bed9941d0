package com.renvolia.apptemplate.controller.activity.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ATSleepTimerActivityTest {

    @Test
    public void aDurationStartsTheCountdownAndOffCancelsIt() throws Exception {
        ATApplication app = ATApplication.getInstance();
        ATSleepTimerActivity screen = Robolectric.buildActivity(ATSleepTimerActivity.class).setup().get();
        screen.findViewById(R.id.rad15Mins).performClick();
        assertEquals(900, app.sleepTimerSecondsRemaining);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(840, app.sleepTimerSecondsRemaining);
        assertEquals("14:00", ((TextView) screen.findViewById(R.id.txtVwClock)).getText().toString());

        screen.findViewById(R.id.radOff).performClick();
        assertEquals(0, app.sleepTimerSecondsRemaining);
        assertEquals(View.GONE, screen.findViewById(R.id.lytClockWrapper).getVisibility());
    }
}
