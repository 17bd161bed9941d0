/*
 * Abstract binding for the activity_atintro layout that exposes its version TextView. Every
 * inflate and bind overload ends in ViewDataBinding with that layout resource, and the default
 * DataBindingComponent is filled in when the caller gives none. Finding the views is left to the
 * concrete subclass, which passes the TextView into the constructor.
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

public abstract class ActivityAtintroBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtVersion;

    /**
     * The subclass passes the TextView it has already resolved; the final field is assigned once
     * here.
     */
    protected ActivityAtintroBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static ActivityAtintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_atintro and returns the binding created for its root.
        // When attachToRoot is false, the parent is used only for layout parameters.
        return ViewDataBinding.<ActivityAtintroBinding>inflateInternal(inflater, R.layout.activity_atintro, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtintroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy
        // itself.
        return ViewDataBinding.<ActivityAtintroBinding>inflateInternal(inflater, R.layout.activity_atintro, null, false, bindingComponent);
    }

    public static ActivityAtintroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtintroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view that is already inflated; the cast assumes the
        // view came from activity_atintro.
        return (ActivityAtintroBinding) bind(bindingComponent, view, R.layout.activity_atintro);
    }
}
