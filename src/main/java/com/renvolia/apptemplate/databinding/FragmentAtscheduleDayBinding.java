/*
 * Holds typed, final handles to four views of the fragment_atschedule_day layout, with static
 * inflate and bind factories for it. Unlike the search binding it keeps no field for the root
 * view, so that view is reachable only through ViewDataBinding's own root accessor or a subclass.
 * Every overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated form, which passes R.layout.fragment_atschedule_day to ViewDataBinding.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtscheduleDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerShows;

  @NonNull
  public final ATTextView txVwNoData;

  protected FragmentAtscheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, LinearLayout lytNoData, RecyclerView recyclerShows,
      ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerShows = recyclerShows;
    this.txVwNoData = txVwNoData;
  }

  @NonNull
  public static FragmentAtscheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtscheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library builds; attachToRoot decides whether the view
    // is added to root.
    return ViewDataBinding.<FragmentAtscheduleDayBinding>inflateInternal(inflater, R.layout.fragment_atschedule_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtscheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtscheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the inflated view detached for the caller to place.
    return ViewDataBinding.<FragmentAtscheduleDayBinding>inflateInternal(inflater, R.layout.fragment_atschedule_day, null, false, component);
  }

  public static FragmentAtscheduleDayBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtscheduleDayBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id tells the library which binding to build for view; the result is cast to
    // this type.
    return (FragmentAtscheduleDayBinding)bind(component, view, R.layout.fragment_atschedule_day);
  }
}
