/*
 * Declares the typed binding for the lock-screen layout. It holds the view model reference and
 * offers static factories that either inflate the layout or bind an already inflated view. Every
 * factory passes this layout's resource id to ViewDataBinding, which looks up a binder through the
 * registered mappers. For this layout, that binder is the ActivityAndroidAutoLockScreenBindingImpl
 * built by DataBinderMapperImpl. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.renvolia.framework.androidauto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.androidauto.R;
import com.renvolia.framework.androidauto.viewmodel.activity.androidautolockscreen.AndroidAutoLockScreenActivityVM;

public abstract class ActivityAndroidAutoLockScreenBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AndroidAutoLockScreenActivityVM mViewModel;

  protected ActivityAndroidAutoLockScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AndroidAutoLockScreenActivityVM viewModel);

  public AndroidAutoLockScreenActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAndroidAutoLockScreenBinding>inflateInternal(inflater, R.layout.activity_android_auto_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is returned without being
    // added to any parent.
    return ViewDataBinding.<ActivityAndroidAutoLockScreenBinding>inflateInternal(inflater, R.layout.activity_android_auto_lock_screen, null, false, component);
  }

  public static ActivityAndroidAutoLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAndroidAutoLockScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper creates this layout's binding for this layout id. If the
    // view's tag is null or names another layout, the mapper throws before anything is returned.
    return (ActivityAndroidAutoLockScreenBinding)bind(component, view, R.layout.activity_android_auto_lock_screen);
  }
}
