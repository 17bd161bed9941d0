/*
 * Typed handle for the fragment_debug_dialog layout. Its static inflate and bind factories all end
 * in ViewDataBinding calls with R.layout.fragment_debug_dialog, and the result exposes the toolbar
 * and the fragmentContent frame as final fields. A DebugDialogFragmentVM is held for binding, but
 * assigning it is left to the concrete subclass.
 */
package com.renvolia.framework.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.R;
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.DebugDialogFragmentVM;

public abstract class FragmentDebugDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected DebugDialogFragmentVM mViewModel;

  /**
   * The subclass resolves both views before calling this constructor, so the two final fields are
   * fixed for the life of the binding.
   */
  protected FragmentDebugDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DebugDialogFragmentVM viewModel);

  @Nullable
  public DebugDialogFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as returned through
    // this binding.
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, R.layout.fragment_debug_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached,
    // with no layout params taken from a parent.
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, R.layout.fragment_debug_dialog, null, false, component);
  }

  public static FragmentDebugDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the layout id selects the binding type
    // to build for it.
    return (FragmentDebugDialogBinding)bind(component, view, R.layout.fragment_debug_dialog);
  }
}
