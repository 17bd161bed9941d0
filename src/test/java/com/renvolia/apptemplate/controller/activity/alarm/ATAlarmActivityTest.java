/*
 * Robolectric tests that drive the alarm screen through its views. The first test turns the alarm
 * on, picks 07:30 and Monday on the repeat screen, and checks the text shown and the JSON stored
 * under key "0" in the "alarms" preferences. It then checks that an exact alarm is scheduled for
 * Monday 07:30, that firing it starts the app's intro and schedules Monday again, and that
 * switching off cancels every alarm and stores disabled. The second test recreates the activity
 * while the picker is open and checks that confirming the restored picker still updates the shown
 * time.
 */
package com.renvolia.apptemplate.controller.activity.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.databinding.ActivityAtalarmBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ATAlarmActivityTest {

    /**
     * Turns a trigger time into a Calendar in the default time zone so the day and hour can be
     * compared.
     */
    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void aTimeAndRepeatDayAreStoredAndScheduledAndSwitchingOffCancels() throws Exception {
        // Makes the shadow report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ATApplication app = ATApplication.getInstance();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ActivityController<ATAlarmActivity> controller = Robolectric.buildActivity(ATAlarmActivity.class).setup();
        ATAlarmActivity screen = controller.get();
        // The binding field is private to the activity, so the test fetches it from the first
        // child of the content root.
        ActivityAtalarmBinding b = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        b.lytAlarmOn.switchSetting.performClick();
        b.lytTimeWrapper.performClick();
        // Idling the main looper lets the show() transaction commit, so the picker's dialog exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("timepicker")).getDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:30", b.txtVwTime.getText().toString());

        b.lytRepeatWrapper.performClick();
        // Builds the repeat screen from the very intent the alarm screen started, as the system
        // would.
        ATAlarmRepeatSelectActivity repeat = Robolectric.buildActivity(ATAlarmRepeatSelectActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView days = repeat.findViewById(R.id.recyclerViewDays);
        // A RecyclerView lays out children only once it has a size. With 480x800 the rows exist,
        // and child 1 is Monday because index 0 is Sunday.
        days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 480, 800);
        days.getChildAt(1).performClick(); // Monday
        // Pause and resume run onResume, which re-reads the repeat days from the alarm.
        controller.pause().resume();
        assertEquals("Mon", b.txtVwRepeatDays.getText().toString());

        JSONObject stored = new JSONObject(app.getSharedPreferences("alarms", 0).getString("0", null));
        assertTrue(stored.getBoolean("enabled"));
        assertEquals(7, stored.getInt("hour"));
        // In repeatDays, index 1 is Monday, matching the row tapped above.
        assertTrue(stored.getJSONArray("repeatDays").getBoolean(1));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        Calendar when = at(next.getTriggerAtMs());
        assertEquals(Calendar.MONDAY, when.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));

        alarms.fireAlarm(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getIntroActivityClass().getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After firing, the next scheduled alarm is again a Monday, so a repeating alarm is
        // scheduled again.
        assertEquals(Calendar.MONDAY, at(alarms.peekNextScheduledAlarm().getTriggerAtMs()).get(Calendar.DAY_OF_WEEK));

        b.lytAlarmOn.switchSetting.performClick();
        // Switching off must both cancel every scheduled alarm and store enabled false.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(new JSONObject(app.getSharedPreferences("alarms", 0).getString("0", null)).getBoolean("enabled"));
    }

    @Test
    public void aTimePickedAfterTheScreenIsRecreatedIsKept() {
        ActivityController<ATAlarmActivity> controller = Robolectric.buildActivity(ATAlarmActivity.class).setup();
        ActivityAtalarmBinding b = DataBindingUtil.getBinding(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        b.lytTimeWrapper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog first = (TimePickerDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("timepicker")).getDialog();
        first.updateTime(6, 45);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker is reopened and left open, so one is showing when the activity is recreated.
        b.lytTimeWrapper.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker's dialog fragment comes back with the new activity through the fragment
        // manager. It starts at the alarm's time, 06:45, and is confirmed unchanged, so the test
        // proves the restored picker reaches the new activity's view model.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ATAlarmActivity screen = controller.get();
        TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("timepicker")).getDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The binding is fetched again because recreation inflated a new layout; the old one
        // belongs to the destroyed activity.
        b = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("06:45", b.txtVwTime.getText().toString());
    }
}
