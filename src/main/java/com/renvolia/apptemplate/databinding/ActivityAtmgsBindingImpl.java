/*
 * Fills in the activity_atmgs binding: it locates the layout's views in one pass, hands them to
 * the abstract parent, and forwards invalidation, pending-binding checks, the lifecycle owner and
 * rebinding to the included playbar_controls binding. The layout has no variables or observed
 * fields, so the only state is a dirty-flag word guarded by synchronized(this). Calls run in
 * order: the constructor, then invalidateAll to schedule work, then executeBindings, which clears
 * the flag and runs the included binding.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;

public class ActivityAtmgsBindingImpl extends ActivityAtmgsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in the mapped array: 0 is the root, 1 the playbar wrapper, 2 the included binding,
    // and 3 to 5 the id-only views registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside the view at index 1, and its binding object is stored at index 2.
    sIncludes.setIncludes(1, 
        new String[] {"playbar_controls"},
        new int[] {2},
        new int[] {R.layout.playbar_controls});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lytAppBar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.lytContentFrame, 5);
  }
  // views
  @Nullable
  private final PlaybarControlsBinding mboundView2;

  public ActivityAtmgsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAtmgsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (Toolbar) bindings[4]
        );
    this.lytBackground.setTag(null);
    this.lytPlaybarWrapper.setTag(null);
    // Index 2 holds the included playbar_controls binding rather than a view, so it is cast to
    // PlaybarControlsBinding.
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
        // Reports pending work if this binding is dirty or the included one is; the child check
        // runs outside the lock.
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
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
