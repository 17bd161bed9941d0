/*
 * Typed base for bindings of the fragment_at_login_sign_up layout, holding an
 * ATLoginSignUpFragmentVM in mViewModel. Its static inflate and bind factories pass that layout
 * resource to ViewDataBinding's inflateInternal or bind, which build the concrete binding. The
 * forms that take no component use DataBindingUtil's default component.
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
import com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM;

public abstract class FragmentAtLoginSignUpBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setViewModel. It stays null until a view model is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected ATLoginSignUpFragmentVM mViewModel;

    protected FragmentAtLoginSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ATLoginSignUpFragmentVM viewModel);

    public ATLoginSignUpFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies the layout parameters.
        return inflateInternal(inflater, R.layout.fragment_at_login_sign_up, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout is inflated unattached and gets no parent layout
        // parameters.
        return inflateInternal(inflater, R.layout.fragment_at_login_sign_up, null, false, bindingComponent);
    }


    public static FragmentAtLoginSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtLoginSignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is fragment_at_login_sign_up.
        return (FragmentAtLoginSignUpBinding) bind(bindingComponent, view, R.layout.fragment_at_login_sign_up);
    }
}
