/*
 * Typed data-binding base for the account-create activity layout, exposing the included activity
 * template as content and holding the AFBActivityVM bound to it. The static inflate and bind
 * methods resolve that layout resource and return the concrete binding, and the overloads without
 * a component pass the default binding component. The concrete subclass supplies setViewModel and
 * the actual binding logic.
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
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public abstract class ActivityAfbAccountCreateBinding extends ViewDataBinding {
  /**
   * Binding for the included template layout; the view model set on this binding is passed down to
   * it.
   */
  @NonNull
  public final AfbActivityTemplateBinding content;

  @Bindable
  protected AFBActivityVM mViewModel;

  protected ActivityAfbAccountCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AfbActivityTemplateBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Marks the included binding as owned by this one, so its rebind requests are driven from this
    // outer binding.
    setContainedBinding(this.content);
  }

  /**
   * Implemented by the concrete subclass, which also flags the view model dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AFBActivityVM viewModel);

  @Nullable
  public AFBActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast here to
    // this type.
    return (ActivityAfbAccountCreateBinding)ViewDataBinding.<ActivityAfbAccountCreateBinding>inflateInternal(inflater, R.layout.activity_afb_account_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfbAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAfbAccountCreateBinding)ViewDataBinding.<ActivityAfbAccountCreateBinding>inflateInternal(inflater, R.layout.activity_afb_account_create, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAfbAccountCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfbAccountCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfbAccountCreateBinding)bind(component, view, R.layout.activity_afb_account_create);
  }
}
