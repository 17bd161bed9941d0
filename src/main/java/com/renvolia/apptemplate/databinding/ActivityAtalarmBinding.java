/*
 * Typed holder for the views of the activity_atalarm layout. It covers a background LinearLayout,
 * the app bar and toolbar, a repeat row and a time row, and two SettingRowBinding objects for
 * included setting rows. The repeat and time rows each have a wrapper, a title, a value text view
 * and a next-indicator image. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * Object-typed versions. Every field is final and is filled once by the protected constructor that
 * a concrete subclass calls.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class ActivityAtalarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwRepeatNextIndicator;

  @NonNull
  public final ImageView imgVwTimeNextIndicator;

  /**
   * This is the binding of an included setting row, not a view. Use its own fields to reach that
   * row's views.
   */
  @NonNull
  public final SettingRowBinding lytAlarmOn;

  @NonNull
  public final AppBarLayout lytAppBar;

  /**
   * In the concrete subclass this is slot 0, the root of the inflated tree.
   */
  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final LinearLayout lytRepeat;

  @NonNull
  public final LinearLayout lytRepeatWrapper;

  /**
   * A second included setting row, held as a separate binding instance from lytAlarmOn.
   */
  @NonNull
  public final SettingRowBinding lytSnooze;

  @NonNull
  public final LinearLayout lytTime;

  @NonNull
  public final LinearLayout lytTimeWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ATTextView txtVwRepeatDays;

  @NonNull
  public final ATTextView txtVwRepeatTitle;

  @NonNull
  public final ATTextView txtVwTime;

  @NonNull
  public final ATTextView txtVwTimeTitle;

  /**
   * Stores the views and the two included row bindings exactly as the subclass passes them.
   * _localFieldCount lets the base class reserve observer slots for them.
   */
  protected ActivityAtalarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwRepeatNextIndicator, ImageView imgVwTimeNextIndicator,
      SettingRowBinding lytAlarmOn, AppBarLayout lytAppBar, LinearLayout lytBackground,
      LinearLayout lytRepeat, LinearLayout lytRepeatWrapper, SettingRowBinding lytSnooze,
      LinearLayout lytTime, LinearLayout lytTimeWrapper, Toolbar toolbar, ATTextView txtVwRepeatDays,
      ATTextView txtVwRepeatTitle, ATTextView txtVwTime, ATTextView txtVwTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwRepeatNextIndicator = imgVwRepeatNextIndicator;
    this.imgVwTimeNextIndicator = imgVwTimeNextIndicator;
    this.lytAlarmOn = lytAlarmOn;
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytRepeat = lytRepeat;
    this.lytRepeatWrapper = lytRepeatWrapper;
    this.lytSnooze = lytSnooze;
    this.lytTime = lytTime;
    this.lytTimeWrapper = lytTimeWrapper;
    this.toolbar = toolbar;
    this.txtVwRepeatDays = txtVwRepeatDays;
    this.txtVwRepeatTitle = txtVwRepeatTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTimeTitle = txtVwTimeTitle;
  }

  @NonNull
  public static ActivityAtalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The same layout id is used by every inflate overload and by bind, so all of them produce the
    // same view tree.
    return ViewDataBinding.<ActivityAtalarmBinding>inflateInternal(inflater, R.layout.activity_atalarm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAtalarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAtalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller has to add the root
    // view itself.
    return ViewDataBinding.<ActivityAtalarmBinding>inflateInternal(inflater, R.layout.activity_atalarm, null, false, bindingComponent);
  }

  public static ActivityAtalarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAtalarmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding found for R.layout.activity_atalarm. The cast assumes that binding is of
    // this type.
    return (ActivityAtalarmBinding)bind(bindingComponent, view, R.layout.activity_atalarm);
  }
}
