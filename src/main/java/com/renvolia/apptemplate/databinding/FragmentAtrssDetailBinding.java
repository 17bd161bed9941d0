/*
 * Declares the fourteen view references of the RSS detail layout and the static factories that
 * produce them. The fields cover a CoordinatorLayout, an ATNestedWebViewAppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, an image, a play overlay with a play button and buffering
 * ProgressBar, an options button, a VideoView, author, date and title text views, and an
 * ATNestedWebView for the description. inflate parses R.layout.fragment_atrss_detail through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes one. The fields are final and set only by the constructor.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATNestedWebView;
import com.renvolia.apptemplate.views.ATNestedWebViewAppBarLayout;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtrssDetailBinding extends ViewDataBinding {
  @NonNull
  public final ATNestedWebViewAppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnPlay;

  @NonNull
  public final ImageView imgVwRss;

  @NonNull
  public final FrameLayout lytPlayOverlay;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar prgBuffering;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ATTextView txtVwAuthor;

  @NonNull
  public final ATTextView txtVwDate;

  @NonNull
  public final ATTextView txtVwTitle;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ATNestedWebView webVwDescription;

  /**
   * The fourteen views arrive in field order; the subclass casts each bindings slot to match.
   */
  protected FragmentAtrssDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNestedWebViewAppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout,
      ImageButton imgBtOptions, ImageButton imgBtnPlay, ImageView imgVwRss,
      FrameLayout lytPlayOverlay, CoordinatorLayout mainContent, ProgressBar prgBuffering,
      Toolbar toolbar, ATTextView txtVwAuthor, ATTextView txtVwDate, ATTextView txtVwTitle,
      VideoView videoView, ATNestedWebView webVwDescription) {
    // _localFieldCount is passed to ViewDataBinding as the number of observables the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnPlay = imgBtnPlay;
    this.imgVwRss = imgVwRss;
    this.lytPlayOverlay = lytPlayOverlay;
    this.mainContent = mainContent;
    this.prgBuffering = prgBuffering;
    this.toolbar = toolbar;
    this.txtVwAuthor = txtVwAuthor;
    this.txtVwDate = txtVwDate;
    this.txtVwTitle = txtVwTitle;
    this.videoView = videoView;
    this.webVwDescription = webVwDescription;
  }

  @NonNull
  public static FragmentAtrssDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component keeps a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrssDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root, if non-null,
    // supplies only layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrss_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtrssDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrssDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no layout parameters come from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrss_detail, null, false, component);
  }

  public static FragmentAtrssDetailBinding bind(@NonNull View view) {
    // Binds to an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtrssDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class created for the view; the cast narrows the general
    // result.
    return (FragmentAtrssDetailBinding)bind(component, view, R.layout.fragment_atrss_detail);
  }
}
