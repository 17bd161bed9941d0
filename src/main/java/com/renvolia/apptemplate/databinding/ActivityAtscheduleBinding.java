/*
 * Typed handle for the activity_atschedule layout that exposes its tab layout and view pager and
 * offers static ways to create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_atschedule, and bind wraps a view already
 * inflated from that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAtscheduleBinding extends ViewDataBinding {


    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The concrete subclass passes in the views it found, and the field count goes straight to
     * ViewDataBinding.
     */
    protected ActivityAtscheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAtscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the result is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtscheduleBinding>inflateInternal(inflater, R.layout.activity_atschedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtscheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the view comes back detached and without parent layout
        // params.
        return ViewDataBinding.<ActivityAtscheduleBinding>inflateInternal(inflater, R.layout.activity_atschedule, null, false, bindingComponent);
    }

    public static ActivityAtscheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtscheduleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from activity_atschedule, since the
        // lookup is keyed by that layout id.
        return (ActivityAtscheduleBinding) bind(bindingComponent, view, R.layout.activity_atschedule);
    }
}
