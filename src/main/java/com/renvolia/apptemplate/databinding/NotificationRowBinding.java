/*
 * Holds the four views of a notification list row and its one layout variable, the notification
 * topic that the row shows. setNotification is left to the subclass, which stores the topic in
 * mNotification and marks the row for rebinding. getNotification simply reads that field back. The
 * inflate and bind overloads all use R.layout.notification_row, and the shorter forms supply
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renvolia.apptemplate.manager.notification.ATNotificationManager;

/**
 * The `NotificationRowBinding` data enables layout variable assignments for the notification list rows.
 *
 * Variables  -  1 total
 * ---------------------
 * - notification (ATNotificationManager.NotificationTopic) - The notification topic.
 *
 * Views      -  4 total
 * ---------------------
 * - switchSetting (SwitchCompat) - The notification topic switch.
 * - txtVwTitle (ATTextView) - The notification topic name.
 * - lytBackground (LinearLayout) - The full list row layout wrapper.
 * - lytSettingWrapper (LinearLayout)
 *
 */
public abstract class NotificationRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final android.widget.LinearLayout lytSettingWrapper;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSetting;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwTitle;
    @Bindable
    protected ATNotificationManager.NotificationTopic mNotification;
    /**
     * The subclass passes a local field count of one, which reserves the slot used to observe the
     * topic's enabled field.
     */
    protected NotificationRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lytBackground
        , android.widget.LinearLayout lytSettingWrapper
        , androidx.appcompat.widget.SwitchCompat switchSetting
        , com.renvolia.apptemplate.views.ATTextView txtVwTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBackground = lytBackground;
        this.lytSettingWrapper = lytSettingWrapper;
        this.switchSetting = switchSetting;
        this.txtVwTitle = txtVwTitle;
    }
    /**
     * Accepts null, in which case the subclass shows the switch unchecked and passes a null name
     * to the title.
     */
    public abstract void setNotification(@Nullable ATNotificationManager.NotificationTopic notification);
    @Nullable
    public ATNotificationManager.NotificationTopic getNotification() {
        // Returns the last topic set, or null before any setNotification call.
        return mNotification;
    }
    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unless attachToRoot is true, the parent given here only shapes the layout parameters and
        // the row is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.notification_row, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NotificationRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.notification_row, null, false, component);
    }
    @NonNull
    public static NotificationRowBinding bind(@NonNull View view) {
        // Wraps an existing notification_row view, and no new views are inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationRowBinding)bind(component, view, com.renvolia.apptemplate.R.layout.notification_row);
    }
}
