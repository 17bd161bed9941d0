/*
 * Holds typed references to five views of the activity_atmgs layout and gives static ways to
 * obtain one, by inflating that layout or by binding a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.activity_atmgs. The
 * overloads without a component argument pass DataBindingUtil's default component. The view fields
 * are final and are filled once, through the protected constructor that a concrete subclass calls
 * after locating the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtmgsBinding extends ViewDataBinding {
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
   * The subclass casts entries of its mapped view array to these parameter types, so an argument
   * read from the wrong index fails with a ClassCastException at runtime rather than at compile
   * time.
   */
  protected ActivityAtmgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, LinearLayout lytBackground, FrameLayout lytContentFrame,
      ConstraintLayout lytPlaybarWrapper, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytContentFrame = lytContentFrame;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAtmgsBinding>inflateInternal(inflater, R.layout.activity_atmgs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtmgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ActivityAtmgsBinding>inflateInternal(inflater, R.layout.activity_atmgs, null, false, component);
  }

  public static ActivityAtmgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtmgsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAtmgsBinding)bind(component, view, R.layout.activity_atmgs);
  }
}
