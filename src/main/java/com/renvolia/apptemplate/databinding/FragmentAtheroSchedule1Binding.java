/*
 * Gives callers typed entry points for the schedule fragment layout. The inflate overloads create
 * its views and binding from R.layout.fragment_athero_schedule1, and the bind overloads wrap a
 * view that is already inflated. The shorter forms pass the default binding component, while the
 * deprecated forms take one explicitly. The layout exposes no views as fields, so callers reach
 * its content only through the root.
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

public abstract class FragmentAtheroSchedule1Binding extends ViewDataBinding {

    /**
     * Takes no view references; FragmentAtheroSchedule1BindingImpl passes 0 for the field count.
     */
    protected FragmentAtheroSchedule1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAtheroSchedule1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroSchedule1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtheroSchedule1Binding>inflateInternal(inflater, R.layout.fragment_athero_schedule1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtheroSchedule1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroSchedule1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root to a
        // container itself.
        return ViewDataBinding.<FragmentAtheroSchedule1Binding>inflateInternal(inflater, R.layout.fragment_athero_schedule1, null, false, bindingComponent);
    }

    public static FragmentAtheroSchedule1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroSchedule1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the view and narrows it to this type.
        return (FragmentAtheroSchedule1Binding) bind(bindingComponent, view, R.layout.fragment_athero_schedule1);
    }
}
