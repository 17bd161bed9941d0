/*
 * Typed access to the activity_at_email_verif layout: a content frame, a toolbar and one bindable
 * view model. The constructor takes the views already looked up by a subclass and stores them in
 * final fields, so they are fixed for the binding's lifetime. The static inflate and bind
 * overloads all pass this layout id to ViewDataBinding and fill in the default component when none
 * is given. Storing a new view model is left to the abstract setViewModel, while getViewModel just
 * reads the protected field.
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

public abstract class ActivityAtEmailVerifBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout lytContentFrame;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * The view model last stored through setViewModel. It is null unless a subclass assigns it,
     * and getViewModel returns it as is.
     */
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM mViewModel;

    /**
     * The two views arrive already resolved from the mapped tree, and the final fields keep them
     * fixed afterwards.
     */
    protected ActivityAtEmailVerifBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout lytContentFrame,
        androidx.appcompat.widget.Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytContentFrame = lytContentFrame;
        this.toolBar = toolBar;
    }

    /**
     * Abstract, so the concrete subclass decides how storing a new view model marks the binding
     * dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.activity.login.emailverif.ATEmailVerifActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters to the inflated tree.
        return ViewDataBinding.<ActivityAtEmailVerifBinding>inflateInternal(inflater, R.layout.activity_at_email_verif, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtEmailVerifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the returned tree detached, and its root layout attributes are not
        // matched against a parent.
        return ViewDataBinding.<ActivityAtEmailVerifBinding>inflateInternal(inflater, R.layout.activity_at_email_verif, null, false, bindingComponent);
    }

    public static ActivityAtEmailVerifBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtEmailVerifBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast holds only if that view tree belongs to
        // activity_at_email_verif.
        return (ActivityAtEmailVerifBinding) bind(bindingComponent, view, R.layout.activity_at_email_verif);
    }
}
