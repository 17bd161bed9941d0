/*
 * Exposes the stations fragment's root layout and its list as typed final fields. Instances come
 * from inflating R.layout.fragment_atstations with an inflate overload or from wrapping an
 * existing view with bind, and the concrete subclass passes the found views up through the
 * protected constructor. Each overload without a component fetches the library default and
 * forwards to the deprecated overload that does the inflation or lookup.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;

public abstract class FragmentAtstationsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final RecyclerView recyclerStations;

  protected FragmentAtstationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytFragBackground, RecyclerView recyclerStations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFragBackground = lytFragBackground;
    this.recyclerStations = recyclerStations;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters and the view is
   * returned detached.
   */
  @NonNull
  public static FragmentAtstationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtstationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAtstationsBinding)ViewDataBinding.<FragmentAtstationsBinding>inflateInternal(inflater, R.layout.fragment_atstations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtstationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtstationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAtstationsBinding)ViewDataBinding.<FragmentAtstationsBinding>inflateInternal(inflater, R.layout.fragment_atstations, null, false, component);
  }

  @NonNull
  public static FragmentAtstationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout is fragment_atstations; the layout id tells the lookup
   * which binding to build.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtstationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAtstationsBinding)bind(component, view, R.layout.fragment_atstations);
  }
}
