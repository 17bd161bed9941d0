/*
 * Concrete binding for the lock-screen layout, whose only mapped view is its root LinearLayout.
 * Construction maps the root, clears its layout tag and marks the binding dirty. executeBindings
 * later only clears the dirty flag, because no view property reads the view model. mDirtyFlags is
 * the shared state, guarded by synchronizing on the binding instance.
 */
package com.renvolia.framework.androidauto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.androidauto.BR;
import com.renvolia.framework.androidauto.viewmodel.activity.androidautolockscreen.AndroidAutoLockScreenActivityVM;

public class ActivityAndroidAutoLockScreenBindingImpl extends ActivityAndroidAutoLockScreenBinding {

  /**
   * These null tables mean the layout has no included layouts and no child views with ids to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAndroidAutoLockScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 asks mapBindings for a single slot, which holds the root view read at index 0 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityAndroidAutoLockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observables are watched, which is why onFieldChange has no cases
    // and always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets the
        // flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AndroidAutoLockScreenActivityVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AndroidAutoLockScreenActivityVM ViewModel) {
    // Only stores the reference. No dirty flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
