/*
 * Declares the five variables of the equalizer_bar_wrapper layout and the factories that inflate
 * or bind that layout. Four variables are nullable Integers for the band and the decibel value
 * with its two limits, and the fifth is a progress listener. Unlike the other binding bases here,
 * it exposes no view fields, so callers reach the bar only through these variables. Each field is
 * null until the matching subclass setter writes it, and the getters pass it straight back.
 * Overloads without a component take DataBindingUtil's default component and forward to the
 * deprecated overload that accepts one.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.R;
import com.renvolia.framework.mvvvm.view.AIMEqualizerBar;

public abstract class EqualizerBarWrapperBinding extends ViewDataBinding {
  /**
   * Boxed rather than int, so a band that was never set is passed on as null.
   */
  @Bindable
  protected Integer mFrequencyBand;

  @Bindable
  protected Integer mDB;

  /**
   * The subclass passes mDB, mMaxDB and mMinDB together in one call whenever any of the three
   * changes, so each call sees the latest of all three.
   */
  @Bindable
  protected Integer mMaxDB;

  @Bindable
  protected Integer mMinDB;

  @Bindable
  protected AIMEqualizerBar.AIMEqualizerBarListener mOnProgressChangeListener;

  protected EqualizerBarWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFrequencyBand(@Nullable Integer frequencyBand);

  @Nullable
  public Integer getFrequencyBand() {
    return mFrequencyBand;
  }

  public abstract void setDB(@Nullable Integer dB);

  @Nullable
  public Integer getDB() {
    return mDB;
  }

  public abstract void setMaxDB(@Nullable Integer maxDB);

  @Nullable
  public Integer getMaxDB() {
    return mMaxDB;
  }

  public abstract void setMinDB(@Nullable Integer minDB);

  @Nullable
  public Integer getMinDB() {
    return mMinDB;
  }

  public abstract void setOnProgressChangeListener(@Nullable AIMEqualizerBar.AIMEqualizerBarListener onProgressChangeListener);

  @Nullable
  public AIMEqualizerBar.AIMEqualizerBarListener getOnProgressChangeListener() {
    return mOnProgressChangeListener;
  }

  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqualizerBarWrapperBinding>inflateInternal(inflater, R.layout.equalizer_bar_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view.
    return ViewDataBinding.<EqualizerBarWrapperBinding>inflateInternal(inflater, R.layout.equalizer_bar_wrapper, null, false, component);
  }

  @NonNull
  public static EqualizerBarWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    return (EqualizerBarWrapperBinding)bind(component, view, R.layout.equalizer_bar_wrapper);
  }
}
