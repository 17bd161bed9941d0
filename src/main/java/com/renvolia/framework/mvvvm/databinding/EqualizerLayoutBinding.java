/*
 * Declares the two views and the single listener variable of the equalizer_layout layout, and
 * supplies factories that inflate or bind it. The views are a preset spinner and a LinearLayout
 * named for the bars. The subclass constructor fills both view fields once from the views that
 * data binding locates. The subclass setter writes the listener field and hands the listener to
 * the spinner on the next rebind. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.R;
import com.renvolia.framework.mvvvm.view.AIMSpinner;

public abstract class EqualizerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytEquBars;

  @NonNull
  public final AIMSpinner spinnerPresets;

  /**
   * Null until setOnItemSelectedListener runs; the getter returns the last value set, not one read
   * back from the spinner.
   */
  @Bindable
  protected AIMSpinner.OnItemSelectedListener mOnItemSelectedListener;

  protected EqualizerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEquBars, AIMSpinner spinnerPresets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEquBars = lytEquBars;
    this.spinnerPresets = spinnerPresets;
  }

  public abstract void setOnItemSelectedListener(@Nullable AIMSpinner.OnItemSelectedListener onItemSelectedListener);

  @Nullable
  public AIMSpinner.OnItemSelectedListener getOnItemSelectedListener() {
    return mOnItemSelectedListener;
  }

  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added to root as part of inflation.
    return ViewDataBinding.<EqualizerLayoutBinding>inflateInternal(inflater, R.layout.equalizer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EqualizerLayoutBinding>inflateInternal(inflater, R.layout.equalizer_layout, null, false, component);
  }

  @NonNull
  public static EqualizerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EqualizerLayoutBinding)bind(component, view, R.layout.equalizer_layout);
  }
}
