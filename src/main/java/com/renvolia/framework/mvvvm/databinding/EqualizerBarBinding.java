/*
 * Declares the four views and two String variables of the equalizer_bar layout, plus factories
 * that inflate that layout or bind an already inflated view of it. The subclass constructor fills
 * the view fields once, and its setters write the variable fields that the getters here read back.
 * Each factory overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one.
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

import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.renvolia.framework.mvvvm.R;
import com.renvolia.framework.mvvvm.view.AIMVerticalTextView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class EqualizerBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytEquBar;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final AimTextView txtVwDB;

  @NonNull
  public final AIMVerticalTextView txtVwFreqBand;

  /**
   * Null until setBand runs; the subclass shows it in txtVwFreqBand on the next rebind.
   */
  @Bindable
  protected String mBand;

  @Bindable
  protected String mDecibels;

  protected EqualizerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEquBar, VerticalSeekBar seekBar, AimTextView txtVwDB,
      AIMVerticalTextView txtVwFreqBand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEquBar = lytEquBar;
    this.seekBar = seekBar;
    this.txtVwDB = txtVwDB;
    this.txtVwFreqBand = txtVwFreqBand;
  }

  public abstract void setBand(@Nullable String band);

  @Nullable
  public String getBand() {
    return mBand;
  }

  public abstract void setDecibels(@Nullable String decibels);

  @Nullable
  public String getDecibels() {
    return mDecibels;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqualizerBarBinding>inflateInternal(inflater, R.layout.equalizer_bar, root, attachToRoot, component);
  }

  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the new root view.
    return ViewDataBinding.<EqualizerBarBinding>inflateInternal(inflater, R.layout.equalizer_bar, null, false, component);
  }

  @NonNull
  public static EqualizerBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EqualizerBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of an equalizer_bar
    // layout.
    return (EqualizerBarBinding)bind(component, view, R.layout.equalizer_bar);
  }
}
