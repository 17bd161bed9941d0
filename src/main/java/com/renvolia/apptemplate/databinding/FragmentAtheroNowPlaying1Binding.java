/*
 * Declares typed references to the views of the fragment_athero_now_playing1 layout, with static
 * factories to inflate that layout or bind an existing view. The constructor stores each view
 * once, taking the arguments alphabetically by field name, and
 * FragmentAtheroNowPlaying1BindingImpl fills them from its bindings array. The overloads without a
 * component pass the default DataBindingComponent to deprecated Object versions. Those versions
 * call inflateInternal or ViewDataBinding.bind with this layout id.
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
 * The subclass in this package locates the views and handles rebinding, while this type gives
 * callers stable field names.
 */
public abstract class FragmentAtheroNowPlaying1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  /**
   * The layout's root view, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final FixedAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  /**
   * A custom HorizontalProgressPanel rather than a standard progress widget, so its type must
   * match what the layout declares.
   */
  @NonNull
  public final HorizontalProgressPanel progPanelShow;

  @NonNull
  public final ATTextView txtVwPlaybackType;

  @NonNull
  public final ATTextView txtVwSubTitle;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * The eleven views follow the alphabetical order of their field names, so imgBtLike comes first
   * and txtVwTitle comes last. A subclass has to cast its slots in this same order, or views of
   * the same type would be stored in the wrong fields.
   */
  protected FragmentAtheroNowPlaying1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtLike, ImageButton imgBtOptions,
      ImageButton imgBtnMoreInfo, ImageView imgVwArt, ImageView imgVwHeroBackground,
      FixedAspectRatioFrameLayout lytHeader, LinearLayout lytHeroDetailsWrapper,
      HorizontalProgressPanel progPanelShow, ATTextView txtVwPlaybackType,
      ATTextView txtVwSubTitle, ATTextView txtVwTitle) {
    // Initialises the ViewDataBinding base with the component, root and observed-field count
    // before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelShow = progPanelShow;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * When attachToRoot is true the inflated root is added to the parent; otherwise the parent only
   * provides layout params.
   */
  @NonNull
  public static FragmentAtheroNowPlaying1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns the binding typed as this class.
    return ViewDataBinding.<FragmentAtheroNowPlaying1Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing1, root, attachToRoot, bindingComponent);
  }

  /**
   * Used when no parent is available, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentAtheroNowPlaying1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAtheroNowPlaying1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the returned root stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentAtheroNowPlaying1Binding>inflateInternal(inflater, R.layout.fragment_athero_now_playing1, null, false, bindingComponent);
  }

  /**
   * The view passed in is expected to be the root of an inflated fragment_athero_now_playing1
   * layout.
   */
  public static FragmentAtheroNowPlaying1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAtheroNowPlaying1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, which holds only when the view came from this layout.
    return (FragmentAtheroNowPlaying1Binding)bind(bindingComponent, view, R.layout.fragment_athero_now_playing1);
  }
}
