/*
 * Holds typed references to seven entries of the activity_aton_demand_channel layout and offers
 * static inflate and bind entry points that all use R.layout.activity_aton_demand_channel. One
 * entry, viewStubSearchView, is a ViewStubProxy rather than a view, so the stub's content exists
 * only after it is inflated. Overloads without a component argument pass DataBindingUtil's default
 * component on to the overload that takes one. A concrete subclass supplies every field once
 * through the protected constructor.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtonDemandChannelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final ConstraintLayout lytPlaybarWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Use getViewStub before inflation and getRoot after it; isInflated tells which state applies,
   * and getRoot stays null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubSearchView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vwOverlay;

  protected ActivityAtonDemandChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout lytAppBar, LinearLayout lytBackground,
      FrameLayout lytContentFrame, ConstraintLayout lytPlaybarWrapper, Toolbar toolbar,
      ViewStubProxy viewStubSearchView, View vwOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytContentFrame = lytContentFrame;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.toolbar = toolbar;
    this.viewStubSearchView = viewStubSearchView;
    this.vwOverlay = vwOverlay;
  }

  @NonNull
  public static ActivityAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAtonDemandChannelBinding>inflateInternal(inflater, R.layout.activity_aton_demand_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityAtonDemandChannelBinding>inflateInternal(inflater, R.layout.activity_aton_demand_channel, null, false, component);
  }

  public static ActivityAtonDemandChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtonDemandChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_aton_demand_channel; the cast assumes the binding
    // found for it is of this type.
    return (ActivityAtonDemandChannelBinding)bind(component, view, R.layout.activity_aton_demand_channel);
  }
}
