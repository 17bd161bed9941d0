/*
 * Typed binding for the afb_activity_template layout. It hands out three views, the background
 * LinearLayout, the toolbar and the content FrameLayout, plus one AFBActivityVM variable. The
 * constructor only stores the views given by the concrete subclass, which decides which mapped
 * view goes to which field. setViewModel stays abstract so AfbActivityTemplateBindingImpl decides
 * how a new model is applied, while getViewModel returns the last stored model, or null before any
 * is set. The static inflate and bind overloads all resolve to ViewDataBinding with this layout
 * id; the shorter forms add DataBindingUtil's default component.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.R;

public abstract class AfbActivityTemplateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final android.widget.FrameLayout lytContentFrame;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM mViewModel;

    protected AfbActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout lytBackground,
        android.widget.FrameLayout lytContentFrame,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBackground = lytBackground;
        this.lytContentFrame = lytContentFrame;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM viewModel);

    @Nullable
    public com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AfbActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AfbActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The new view tree is added to root only when attachToRoot is true.
        return ViewDataBinding.<AfbActivityTemplateBinding>inflateInternal(inflater, R.layout.afb_activity_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AfbActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AfbActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not taken from a container.
        return ViewDataBinding.<AfbActivityTemplateBinding>inflateInternal(inflater, R.layout.afb_activity_template, null, false, bindingComponent);
    }

    public static AfbActivityTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AfbActivityTemplateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Use this for a view already inflated from this layout; the result is cast to this type.
        return (AfbActivityTemplateBinding) bind(bindingComponent, view, R.layout.afb_activity_template);
    }
}
