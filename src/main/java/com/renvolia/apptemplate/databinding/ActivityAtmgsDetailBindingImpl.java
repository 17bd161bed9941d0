/*
 * Completes the activity_atmgs_detail binding by mapping the layout's views into a seven-slot
 * array, passing them to the abstract parent, and managing the included playbar_controls binding
 * alongside its own. With no variables or observed fields, the only state is the dirty-flag word,
 * read and written under synchronized(this). invalidateAll marks work and requests a rebind;
 * executeBindings later clears the flag and runs the included binding's pending work.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public class ActivityAtmgsDetailBindingImpl extends ActivityAtmgsDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the root, 1 the playbar wrapper, 2 the included binding, and 3 to 6 the
    // views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"playbar_controls"},
        new int[] {2},
        new int[] {R.layout.playbar_controls});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lytAppBar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.txVwNoData, 5);
    sViewsWithIds.put(R.id.vwPagerMGS, 6);
  }
  // views
  @Nullable
  private final PlaybarControlsBinding mboundView2;

  public ActivityAtmgsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a seven-element array using the include and
    // id tables, which the private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAtmgsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (Toolbar) bindings[4]
        , (ATTextView) bindings[5]
        , (ViewPager) bindings[6]
        );
    this.lytBackground.setTag(null);
    this.lytPlaybarWrapper.setTag(null);
    this.mboundView2 = (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the included controls get bound even
    // though this layout has nothing of its own to set.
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
    // The flag is cleared before the child runs, so a change that arrives during the child's run
    // sets the flag again and is not lost.
    executeBindingsOn(mboundView2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
