/*
 * Binds the activity_atstations_ob layout, which has no includes, by walking the view tree into
 * nine slots and passing slots 1 to 8 to the parent's view fields in constructor order. It keeps
 * one dirty bit: construction and invalidateAll set it and ask for a rebind, and
 * hasPendingBindings reports it. executeBindings only clears it, because nothing is bound.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAtstationsObBindingImpl extends ActivityAtstationsObBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor, which read
        // bindings[1] to bindings[8].
        sViewsWithIds.put(R.id.lytAppBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lytBackground, 3);
        sViewsWithIds.put(R.id.lytStationSelect, 4);
        sViewsWithIds.put(R.id.txtVwDescription, 5);
        sViewsWithIds.put(R.id.lytContentFrame, 6);
        sViewsWithIds.put(R.id.lytProgress, 7);
        sViewsWithIds.put(R.id.splashProgress, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAtstationsObBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout at 0 plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAtstationsObBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (com.renvolia.apptemplate.views.ATTextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantCast"})
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so every call returns true.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
