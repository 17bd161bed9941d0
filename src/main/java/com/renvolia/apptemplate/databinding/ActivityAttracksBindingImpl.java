/*
 * Binds the activity_attracks layout into six slots and hands them to the parent's view fields. It
 * nests the playbar_controls binding inside the wrapper view. Invalidation, lifecycle owner and
 * pending checks are passed to that nested binding, and executeBindings drives it. A single dirty
 * bit tracks this binding's own state, from set at construction to cleared on each binding pass.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAttracksBindingImpl extends ActivityAttracksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 6 covers slots 0 to 5: root, wrapper, included binding, app bar, toolbar and
        // content frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 1, and its binding goes in slot 2, which the
        // constructor casts to PlaybarControlsBinding.
        sIncludes.setIncludes(1, new String[]{"playbar_controls"}, new int[]{2}, new int[]{R.layout.playbar_controls});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytAppBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lytContentFrame, 5);
    }

    @NonNull
    private final com.renvolia.apptemplate.databinding.PlaybarControlsBinding mboundView1;

    public ActivityAttracksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAttracksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Clears the binding tags that marked the root and wrapper for mapBindings.
        this.lytBackground.setTag(null);
        this.lytPlaybarWrapper.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2];
        // Registering the child links its rebinds to this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantCast"})
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes the next pass rebind both levels.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the playbar binding's pending work after clearing this binding's flag.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
