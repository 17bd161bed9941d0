/*
 * Typed holder for the views of the activity_atalarm_repeat_select layout: the app bar, the
 * toolbar, a background LinearLayout and a RecyclerView for days. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view. The versions without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated Object-typed ones. Every field is final and is set once by the protected
 * constructor that a concrete subclass calls.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public abstract class ActivityAtalarmRepeatSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final LinearLayout lytBackground;

  /**
   * This binding only holds the RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the four views as passed by the subclass. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityAtalarmRepeatSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout lytAppBar, LinearLayout lytBackground,
      RecyclerView recyclerViewDays, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.recyclerViewDays = recyclerViewDays;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAtalarmRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtalarmRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAtalarmRepeatSelectBinding>inflateInternal(inflater, R.layout.activity_atalarm_repeat_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAtalarmRepeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtalarmRepeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and false, so the caller has to attach the returned
    // root itself.
    return ViewDataBinding.<ActivityAtalarmRepeatSelectBinding>inflateInternal(inflater, R.layout.activity_atalarm_repeat_select, null, false, bindingComponent);
  }

  public static ActivityAtalarmRepeatSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAtalarmRepeatSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding found for R.layout.activity_atalarm_repeat_select is of this
    // type.
    return (ActivityAtalarmRepeatSelectBinding)bind(bindingComponent, view, R.layout.activity_atalarm_repeat_select);
  }
}
