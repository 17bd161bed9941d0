package com.renvolia.framework.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.R;
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM;

/**
 * Base binding for fragment_debug_home; it exposes only the view model, since no view in this
 * layout has an id.
 */
public abstract class FragmentDebugHomeBinding extends ViewDataBinding {
  @Bindable
  protected DebugHomeFragmentVM mViewModel;

  /**
   * The local field count comes from the subclass, which observes one live-data field.
   */
  protected FragmentDebugHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DebugHomeFragmentVM viewModel);

  @Nullable
  public DebugHomeFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, as the other inflate and
    // bind methods do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is given only for layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, R.layout.fragment_debug_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the params on the layout's root element are dropped.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, R.layout.fragment_debug_home, null, false, component);
  }

  public static FragmentDebugHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from fragment_debug_home can be cast to this type.
    return (FragmentDebugHomeBinding)bind(component, view, R.layout.fragment_debug_home);
  }
}
