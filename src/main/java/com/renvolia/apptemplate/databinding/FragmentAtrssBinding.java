/*
 * Declares the six view references of the RSS list layout and static factories that produce them.
 * The views are a SwipeRefreshLayout, a RecyclerView, a no-data LinearLayout with an image and a
 * text view, and the RelativeLayout background. inflate parses R.layout.fragment_atrss via
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes one. The fields are final and assigned only in the constructor.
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

public abstract class FragmentAtrssBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerRSS;

  @NonNull
  public final SwipeRefreshLayout sTRRSS;

  @NonNull
  public final ATTextView txVwNoData;

  /**
   * The subclass supplies views already cast, in this parameter order; _localFieldCount goes to
   * ViewDataBinding as the number of observed slots.
   */
  protected FragmentAtrssBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, RelativeLayout lytFragBackground, LinearLayout lytNoData,
      RecyclerView recyclerRSS, SwipeRefreshLayout sTRRSS, ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.recyclerRSS = recyclerRSS;
    this.sTRRSS = sTRRSS;
    this.txVwNoData = txVwNoData;
  }

  @NonNull
  public static FragmentAtrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; a non-null root supplies
    // layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrss, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtrssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and nothing attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrss, null, false, component);
  }

  public static FragmentAtrssBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtrssBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view instead of inflating; the layout id selects the binding class to
    // create.
    return (FragmentAtrssBinding)bind(component, view, R.layout.fragment_atrss);
  }
}
