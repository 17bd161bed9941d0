/*
 * Maps the grid cell's views into a five-slot array without binding any data: the root
 * FixedAspectRatioFrameLayout is slot 0 and the four views with ids take slots 1 to 4 through
 * sViewsWithIds. With no expressions in the layout, the only state is the initial-binding bit in
 * mDirtyFlags, which executeBindings clears.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class ContactItemGridCellBindingImpl extends ContactItemGridCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCellBackground, 1);
        sViewsWithIds.put(R.id.imgVwContactIcon, 2);
        sViewsWithIds.put(R.id.txtVwTitle, 3);
        sViewsWithIds.put(R.id.vwClickArea, 4);
    }
    // views
    @NonNull
    private final com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout mboundView0;

    public ContactItemGridCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactItemGridCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root is held here rather than in the base class, and its tag is cleared after
        // mapping.
        this.mboundView0 = (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; hasPendingBindings stays true until the first
                // executeBindings resets it.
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
        // Nothing is stored for any id, and every call reports success.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the views keep whatever the caller set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
