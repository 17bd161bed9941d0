/*
 * Exposes the password screen's layout binding: a public content field that holds the binding of
 * the included login template, the view-model field and getter, and factories that inflate
 * activity_at_password or bind an existing view. The factories without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAtPasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding content;
    // variables
    @Bindable
    @Nullable
    protected com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM mViewModel;

    /**
     * content comes from the include's slot in the subclass; its bindings run as a child of this
     * one.
     */
    protected ActivityAtPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBinding content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    /**
     * Implementations store, observe and rebind the model.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.login.password.ATPasswordActivityVM getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent when attachToRoot is true; otherwise it only supplies layout params.
        return ViewDataBinding.<ActivityAtPasswordBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAtPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ActivityAtPasswordBinding>inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_at_password, null, false, component);
    }
    @NonNull
    public static ActivityAtPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAtPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from activity_at_password; the binding found or created is cast to
        // this type.
        return (ActivityAtPasswordBinding)bind(component, view, com.renvolia.apptemplate.R.layout.activity_at_password);
    }
}
