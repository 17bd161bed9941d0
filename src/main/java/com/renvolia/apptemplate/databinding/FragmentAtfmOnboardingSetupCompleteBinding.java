/*
 * Base type for the binding of the onboarding setup complete layout. It carries no views and no
 * variables and only offers the static inflate and bind entry points for
 * R.layout.fragment_atfm_onboarding_setup_complete. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which inflates the layout
 * or returns the binding of an existing view. Views can only be reached through getRoot().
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

public abstract class FragmentAtfmOnboardingSetupCompleteBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 observable slots.
     */
    protected FragmentAtfmOnboardingSetupCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAtfmOnboardingSetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfmOnboardingSetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtfmOnboardingSetupCompleteBinding>inflateInternal(inflater, R.layout.fragment_atfm_onboarding_setup_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtfmOnboardingSetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfmOnboardingSetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is returned detached.
        return ViewDataBinding.<FragmentAtfmOnboardingSetupCompleteBinding>inflateInternal(inflater, R.layout.fragment_atfm_onboarding_setup_complete, null, false, bindingComponent);
    }

    public static FragmentAtfmOnboardingSetupCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtfmOnboardingSetupCompleteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding of a view already inflated from this layout.
        return (FragmentAtfmOnboardingSetupCompleteBinding) bind(bindingComponent, view, R.layout.fragment_atfm_onboarding_setup_complete);
    }
}
