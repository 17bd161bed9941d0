/*
 * Binds the privacy-policy fragment layout to typed references for its ten views and to a nullable
 * ATPrivacyPolicyFragmentVM. Every static inflate and bind factory ends in a ViewDataBinding
 * helper with the fixed layout fragment_atprivacy_policy, and the non-deprecated overloads supply
 * DataBindingUtil's default component. The view fields are set once in the constructor and never
 * change. The view model is the only mutable state: this class never assigns mViewModel, so
 * getViewModel returns whatever the concrete subclass's setViewModel has stored, or null before
 * that.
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

public abstract class FragmentAtprivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgVwHeader;
    @NonNull
    public final android.widget.ImageView imgVwLocationIcon;
    @Nullable
    public final android.widget.LinearLayout lytLinksWrapper;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwContentAccept;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwContentLocation;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwHeadingContent;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwHeadingData;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwHeadingLocation;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwPrivacyLink;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwTermsOfUseLink;
    @Bindable
    protected com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM mViewModel;

    /**
     * Receives views that are already located in the inflated hierarchy and stores them;
     * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding base.
     */
    protected FragmentAtprivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgVwHeader,
        android.widget.ImageView imgVwLocationIcon,
        android.widget.LinearLayout lytLinksWrapper,
        com.renvolia.apptemplate.views.ATTextView txtVwContentAccept,
        com.renvolia.apptemplate.views.ATTextView txtVwContentLocation,
        com.renvolia.apptemplate.views.ATTextView txtVwHeadingContent,
        com.renvolia.apptemplate.views.ATTextView txtVwHeadingData,
        com.renvolia.apptemplate.views.ATTextView txtVwHeadingLocation,
        com.renvolia.apptemplate.views.ATTextView txtVwPrivacyLink,
        com.renvolia.apptemplate.views.ATTextView txtVwTermsOfUseLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeader = imgVwHeader;
        this.imgVwLocationIcon = imgVwLocationIcon;
        this.lytLinksWrapper = lytLinksWrapper;
        this.txtVwContentAccept = txtVwContentAccept;
        this.txtVwContentLocation = txtVwContentLocation;
        this.txtVwHeadingContent = txtVwHeadingContent;
        this.txtVwHeadingData = txtVwHeadingData;
        this.txtVwHeadingLocation = txtVwHeadingLocation;
        this.txtVwPrivacyLink = txtVwPrivacyLink;
        this.txtVwTermsOfUseLink = txtVwTermsOfUseLink;
    }

    public abstract void setViewModel(@Nullable com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM viewModel);

    @Nullable
    public com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAtprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root; false only
        // uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument fixes the returned binding class, so the layout id passed here must be
        // the one this class was made for.
        return ViewDataBinding.<FragmentAtprivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_atprivacy_policy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtprivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_atprivacy_policy, null, false, bindingComponent);
    }

    public static FragmentAtprivacyPolicyBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must come
        // from fragment_atprivacy_policy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtprivacyPolicyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id given matches this binding class; a view from
        // another layout would not produce this type.
        return (FragmentAtprivacyPolicyBinding) bind(bindingComponent, view, R.layout.fragment_atprivacy_policy);
    }
}
