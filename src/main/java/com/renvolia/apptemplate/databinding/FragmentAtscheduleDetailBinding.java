/*
 * Holds typed, final handles to eleven views of the fragment_atschedule_detail layout. These
 * include an app bar, a floating action button, a custom progress panel, a recycler and four text
 * views. Static factories inflate that layout or bind an existing view to it. Each overload
 * without a component substitutes DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated form, which hands R.layout.fragment_atschedule_detail to ViewDataBinding. The
 * protected constructor receives the views from a subclass that has already found them.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;

/**
 * Unlike the day binding, this one exposes its root as lytBackground, a CoordinatorLayout.
 */
public abstract class FragmentAtscheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabPlayPause;

  @NonNull
  public final ImageView imgVwSchedule;

  @NonNull
  public final CoordinatorLayout lytBackground;

  @NonNull
  public final LinearLayout lytDescriptionWrapper;

  @NonNull
  public final AppBarLayout lytFragmentAppBar;

  @NonNull
  public final HorizontalProgressPanel progPanelHero;

  @NonNull
  public final RecyclerView recyclerShows;

  @NonNull
  public final ATTextView txtVwDate;

  @NonNull
  public final ATTextView txtVwDescription;

  @NonNull
  public final ATTextView txtVwLatestEpisodes;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Parameters follow the field order, so a subclass must pass each view in that exact order; two
   * views of the same type in swapped places would still compile.
   */
  protected FragmentAtscheduleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabPlayPause, ImageView imgVwSchedule,
      CoordinatorLayout lytBackground, LinearLayout lytDescriptionWrapper,
      AppBarLayout lytFragmentAppBar, HorizontalProgressPanel progPanelHero,
      RecyclerView recyclerShows, ATTextView txtVwDate, ATTextView txtVwDescription,
      ATTextView txtVwLatestEpisodes, ATTextView txtVwTitle) {
    // The super call must come first; only then are the final fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPlayPause = fabPlayPause;
    this.imgVwSchedule = imgVwSchedule;
    this.lytBackground = lytBackground;
    this.lytDescriptionWrapper = lytDescriptionWrapper;
    this.lytFragmentAppBar = lytFragmentAppBar;
    this.progPanelHero = progPanelHero;
    this.recyclerShows = recyclerShows;
    this.txtVwDate = txtVwDate;
    this.txtVwDescription = txtVwDescription;
    this.txtVwLatestEpisodes = txtVwLatestEpisodes;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static FragmentAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding built by the library; attachToRoot controls whether the view
    // is added to root.
    return ViewDataBinding.<FragmentAtscheduleDetailBinding>inflateInternal(inflater, R.layout.fragment_atschedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtscheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no root and attachToRoot false.
    return ViewDataBinding.<FragmentAtscheduleDetailBinding>inflateInternal(inflater, R.layout.fragment_atschedule_detail, null, false, component);
  }

  public static FragmentAtscheduleDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtscheduleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the matching binding is built for view, then casts it.
    return (FragmentAtscheduleDetailBinding)bind(component, view, R.layout.fragment_atschedule_detail);
  }
}
