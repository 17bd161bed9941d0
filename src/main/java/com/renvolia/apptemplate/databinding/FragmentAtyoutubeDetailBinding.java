/*
 * Gives the detail fragment typed access to an image, a buffering progress bar and three text
 * views, txtVwTitle, txtVwDate and txtVwDescription. An instance comes from inflating
 * R.layout.fragment_atyoutube_detail with an inflate overload or from binding an already inflated
 * view. The concrete subclass locates the views and passes them to the protected constructor,
 * which keeps each in a final field; the root view has no field here. Overloads without a
 * component fetch the library default and forward to the deprecated ones.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtyoutubeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwRss;

  @NonNull
  public final ProgressBar prgBuffering;

  @NonNull
  public final ATTextView txtVwDate;

  @NonNull
  public final ATTextView txtVwDescription;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Receives views in field order, so the subclass has to map its slots to these positions, for
   * example slot 3 to txtVwTitle.
   */
  protected FragmentAtyoutubeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwRss, ProgressBar prgBuffering, ATTextView txtVwDate,
      ATTextView txtVwDescription, ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwRss = imgVwRss;
    this.prgBuffering = prgBuffering;
    this.txtVwDate = txtVwDate;
    this.txtVwDescription = txtVwDescription;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned view stays
   * detached.
   */
  @NonNull
  public static FragmentAtyoutubeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtyoutubeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAtyoutubeDetailBinding)ViewDataBinding.<FragmentAtyoutubeDetailBinding>inflateInternal(inflater, R.layout.fragment_atyoutube_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtyoutubeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtyoutubeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAtyoutubeDetailBinding)ViewDataBinding.<FragmentAtyoutubeDetailBinding>inflateInternal(inflater, R.layout.fragment_atyoutube_detail, null, false, component);
  }

  @NonNull
  public static FragmentAtyoutubeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_atyoutube_detail, the layout id
   * used for the lookup.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAtyoutubeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAtyoutubeDetailBinding)bind(component, view, R.layout.fragment_atyoutube_detail);
  }
}
