/*
 * Holds typed references to six views of the activity_atmgs_detail layout, among them a ViewPager
 * and an ATTextView, and offers static inflate and bind entry points for it. Each overload without
 * a component argument supplies DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload calls into ViewDataBinding with R.layout.activity_atmgs_detail. A
 * concrete subclass supplies the views through the protected constructor, after which the final
 * fields never change.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class ActivityAtmgsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final ConstraintLayout lytPlaybarWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ATTextView txVwNoData;

  @NonNull
  public final ViewPager vwPagerMGS;

  /**
   * Views arrive positionally; the subclass casts each one from a slot of its mapped array, so
   * passing a slot of the wrong type throws a ClassCastException at runtime.
   */
  protected ActivityAtmgsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, LinearLayout lytBackground, ConstraintLayout lytPlaybarWrapper,
      Toolbar toolbar, ATTextView txVwNoData, ViewPager vwPagerMGS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.toolbar = toolbar;
    this.txVwNoData = txVwNoData;
    this.vwPagerMGS = vwPagerMGS;
  }

  @NonNull
  public static ActivityAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityAtmgsDetailBinding>inflateInternal(inflater, R.layout.activity_atmgs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmgsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAtmgsDetailBinding>inflateInternal(inflater, R.layout.activity_atmgs_detail, null, false, component);
  }

  public static ActivityAtmgsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtmgsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_atmgs_detail; the cast assumes the binding found for
    // that view is of this type.
    return (ActivityAtmgsDetailBinding)bind(component, view, R.layout.activity_atmgs_detail);
  }
}
