/*
 * Gives the social fragment typed handles on its root layout, its swipe-to-refresh container, its
 * list and an empty-state block made of a layout, an image and a text view. Callers get an
 * instance by inflating R.layout.fragment_atsocial through an inflate overload or by wrapping an
 * already inflated view with bind. The concrete subclass then hands each located view to the
 * protected constructor, which stores it in a final field. Overloads without a component argument
 * pass the library's default component to the deprecated overloads, which do the work.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtsocialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerSocial;

  @NonNull
  public final SwipeRefreshLayout sTRSocial;

  @NonNull
  public final ATTextView txVwNoData;

  /**
   * Views arrive already found and cast by the subclass, and each is assigned once to a final
   * field.
   */
  protected FragmentAtsocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, RelativeLayout lytFragBackground, LinearLayout lytNoData,
      RecyclerView recyclerSocial, SwipeRefreshLayout sTRSocial, ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.recyclerSocial = recyclerSocial;
    this.sTRSocial = sTRSocial;
    this.txVwNoData = txVwNoData;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, a non-null root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentAtsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAtsocialBinding)ViewDataBinding.<FragmentAtsocialBinding>inflateInternal(inflater, R.layout.fragment_atsocial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtsocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtsocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAtsocialBinding)ViewDataBinding.<FragmentAtsocialBinding>inflateInternal(inflater, R.layout.fragment_atsocial, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_atsocial layout, because the lookup is keyed
   * by that layout id.
   */
  @NonNull
  public static FragmentAtsocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtsocialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAtsocialBinding)bind(component, view, R.layout.fragment_atsocial);
  }
}
