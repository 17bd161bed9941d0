/*
 * Declares the abstract binding for the uninstall privacy layout: it holds that layout's switch
 * image, two text views and the bindable view model, and leaves setViewModel to a concrete
 * subclass. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_atprivacy_policy_uninstall. When no component is given, DataBindingUtil's
 * default component is used.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.viewmodel.fragment.gdpr.ATPrivacyPolicyUninstallFragmentVM;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtprivacyPolicyUninstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwSwitch;

  @NonNull
  public final ATTextView txtVwContentLeaving;

  @NonNull
  public final ATTextView txtVwHeadingLeaving;

  @Bindable
  protected ATPrivacyPolicyUninstallFragmentVM mViewModel;

  /**
   * The subclass passes in views it has already cast; _localFieldCount is the number of observable
   * slots that subclass registers.
   */
  protected FragmentAtprivacyPolicyUninstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwSwitch, ATTextView txtVwContentLeaving,
      ATTextView txtVwHeadingLeaving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwSwitch = imgVwSwitch;
    this.txtVwContentLeaving = txtVwContentLeaving;
    this.txtVwHeadingLeaving = txtVwHeadingLeaving;
  }

  public abstract void setViewModel(@Nullable ATPrivacyPolicyUninstallFragmentVM viewModel);

  @Nullable
  public ATPrivacyPolicyUninstallFragmentVM getViewModel() {
    // Returns whatever the subclass stored through setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentAtprivacyPolicyUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtprivacyPolicyUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtprivacyPolicyUninstallBinding>inflateInternal(inflater, R.layout.fragment_atprivacy_policy_uninstall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtprivacyPolicyUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtprivacyPolicyUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAtprivacyPolicyUninstallBinding>inflateInternal(inflater, R.layout.fragment_atprivacy_policy_uninstall, null, false, component);
  }

  public static FragmentAtprivacyPolicyUninstallBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout; the cast assumes the binding found for
    // it is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtprivacyPolicyUninstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAtprivacyPolicyUninstallBinding)bind(component, view, R.layout.fragment_atprivacy_policy_uninstall);
  }
}
