/*
 * Builds typed binding objects for the activity_at_almost_done layout, either by inflating the
 * layout or by wrapping a view tree that already exists. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * that take no component argument fill in DataBindingUtil.getDefaultComponent(). The class exposes
 * no views or variables of its own, so callers reach the layout only through getRoot().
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

public abstract class ActivityAtAlmostDoneBinding extends ViewDataBinding {

    /**
     * Protected, so only a subclass can create one. _localFieldCount is the number of observable
     * fields the subclass tracks, and it is passed on unchanged.
     */
    protected ActivityAtAlmostDoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the new tree. The tree
        // is not added to root.
        return ViewDataBinding.<ActivityAtAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_at_almost_done, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the tree comes back detached and its
        // root's layout attributes are not resolved against any parent.
        return ViewDataBinding.<ActivityAtAlmostDoneBinding>inflateInternal(inflater, R.layout.activity_at_almost_done, null, false, bindingComponent);
    }

    public static ActivityAtAlmostDoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtAlmostDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding class registered for this layout id.
        return (ActivityAtAlmostDoneBinding) bind(bindingComponent, view, R.layout.activity_at_almost_done);
    }
}
