/*
 * Typed handle for the activity_atsleep_timer layout with no exposed views or variables; it only
 * creates and locates bindings. The inflate overloads hand R.layout.activity_atsleep_timer to
 * ViewDataBinding.inflateInternal, attached under a parent or detached, and bind wraps an already
 * inflated view. DataBindingUtil.getDefaultComponent() fills in when no component is given.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class ActivityAtsleepTimerBinding extends ViewDataBinding {

    /**
     * The constructor is protected, so instances come only from a subclass; arguments pass
     * straight to ViewDataBinding.
     */
    protected ActivityAtsleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component explicitly instead of reading the default.
     */
    @NonNull
    @Deprecated
    public static ActivityAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtsleepTimerBinding>inflateInternal(inflater, R.layout.activity_atsleep_timer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent: the result is detached and gets no layout params from a container.
        return ViewDataBinding.<ActivityAtsleepTimerBinding>inflateInternal(inflater, R.layout.activity_atsleep_timer, null, false, bindingComponent);
    }

    public static ActivityAtsleepTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtsleepTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view of activity_atsleep_timer, which is the layout id the lookup is
        // keyed on.
        return (ActivityAtsleepTimerBinding) bind(bindingComponent, view, R.layout.activity_atsleep_timer);
    }
}
