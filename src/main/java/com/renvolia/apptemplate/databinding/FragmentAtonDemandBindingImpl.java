/*
 * Concrete binding for fragment_aton_demand. It has no variables or observed fields but contains a
 * ViewStub whose inflated content may carry its own binding. A static table maps sixteen ids to
 * slots in the array from mapBindings, and slot 0 is the root FrameLayout. The constructor wraps
 * the stub, links it back to this binding, tags the root and marks everything dirty.
 * executeBindings clears mDirtyFlags and then runs the stub's binding if the stub has been
 * inflated, so the nested binding refreshes together with this one.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.SquareImageView;

public class FragmentAtonDemandBindingImpl extends FragmentAtonDemandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers drive the casts below. For example, the id viewStubSearchView maps to
    // bindings[9], which the constructor wraps in a ViewStubProxy, and vwOverlay maps to
    // bindings[16].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lytBackground, 1);
    sViewsWithIds.put(R.id.lytAppBar, 2);
    sViewsWithIds.put(R.id.lytHeader, 3);
    sViewsWithIds.put(R.id.imgVwHeroBackground, 4);
    sViewsWithIds.put(R.id.imgVwArt, 5);
    sViewsWithIds.put(R.id.txtVwTitle, 6);
    sViewsWithIds.put(R.id.txtVwSubTitle, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.viewStubSearchView, 9);
    sViewsWithIds.put(R.id.lytFragBackground, 10);
    sViewsWithIds.put(R.id.lytNoData, 11);
    sViewsWithIds.put(R.id.txVwNoData, 12);
    sViewsWithIds.put(R.id.imgVwNoData, 13);
    sViewsWithIds.put(R.id.sTROnDemand, 14);
    sViewsWithIds.put(R.id.recyclerOnDemand, 15);
    sViewsWithIds.put(R.id.vwOverlay, 16);
  }
  /**
   * Keeps the root FrameLayout from slot 0. It has no id entry, so it has no public field.
   */
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAtonDemandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has size 17: the root in slot 0 plus sixteen id slots, so the highest index used
    // is 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentAtonDemandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters follow field order, not slot order. For example, imgVwArt is bindings[5] and
    // lytBackground is bindings[1]. The stub at slot 9 is wrapped here so the field stays valid
    // after inflation.
    super(bindingComponent, root, 0
        , (SquareImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[13]
        , (AppBarLayout) bindings[2]
        , (CoordinatorLayout) bindings[1]
        , (RelativeLayout) bindings[10]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[15]
        , (SwipeRefreshLayout) bindings[14]
        , (Toolbar) bindings[8]
        , (ATTextView) bindings[12]
        , (ATTextView) bindings[7]
        , (ATTextView) bindings[6]
        , new ViewStubProxy((ViewStub) bindings[9])
        , (View) bindings[16]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag mapBindings read to find the root.
    this.mboundView0.setTag(null);
    // Links the proxy to this binding so that content inflated later from the stub is tied to it.
    // executeBindings depends on this link to reach the nested binding.
    this.viewStubSearchView.setContainingBinding(this);
    // Saves this binding on the root view for later bind(View) calls.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set under the lock, and the rebind is requested after the lock is released.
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
    // No variables are declared, so the value is not kept and true is returned for every id.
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
    // The search view stub binding exists only once the stub has been inflated
    if (viewStubSearchView.getBinding() != null) {
      executeBindingsOn(viewStubSearchView.getBinding());
    }
  }
}
