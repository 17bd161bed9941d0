/*
 * Declares typed references to all twenty-six views of the fragment_athero_now_playing2 layout,
 * plus static factories to inflate that layout or bind an existing view. The constructor stores
 * each view once, in alphabetical order of field name, after building the ViewDataBinding base
 * with the component, root and observed-field count. The overloads without a component fetch the
 * default DataBindingComponent and delegate to deprecated Object overloads. Those overloads call
 * inflateInternal or ViewDataBinding.bind with this layout id. Callers use the final fields
 * directly and never reassign them.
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

/**
 * No subclass of this type is shown alongside it, so the view lookup and rebind behaviour live
 * outside this class.
 */
public abstract class FragmentAtheroNowPlaying2Binding extends ViewDataBinding {
  /**
   * The nine ImageButton fields share one type. If a subclass swapped two of their constructor
   * arguments, the cast would still succeed and the wrong button would sit behind the field name.
   */
  @NonNull
  public final ImageButton imgBtCallUs;

  @NonNull
  public final ImageButton imgBtEmailus;

  @NonNull
  public final ImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtMore;

  @NonNull
  public final ImageButton imgBtRecordMessage;

  @NonNull
  public final ImageButton imgBtShare;

  @NonNull
  public final ImageButton imgBtTextUs;

  @NonNull
  public final ImageButton imgBtWhatsApp;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  /**
   * imgVwArtShow and imgVwArtTrack are two separate views and should not be confused with
   * imgVwOverlay or imgVwHeroBackground.
   */
  @NonNull
  public final ImageView imgVwArtShow;

  @NonNull
  public final ImageView imgVwArtTrack;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwOverlay;

  /**
   * Five plain LinearLayout fields share a type as well, so the same risk of silent swaps applies
   * to them.
   */
  @NonNull
  public final LinearLayout lytFooter;

  /**
   * The FixedAspectRatioFrameLayout header is the only field of its type here.
   */
  @NonNull
  public final FixedAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final LinearLayout lytOnAir;

  @NonNull
  public final LinearLayout lytOptionButtons;

  @NonNull
  public final LinearLayout lytShow;

  @NonNull
  public final HorizontalProgressPanel progPanelShow;

  /**
   * The six ATTextView fields are again one type, so their order in the constructor arguments is
   * what keeps each text on the right view.
   */
  @NonNull
  public final ATTextView txtVwOnAir;

  @NonNull
  public final ATTextView txtVwOnAirLabel;

  @NonNull
  public final ATTextView txtVwOnAirTime;

  @NonNull
  public final ATTextView txtVwPlaybackType;

  @NonNull
  public final ATTextView txtVwSubTitle;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * The twenty-six view arguments follow alphabetical field order: imgBtCallUs comes before
   * imgBtEmailus, and imgBtWhatsApp comes before imgBtnMoreInfo because uppercase letters sort
   * before lowercase. Within each type, this order is the only thing linking a passed view to its
   * field.
   */
  protected FragmentAtheroNowPlaying2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtCallUs, ImageButton imgBtEmailus,
      ImageButton imgBtLike, ImageButton imgBtMore, ImageButton imgBtRecordMessage,
      ImageButton imgBtShare, ImageButton imgBtTextUs, ImageButton imgBtWhatsApp,
      ImageButton imgBtnMoreInfo, ImageView imgVwArtShow, ImageView imgVwArtTrack,
      ImageView imgVwHeroBackground, ImageView imgVwOverlay, LinearLayout lytFooter,
      FixedAspectRatioFrameLayout lytHeader, LinearLayout lytNowPlayingTrack, LinearLayout lytOnAir,
      LinearLayout lytOptionButtons, LinearLayout lytShow, HorizontalProgressPanel progPanelShow,
      ATTextView txtVwOnAir, ATTextView txtVwOnAirLabel, ATTextView txtVwOnAirTime,
      ATTextView txtVwPlaybackType, ATTextView txtVwSubTitle, ATTextView txtVwTitle) {
    // The base is set up first, and the assignments below then copy every argument into its
    // matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtCallUs = imgBtCallUs;
    this.imgBtEmailus = imgBtEmailus;
    this.imgBtLike = imgBtLike;
    this.imgBtMore = imgBtMore;
    this.imgBtRecordMessage = imgBtRecordMessage;
    this.imgBtShare = imgBtShare;
    this.imgBtTextUs = imgBtTextUs;
    this.imgBtWhatsApp = imgBtWhatsApp;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArtShow = imgVwArtShow;
    this.imgVwArtTrack = imgVwArtTrack;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.lytFooter = lytFooter;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.lytOnAir = lytOnAir;
    this.lytOptionButtons = lytOptionButtons;
    this.lytShow = lytShow;
    this.progPanelShow = progPanelShow;
    this.txtVwOnAir = txtVwOnAir;
    this.txtVwOnAirLabel = txtVwOnAirLabel;
    this.txtVwOnAirTime = txtVwOnAirTime;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The parent gives the root its layout params, and attachToRoot true also adds the root to it.
   */
  @NonNull
  public static FragmentAtheroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_athero_now_playing2 and returns the binding as this type.
    return ViewDataBinding.<FragmentAtheroNowPlaying2Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing2, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static FragmentAtheroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentAtheroNowPlaying2Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing2, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated. It should be the root of fragment_athero_now_playing2.
   */
  public static FragmentAtheroNowPlaying2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAtheroNowPlaying2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding is built, and the cast narrows that binding to this
    // type.
    return (FragmentAtheroNowPlaying2Binding)bind(bindingComponent, view, R.layout.fragment_athero_now_playing2);
  }
}
