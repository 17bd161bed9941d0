/*
 * Gives the home drawer layout a typed handle on one deferred view, held as a ViewStubProxy rather
 * than a plain view. Callers get an instance by inflating R.layout.home_drawer_layout through an
 * inflate overload or by binding an existing view. The concrete subclass passes the proxy to the
 * protected constructor. Overloads without a component supply the library default and forward to
 * the deprecated ones.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renvolia.apptemplate.R;

public abstract class HomeDrawerLayoutBinding extends ViewDataBinding {
  /**
   * The proxy wraps a ViewStub, so the real view exists only after the stub is inflated through
   * it; before that, only the stub can be reached.
   */
  @NonNull
  public final ViewStubProxy lytDrawerWrapper;

  protected HomeDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy lytDrawerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDrawerWrapper = lytDrawerWrapper;
  }

  @NonNull
  public static HomeDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeDrawerLayoutBinding)ViewDataBinding.<HomeDrawerLayoutBinding>inflateInternal(inflater, R.layout.home_drawer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeDrawerLayoutBinding)ViewDataBinding.<HomeDrawerLayoutBinding>inflateInternal(inflater, R.layout.home_drawer_layout, null, false, component);
  }

  @NonNull
  public static HomeDrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from home_drawer_layout, the layout id the lookup uses.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static HomeDrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDrawerLayoutBinding)bind(component, view, R.layout.home_drawer_layout);
  }
}
