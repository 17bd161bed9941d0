/*
 * Typed binding for the activity_afb_email_verif layout; it declares no views or variables of its
 * own. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in ViewDataBinding.bind. The shorter forms only fill in the default
 * component from DataBindingUtil. The state that tracks pending rebinds lives in
 * ActivityAfbEmailVerifBindingImpl.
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

public abstract class ActivityAfbEmailVerifBinding extends ViewDataBinding {

    protected ActivityAfbEmailVerifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAfbEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfbEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With a null root, nothing is
        // attached.
        return ViewDataBinding.<ActivityAfbEmailVerifBinding>inflateInternal(inflater, R.layout.activity_afb_email_verif, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfbEmailVerifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfbEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no layout params from a container until the
        // caller adds it somewhere.
        return ViewDataBinding.<ActivityAfbEmailVerifBinding>inflateInternal(inflater, R.layout.activity_afb_email_verif, null, false, bindingComponent);
    }

    public static ActivityAfbEmailVerifBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAfbEmailVerifBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the generic binding found for this layout id to this type.
        return (ActivityAfbEmailVerifBinding) bind(bindingComponent, view, R.layout.activity_afb_email_verif);
    }
}
