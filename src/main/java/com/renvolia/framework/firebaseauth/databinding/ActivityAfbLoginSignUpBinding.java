/*
 * Typed binding for the activity_afb_login_sign_up layout, with no fields or variables of its own.
 * The inflate overloads resolve to ViewDataBinding.inflateInternal with that layout id, and the
 * bind overloads resolve to ViewDataBinding.bind. The non-deprecated forms only add
 * DataBindingUtil's default component. Pending-rebind state is kept in
 * ActivityAfbLoginSignUpBindingImpl.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.R;

public abstract class ActivityAfbLoginSignUpBinding extends ViewDataBinding {

    protected ActivityAfbLoginSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAfbLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfbLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the new tree to root when attachToRoot is true; a null root leaves it detached.
        return ViewDataBinding.<ActivityAfbLoginSignUpBinding>inflateInternal(inflater, R.layout.activity_afb_login_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfbLoginSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfbLoginSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not generated from a container at inflation
        // time.
        return ViewDataBinding.<ActivityAfbLoginSignUpBinding>inflateInternal(inflater, R.layout.activity_afb_login_sign_up, null, false, bindingComponent);
    }

    public static ActivityAfbLoginSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAfbLoginSignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from this layout; the generic result is cast to this type.
        return (ActivityAfbLoginSignUpBinding) bind(bindingComponent, view, R.layout.activity_afb_login_sign_up);
    }
}
