/*
 * Wraps the views of a now-playing layout so callers can reach them as typed fields, with no
 * variables or expressions to bind. The static table gives each id'd view a fixed slot. The public
 * constructor has mapBindings fill an array of those slots from the inflated hierarchy, and the
 * private constructor hands the slots to the superclass in its parameter order. The dirty flag
 * only tracks whether a pass is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class FragmentAtheroNowPlaying2BindingImpl extends FragmentAtheroNowPlaying2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 go to views found by id and slot 0 is left for the root, which is why 26
        // is passed to mapBindings below. Each slot number must stay unique and below that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
        sViewsWithIds.put(R.id.imgVwOverlay, 2);
        sViewsWithIds.put(R.id.lytOnAir, 3);
        sViewsWithIds.put(R.id.txtVwOnAirLabel, 4);
        sViewsWithIds.put(R.id.txtVwOnAir, 5);
        sViewsWithIds.put(R.id.txtVwOnAirTime, 6);
        sViewsWithIds.put(R.id.lytNowPlayingTrack, 7);
        sViewsWithIds.put(R.id.imgVwArtTrack, 8);
        sViewsWithIds.put(R.id.txtVwPlaybackType, 9);
        sViewsWithIds.put(R.id.txtVwTitle, 10);
        sViewsWithIds.put(R.id.txtVwSubTitle, 11);
        sViewsWithIds.put(R.id.lytShow, 12);
        sViewsWithIds.put(R.id.imgVwArtShow, 13);
        sViewsWithIds.put(R.id.lytOptionButtons, 14);
        sViewsWithIds.put(R.id.imgBtShare, 15);
        sViewsWithIds.put(R.id.imgBtLike, 16);
        sViewsWithIds.put(R.id.imgBtRecordMessage, 17);
        sViewsWithIds.put(R.id.imgBtCallUs, 18);
        sViewsWithIds.put(R.id.imgBtEmailus, 19);
        sViewsWithIds.put(R.id.imgBtTextUs, 20);
        sViewsWithIds.put(R.id.imgBtWhatsApp, 21);
        sViewsWithIds.put(R.id.imgBtMore, 22);
        sViewsWithIds.put(R.id.imgBtnMoreInfo, 23);
        sViewsWithIds.put(R.id.lytFooter, 24);
        sViewsWithIds.put(R.id.progPanelShow, 25);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll call narrows it to 0x1, so a
     * pass is pending right after construction either way.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAtheroNowPlaying2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns 26 entries, with the root in slot 0
        // and each id'd view in the slot the table gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroNowPlaying2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type of that slot's id, and the argument order must match
        // the superclass constructor rather than slot order. For example, imgBtCallUs is in slot
        // 18, so bindings[18] is the first ImageButton passed. The 0 is the count of observed
        // local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.renvolia.apptemplate.views.HorizontalProgressPanel) bindings[25]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[5]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[11]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[10]
            );
        // The root's tag is cleared and setRootTag records this binding on the root view before
        // invalidateAll schedules the first pass.
        this.lytHeader.setTag(null);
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
        // There is no variable to store, so the value is discarded and true is returned for every
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view content is bound;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
