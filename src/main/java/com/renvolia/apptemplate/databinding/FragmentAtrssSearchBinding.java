/*
 * Holds typed, final handles to the views of the fragment_atrss_search layout and offers static
 * factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * overload. That overload hands R.layout.fragment_atrss_search to ViewDataBinding. A subclass
 * supplies the already-found views through the protected constructor.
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

public abstract class FragmentAtrssSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final RecyclerView recyclerRSS;

  @NonNull
  public final ATTextView txVwNoData;

  /**
   * The views arrive already located; being final, each handle stays fixed for the binding's life,
   * and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentAtrssSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, RelativeLayout lytFragBackground, LinearLayout lytNoData,
      RecyclerView recyclerRSS, ATTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.recyclerRSS = recyclerRSS;
    this.txVwNoData = txVwNoData;
  }

  @NonNull
  public static FragmentAtrssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which keeps callers off the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtrssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library builds, and the result is typed as this
    // class; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAtrssSearchBinding>inflateInternal(inflater, R.layout.fragment_atrss_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtrssSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtrssSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the layout detached, so the caller must add the returned
    // root to a parent itself.
    return ViewDataBinding.<FragmentAtrssSearchBinding>inflateInternal(inflater, R.layout.fragment_atrss_search, null, false, component);
  }

  public static FragmentAtrssSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtrssSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding for view, then casts it
    // to this type.
    return (FragmentAtrssSearchBinding)bind(component, view, R.layout.fragment_atrss_search);
  }
}
