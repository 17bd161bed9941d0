/*
 * Maps the schedule-detail layout into the eleven fields of FragmentAtscheduleDetailBinding. A
 * static table assigns ten ids to slots 1 to 10, and mapBindings places the root CoordinatorLayout
 * in slot 0. The private constructor casts each slot into its superclass parameter and then
 * requests a rebind. That rebind resets one dirty flag without writing to any view.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtscheduleDetailBindingImpl extends FragmentAtscheduleDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example R.id.progPanelHero goes to slot 8, which the constructor casts to
        // HorizontalProgressPanel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytFragmentAppBar, 1);
        sViewsWithIds.put(R.id.imgVwSchedule, 2);
        sViewsWithIds.put(R.id.lytDescriptionWrapper, 3);
        sViewsWithIds.put(R.id.txtVwTitle, 4);
        sViewsWithIds.put(R.id.txtVwDate, 5);
        sViewsWithIds.put(R.id.txtVwDescription, 6);
        sViewsWithIds.put(R.id.txtVwLatestEpisodes, 7);
        sViewsWithIds.put(R.id.progPanelHero, 8);
        sViewsWithIds.put(R.id.fabPlayPause, 9);
        sViewsWithIds.put(R.id.recyclerShows, 10);
    }

    public FragmentAtscheduleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root at 0 plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtscheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order: bindings[9], the button, comes first and bindings[0],
        // the root, third as lytBackground.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.renvolia.apptemplate.views.HorizontalProgressPanel) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[5]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[7]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            );
        // Clears the root's plain tag after mapping.
        this.lytBackground.setTag(null);
        setRootTag(root);
        // Last step, so the rebind is requested only once all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to the single flag 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set, read under the lock.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
