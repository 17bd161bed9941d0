/*
 * Declares the public views and the view-model accessor for the notification settings layout,
 * along with static factories that inflate activity_at_notification_settings or bind a view that
 * is already inflated. Each factory that takes no component passes DataBindingUtil's default
 * component to the overload that does, and that overload hands the work to ViewDataBinding. The
 * concrete subclass supplies setViewModel and the view updates.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAtNotificationSettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerNotifications;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwDescription;
    // variables
    @Bindable
    @Nullable
    protected com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM mViewModel;

    /**
     * The subclass passes in the views it found by index; _localFieldCount is how many observables
     * it can track.
     */
    protected ActivityAtNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout lytAppBar
        , android.widget.LinearLayout lytBackground
        , androidx.recyclerview.widget.RecyclerView recyclerNotifications
        , androidx.appcompat.widget.Toolbar toolbar
        , com.renvolia.apptemplate.views.ATTextView txtVwDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.recyclerNotifications = recyclerNotifications;
        this.toolbar = toolbar;
        this.txtVwDescription = txtVwDescription;
    }
    /**
     * Implementations store the model, observe it and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.ATNotificationSettingsActivityVM getViewModel() {
        // Returns the last model passed to setViewModel, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static ActivityAtNotificationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAtNotificationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAtNotificationSettingsBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_notification_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAtNotificationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAtNotificationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAtNotificationSettingsBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_notification_settings, null, false, component);
    }
    @NonNull
    public static ActivityAtNotificationSettingsBinding bind(@NonNull android.view.View view) {
        // Works only on a view inflated from activity_at_notification_settings; the resulting
        // binding is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAtNotificationSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityAtNotificationSettingsBinding)bind(component, view, com.renvolia.apptemplate.R.layout.activity_at_notification_settings);
    }
}
