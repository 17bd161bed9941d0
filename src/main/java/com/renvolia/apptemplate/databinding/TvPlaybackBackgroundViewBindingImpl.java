/*
 * Binds a TV playback background layout to typed view fields. The static tables give each view a
 * slot in a 21-entry array. That array is filled by mapBindings from the root view and handed to
 * the superclass constructor in a fixed order. The layout has no binding variables. The only dirty
 * tracking concerns the included station-info-tag binding: it is invalidated along with this one,
 * and executeBindings simply runs that child's pending bindings. Lifecycle owner and
 * pending-binding checks are passed down to the same child.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public class TvPlaybackBackgroundViewBindingImpl extends TvPlaybackBackgroundViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count. It must match the 21 passed to mapBindings and cover the
        // highest index used below, which is 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include lives inside the view at slot 1, the FrameLayout later read as
        // lytStationInfoRoot. Its own binding object is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"station_info_tag"},
            new int[] {2},
            new int[] {R.layout.station_info_tag});
        // Maps each plain view id to its slot, from 3 to 20. Slot 0 is the root ConstraintLayout
        // and slots 1 and 2 belong to the include, so none of them appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytNowPlayingRow, 3);
        sViewsWithIds.put(R.id.txtVwCenterTitle, 4);
        sViewsWithIds.put(R.id.imgVwMain, 5);
        sViewsWithIds.put(R.id.lytRecentAndComingUp, 6);
        sViewsWithIds.put(R.id.txtVwJustPlayedComingUp, 7);
        sViewsWithIds.put(R.id.imgVwRecentOne, 8);
        sViewsWithIds.put(R.id.txtVwRecentTitleOne, 9);
        sViewsWithIds.put(R.id.txtVwRecentSubTitleOne, 10);
        sViewsWithIds.put(R.id.imgVwRecentTwo, 11);
        sViewsWithIds.put(R.id.txtVwRecentTitleTwo, 12);
        sViewsWithIds.put(R.id.txtVwRecentSubTitleTwo, 13);
        sViewsWithIds.put(R.id.imgVwRecentThree, 14);
        sViewsWithIds.put(R.id.txtVwRecentTitleThree, 15);
        sViewsWithIds.put(R.id.txtVwRecentSubTitleThree, 16);
        sViewsWithIds.put(R.id.lytNowPlayingTrackInfo, 17);
        sViewsWithIds.put(R.id.lytMusicIcon, 18);
        sViewsWithIds.put(R.id.txtVwNowPlayingOne, 19);
        sViewsWithIds.put(R.id.txtVwNowPlayingTwo, 20);
    }

    public TvPlaybackBackgroundViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each found view or included binding at
        // its slot in the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TvPlaybackBackgroundViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here the single included binding (local
        // field 0). The casts must follow the superclass parameter order, so the slot numbers
        // below are not sequential.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (StationInfoTagBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ATTextView) bindings[4]
            , (ATTextView) bindings[7]
            , (ATTextView) bindings[19]
            , (ATTextView) bindings[20]
            , (ATTextView) bindings[10]
            , (ATTextView) bindings[16]
            , (ATTextView) bindings[13]
            , (ATTextView) bindings[9]
            , (ATTextView) bindings[15]
            , (ATTextView) bindings[12]
            );
        this.lytStationInfoRoot.setTag(null);
        // Registers the child so that rebinding this binding also rebinds the included layout.
        setContainedBinding(this.lytStationInfoTag);
        this.lytWrapper.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate flag in the mapping below. Plain assignment
                // also drops flag 0.
                mDirtyFlags = 0x2L;
        }
        lytStationInfoTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if the included child has any, even when this object's flags
        // are zero.
        if (lytStationInfoTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Has no variables: every id is reported as set, and the value is neither stored nor used.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so it observes with the same owner.
        lytStationInfoTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, matching flag 0 in the mapping. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytStationInfoTag((StationInfoTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytStationInfoTag(StationInfoTagBinding LytStationInfoTag, int fieldId) {
        // Only a whole-object change (BR._all) on the child marks flag 0 dirty. Other field ids
        // return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so changes arriving during the child's
            // binding set fresh flags rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytStationInfoTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytStationInfoTag
        flag 1 (0x2L): null
    flag mapping end*/
}
