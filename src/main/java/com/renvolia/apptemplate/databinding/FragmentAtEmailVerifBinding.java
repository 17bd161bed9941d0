/*
 * Binds the email verification fragment layout to an AFBEmailVerifFragmentVM from the firebaseauth
 * viewmodel package, kept in mViewModel. inflate creates a new tree from
 * R.layout.fragment_at_email_verif and bind wraps an existing one, both through ViewDataBinding.
 * Afterwards a caller passes the model to setViewModel, which a subclass implements, and reads it
 * back with getViewModel. Overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentAtEmailVerifBinding extends ViewDataBinding {
    @Bindable
    protected com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM mViewModel;

    protected FragmentAtEmailVerifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM viewModel);

    @Nullable
    public com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM getViewModel() {
        // Returns the current field value, null until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtEmailVerifBinding>inflateInternal(inflater, R.layout.fragment_at_email_verif, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtEmailVerifBinding>inflateInternal(inflater, R.layout.fragment_at_email_verif, null, false, bindingComponent);
    }

    public static FragmentAtEmailVerifBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtEmailVerifBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_at_email_verif.
        return (FragmentAtEmailVerifBinding) bind(bindingComponent, view, R.layout.fragment_at_email_verif);
    }
}
