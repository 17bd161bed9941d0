/*
 * Typed view holder for the contact_item_grid_cell layout, exposing its icon, background frame,
 * title and click-area views as final fields. It declares no model variable, so callers fill the
 * views directly; each inflate overload ends in inflateInternal and each bind overload in the base
 * bind, both with R.layout.contact_item_grid_cell.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class ContactItemGridCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwContactIcon;

  @NonNull
  public final FrameLayout lytCellBackground;

  @NonNull
  public final ATTextView txtVwTitle;

  @NonNull
  public final View vwClickArea;

  /**
   * Called by the subclass with the views it mapped; the local field count it passes is 0 because
   * nothing is observed.
   */
  protected ContactItemGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwContactIcon, FrameLayout lytCellBackground, ATTextView txtVwTitle,
      View vwClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwContactIcon = imgVwContactIcon;
    this.lytCellBackground = lytCellBackground;
    this.txtVwTitle = txtVwTitle;
    this.vwClickArea = vwClickArea;
  }

  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the cell to root; false uses root only for layout parameters.
    return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater, R.layout.contact_item_grid_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the cell is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater, R.layout.contact_item_grid_cell, null, false, component);
  }

  public static ContactItemGridCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemGridCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from contact_item_grid_cell; the cast narrows the base binding's
    // return type.
    return (ContactItemGridCellBinding)bind(component, view, R.layout.contact_item_grid_cell);
  }
}
