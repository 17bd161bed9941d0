/*
 * Holds typed references to six views of the activity_aton_demand layout, including a toolbar
 * title TextView, and offers static inflate and bind entry points that all use
 * R.layout.activity_aton_demand. Here lytBackground is a CoordinatorLayout and is not the layout's
 * root; the root is kept only by the concrete subclass. Overloads without a component argument
 * pass DataBindingUtil's default component on to the overload that takes one.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtonDemandBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final CoordinatorLayout lytBackground;

  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final ConstraintLayout lytPlaybarWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtVwToolbarTitle;

  /**
   * The subclass fills these positionally from casts of its mapped array; a slot of the wrong type
   * fails with a ClassCastException at runtime.
   */
  protected ActivityAtonDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, CoordinatorLayout lytBackground, FrameLayout lytContentFrame,
      ConstraintLayout lytPlaybarWrapper, Toolbar toolbar, TextView txtVwToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytContentFrame = lytContentFrame;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.toolbar = toolbar;
    this.txtVwToolbarTitle = txtVwToolbarTitle;
  }

  @NonNull
  public static ActivityAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAtonDemandBinding>inflateInternal(inflater, R.layout.activity_aton_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtonDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityAtonDemandBinding>inflateInternal(inflater, R.layout.activity_aton_demand, null, false, component);
  }

  public static ActivityAtonDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtonDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_aton_demand; the cast assumes the binding found for it
    // is of this type.
    return (ActivityAtonDemandBinding)bind(component, view, R.layout.activity_aton_demand);
  }
}
