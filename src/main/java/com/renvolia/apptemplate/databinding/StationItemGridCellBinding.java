/*
 * Typed holder for the station_item_grid_cell layout. It exposes the logo image, the cell
 * background frame and a click-area view as public final fields, each set once by a subclass
 * constructor. No bindable variables are declared, so callers work with these views directly. The
 * static inflate overloads create a new cell from R.layout.station_item_grid_cell, and bind wraps
 * an existing one. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class StationItemGridCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwStationLogo;

  @NonNull
  public final FrameLayout lytCellBackground;

  /**
   * Typed as a plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View vwClickArea;

  protected StationItemGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwStationLogo, FrameLayout lytCellBackground, View vwClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwStationLogo = imgVwStationLogo;
    this.lytCellBackground = lytCellBackground;
    this.vwClickArea = vwClickArea;
  }

  @NonNull
  public static StationItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root; with false root, if given, only supplies
    // layout params.
    return ViewDataBinding.<StationItemGridCellBinding>inflateInternal(inflater, R.layout.station_item_grid_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StationItemGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell is detached.
    return ViewDataBinding.<StationItemGridCellBinding>inflateInternal(inflater, R.layout.station_item_grid_cell, null, false, component);
  }

  public static StationItemGridCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationItemGridCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a station_item_grid_cell layout.
    return (StationItemGridCellBinding)bind(component, view, R.layout.station_item_grid_cell);
  }
}
