/*
 * Gives the tracks fragment typed access to its root layout, its track list and an empty-state
 * block of a layout, an image and a text view. Callers obtain it by inflating
 * R.layout.fragment_attracks through an inflate overload or by binding an already inflated view.
 * The concrete subclass finds the views and hands them to the protected constructor, which stores
 * each in a final field. Overloads lacking a component argument supply the library default and
 * forward to the deprecated overloads that do the work.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAttracksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerTracks;

  @NonNull
  public final ATTextView txVwNoData;

  /**
   * Parameters follow field order, not slot order, so the subclass must pass each cast view in
   * this exact position.
   */
  protected FragmentAttracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, RelativeLayout lytFragBackground, LinearLayout lytNoData,
      RecyclerView recyclerTracks, ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.recyclerTracks = recyclerTracks;
    this.txVwNoData = txVwNoData;
  }

  /**
   * attachToRoot decides whether the new view is added to root; when it is false, root only sets
   * layout parameters.
   */
  @NonNull
  public static FragmentAttracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAttracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAttracksBinding)ViewDataBinding.<FragmentAttracksBinding>inflateInternal(inflater, R.layout.fragment_attracks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAttracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAttracksBinding)ViewDataBinding.<FragmentAttracksBinding>inflateInternal(inflater, R.layout.fragment_attracks, null, false, component);
  }

  /**
   * Works only on a view inflated from fragment_attracks, since that layout id selects the
   * binding.
   */
  @NonNull
  public static FragmentAttracksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAttracksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAttracksBinding)bind(component, view, R.layout.fragment_attracks);
  }
}
