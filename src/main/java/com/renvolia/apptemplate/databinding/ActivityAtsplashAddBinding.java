/*
 * Typed handle for the activity_atsplash_add layout with no exposed views or variables. Its
 * inflate overloads pass R.layout.activity_atsplash_add to ViewDataBinding.inflateInternal, under
 * a parent or detached, and bind wraps an already inflated view. Without a component argument,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ActivityAtsplashAddBinding extends ViewDataBinding {

    /**
     * Subclass-only constructor; arguments go straight to ViewDataBinding.
     */
    protected ActivityAtsplashAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAtsplashAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsplashAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtsplashAddBinding>inflateInternal(inflater, R.layout.activity_atsplash_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtsplashAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached form below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtsplashAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtsplashAddBinding>inflateInternal(inflater, R.layout.activity_atsplash_add, null, false, bindingComponent);
    }

    public static ActivityAtsplashAddBinding bind(@NonNull View view) {
        // The default component is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtsplashAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fits only a view inflated from activity_atsplash_add, which is the id the
        // lookup uses.
        return (ActivityAtsplashAddBinding) bind(bindingComponent, view, R.layout.activity_atsplash_add);
    }
}
