/*
 * Gives typed access to the at_login_activity_template layout: the content frame, the toolbar and
 * the AFBActivityVM bound to it. The model is read with getViewModel and set through the abstract
 * setViewModel, which the subclass uses to start observing it. Static inflate and bind factories
 * create the binding. The shorter ones pass the default binding component to deprecated overloads,
 * which inflate or look up the layout and cast the result.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public abstract class AtLoginActivityTemplateBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout lytContentFrame;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    @Bindable
    protected AFBActivityVM mViewModel;

    /**
     * Only two views are exposed here; views used solely by expressions stay private to the
     * subclass.
     */
    protected AtLoginActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout lytContentFrame
        , androidx.appcompat.widget.Toolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytContentFrame = lytContentFrame;
        this.toolBar = toolBar;
    }

    /**
     * The subclass stores the model, observes it and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable AFBActivityVM viewModel);

    @Nullable
    public AFBActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AtLoginActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtLoginActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding for this layout id; the cast relies on that binding
        // extending this class.
        return (AtLoginActivityTemplateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.at_login_activity_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AtLoginActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtLoginActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and left unattached for the caller to place.
        return (AtLoginActivityTemplateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.at_login_activity_template, null, false, bindingComponent);
    }

    @NonNull
    public static AtLoginActivityTemplateBinding bind(@NonNull View view) {
        // Use this for views already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtLoginActivityTemplateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AtLoginActivityTemplateBinding)bind(bindingComponent, view, R.layout.at_login_activity_template);
    }
}
