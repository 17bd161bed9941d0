/*
 * Concrete binding for the record-message layout that only locates views: it observes nothing, and
 * its bind pass does no more than clear the dirty flag. Views with ids are found through
 * sViewsWithIds and the root through its tag, and each is handed to the superclass by slot.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtrecordMessageBindingImpl extends FragmentAtrecordMessageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers index the bindings array that mapBindings fills; slot 0 is left for the
    // root, which is found by its tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtVwTitle, 1);
    sViewsWithIds.put(R.id.txVwDescription, 2);
    sViewsWithIds.put(R.id.lytRecordWrapper, 3);
    sViewsWithIds.put(R.id.imgVwRecordBackground, 4);
    sViewsWithIds.put(R.id.btnRecord, 5);
    sViewsWithIds.put(R.id.lytPlaybackWrapper, 6);
    sViewsWithIds.put(R.id.imgVwPlaybackBackground, 7);
    sViewsWithIds.put(R.id.btnPlayback, 8);
  }

  public FragmentAtrecordMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAtrecordMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because nothing is observed. The casts follow the superclass parameter
    // order, so btnPlayback comes from slot 8 and txtVwTitle from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[5]
        , (com.renvolia.apptemplate.views.CircleImageView) bindings[7]
        , (com.renvolia.framework.mvvvm.view.AIMProgressCircleImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
        , (com.renvolia.apptemplate.views.ATTextView) bindings[1]
        );
    this.lytFragBackground.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it just marks a bind as pending.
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
    // No variable is stored, and any id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a bind pass does, which returns hasPendingBindings to false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
