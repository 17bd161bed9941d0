/*
 * Typed handle for the activity_atschedule_detail layout, whose one exposed view is a FrameLayout.
 * The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.activity_atschedule_detail, either under a parent or detached, and bind attaches to an
 * existing view of that layout. The versions without a component fall back to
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

public abstract class ActivityAtscheduleDetailBinding extends ViewDataBinding {


    /**
     * Assigned once in the constructor from the view that the subclass located by its id.
     */
    @NonNull
    public final android.widget.FrameLayout lytContentFrame;

    /**
     * The field count is handed unchanged to ViewDataBinding.
     */
    protected ActivityAtscheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout lytContentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytContentFrame = lytContentFrame;
    }

    @NonNull
    public static ActivityAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtscheduleDetailBinding>inflateInternal(inflater, R.layout.activity_atschedule_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtscheduleDetailBinding>inflateInternal(inflater, R.layout.activity_atschedule_detail, null, false, bindingComponent);
    }

    public static ActivityAtscheduleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtscheduleDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from activity_atschedule_detail, which is the
        // id the lookup uses.
        return (ActivityAtscheduleDetailBinding) bind(bindingComponent, view, R.layout.activity_atschedule_detail);
    }
}
