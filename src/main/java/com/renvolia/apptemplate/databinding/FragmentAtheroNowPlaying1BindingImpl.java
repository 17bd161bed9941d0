/*
 * Concrete binding for the first now-playing layout that finds eleven views and passes them to
 * FragmentAtheroNowPlaying1Binding. mapBindings fills an array from the id table, and the private
 * constructor casts each slot into the parent's alphabetical argument list. A single dirty bit
 * marks whether a rebind is pending. Because there are no variables or observed fields,
 * executeBindings only resets that bit.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtheroNowPlaying1BindingImpl extends FragmentAtheroNowPlaying1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View ids map to array slots 1 to 10. The root header uses slot 0 and has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
        sViewsWithIds.put(R.id.lytHeroDetailsWrapper, 2);
        sViewsWithIds.put(R.id.progPanelShow, 3);
        sViewsWithIds.put(R.id.imgBtLike, 4);
        sViewsWithIds.put(R.id.imgBtOptions, 5);
        sViewsWithIds.put(R.id.imgVwArt, 6);
        sViewsWithIds.put(R.id.txtVwPlaybackType, 7);
        sViewsWithIds.put(R.id.txtVwTitle, 8);
        sViewsWithIds.put(R.id.txtVwSubTitle, 9);
        sViewsWithIds.put(R.id.imgBtnMoreInfo, 10);
    }

    public FragmentAtheroNowPlaying1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 11 covers slot 0 plus the ten mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroNowPlaying1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, imgBtLike is first in the parent's list and was mapped to slot 4, so
        // bindings[4] is passed first. imgVwArt was mapped to 6 and is cast as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.apptemplate.views.HorizontalProgressPanel) bindings[3]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[7]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[8]
            );
        // Clears the root header's lookup tag, then setRootTag tags the root with this binding.
        this.lytHeader.setTag(null);
        setRootTag(root);
        // This sets the dirty bit to 0x1 and requests a rebind, so pending bindings stay true
        // until executeBindings clears them.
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
     * Accepts every id and value, stores nothing, and always returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, because the local field count is 0.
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
