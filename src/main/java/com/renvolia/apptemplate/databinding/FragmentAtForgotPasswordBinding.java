/*
 * Base type for the forgot password layout binding. It holds an ATForgotPasswordFragmentVM as its
 * one bindable variable and provides the static ways to get a binding, either by inflating
 * R.layout.fragment_at_forgot_password or by binding a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which do the actual work. A subclass supplies setViewModel and the view updates that
 * follow from it.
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

public abstract class FragmentAtForgotPasswordBinding extends ViewDataBinding {
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected FragmentAtForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left abstract because only the subclass knows which views depend on the view model.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.fragment.login.password.ATForgotPasswordFragmentVM getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding created for it.
        return ViewDataBinding.<FragmentAtForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_at_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentAtForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_at_forgot_password, null, false, bindingComponent);
    }

    public static FragmentAtForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtForgotPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for a view that was already inflated from this layout, instead of
        // inflating a new one.
        return (FragmentAtForgotPasswordBinding) bind(bindingComponent, view, R.layout.fragment_at_forgot_password);
    }
}
