/*
 * Binds the activity_atstations layout by collecting its views into a fixed slot array and passing
 * them to the parent class's fields. It nests the playbar_controls binding, and forwards
 * invalidation, lifecycle owner and pending-binding checks to it. One dirty bit is set on
 * construction and by invalidateAll, and executeBindings clears it before running the nested
 * binding's pending work.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAtstationsBindingImpl extends ActivityAtstationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the playbar wrapper, 2 the included binding, and 3 to 5 the
        // views listed in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 holds the playbar_controls include, and its binding object is stored
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"playbar_controls"}, new int[]{2}, new int[]{R.layout.playbar_controls});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytAppBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lytContentFrame, 5);
    }

    @NonNull
    private final com.renvolia.apptemplate.databinding.PlaybarControlsBinding mboundView1;

    public ActivityAtstationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the IncludedLayouts size and cover every index the private
        // constructor casts out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAtstationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Removes the tags that let mapBindings find these two views.
        this.lytBackground.setTag(null);
        this.lytPlaybarWrapper.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2];
        // Makes this binding the parent of the included one, so its rebind requests are routed
        // through here.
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
            // Replaces the all-ones start value; any nonzero value makes hasPendingBindings return
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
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
        // Work pending in the included playbar counts as pending here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // The child's bindings run after this binding's flag is cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
