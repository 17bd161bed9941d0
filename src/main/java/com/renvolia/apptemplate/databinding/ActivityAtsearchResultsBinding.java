/*
 * Typed handle for the activity_atsearch_results layout, which exposes no views or variables and
 * only offers creation and lookup. The inflate overloads pass R.layout.activity_atsearch_results
 * to ViewDataBinding.inflateInternal, with or without a parent, and bind wraps an already inflated
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAtsearchResultsBinding extends ViewDataBinding {

    /**
     * Only a concrete subclass can call this, and it forwards everything to ViewDataBinding.
     */
    protected ActivityAtsearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAtsearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout params but the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtsearchResultsBinding>inflateInternal(inflater, R.layout.activity_atsearch_results, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtsearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Here there is no parent at all, so the view comes back detached and without parent
        // params.
        return ViewDataBinding.<ActivityAtsearchResultsBinding>inflateInternal(inflater, R.layout.activity_atsearch_results, null, false, bindingComponent);
    }

    public static ActivityAtsearchResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtsearchResultsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by activity_atsearch_results, so the cast holds only for a view of
        // that layout.
        return (ActivityAtsearchResultsBinding) bind(bindingComponent, view, R.layout.activity_atsearch_results);
    }
}
