/*
 * Locates the detail fragment's views and tracks whether a rebind is pending. mapBindings scans
 * the root into a six-slot array by the static id table. Five slots go to the parent's fields, and
 * slot 0, the root ScrollView, is kept here in mboundView0 because the parent has no field for it.
 * invalidateAll sets a dirty flag under the lock and requests a rebind, and executeBindings only
 * clears it, as the layout binds nothing.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtyoutubeDetailBindingImpl extends FragmentAtyoutubeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers differ from the parent's argument order: txtVwTitle is slot 3 but the last
     * constructor argument, while txtVwDate is slot 4 and comes third.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgVwRss, 1);
        sViewsWithIds.put(R.id.prgBuffering, 2);
        sViewsWithIds.put(R.id.txtVwTitle, 3);
        sViewsWithIds.put(R.id.txtVwDate, 4);
        sViewsWithIds.put(R.id.txtVwDescription, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAtyoutubeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAtyoutubeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[5]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
     */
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
