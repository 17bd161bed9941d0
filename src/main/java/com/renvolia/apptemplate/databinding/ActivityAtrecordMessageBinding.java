/*
 * Abstract binding for the activity_atrecord_message layout that exposes no views or variables.
 * All of its inflate and bind overloads go through ViewDataBinding with that layout resource, and
 * the default DataBindingComponent is substituted when the caller passes none.
 * ActivityAtrecordMessageBindingImpl supplies the concrete root mapping.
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

public abstract class ActivityAtrecordMessageBinding extends ViewDataBinding {

    /**
     * There are no view fields, so only the component, the root and the count of observed fields
     * are passed up.
     */
    protected ActivityAtrecordMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_atrecord_message; the parent supplies layout parameters and is joined
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityAtrecordMessageBinding>inflateInternal(inflater, R.layout.activity_atrecord_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root itself.
        return ViewDataBinding.<ActivityAtrecordMessageBinding>inflateInternal(inflater, R.layout.activity_atrecord_message, null, false, bindingComponent);
    }

    public static ActivityAtrecordMessageBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtrecordMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_atrecord_message.
        return (ActivityAtrecordMessageBinding) bind(bindingComponent, view, R.layout.activity_atrecord_message);
    }
}
