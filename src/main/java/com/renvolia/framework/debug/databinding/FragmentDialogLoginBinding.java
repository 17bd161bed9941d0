/*
 * Typed handle for fragment_dialog_login that exposes no view fields, only a DialogLoginFragmentVM
 * for the subclass to assign. Each inflate and bind overload resolves to ViewDataBinding with
 * R.layout.fragment_dialog_login, and the overloads without a component argument use the default
 * binding component.
 */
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
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM;

public abstract class FragmentDialogLoginBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setViewModel; it is null until then, and getViewModel
   * returns that null.
   */
  @Bindable
  protected DialogLoginFragmentVM mViewModel;

  /**
   * No view references are passed up, unlike the debug dialog binding, because this base class
   * declares no view fields.
   */
  protected FragmentDialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DialogLoginFragmentVM viewModel);

  @Nullable
  public DialogLoginFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentDialogLoginBinding>inflateInternal(inflater, R.layout.fragment_dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root receives no layout params from a container.
    return ViewDataBinding.<FragmentDialogLoginBinding>inflateInternal(inflater, R.layout.fragment_dialog_login, null, false, component);
  }

  public static FragmentDialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (FragmentDialogLoginBinding)bind(component, view, R.layout.fragment_dialog_login);
  }
}
