/*
 * Shows and edits the alarm stored under Constants.ATAlarmID. The on/off switch and the time go
 * through an AlarmVM, which the activity observes to redraw them. The repeat days are edited on
 * ATAlarmRepeatSelectActivity and are read back from the alarm object each time this screen
 * resumes. The view model is initialised only while its enabled value is still null, so one that
 * survives recreation keeps its state. A time picker left open across recreation is found by its
 * tag and given the same callback as a newly opened one.
 */
package com.renvolia.apptemplate.controller.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtalarmBinding;
import com.renvolia.apptemplate.manager.alarm.ATAlarmProvider;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.framework.base.alarm.AIMAlarmType;
import com.renvolia.framework.mvvvm.model.Time;
import com.renvolia.framework.mvvvm.view.AIMTimePickerFragment;
import com.renvolia.framework.mvvvm.viewmodel.view.alarm.AlarmVM;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** The alarm page (ALARM feature): on/off, the time (a time picker) and the repeat days (ATAlarmRepeatSelectActivity). */
public class ATAlarmActivity extends ATActivity {

    private ActivityAtalarmBinding binding;
    private AIMAlarmType alarm;
    private ATLanguages.Language.Strings strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atalarm);
        // Falls back to a fresh Strings object when the app has no language strings, so the field
        // reads below always have an object to read from.
        strings = atApp.getLanguageStrings() != null ? atApp.getLanguageStrings() : new ATLanguages.Language.Strings();
        ATAlarmProvider provider = ATAlarmProvider.getInstance(this);
        alarm = provider.getAlarm(Constants.ATAlarmID);
        AlarmVM vm = new ViewModelProvider(this).get(AlarmVM.class);
        // ViewModelProvider hands back the same AlarmVM after a configuration change, and a null
        // enabled value means init has not run yet, so the provider and the alarm are passed in
        // only once.
        if (vm.getAlarmEnabled().getValue() == null) vm.init(provider, alarm);

        binding.toolbar.setTitle(strings.alarm_page_title);
        binding.lytAlarmOn.setTitle(strings.alarm_menu_alarm);
        binding.lytAlarmOn.setOnCheckedChangedListener((b, checked) -> vm.onAlarmEnableChange(checked));
        vm.getAlarmEnabled().observe(this, enabled -> binding.lytAlarmOn.setChecked(enabled));
        binding.lytSnooze.getRoot().setVisibility(View.GONE); // nothing snoozes an alarm yet
        binding.txtVwTimeTitle.setText(strings.alarm_menu_time);
        // %02d pads each part to two digits: hour 7 and minute 5 show as 07:05.
        vm.getAlarmTime().observe(this, time -> binding.txtVwTime.setText(String.format(Locale.getDefault(), "%02d:%02d", time.getHour(), time.getMinute())));
        AIMTimePickerFragment.TimePickerCallback onTimeSet = (hour, minute) -> vm.onAlarmTimeChanged(new Time(hour, minute));
        // A picker that the system recreated with the screen has lost its listener.
        Fragment shownPicker = getSupportFragmentManager().findFragmentByTag("timepicker");
        if (shownPicker instanceof AIMTimePickerFragment) ((AIMTimePickerFragment) shownPicker).setListener(onTimeSet);
        binding.lytTimeWrapper.setOnClickListener(v -> {
            // A new picker opens at the time held by the alarm object, not at the value shown from
            // the view model.
            AIMTimePickerFragment picker = AIMTimePickerFragment.Companion.getInstance(alarm.getHour(), alarm.getMinute());
            picker.setListener(onTimeSet);
            picker.show(getSupportFragmentManager(), "timepicker");
        });
        binding.txtVwRepeatTitle.setText(strings.alarm_menu_repeat);
        binding.lytRepeatWrapper.setOnClickListener(v -> startActivity(new Intent(this, ATAlarmRepeatSelectActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the repeat-day screen, so days chosen
        // there show here without further wiring.
        binding.txtVwRepeatDays.setText(repeatText(alarm.repeatDays()));
    }

    /** None, every day, weekdays, weekends, or the days' short names from Sunday on. */
    private String repeatText(boolean[] days) {
        StringBuilder names = new StringBuilder();
        int count = 0;
        // Index 0 is Sunday and 6 is Saturday. getShortWeekdays is indexed by the Calendar day
        // constants, which start with Sunday at 1, hence d + 1.
        for (int d = 0; d < 7; d++) {
            if (!days[d]) continue;
            count++;
            names.append(names.length() > 0 ? ", " : "").append(DateFormatSymbols.getInstance().getShortWeekdays()[d + 1]);
        }
        // The names are built even when one of the labels below wins; only the count and the end
        // days pick the label.
        if (count == 0) return strings.alarm_repeat_none;
        if (count == 7) return strings.alarm_repeat_everyday;
        // Five days with neither Sunday nor Saturday can only be Monday to Friday. {Mon..Fri}
        // gives the weekdays label, while {Sun, Mon, Tue, Wed, Thu} falls through to the list of
        // names.
        if (count == 5 && !days[0] && !days[6]) return strings.alarm_repeat_weekdays;
        if (count == 2 && days[0] && days[6]) return strings.alarm_repeat_weekends;
        return names.toString();
    }
}
