/*
 * Typed binding for the fragment_afb_account_create layout; it exposes no views or variables of
 * its own. The shorter overloads supply DataBindingUtil's default component to the deprecated
 * ones. Those pass this layout id to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind
 * for a view that is already inflated. FragmentAfbAccountCreateBindingImpl holds the flags that
 * say whether a rebind is pending.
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

public abstract class FragmentAfbAccountCreateBinding extends ViewDataBinding {

    protected FragmentAfbAccountCreateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the inflated tree to root only when attachToRoot is true and root is not null.
        return ViewDataBinding.<FragmentAfbAccountCreateBinding>inflateInternal(inflater, R.layout.fragment_afb_account_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root view takes its layout params from whatever container
        // the caller later uses.
        return ViewDataBinding.<FragmentAfbAccountCreateBinding>inflateInternal(inflater, R.layout.fragment_afb_account_create, null, false, bindingComponent);
    }

    public static FragmentAfbAccountCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAfbAccountCreateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on an existing view and narrows it to this type.
        return (FragmentAfbAccountCreateBinding) bind(bindingComponent, view, R.layout.fragment_afb_account_create);
    }
}
