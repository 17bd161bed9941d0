/*
 * Binds a layout with several root views to eleven child views and keeps one dirty-flag word, but
 * declares no variables, so a rebind only clears that word. The constructor maps the roots into a
 * binding array, passes the views to the superclass by slot index, clears their tags and marks
 * everything dirty. invalidateAll and hasPendingBindings read and write mDirtyFlags under the
 * object's lock, and executeBindings resets it to zero.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaybarControlsBindingImpl extends PlaybarControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public PlaybarControlsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View[] roots) {
        // mapBindings walks every root and fills an 11-slot array; with no include table and no id
        // table, slots are found from the views' binding tags alone.
        this(bindingComponent, roots,
                mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }

    private PlaybarControlsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                       Object[] bindings) {
        super(bindingComponent, roots[0], 0, (android.widget.ImageButton) bindings[1], (android.widget.ImageButton) bindings[2], (com.renvolia.apptemplate.views.SquareImageView) bindings[5], (com.renvolia.apptemplate.views.SquareImageView) bindings[4], (android.widget.FrameLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[3], (com.renvolia.apptemplate.views.ATSeekBar) bindings[8], (com.renvolia.apptemplate.views.ATTextView) bindings[10], (com.renvolia.apptemplate.views.ATTextView) bindings[7], (com.renvolia.apptemplate.views.ATTextView) bindings[6], (com.renvolia.apptemplate.views.ATTextView) bindings[9]);
        // The tags were only needed to locate the views during mapping, so each one is cleared
        // once the array is built.
        this.btnPlayerPlayStop.setTag(null);
        this.btnShare.setTag(null);
        this.imgInfo.setTag(null);
        this.imgInfoPlaceholder.setTag(null);
        this.lytPlaybarBackground.setTag(null);
        this.prgBuffering.setTag(null);
        this.seekBar.setTag(null);
        this.txtVwEnd.setTag(null);
        this.txtVwPlaybarSubTitle.setTag(null);
        this.txtVwPlaybarTitle.setTag(null);
        this.txtVwStart.setTag(null);
        // Records this binding on the root views so it can later be looked up from them.
        setRootTag(roots);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; the id and value are ignored and true is returned for any call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
