/*
 * Declares the nine view references of the record-message layout and the static entry points that
 * produce them. The inflate variants parse R.layout.fragment_atrecord_message through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. The public fields are final and set once, in the constructor, by the concrete
 * subclass, which matches each view to its slot.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.CircleImageView;
import com.renvolia.framework.mvvvm.view.AIMProgressCircleImageView;

public abstract class FragmentAtrecordMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPlayback;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final CircleImageView imgVwPlaybackBackground;

  @NonNull
  public final AIMProgressCircleImageView imgVwRecordBackground;

  @NonNull
  public final LinearLayout lytFragBackground;

  @NonNull
  public final FrameLayout lytPlaybackWrapper;

  @NonNull
  public final FrameLayout lytRecordWrapper;

  @NonNull
  public final ATTextView txVwDescription;

  @NonNull
  public final ATTextView txtVwTitle;

  /**
   * Callers pass views already cast to the field types; _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected FragmentAtrecordMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPlayback, ImageButton btnRecord, CircleImageView imgVwPlaybackBackground,
      AIMProgressCircleImageView imgVwRecordBackground, LinearLayout lytFragBackground,
      FrameLayout lytPlaybackWrapper, FrameLayout lytRecordWrapper, ATTextView txVwDescription,
      ATTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayback = btnPlayback;
    this.btnRecord = btnRecord;
    this.imgVwPlaybackBackground = imgVwPlaybackBackground;
    this.imgVwRecordBackground = imgVwRecordBackground;
    this.lytFragBackground = lytFragBackground;
    this.lytPlaybackWrapper = lytPlaybackWrapper;
    this.lytRecordWrapper = lytRecordWrapper;
    this.txVwDescription = txVwDescription;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static FragmentAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root, if non-null, supplies only layout parameters and the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrecord_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent layout parameters until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAtrecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false creates the view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_atrecord_message, null, false, component);
  }

  public static FragmentAtrecordMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtrecordMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the given view instead of inflating; the layout id picks the binding class, and the
    // cast narrows the general result.
    return (FragmentAtrecordMessageBinding)bind(component, view, R.layout.fragment_atrecord_message);
  }
}
