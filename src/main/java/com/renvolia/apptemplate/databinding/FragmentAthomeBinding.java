/*
 * Gives typed access to the fragment_athome layout, whose only exposed view is a LinearLayout. The
 * static methods return an instance in one of two ways: by inflating the layout, or by attaching
 * to a view that was already inflated from it. Each non-deprecated overload fetches
 * DataBindingUtil's default component and hands off to its deprecated twin, which passes
 * R.layout.fragment_athome to ViewDataBinding. FragmentAthomeBindingImpl extends this class and
 * supplies the view that fills the field.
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

public abstract class FragmentAthomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytFeatureContentWrapper;

  /**
   * Subclasses call this constructor. It stores the view exactly as given, so the caller must pass
   * the wrapper view from the same layout. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentAthomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytFeatureContentWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFeatureContentWrapper = lytFeatureContentWrapper;
  }

  @NonNull
  public static FragmentAthomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning. A non-null root supplies layout
    // parameters, and attachToRoot set to true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAthomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAthomeBinding>inflateInternal(inflater, R.layout.fragment_athome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAthomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches the three-argument form with a null parent and attachToRoot set to false. The
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAthomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAthomeBinding>inflateInternal(inflater, R.layout.fragment_athome, null, false, component);
  }

  /**
   * Use this when the view already exists rather than inflating a new one. The view must come from
   * fragment_athome, because the result is cast to this type.
   */
  public static FragmentAthomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAthomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding made for this view belongs to fragment_athome.
    return (FragmentAthomeBinding)bind(component, view, R.layout.fragment_athome);
  }
}
