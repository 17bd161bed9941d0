/*
 * Concrete binding for fragment_athome, which declares no variables and no observed fields. The
 * constructor asks mapBindings to collect the layout's views, then prepares the root and marks the
 * binding dirty. mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings just clears it because there are no expressions to evaluate.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAthomeBindingImpl extends FragmentAthomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1, so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentAthomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has size 1. Slot 0 holds the root LinearLayout, and with no includes or id map
    // nothing else is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentAthomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    // Clears the tag that mapBindings read to recognise the root.
    this.lytFeatureContentWrapper.setTag(null);
    // Stores this binding on the root view so that later bind(View) calls find it instead of
    // creating another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock guards the flags because readers such as hasPendingBindings may run on another
      // thread. requestRebind is called after the lock is released.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so nothing is stored, yet the method reports true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
