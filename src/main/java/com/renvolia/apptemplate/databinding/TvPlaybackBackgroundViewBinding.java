/*
 * Typed holder for the tv_playback_background_view layout, giving direct references to its image
 * views, text views and containers. One field, lytStationInfoTag, is itself a
 * StationInfoTagBinding. The station image and text lines are therefore reached through that
 * nested binding rather than as views of this class. No bindable variables are declared, so
 * callers set content on the views directly. Instances come from the static inflate overloads,
 * which inflate R.layout.tv_playback_background_view, or from bind on an already inflated root.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class TvPlaybackBackgroundViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwMain;

  /**
   * Field and parameter order is alphabetical, so the Three view comes before the Two view here
   * and in the recent text fields.
   */
  @NonNull
  public final ImageView imgVwRecentOne;

  @NonNull
  public final ImageView imgVwRecentThree;

  @NonNull
  public final ImageView imgVwRecentTwo;

  @NonNull
  public final LinearLayout lytMusicIcon;

  @NonNull
  public final LinearLayout lytNowPlayingRow;

  @NonNull
  public final LinearLayout lytNowPlayingTrackInfo;

  @NonNull
  public final LinearLayout lytRecentAndComingUp;

  @NonNull
  public final FrameLayout lytStationInfoRoot;

  /**
   * Nested binding for the included station info layout; its own public fields hold that layout's
   * views, and getRoot() on it returns the included root.
   */
  @NonNull
  public final StationInfoTagBinding lytStationInfoTag;

  @NonNull
  public final ConstraintLayout lytWrapper;

  @NonNull
  public final ATTextView txtVwCenterTitle;

  @NonNull
  public final ATTextView txtVwJustPlayedComingUp;

  @NonNull
  public final ATTextView txtVwNowPlayingOne;

  @NonNull
  public final ATTextView txtVwNowPlayingTwo;

  @NonNull
  public final ATTextView txtVwRecentSubTitleOne;

  @NonNull
  public final ATTextView txtVwRecentSubTitleThree;

  @NonNull
  public final ATTextView txtVwRecentSubTitleTwo;

  @NonNull
  public final ATTextView txtVwRecentTitleOne;

  @NonNull
  public final ATTextView txtVwRecentTitleThree;

  @NonNull
  public final ATTextView txtVwRecentTitleTwo;

  /**
   * All twenty-one references are stored as given. Parameters follow the field order, with Three
   * before Two for the recent image, title and subtitle views, so a subclass must pass them in
   * that order or the fields point at the wrong views.
   */
  protected TvPlaybackBackgroundViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwMain, ImageView imgVwRecentOne,
      ImageView imgVwRecentThree, ImageView imgVwRecentTwo, LinearLayout lytMusicIcon,
      LinearLayout lytNowPlayingRow, LinearLayout lytNowPlayingTrackInfo,
      LinearLayout lytRecentAndComingUp, FrameLayout lytStationInfoRoot,
      StationInfoTagBinding lytStationInfoTag, ConstraintLayout lytWrapper,
      ATTextView txtVwCenterTitle, ATTextView txtVwJustPlayedComingUp,
      ATTextView txtVwNowPlayingOne, ATTextView txtVwNowPlayingTwo,
      ATTextView txtVwRecentSubTitleOne, ATTextView txtVwRecentSubTitleThree,
      ATTextView txtVwRecentSubTitleTwo, ATTextView txtVwRecentTitleOne,
      ATTextView txtVwRecentTitleThree, ATTextView txtVwRecentTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwMain = imgVwMain;
    this.imgVwRecentOne = imgVwRecentOne;
    this.imgVwRecentThree = imgVwRecentThree;
    this.imgVwRecentTwo = imgVwRecentTwo;
    this.lytMusicIcon = lytMusicIcon;
    this.lytNowPlayingRow = lytNowPlayingRow;
    this.lytNowPlayingTrackInfo = lytNowPlayingTrackInfo;
    this.lytRecentAndComingUp = lytRecentAndComingUp;
    this.lytStationInfoRoot = lytStationInfoRoot;
    this.lytStationInfoTag = lytStationInfoTag;
    this.lytWrapper = lytWrapper;
    this.txtVwCenterTitle = txtVwCenterTitle;
    this.txtVwJustPlayedComingUp = txtVwJustPlayedComingUp;
    this.txtVwNowPlayingOne = txtVwNowPlayingOne;
    this.txtVwNowPlayingTwo = txtVwNowPlayingTwo;
    this.txtVwRecentSubTitleOne = txtVwRecentSubTitleOne;
    this.txtVwRecentSubTitleThree = txtVwRecentSubTitleThree;
    this.txtVwRecentSubTitleTwo = txtVwRecentSubTitleTwo;
    this.txtVwRecentTitleOne = txtVwRecentTitleOne;
    this.txtVwRecentTitleThree = txtVwRecentTitleThree;
    this.txtVwRecentTitleTwo = txtVwRecentTitleTwo;
  }

  @NonNull
  public static TvPlaybackBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so binding adapters registered through DataBindingUtil apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvPlaybackBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root, if given, only
    // supplies layout params.
    return ViewDataBinding.<TvPlaybackBackgroundViewBinding>inflateInternal(inflater, R.layout.tv_playback_background_view, root, attachToRoot, component);
  }

  @NonNull
  public static TvPlaybackBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvPlaybackBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the result is detached and gets no parent layout params.
    return ViewDataBinding.<TvPlaybackBackgroundViewBinding>inflateInternal(inflater, R.layout.tv_playback_background_view, null, false, component);
  }

  public static TvPlaybackBackgroundViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvPlaybackBackgroundViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tv_playback_background_view layout.
    return (TvPlaybackBackgroundViewBinding)bind(component, view, R.layout.tv_playback_background_view);
  }
}
