/*
 * Declares typed references to the views of the fragment_athero_latest_podcast1 layout, plus
 * static factories that inflate that layout or attach a binding to an existing view. Each field is
 * set once in the constructor from views a subclass has already located, and its arguments are
 * listed in alphabetical order of field name. The inflate and bind overloads without a component
 * fetch the default DataBindingComponent and pass it to the deprecated Object overloads. Those
 * overloads do the work through inflateInternal or ViewDataBinding.bind with this layout id.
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
import com.renvolia.apptemplate.views.SquareImageView;

/**
 * Callers work with this type, and FragmentAtheroLatestPodcast1BindingImpl supplies the view
 * lookup and the rebind logic.
 */
public abstract class FragmentAtheroLatestPodcast1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton imgBtOdPlay;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  /**
   * The two SquareImageView fields and the ImageView fields are separate views, although several
   * share similar names.
   */
  @NonNull
  public final SquareImageView imgLatestPodcast;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final SquareImageView imgVwTackOverlay;

  /**
   * The root of the layout: FragmentAtheroLatestPodcast1BindingImpl passes bindings[0] here.
   */
  @NonNull
  public final FixedAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final ATTextView txtLatestPodcast;

  @NonNull
  public final ATTextView txtLatestPodcastDate;

  @NonNull
  public final ATTextView txtLatestPodcastTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The twelve views
   * follow in alphabetical order of field name, for example imgBtOdPlay before imgBtnMoreInfo
   * because uppercase sorts first, so a subclass must cast its array slots into exactly this
   * order.
   */
  protected FragmentAtheroLatestPodcast1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDownload, ImageButton imgBtOdPlay,
      ImageButton imgBtnMoreInfo, SquareImageView imgLatestPodcast, ImageView imgVwHeroBackground,
      ImageView imgVwOverlay, SquareImageView imgVwTackOverlay,
      FixedAspectRatioFrameLayout lytHeader, LinearLayout lytNowPlayingTrack,
      ATTextView txtLatestPodcast, ATTextView txtLatestPodcastDate,
      ATTextView txtLatestPodcastTitle) {
    // The base class must be built before the view fields are assigned; the view fields are final
    // and are never reassigned afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgLatestPodcast = imgLatestPodcast;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.imgVwTackOverlay = imgVwTackOverlay;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.txtLatestPodcast = txtLatestPodcast;
    this.txtLatestPodcastDate = txtLatestPodcastDate;
    this.txtLatestPodcastTitle = txtLatestPodcastTitle;
  }

  /**
   * The parent supplies layout params for the inflated root, and with attachToRoot true the root
   * is also added to it.
   */
  @NonNull
  public static FragmentAtheroLatestPodcast1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroLatestPodcast1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentAtheroLatestPodcast1Binding>inflateInternal(inflater, R.layout.fragment_athero_latest_podcast1, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static FragmentAtheroLatestPodcast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroLatestPodcast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false are passed together, since attachToRoot has no meaning without a
    // parent.
    return ViewDataBinding.<FragmentAtheroLatestPodcast1Binding>inflateInternal(inflater, R.layout.fragment_athero_latest_podcast1, null, false, bindingComponent);
  }

  /**
   * The view must already be the root of an inflated fragment_athero_latest_podcast1 layout,
   * because the cast below depends on it.
   */
  public static FragmentAtheroLatestPodcast1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAtheroLatestPodcast1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built for the view, and the cast then narrows
    // it to this type.
    return (FragmentAtheroLatestPodcast1Binding)bind(bindingComponent, view, R.layout.fragment_athero_latest_podcast1);
  }
}
