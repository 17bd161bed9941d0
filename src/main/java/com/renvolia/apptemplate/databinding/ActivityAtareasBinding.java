/*
 * Typed holder for the views of the activity_atareas layout: the app bar, a background
 * LinearLayout, a FrameLayout used as a content frame, and the toolbar. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an
 * existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed versions. Every field is
 * final and is set once by the protected constructor that a concrete subclass calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtareasBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final LinearLayout lytBackground;

  /**
   * An empty container frame. This binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the four views in the order the subclass passes them. _localFieldCount goes to the base
   * class for observer tracking.
   */
  protected ActivityAtareasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, LinearLayout lytBackground, FrameLayout lytContentFrame,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytContentFrame = lytContentFrame;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAtareasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtareasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload and bind uses the same layout id, R.layout.activity_atareas.
    return ViewDataBinding.<ActivityAtareasBinding>inflateInternal(inflater, R.layout.activity_atareas, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAtareasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtareasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAtareasBinding>inflateInternal(inflater, R.layout.activity_atareas, null, false, bindingComponent);
  }

  public static ActivityAtareasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAtareasBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding found for this layout id on the view is an
    // ActivityAtareasBinding.
    return (ActivityAtareasBinding)bind(bindingComponent, view, R.layout.activity_atareas);
  }
}
