/*
 * Completes the activity_aton_demand binding: one pass over the view tree fills an eight-slot
 * array, the parent receives its public views, and the root LinearLayout is kept privately. The
 * included playbar_controls binding receives every invalidation, pending check, lifecycle owner
 * and rebind. The only state is the dirty-flag word under synchronized(this). invalidateAll sets
 * it and requests a rebind, and executeBindings clears it and binds the child.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public class ActivityAtonDemandBindingImpl extends ActivityAtonDemandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root LinearLayout, 1 the playbar wrapper, 2 the included binding, and
    // 3 to 7 the views found by id, with lytBackground at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"playbar_controls"},
        new int[] {2},
        new int[] {R.layout.playbar_controls});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lytBackground, 3);
    sViewsWithIds.put(R.id.lytAppBar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.txtVwToolbarTitle, 6);
    sViewsWithIds.put(R.id.lytContentFrame, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final PlaybarControlsBinding mboundView2;

  public ActivityAtonDemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAtonDemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[4]
        , (CoordinatorLayout) bindings[3]
        , (FrameLayout) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (Toolbar) bindings[5]
        , (TextView) bindings[6]
        );
    // Only views located through binding tags get their tag cleared; lytBackground, located by id,
    // keeps its own tag.
    this.lytPlaybarWrapper.setTag(null);
    // The root is a LinearLayout distinct from lytBackground, so it is held here rather than
    // exposed by the parent.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included controls observe the same lifecycle as this binding.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, since the local field count is 0, so no change is ever
    // reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
