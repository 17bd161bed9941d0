/*
 * Gives typed access to the area_row layout: final references to the check icon, divider, row
 * wrapper, background and title view, plus the ATAreaRowVM the row is bound to. The model is read
 * through getViewModel and written only through the abstract setViewModel, whose subclass also
 * starts observing it. Static inflate and bind factories build the binding or attach it to an
 * existing view. Each shorter overload passes the default binding component to a deprecated one
 * that does the work and casts the result.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM;

public abstract class AreaRowBinding extends ViewDataBinding {

    @NonNull
    public final com.renvolia.framework.view.AimImageView imgVwCheck;

    @NonNull
    public final View listDivider;

    @NonNull
    public final RelativeLayout lytAreaRowWrapper;

    @NonNull
    public final LinearLayout lytBackground;

    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle;

    @Bindable
    protected ATAreaRowVM mViewModel;

    /**
     * Receives the five row views that the subclass located during mapping.
     */
    protected AreaRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.view.AimImageView imgVwCheck
        , View listDivider
        , RelativeLayout lytAreaRowWrapper
        , LinearLayout lytBackground
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSplitTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwCheck = imgVwCheck;
        this.listDivider = listDivider;
        this.lytAreaRowWrapper = lytAreaRowWrapper;
        this.lytBackground = lytBackground;
        this.txtVwSplitTitle = txtVwSplitTitle;
    }

    /**
     * Implementations store the model, observe it and schedule a rebind; null is accepted, and the
     * row then shows no title and hides the check.
     */
    public abstract void setViewModel(@Nullable ATAreaRowVM viewModel);

    @Nullable
    public ATAreaRowVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AreaRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.area_row through the library so that the concrete row binding is
        // created, then casts it here.
        return (AreaRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.area_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AreaRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The row is inflated without a parent and not attached, so the caller adds it to its
        // container later.
        return (AreaRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.area_row, null, false, bindingComponent);
    }

    @NonNull
    public static AreaRowBinding bind(@NonNull View view) {
        // Use this for a row view already inflated from area_row.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AreaRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AreaRowBinding)bind(bindingComponent, view, R.layout.area_row);
    }
}
