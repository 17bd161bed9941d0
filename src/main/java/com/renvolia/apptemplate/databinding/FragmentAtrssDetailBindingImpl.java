/*
 * Ties the views of a layout with a collapsing toolbar, video, image and text views to the typed
 * fields of FragmentAtrssDetailBinding. The static id table tells mapBindings which view goes into
 * which slot of a 14-entry array. The private constructor casts those slots into the superclass's
 * fields. A single dirty flag, guarded by this object's lock, records whether a rebind is pending,
 * but no views are ever written during one.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtrssDetailBindingImpl extends FragmentAtrssDetailBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the 13 ids fill slots 1 to 13; for example
        // R.id.webVwDescription goes to bindings[13], which the private constructor casts to
        // ATNestedWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.imgVwRss, 5);
        sViewsWithIds.put(R.id.prgBuffering, 6);
        sViewsWithIds.put(R.id.lytPlayOverlay, 7);
        sViewsWithIds.put(R.id.imgBtnPlay, 8);
        sViewsWithIds.put(R.id.imgBtOptions, 9);
        sViewsWithIds.put(R.id.txtVwTitle, 10);
        sViewsWithIds.put(R.id.txtVwAuthor, 11);
        sViewsWithIds.put(R.id.txtVwDate, 12);
        sViewsWithIds.put(R.id.webVwDescription, 13);
    }

    public FragmentAtrssDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal one root slot plus the 13 mapped ids, or the higher slots would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAtrssDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; slots are passed in the superclass's
        // parameter order, not slot order, so bindings[0], the root CoordinatorLayout, is the
        // seventh view argument.
        super(bindingComponent, root, 0
            , (com.renvolia.apptemplate.views.ATNestedWebViewAppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[11]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[12]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[10]
            , (android.widget.VideoView) bindings[4]
            , (com.renvolia.apptemplate.views.ATNestedWebView) bindings[13]
            );
        // Clears the root view's plain tag now that the views have been mapped.
        this.mainContent.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with all bits set; this replaces it with bit 0 alone, the
                // only flag listed in the mapping, before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so any nonzero value, the all-ones start
        // included, counts as pending.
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
        // Only clears the flags, so afterwards hasPendingBindings returns false and the views stay
        // as they were.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
