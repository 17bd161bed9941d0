/*
 * Concrete binding for fragment_atmgs, which has no variables or observed fields. A static table
 * maps three view ids to slots in the array that mapBindings fills. The private constructor then
 * hands those slots, plus the root in slot 0, to the parent constructor. mDirtyFlags marks a
 * pending rebind: invalidateAll sets it and schedules one, and executeBindings only resets it.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public class FragmentAtmgsBindingImpl extends FragmentAtmgsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txVwNoData, 1);
    sViewsWithIds.put(R.id.sTRMGS, 2);
    sViewsWithIds.put(R.id.recyclerMGS, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentAtmgsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has size 4: slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAtmgsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are ordered by field, not by slot. For example, recyclerMGS takes bindings[3] and
    // txVwNoData takes bindings[1]. The root in bindings[0] becomes lytFragBackground.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (ATTextView) bindings[1]
        );
    // Clears the tag that mapBindings used to identify the root.
    this.lytFragBackground.setTag(null);
    // Records this binding on the root so that bind(View) returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a nonzero value under the lock so hasPendingBindings sees it. Scheduling happens
      // outside the lock.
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
    // Nothing is declared to bind, so the id is ignored and true is returned for every value.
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
      // With no expressions to evaluate, running the bindings only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
