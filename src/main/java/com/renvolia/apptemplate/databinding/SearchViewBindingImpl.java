/*
 * Pushes the three search-view values onto ATSearchView when their dirty bits are set. Each setter
 * stores its value, sets one bit of mDirtyFlags and requests a rebind, and setVariable routes BR
 * ids to those setters. executeBindings snapshots and clears the flags under the lock, then
 * applies only the values whose own bit, or the full-rebind bit 0x8, is set.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;

public class SearchViewBindingImpl extends SearchViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 font, 0x2 accent, 0x4 iconifiedByDefault, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.apptemplate.views.ATSearchView) bindings[0]
            );
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; every mask tested in executeBindings includes
                // 0x8, so each view update runs.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.font == variableId) {
            setFont((String) variable);
        }
        else if (BR.accent == variableId) {
            setAccent((Integer) variable);
        }
        else if (BR.iconifiedByDefault == variableId) {
            setIconifiedByDefault((Boolean) variable);
        }
        else {
            // Returns false for ids this layout does not declare, leaving all state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFont(@Nullable String font) {
        this.mFont = font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.font);
        // The rebind is only requested here; the view changes when executeBindings runs.
        super.requestRebind();
    }
    public void setAccent(@Nullable Integer accent) {
        this.mAccent = accent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accent);
        super.requestRebind();
    }
    public void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault) {
        this.mIconifiedByDefault = iconifiedByDefault;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconifiedByDefault);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter running during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String font = mFont;
        java.lang.Integer accent = mAccent;
        java.lang.Boolean iconifiedByDefault = mIconifiedByDefault;
        boolean iconifiedByDefaultUnboxed = false;

        // 0xc is 0x4 | 0x8; after setIconifiedByDefault the flags are 0x4, and 0x4 & 0xc is
        // nonzero, so the flag is applied; a null Boolean unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {
            iconifiedByDefaultUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iconifiedByDefault);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchView.setIconifiedByDefault(iconifiedByDefaultUnboxed);
        }
        // 0x9 is the font bit plus full rebind, so a font change alone leaves the iconified state
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            com.renvolia.apptemplate.views.ATSearchView.setText(this.searchView, font);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.renvolia.apptemplate.views.ATSearchView.setText(this.searchView, androidx.databinding.ViewDataBinding.safeUnbox(accent));
        }
    }
}
