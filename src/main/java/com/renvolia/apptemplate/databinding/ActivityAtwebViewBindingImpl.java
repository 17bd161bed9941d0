/*
 * Binds the web view screen's views and the included playbar_controls layout, which runs as a
 * child binding. It has no variables of its own, so its single dirty bit only marks that a rebind
 * is due. Invalidation, pending-work checks, the lifecycle owner and each executeBindings pass are
 * forwarded to the child. The constructor must finish mapping, tagging and setContainedBinding
 * before invalidateAll, because invalidateAll touches mboundView1.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAtwebViewBindingImpl extends ActivityAtwebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: index 0 is the root, index 1 is the view holding the include, index
        // 2 is the included binding, and indexes 3 to 12 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view at slot 1 contains one include of playbar_controls, and its binding is stored
        // in slot 2, which the constructor casts to PlaybarControlsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"playbar_controls"},
            new int[] {2},
            new int[] {R.layout.playbar_controls});
        // These views have ids but no expressions, and each is mapped to a fixed slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytAppBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgVwToolbarLogo, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.lytWebViewControls, 8);
        sViewsWithIds.put(R.id.imgButNavBack, 9);
        sViewsWithIds.put(R.id.imgButNavForward, 10);
        sViewsWithIds.put(R.id.imgButRefresh, 11);
        sViewsWithIds.put(R.id.imgButShare, 12);
    }
    // views
    @NonNull
    private final PlaybarControlsBinding mboundView1;

    public ActivityAtwebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array from the include and id
        // tables, so the private constructor only has to cast slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAtwebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        // The tags these two views carried were only needed by mapBindings to find them, so they
        // are reset to null once the views are found.
        this.lytBackground.setTag(null);
        this.lytPlaybarWrapper.setTag(null);
        this.mboundView1 = (PlaybarControlsBinding) bindings[2];
        // Registering the include as a contained binding routes the child's rebind requests
        // through this binding instead of letting it schedule on its own.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets the constant flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the constant slot, which means a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well; otherwise it would keep its old bound state.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that lifecycle-aware observation inside the include follows the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on the flag, so clearing it is the only local work; the child
            // then executes its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
