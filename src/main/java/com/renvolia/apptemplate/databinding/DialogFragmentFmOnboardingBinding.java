/*
 * Typed view holder for the dialog_fragment_fm_onboarding layout, exposing its pager and its
 * negative and positive buttons as final fields with no bound model. All inflate overloads end in
 * inflateInternal and all bind overloads in the base bind with
 * R.layout.dialog_fragment_fm_onboarding, returning the concrete subclass typed as this class.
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
import com.renvolia.apptemplate.views.ATButton;
import com.renvolia.apptemplate.views.SmartViewPager;

public abstract class DialogFragmentFmOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ATButton btnNegative;

  @NonNull
  public final ATButton btnPositive;

  @NonNull
  public final SmartViewPager pager;

  /**
   * Parameter order is negative button, positive button, pager; the subclass passes array slots 2,
   * 3 and 1 in that order.
   */
  protected DialogFragmentFmOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ATButton btnNegative, ATButton btnPositive, SmartViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.pager = pager;
  }

  @NonNull
  public static DialogFragmentFmOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFmOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFmOnboardingBinding>inflateInternal(inflater, R.layout.dialog_fragment_fm_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentFmOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFmOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent layout parameters.
    return ViewDataBinding.<DialogFragmentFmOnboardingBinding>inflateInternal(inflater, R.layout.dialog_fragment_fm_onboarding, null, false, component);
  }

  public static DialogFragmentFmOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFmOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout; the cast narrows the return type.
    return (DialogFragmentFmOnboardingBinding)bind(component, view, R.layout.dialog_fragment_fm_onboarding);
  }
}
