/*
 * Concrete binding for the latest-podcast layout that finds its twelve views and hands them to
 * FragmentAtheroLatestPodcast1Binding. The static id table drives mapBindings, and the private
 * constructor casts each array slot into the parent's alphabetical argument order. A single dirty
 * bit tracks whether a rebind is pending. Because there are no variables or observed fields,
 * executeBindings only clears that bit.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtheroLatestPodcast1BindingImpl extends FragmentAtheroLatestPodcast1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id its slot in the bindings array. Slot 0 is the root and is not
        // listed, so the eleven entries fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
        sViewsWithIds.put(R.id.imgVwOverlay, 2);
        sViewsWithIds.put(R.id.lytNowPlayingTrack, 3);
        sViewsWithIds.put(R.id.imgLatestPodcast, 4);
        sViewsWithIds.put(R.id.imgVwTackOverlay, 5);
        sViewsWithIds.put(R.id.imgBtOdPlay, 6);
        sViewsWithIds.put(R.id.txtLatestPodcast, 7);
        sViewsWithIds.put(R.id.txtLatestPodcastTitle, 8);
        sViewsWithIds.put(R.id.txtLatestPodcastDate, 9);
        sViewsWithIds.put(R.id.btnDownload, 10);
        sViewsWithIds.put(R.id.imgBtnMoreInfo, 11);
    }

    public FragmentAtheroLatestPodcast1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is the root plus eleven mapped views; if it were smaller than a table
        // value, that slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroLatestPodcast1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen from the table, not by position. btnDownload was mapped to 10 and comes
        // first in the parent's argument list, so bindings[10] goes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (com.renvolia.apptemplate.views.SquareImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.apptemplate.views.SquareImageView) bindings[5]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[7]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[8]
            );
        // Clears the lookup tag left on the root header, then setRootTag tags the root with this
        // binding.
        this.lytHeader.setTag(null);
        setRootTag(root);
        // This leaves the dirty bit set and a rebind requested, so hasPendingBindings stays true
        // until executeBindings runs.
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

    /**
     * Any id and value are accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is no change to
        // react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
