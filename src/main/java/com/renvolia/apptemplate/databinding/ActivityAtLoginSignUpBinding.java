/*
 * Declares the binding for the login/sign-up layout. It exposes the content FrameLayout handed in
 * by a subclass and holds the view model that setViewModel stores and getViewModel returns. All
 * the static inflate and bind methods resolve to activity_at_login_sign_up. The overloads without
 * a component argument pass DataBindingUtil's default component, and the inflater-only ones
 * inflate with no parent and without attaching.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAtLoginSignUpBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout lytContentFrame;
    // variables
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM mViewModel;

    protected ActivityAtLoginSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lytContentFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once by the constructor; the final field keeps the same frame for the life of the
        // binding.
        this.lytContentFrame = lytContentFrame;
    }

    /**
     * Abstract: storing the value, observing it and scheduling a rebind are left to a subclass.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM ViewModel);
    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.login.loginsignup.ATLoginSignUpActivityVM getViewModel() {
        // Stays null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityAtLoginSignUpBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_login_sign_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityAtLoginSignUpBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_login_sign_up, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAtLoginSignUpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtLoginSignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the base class's bind for this layout id is cast to this type.
        return (ActivityAtLoginSignUpBinding)bind(bindingComponent, view, com.renvolia.apptemplate.R.layout.activity_at_login_sign_up);
    }
}
