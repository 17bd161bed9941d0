/*
 * Exposes the views of one setting_link_row, namely an indicator image, the root and wrapper
 * LinearLayouts and an ATTextView title, plus two bindable values: a title string and a click
 * listener. Getters read the protected fields; the abstract setters are implemented by a subclass
 * that records the change and schedules a rebind. Static inflate and bind factories create
 * instances from R.layout.setting_link_row, the short overloads supplying the default component.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class SettingLinkRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNextIndicator;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final LinearLayout lytSettingLinkWrapper;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Null until set; a null title is passed to the text view as is.
   */
  @Bindable
  protected String mTitle;

  /**
   * The listener is attached to lytSettingLinkWrapper, not to the root lytBackground.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already resolved from the layout; the constructor only stores them.
   */
  protected SettingLinkRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNextIndicator, LinearLayout lytBackground, LinearLayout lytSettingLinkWrapper,
      ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.lytBackground = lytBackground;
    this.lytSettingLinkWrapper = lytSettingLinkWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The new listener replaces the earlier one on the next rebind; null removes it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static SettingLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SettingLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.setting_link_row and returns its binding; attachToRoot false returns the
    // row unattached.
    return ViewDataBinding.<SettingLinkRowBinding>inflateInternal(inflater, R.layout.setting_link_row, root, attachToRoot, component);
  }

  @NonNull
  public static SettingLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SettingLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingLinkRowBinding>inflateInternal(inflater, R.layout.setting_link_row, null, false, component);
  }

  public static SettingLinkRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static SettingLinkRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view to the row type.
    return (SettingLinkRowBinding)bind(component, view, R.layout.setting_link_row);
  }
}
