/*
 * Declares typed handles for the id'd views of the fragment_athero_now_playing3 layout, plus two
 * nullable string variables, title and subtitle, and offers static factories that inflate or bind
 * that layout. Each factory ends in inflateInternal or bind with the same layout id, so they
 * differ only in the parent, the attach flag and the binding component they pass along. The
 * constructor takes views already located by a subclass and stores each once in a final field. The
 * title and subtitle setters are left to a subclass, which also pushes the values into text views,
 * while the getters here return the last stored value.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;

public abstract class FragmentAtheroNowPlaying3Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageView imgVwArtShow;

  @NonNull
  public final ImageView imgVwArtTrack;

  @NonNull
  public final ImageView imgVwEqualizerDefault;

  @NonNull
  public final ImageView imgVwEqualizerNowPlaying;

  @NonNull
  public final ImageView imgVwEqualizerShow;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final ImageView imgVwPlayDefault;

  @NonNull
  public final FrameLayout imgVwPlayDefaultBG;

  @NonNull
  public final ImageView imgVwPlayNowPlaying;

  @NonNull
  public final FrameLayout imgVwPlayNowPlayingBG;

  @NonNull
  public final ImageView imgVwPlayShow;

  @NonNull
  public final FrameLayout imgVwPlayShowBG;

  @NonNull
  public final LinearLayout lytArea;

  @NonNull
  public final FrameLayout lytAreaDot;

  @NonNull
  public final FixedAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final LinearLayout lytNowPlayingTrackText;

  @NonNull
  public final LinearLayout lytOnAir;

  @NonNull
  public final FrameLayout lytPlayButtonDefault;

  @NonNull
  public final FrameLayout lytPlayButtonNowPlaying;

  @NonNull
  public final FrameLayout lytPlayButtonShow;

  @NonNull
  public final LinearLayout lytShow;

  @NonNull
  public final LinearLayout lytShowText;

  @NonNull
  public final HorizontalProgressPanel progPanelShow;

  @NonNull
  public final ATTextView txtVwAreaName;

  @NonNull
  public final ATTextView txtVwOnAir;

  @NonNull
  public final ATTextView txtVwOnAirTime;

  @NonNull
  public final ATTextView txtVwShowSubTitle;

  @NonNull
  public final ATTextView txtVwShowTitle;

  @NonNull
  public final ATTextView txtVwSubTitle;

  @NonNull
  public final ATTextView txtVwTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * The views arrive in the order the subclass casts them from its bindings array, so adding or
   * reordering a parameter means changing that cast list as well. _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected FragmentAtheroNowPlaying3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtLike, ImageButton imgBtOptions,
      ImageView imgVwArtShow, ImageView imgVwArtTrack, ImageView imgVwEqualizerDefault,
      ImageView imgVwEqualizerNowPlaying, ImageView imgVwEqualizerShow,
      ImageView imgVwHeroBackground, ImageView imgVwOverlay, ImageView imgVwPlayDefault,
      FrameLayout imgVwPlayDefaultBG, ImageView imgVwPlayNowPlaying,
      FrameLayout imgVwPlayNowPlayingBG, ImageView imgVwPlayShow, FrameLayout imgVwPlayShowBG,
      LinearLayout lytArea, FrameLayout lytAreaDot, FixedAspectRatioFrameLayout lytHeader,
      LinearLayout lytNowPlayingTrack, LinearLayout lytNowPlayingTrackText,
      LinearLayout lytOnAir, FrameLayout lytPlayButtonDefault,
      FrameLayout lytPlayButtonNowPlaying, FrameLayout lytPlayButtonShow,
      LinearLayout lytShow, LinearLayout lytShowText,
      HorizontalProgressPanel progPanelShow, ATTextView txtVwAreaName, ATTextView txtVwOnAir,
      ATTextView txtVwOnAirTime, ATTextView txtVwShowSubTitle, ATTextView txtVwShowTitle,
      ATTextView txtVwSubTitle, ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArtShow = imgVwArtShow;
    this.imgVwArtTrack = imgVwArtTrack;
    this.imgVwEqualizerDefault = imgVwEqualizerDefault;
    this.imgVwEqualizerNowPlaying = imgVwEqualizerNowPlaying;
    this.imgVwEqualizerShow = imgVwEqualizerShow;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.imgVwPlayDefault = imgVwPlayDefault;
    this.imgVwPlayDefaultBG = imgVwPlayDefaultBG;
    this.imgVwPlayNowPlaying = imgVwPlayNowPlaying;
    this.imgVwPlayNowPlayingBG = imgVwPlayNowPlayingBG;
    this.imgVwPlayShow = imgVwPlayShow;
    this.imgVwPlayShowBG = imgVwPlayShowBG;
    this.lytArea = lytArea;
    this.lytAreaDot = lytAreaDot;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.lytNowPlayingTrackText = lytNowPlayingTrackText;
    this.lytOnAir = lytOnAir;
    this.lytPlayButtonDefault = lytPlayButtonDefault;
    this.lytPlayButtonNowPlaying = lytPlayButtonNowPlaying;
    this.lytPlayButtonShow = lytPlayButtonShow;
    this.lytShow = lytShow;
    this.lytShowText = lytShowText;
    this.progPanelShow = progPanelShow;
    this.txtVwAreaName = txtVwAreaName;
    this.txtVwOnAir = txtVwOnAir;
    this.txtVwOnAirTime = txtVwOnAirTime;
    this.txtVwShowSubTitle = txtVwShowSubTitle;
    this.txtVwShowTitle = txtVwShowTitle;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract so the subclass can mark the subtitle dirty and schedule a rebind after storing it.
   * Null is allowed and hides txtVwSubTitle on the next pass.
   */
  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    // Returns the stored value even before the views have been rebound with it.
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentAtheroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding built for its
    // root. With attachToRoot true the new view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAtheroNowPlaying3Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtheroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached and its XML layout
    // attributes are not turned into layout parameters.
    return ViewDataBinding.<FragmentAtheroNowPlaying3Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing3, null, false, component);
  }

  public static FragmentAtheroNowPlaying3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtheroNowPlaying3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_athero_now_playing3, since that layout id
    // decides which binding is built for it.
    return (FragmentAtheroNowPlaying3Binding)bind(component, view, R.layout.fragment_athero_now_playing3);
  }
}
