/*
 * Lists the seven weekdays as check rows, Sunday first, each ticked from the stored alarm's repeat
 * days. A tap passes the day index and its new state to an AlarmVM. The view model belongs to this
 * screen, so it is initialised here from the alarm provider in the same way ATAlarmActivity does
 * it.
 */
package com.renvolia.apptemplate.controller.activity.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtalarmRepeatSelectBinding;
import com.renvolia.apptemplate.manager.alarm.ATAlarmProvider;
import com.renvolia.framework.base.alarm.AIMAlarmType;
import com.renvolia.framework.mvvvm.viewmodel.view.alarm.AlarmVM;

import java.text.DateFormatSymbols;

/** The alarm's repeat days, Sunday first: a tap sets or clears a day. */
public class ATAlarmRepeatSelectActivity extends ATActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAtalarmRepeatSelectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_atalarm_repeat_select);
        // Without loaded language strings, the toolbar keeps the title given by the layout.
        if (atApp.getLanguageStrings() != null) binding.toolbar.setTitle(atApp.getLanguageStrings().alarm_menu_repeat);
        ATAlarmProvider provider = ATAlarmProvider.getInstance(this);
        AlarmVM vm = new ViewModelProvider(this).get(AlarmVM.class);
        AIMAlarmType alarm = provider.getAlarm(Constants.ATAlarmID);
        if (vm.getAlarmEnabled().getValue() == null) vm.init(provider, alarm);
        // Full weekday names indexed by Calendar day number, so index 1 is Sunday and row position
        // p shows names[p + 1].
        String[] names = DateFormatSymbols.getInstance().getWeekdays();
        binding.recyclerViewDays.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewDays.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. The root of the
                // platform multiple-choice row is a CheckedTextView, which onBindViewHolder casts
                // to.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(names[position + 1]);
                row.setChecked(alarm.repeatDays()[position]);
                row.setOnClickListener(v -> {
                    // The view model is told the opposite of the current tick before the row flips
                    // it. The position is read at tap time, not captured when the row was bound.
                    vm.onAlarmDayChanged(holder.getAdapterPosition(), !row.isChecked());
                    row.setChecked(!row.isChecked());
                });
            }

            @Override
            public int getItemCount() {
                // Fixed at one row per day, so repeatDays() must hold at least seven entries.
                return 7;
            }
        });
    }
}
