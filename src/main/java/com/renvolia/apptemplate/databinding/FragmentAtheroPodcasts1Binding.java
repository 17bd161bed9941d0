/*
 * Holds typed references to the nine id'd views of the fragment_athero_podcasts1 layout and gives
 * static ways to inflate that layout or bind an existing view of it. It declares no variables, so
 * callers fill the views themselves through the public fields. Every factory ends in
 * inflateInternal or bind with the same layout id; the shorter overloads only supply
 * DataBindingUtil's default component.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;

public abstract class FragmentAtheroPodcasts1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final FixedAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  @NonNull
  public final HorizontalProgressPanel progPanelHero;

  @NonNull
  public final ATTextView txtVwPlaybackType;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * A subclass passes the views it has located in this parameter order, and each is stored once in
   * a final field and never reassigned.
   */
  protected FragmentAtheroPodcasts1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtOptions, ImageButton imgBtnMoreInfo,
      ImageView imgVwArt, ImageView imgVwHeroBackground, FixedAspectRatioFrameLayout lytHeader,
      LinearLayout lytHeroDetailsWrapper, HorizontalProgressPanel progPanelHero,
      ATTextView txtVwPlaybackType, ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelHero = progPanelHero;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static FragmentAtheroPodcasts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtheroPodcasts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAtheroPodcasts1Binding>inflateInternal(inflater, R.layout.fragment_athero_podcasts1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtheroPodcasts1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtheroPodcasts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and its XML layout
    // attributes are not turned into layout parameters.
    return ViewDataBinding.<FragmentAtheroPodcasts1Binding>inflateInternal(inflater, R.layout.fragment_athero_podcasts1, null, false, component);
  }

  public static FragmentAtheroPodcasts1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtheroPodcasts1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of fragment_athero_podcasts1, since that layout
    // id decides which binding is built for it.
    return (FragmentAtheroPodcasts1Binding)bind(component, view, R.layout.fragment_athero_podcasts1);
  }
}
