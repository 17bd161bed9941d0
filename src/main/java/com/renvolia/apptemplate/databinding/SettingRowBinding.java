/*
 * Declares the typed view holder for the setting_row layout: four public final view references
 * handed in by a subclass constructor, plus three bindable variables (checked state, title,
 * checked-change listener) whose setters are left abstract so a subclass can apply them to the
 * views. Callers get an instance in one of two ways: the static inflate overloads inflate
 * R.layout.setting_row, and bind wraps a view already inflated from it. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class SettingRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final LinearLayout lytSettingWrapper;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Holds the last value passed to setChecked; getChecked reads this field, not the switch itself.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected String mTitle;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangedListener;

  /**
   * The view arguments are stored as given; the subclass passes them in after locating them in the
   * inflated hierarchy.
   */
  protected SettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytBackground, LinearLayout lytSettingWrapper, SwitchCompat switchSetting,
      ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytBackground = lytBackground;
    this.lytSettingWrapper = lytSettingWrapper;
    this.switchSetting = switchSetting;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract so the implementing class can record the value, mark it dirty and schedule a rebind;
   * the getter below only reads the stored field.
   */
  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnCheckedChangedListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangedListener() {
    return mOnCheckedChangedListener;
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so binding adapters registered through DataBindingUtil are used
    // for this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the row is added to root; when false
    // root, if given, only supplies layout params.
    return ViewDataBinding.<SettingRowBinding>inflateInternal(inflater, R.layout.setting_row, root, attachToRoot, component);
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout params from a parent.
    return ViewDataBinding.<SettingRowBinding>inflateInternal(inflater, R.layout.setting_row, null, false, component);
  }

  public static SettingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated setting_row layout; the cast assumes bind returns
    // the binding for that layout id.
    return (SettingRowBinding)bind(component, view, R.layout.setting_row);
  }
}
