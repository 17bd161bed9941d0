/*
 * Gives typed access to the fragment_atmgs layout, exposing a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout and an ATTextView. Callers get an instance either by inflating the layout or
 * by binding to a view already inflated from it. Each non-deprecated factory fills in
 * DataBindingUtil's default component and delegates to the deprecated overload, which names
 * R.layout.fragment_atmgs to ViewDataBinding. FragmentAtmgsBindingImpl extends this class and
 * supplies the four views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtmgsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final RecyclerView recyclerMGS;

  @NonNull
  public final SwipeRefreshLayout sTRMGS;

  @NonNull
  public final ATTextView txVwNoData;

  /**
   * The view parameters follow the same order as the fields. Subclasses must pass each view in its
   * matching position, because every value is stored as given with no check.
   */
  protected FragmentAtmgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytFragBackground, RecyclerView recyclerMGS, SwipeRefreshLayout sTRMGS,
      ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFragBackground = lytFragBackground;
    this.recyclerMGS = recyclerMGS;
    this.sTRMGS = sTRMGS;
    this.txVwNoData = txVwNoData;
  }

  @NonNull
  public static FragmentAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters. The result is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtmgsBinding>inflateInternal(inflater, R.layout.fragment_atmgs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtmgsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller places getRoot()
    // into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtmgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAtmgsBinding>inflateInternal(inflater, R.layout.fragment_atmgs, null, false, component);
  }

  /**
   * This wraps an existing view inflated from fragment_atmgs instead of inflating again.
   */
  public static FragmentAtmgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAtmgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view belongs to fragment_atmgs. A view from another layout
    // produces a binding of a different type.
    return (FragmentAtmgsBinding)bind(component, view, R.layout.fragment_atmgs);
  }
}
