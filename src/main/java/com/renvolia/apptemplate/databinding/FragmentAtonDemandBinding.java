/*
 * Gives typed access to the fragment_aton_demand layout. The fields cover a collapsing header area
 * (AppBarLayout, a FrameLayout, images, titles and a Toolbar), a list area (a SwipeRefreshLayout
 * around a RecyclerView), a no-data panel, an overlay view and a ViewStub for a search view.
 * Static factories either inflate the layout or bind to a view already inflated from it. The
 * default-component overloads forward to deprecated ones that name R.layout.fragment_aton_demand
 * to ViewDataBinding. FragmentAtonDemandBindingImpl extends this class and supplies every view,
 * while the root FrameLayout is reached through getRoot().
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.SquareImageView;

public abstract class FragmentAtonDemandBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final CoordinatorLayout lytBackground;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final FrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerOnDemand;

  @NonNull
  public final SwipeRefreshLayout sTROnDemand;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ATTextView txVwNoData;

  @NonNull
  public final ATTextView txtVwSubTitle;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * This is a proxy, not the ViewStub itself, because the stub is replaced once it inflates. Use
   * the proxy to check isInflated and to reach the inflated view or its binding.
   */
  @NonNull
  public final ViewStubProxy viewStubSearchView;

  /**
   * Typed as a plain View because the code relies on no more specific type.
   */
  @NonNull
  public final View vwOverlay;

  /**
   * Sixteen view parameters in field order. The constructor stores each as given, so a subclass
   * must match every position, including passing a ViewStubProxy rather than a raw ViewStub.
   */
  protected FragmentAtonDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imgVwArt, ImageView imgVwHeroBackground, ImageView imgVwNoData,
      AppBarLayout lytAppBar, CoordinatorLayout lytBackground, RelativeLayout lytFragBackground,
      FrameLayout lytHeader, LinearLayout lytNoData, RecyclerView recyclerOnDemand,
      SwipeRefreshLayout sTROnDemand, Toolbar toolbar, ATTextView txVwNoData,
      ATTextView txtVwSubTitle, ATTextView txtVwTitle, ViewStubProxy viewStubSearchView,
      View vwOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwNoData = imgVwNoData;
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytFragBackground = lytFragBackground;
    this.lytHeader = lytHeader;
    this.lytNoData = lytNoData;
    this.recyclerOnDemand = recyclerOnDemand;
    this.sTROnDemand = sTROnDemand;
    this.toolbar = toolbar;
    this.txVwNoData = txVwNoData;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
    this.viewStubSearchView = viewStubSearchView;
    this.vwOverlay = vwOverlay;
  }

  @NonNull
  public static FragmentAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot adds the inflated FrameLayout
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtonDemandBinding>inflateInternal(inflater, R.layout.fragment_aton_demand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtonDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached, so getRoot() must be added by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentAtonDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAtonDemandBinding>inflateInternal(inflater, R.layout.fragment_aton_demand, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_aton_demand and returns the binding stored on it
   * if one exists.
   */
  public static FragmentAtonDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAtonDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view comes from fragment_aton_demand.
    return (FragmentAtonDemandBinding)bind(component, view, R.layout.fragment_aton_demand);
  }
}
