/*
 * Wires the now-playing layout: twelve views with ids plus the root are collected into a
 * thirteen-slot array, and each slot is cast to the type the parent expects. The root is kept in a
 * private field rather than in the parent. Dirty flags are set by invalidateAll and cleared by
 * executeBindings, and no other binding work happens.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;

public class FragmentAtheroHome2NowPlayingBindingImpl extends FragmentAtheroHome2NowPlayingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the art wrapper and slot 12 is the now-playing text; every number here must
        // match an index read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytImgArtWrapper, 1);
        sViewsWithIds.put(R.id.imgVwArt, 2);
        sViewsWithIds.put(R.id.imgBtLike, 3);
        sViewsWithIds.put(R.id.imgBtnMoreInfo, 4);
        sViewsWithIds.put(R.id.lytPlayButtonNowPlaying, 5);
        sViewsWithIds.put(R.id.imgVwPlayNowPlayingBG, 6);
        sViewsWithIds.put(R.id.imgVwPlayNowPlaying, 7);
        sViewsWithIds.put(R.id.imgVwEqualizerNowPlaying, 8);
        sViewsWithIds.put(R.id.lytArea, 9);
        sViewsWithIds.put(R.id.lytAreaDot, 10);
        sViewsWithIds.put(R.id.txtVwAreaName, 11);
        sViewsWithIds.put(R.id.txtVwNowPlaying, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAtheroHome2NowPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root slot 0 + twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroHome2NowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, imgBtLike is put at 3 and read from bindings[3], the first argument after
        // the field count 0.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (FixedAspectRatioFrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (ATTextView) bindings[11]
            , (ATTextView) bindings[12]
            );
        // Slot 0 is the root FrameLayout; it has no id entry, so it is held only here.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with the single pending bit before scheduling
                // the pass.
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
        // Accepts every id but keeps nothing; there are no variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads under the same
            // lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
