/*
 * Shows the notification categories as a list whose rows bind to the view model's rows. onCreate
 * builds the binding, makes the view model with this activity as its view and starts it with the
 * application. bindData fills the description, list manager and adapter from the view model it is
 * given, and onDestroy lets the view model clear down.
 */
package com.renvolia.apptemplate.controller.activity.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtNotificationSettingsBinding;
import com.renvolia.apptemplate.databinding.CategoryRowBinding;
import com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM;

/** The notification categories page: a tap on a category subscribes to or drops its topic. */
public class ATNotificationSettingsActivity extends ATActivity implements ATNotificationSettingsActivityVM.ViewInterface {

    private ActivityAtNotificationSettingsBinding binding;
    private ATNotificationSettingsActivityVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model gets this view, because bindData writes
        // straight into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_at_notification_settings);
        vm = new ATNotificationSettingsActivityVM();
        vm.setView(this);
        vm.begin(atApp);
    }

    @Override
    public void bindData(ATNotificationSettingsActivityVM viewModel) {
        binding.setViewModel(viewModel);
        binding.txtVwDescription.setText(viewModel.description);
        // Each bindData call installs a new layout manager and adapter, so a repeated call
        // rebuilds the list from scratch.
        binding.recyclerNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerNotifications.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row is inflated through CategoryRowBinding, not attached to the parent. The
                // bare ViewHolder holds only the root view.
                return new RecyclerView.ViewHolder(CategoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row binding is recovered from the item view that inflate associated it with,
                // so no binding has to be kept in the holder.
                CategoryRowBinding row = DataBindingUtil.getBinding(holder.itemView);
                // Rows are read from viewModel.rows at bind time, so the list shows whatever that
                // list holds when each row is bound. executePendingBindings applies it at once
                // rather than on the next frame.
                row.setViewModel(viewModel.rows.get(position));
                row.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return viewModel.rows.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view model is cleared down before the activity's own teardown.
        vm.clearDown();
        super.onDestroy();
    }
}
