/*
 * Declares typed view handles for the stations screen layout and the static entry points that
 * create them. inflate builds a new view tree from R.layout.activity_atstations, while bind wraps
 * a tree that already exists. Every shorter overload fills in the default binding component and
 * ends in inflateInternal or ViewDataBinding.bind. A subclass supplies the concrete views through
 * the constructor, and after that the five fields never change.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class ActivityAtstationsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final android.widget.FrameLayout lytContentFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActivityAtstationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout lytAppBar,
        android.widget.LinearLayout lytBackground,
        android.widget.FrameLayout lytContentFrame,
        androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper,
        androidx.appcompat.widget.Toolbar toolbar) {
        // The base class gets the root and the local field count before any view handle is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytContentFrame = lytContentFrame;
        this.lytPlaybarWrapper = lytPlaybarWrapper;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAtstationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtstationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtstationsBinding>inflateInternal(inflater, R.layout.activity_atstations, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtstationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtstationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new tree comes back detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<ActivityAtstationsBinding>inflateInternal(inflater, R.layout.activity_atstations, null, false, bindingComponent);
    }

    public static ActivityAtstationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtstationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from activity_atstations.
        return (ActivityAtstationsBinding) bind(bindingComponent, view, R.layout.activity_atstations);
    }
}
