/*
 * Base type for the onboarding layout binding. It exposes the info text view as a public final
 * field and has no bindable variables. The field is set once by the constructor from the
 * subclass's mapped views. The static inflate and bind overloads create a binding for
 * R.layout.fragment_atfm_onboarding, and the short forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that do the work.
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

public abstract class FragmentAtfmOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwInfo;

    /**
     * txtVwInfo comes from the subclass's bindings array and is declared non-null.
     */
    protected FragmentAtfmOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renvolia.apptemplate.views.ATTextView txtVwInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtVwInfo = txtVwInfo;
    }

    @NonNull
    public static FragmentAtfmOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfmOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtfmOnboardingBinding>inflateInternal(inflater, R.layout.fragment_atfm_onboarding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtfmOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfmOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is detached.
        return ViewDataBinding.<FragmentAtfmOnboardingBinding>inflateInternal(inflater, R.layout.fragment_atfm_onboarding, null, false, bindingComponent);
    }

    public static FragmentAtfmOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtfmOnboardingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding of a view already inflated from this layout.
        return (FragmentAtfmOnboardingBinding) bind(bindingComponent, view, R.layout.fragment_atfm_onboarding);
    }
}
