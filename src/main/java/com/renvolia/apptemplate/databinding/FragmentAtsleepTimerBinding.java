/*
 * Holds typed, final handles to the fragment_atsleep_timer layout's views: a scrolling root, a
 * clock text view inside a wrapper, and a RadioGroup with seven ATRadioButton fields. Static
 * factories inflate that layout or bind an existing view to it. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which pass
 * R.layout.fragment_atsleep_timer to ViewDataBinding.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATRadioButton;
import com.renvolia.apptemplate.views.ATTextView;

/**
 * The seven radio fields all share one type, so their order in the constructor, not their types,
 * tells them apart.
 */
public abstract class FragmentAtsleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytClockWrapper;

  @NonNull
  public final ScrollView lytFragBackground;

  @NonNull
  public final ATRadioButton rad15Mins;

  @NonNull
  public final ATRadioButton rad1Hour;

  @NonNull
  public final ATRadioButton rad2Hours;

  @NonNull
  public final ATRadioButton rad30Mins;

  @NonNull
  public final ATRadioButton rad3Hours;

  @NonNull
  public final ATRadioButton rad45Mins;

  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final ATRadioButton radOff;

  @NonNull
  public final ATTextView txtVwClock;

  /**
   * Parameters follow the field order; swapping two ATRadioButton arguments would compile but wire
   * the wrong buttons to the names.
   */
  protected FragmentAtsleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytClockWrapper, ScrollView lytFragBackground, ATRadioButton rad15Mins,
      ATRadioButton rad1Hour, ATRadioButton rad2Hours, ATRadioButton rad30Mins,
      ATRadioButton rad3Hours, ATRadioButton rad45Mins, RadioGroup radGroup, ATRadioButton radOff,
      ATTextView txtVwClock) {
    // ViewDataBinding must be set up before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytClockWrapper = lytClockWrapper;
    this.lytFragBackground = lytFragBackground;
    this.rad15Mins = rad15Mins;
    this.rad1Hour = rad1Hour;
    this.rad2Hours = rad2Hours;
    this.rad30Mins = rad30Mins;
    this.rad3Hours = rad3Hours;
    this.rad45Mins = rad45Mins;
    this.radGroup = radGroup;
    this.radOff = radOff;
    this.txtVwClock = txtVwClock;
  }

  @NonNull
  public static FragmentAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library builds; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAtsleepTimerBinding>inflateInternal(inflater, R.layout.fragment_atsleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view for the caller to attach.
    return ViewDataBinding.<FragmentAtsleepTimerBinding>inflateInternal(inflater, R.layout.fragment_atsleep_timer, null, false, component);
  }

  public static FragmentAtsleepTimerBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtsleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id tells the library which binding to build for view; the result is cast to
    // this type.
    return (FragmentAtsleepTimerBinding)bind(component, view, R.layout.fragment_atsleep_timer);
  }
}
