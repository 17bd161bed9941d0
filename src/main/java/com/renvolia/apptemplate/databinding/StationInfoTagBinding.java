/*
 * Typed holder for the station_info_tag layout. It exposes a station image, two linear layouts and
 * three text lines as public final fields, each passed in once by a subclass constructor. No
 * bindable variables are declared, so callers set content directly on these views. Instances come
 * from the static inflate overloads, which inflate R.layout.station_info_tag, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.SquareImageView;

public abstract class StationInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imgVwStation;

  @NonNull
  public final LinearLayout lytStationInfo;

  @NonNull
  public final LinearLayout lytTxtWrapper;

  @NonNull
  public final ATTextView txtVwLine1;

  @NonNull
  public final ATTextView txtVwLine2;

  @NonNull
  public final ATTextView txtVwLine3;

  /**
   * Stores the view references unchanged; the subclass supplies them after locating them in the
   * inflated hierarchy.
   */
  protected StationInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imgVwStation, LinearLayout lytStationInfo, LinearLayout lytTxtWrapper,
      ATTextView txtVwLine1, ATTextView txtVwLine2, ATTextView txtVwLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwStation = imgVwStation;
    this.lytStationInfo = lytStationInfo;
    this.lytTxtWrapper = lytTxtWrapper;
    this.txtVwLine1 = txtVwLine1;
    this.txtVwLine2 = txtVwLine2;
    this.txtVwLine3 = txtVwLine3;
  }

  @NonNull
  public static StationInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root, if given, only
    // supplies layout params.
    return ViewDataBinding.<StationInfoTagBinding>inflateInternal(inflater, R.layout.station_info_tag, root, attachToRoot, component);
  }

  @NonNull
  public static StationInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no parent layout params.
    return ViewDataBinding.<StationInfoTagBinding>inflateInternal(inflater, R.layout.station_info_tag, null, false, component);
  }

  public static StationInfoTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationInfoTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a station_info_tag layout.
    return (StationInfoTagBinding)bind(component, view, R.layout.station_info_tag);
  }
}
