/*
 * Binds the almost-done login fragment layout to an ATAlmostDoneFragmentVM held in mViewModel.
 * Callers create the binding with inflate or bind and then call setViewModel, which a subclass
 * implements. getViewModel returns whatever is stored and is null before that. The static
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class FragmentAtAlmostDoneBinding extends ViewDataBinding {
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM mViewModel;

    protected FragmentAtAlmostDoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left abstract; the subclass decides how a new model is stored and applied.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM getViewModel() {
        // Returns the field as it stands, null until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtAlmostDoneBinding>inflateInternal(inflater, R.layout.fragment_at_almost_done, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root comes back detached because no parent is passed.
        return ViewDataBinding.<FragmentAtAlmostDoneBinding>inflateInternal(inflater, R.layout.fragment_at_almost_done, null, false, bindingComponent);
    }

    public static FragmentAtAlmostDoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtAlmostDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_at_almost_done.
        return (FragmentAtAlmostDoneBinding) bind(bindingComponent, view, R.layout.fragment_at_almost_done);
    }
}
