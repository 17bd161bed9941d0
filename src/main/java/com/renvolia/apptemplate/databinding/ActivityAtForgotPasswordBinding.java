/*
 * Declares the binding for the forgot-password layout. It exposes the included login template's
 * binding as content and holds the view model that a subclass's setViewModel stores and
 * getViewModel returns. All the static inflate and bind methods resolve to the
 * activity_at_forgot_password layout. The overloads without a component argument pass
 * DataBindingUtil's default component, and the inflater-only ones inflate with no parent and
 * without attaching.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAtForgotPasswordBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding content;
    // variables
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected ActivityAtForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // content is final, so the included binding stays fixed for the life of this object.
        this.content = content;
    }

    /**
     * ActivityAtForgotPasswordBindingImpl implements this by storing the value in mViewModel,
     * observing it and scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM ViewModel);
    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.login.password.ATForgotPasswordActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityAtForgotPasswordBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_forgot_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityAtForgotPasswordBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_forgot_password, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAtForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated public static ActivityAtForgotPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the base class's bind for this layout id is cast to this type.
        return (ActivityAtForgotPasswordBinding)bind(bindingComponent, view, com.renvolia.apptemplate.R.layout.activity_at_forgot_password);
    }
}
