/*
 * Declares the view handles of the playbar_controls_plus_ads layout: a root LinearLayout, a
 * ConstraintLayout wrapper, a nested PlaybarControlsBinding for the included playbar, and seven
 * ViewStubProxy holders for banner slots whose views appear only once inflated. A subclass
 * resolves these objects and passes them to the protected constructor, which stores them in final
 * fields. Callers obtain instances through the static inflate and bind factories, which go through
 * ViewDataBinding with the layout id; the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renvolia.apptemplate.R;

public abstract class PlaybarControlsPlusAdsBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy adVwAdtechBannerAdvertStub;

  @NonNull
  public final ViewStubProxy adVwSmartBannerAdvertStub;

  @NonNull
  public final ViewStubProxy imgVwBannerAdvertStub;

  @NonNull
  public final ViewStubProxy imgVwPreRollBannerAdvertStub;

  @NonNull
  public final ViewStubProxy lytAdMobBannerAdvertStub;

  @NonNull
  public final ViewStubProxy lytDfpBannerAdvertStub;

  /**
   * Binding of the included playbar layout; the playbar's own views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final PlaybarControlsBinding lytPlaybar;

  @NonNull
  public final LinearLayout lytPlaybarPlusAds;

  @NonNull
  public final ConstraintLayout lytPlaybarWrapper;

  @NonNull
  public final ViewStubProxy lytTritonBannerAdvertStub;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change
   * notifications.
   */
  protected PlaybarControlsPlusAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy adVwAdtechBannerAdvertStub, ViewStubProxy adVwSmartBannerAdvertStub,
      ViewStubProxy imgVwBannerAdvertStub, ViewStubProxy imgVwPreRollBannerAdvertStub,
      ViewStubProxy lytAdMobBannerAdvertStub, ViewStubProxy lytDfpBannerAdvertStub,
      PlaybarControlsBinding lytPlaybar, LinearLayout lytPlaybarPlusAds,
      ConstraintLayout lytPlaybarWrapper, ViewStubProxy lytTritonBannerAdvertStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVwAdtechBannerAdvertStub = adVwAdtechBannerAdvertStub;
    this.adVwSmartBannerAdvertStub = adVwSmartBannerAdvertStub;
    this.imgVwBannerAdvertStub = imgVwBannerAdvertStub;
    this.imgVwPreRollBannerAdvertStub = imgVwPreRollBannerAdvertStub;
    this.lytAdMobBannerAdvertStub = lytAdMobBannerAdvertStub;
    this.lytDfpBannerAdvertStub = lytDfpBannerAdvertStub;
    this.lytPlaybar = lytPlaybar;
    this.lytPlaybarPlusAds = lytPlaybarPlusAds;
    this.lytPlaybarWrapper = lytPlaybarWrapper;
    this.lytTritonBannerAdvertStub = lytTritonBannerAdvertStub;
  }

  @NonNull
  public static PlaybarControlsPlusAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static PlaybarControlsPlusAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.playbar_controls_plus_ads and returns the binding created
    // for the new view.
    return ViewDataBinding.<PlaybarControlsPlusAdsBinding>inflateInternal(inflater, R.layout.playbar_controls_plus_ads, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybarControlsPlusAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static PlaybarControlsPlusAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<PlaybarControlsPlusAdsBinding>inflateInternal(inflater, R.layout.playbar_controls_plus_ads, null, false, component);
  }

  public static PlaybarControlsPlusAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static PlaybarControlsPlusAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the result is cast to this type.
    return (PlaybarControlsPlusAdsBinding)bind(component, view, R.layout.playbar_controls_plus_ads);
  }
}
