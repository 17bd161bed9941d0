/*
 * Builds the concrete binding for the second default layout by collecting the root and ten views
 * that have ids into an eleven-slot array. It then hands each slot, cast to its widget type, to
 * the parent constructor. Because there are no variables, a binding cycle only sets the dirty-flag
 * word and then clears it.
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

public class FragmentAtheroDefault2BindingImpl extends FragmentAtheroDefault2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are positional: the constructor must read each field from the slot given here, for
        // example imgBtCallUs is stored at 6 and read back from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
        sViewsWithIds.put(R.id.lytOptionButtons, 2);
        sViewsWithIds.put(R.id.imgBtShare, 3);
        sViewsWithIds.put(R.id.imgBtLike, 4);
        sViewsWithIds.put(R.id.imgBtRecordMessage, 5);
        sViewsWithIds.put(R.id.imgBtCallUs, 6);
        sViewsWithIds.put(R.id.imgBtEmailus, 7);
        sViewsWithIds.put(R.id.imgBtTextUs, 8);
        sViewsWithIds.put(R.id.imgBtWhatsApp, 9);
        sViewsWithIds.put(R.id.imgBtMore, 10);
    }

    public FragmentAtheroDefault2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot 0 plus the ten ids above; a new id needs both a larger count and
        // a new argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroDefault2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical by field name), not slot
        // order, so the slot indexes jump around; lytHeader comes from slot 0.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        this.lytHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass; requestRebind schedules it, and executeBindings later
                // sets the word back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read uses the same lock as executeBindings, so it sees either the pending value
            // or the cleared one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id but stores nothing, because the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported as needing a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
