/*
 * Typed base for bindings of the fragment_at_password layout, holding an ATPasswordFragmentVM in
 * mViewModel. The static inflate and bind factories pass that layout resource to ViewDataBinding's
 * inflateInternal or bind, which create the concrete binding. The overloads that take no component
 * fall back to DataBindingUtil's default component.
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
import com.renvolia.apptemplate.viewmodel.fragment.login.password.ATPasswordFragmentVM;

public abstract class FragmentAtPasswordBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel. It is null until then, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected ATPasswordFragmentVM mViewModel;

    protected FragmentAtPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ATPasswordFragmentVM viewModel);

    public ATPasswordFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAtPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root, or root only supplies
        // layout parameters.
        return inflateInternal(inflater, R.layout.fragment_at_password, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static FragmentAtPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the view is left detached and gets no parent layout
        // parameters.
        return inflateInternal(inflater, R.layout.fragment_at_password, null, false, bindingComponent);
    }


    public static FragmentAtPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_at_password.
        return (FragmentAtPasswordBinding) bind(bindingComponent, view, R.layout.fragment_at_password);
    }
}
