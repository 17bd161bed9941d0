/*
 * Connects the podcasts hero layout's views to FragmentAtheroPodcasts1Binding's fields by slot
 * number and keeps one dirty flag, since the layout has no variables or expressions. Construction
 * maps a nine-slot array, passes the views up, records the binding on the root and queues a rebind
 * that only clears the flag.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class FragmentAtheroPodcasts1BindingImpl extends FragmentAtheroPodcasts1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, lytHeader, so the eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
        sViewsWithIds.put(R.id.lytHeroDetailsWrapper, 2);
        sViewsWithIds.put(R.id.imgVwArt, 3);
        sViewsWithIds.put(R.id.txtVwPlaybackType, 4);
        sViewsWithIds.put(R.id.txtVwTitle, 5);
        sViewsWithIds.put(R.id.progPanelHero, 6);
        sViewsWithIds.put(R.id.imgBtnMoreInfo, 7);
        sViewsWithIds.put(R.id.imgBtOptions, 8);
    }

    public FragmentAtheroPodcasts1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAtheroPodcasts1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in parameter order, not slot order, so slot 8 (imgBtOptions) comes before slot
        // 7 (imgBtnMoreInfo); the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.apptemplate.views.HorizontalProgressPanel) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[4]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[5]);
        this.lytHeader.setTag(null);
        // Records this binding on the root so it can be found again from that view.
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

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1 before
     * the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
