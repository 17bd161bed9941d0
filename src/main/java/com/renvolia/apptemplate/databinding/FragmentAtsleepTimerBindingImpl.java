/*
 * Connects the sleep-timer fragment layout to typed references for its radio group, seven radio
 * buttons, the lytClockWrapper layout and the txtVwClock text view. The public constructor has
 * mapBindings walk the root and fill an eleven-slot array, using the static id table to place each
 * view, and the private constructor casts those slots into the parent's fields. A single dirty
 * flag, read and written under the binding's lock, records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it, because the layout
 * has no variables or expressions to apply.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtsleepTimerBindingImpl extends FragmentAtsleepTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ten
     * ids take slots 1 to 10, and txtVwClock, for example, lands in slot 10 and is cast to
     * ATTextView below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radGroup, 1);
        sViewsWithIds.put(R.id.radOff, 2);
        sViewsWithIds.put(R.id.rad15Mins, 3);
        sViewsWithIds.put(R.id.rad30Mins, 4);
        sViewsWithIds.put(R.id.rad45Mins, 5);
        sViewsWithIds.put(R.id.rad1Hour, 6);
        sViewsWithIds.put(R.id.rad2Hours, 7);
        sViewsWithIds.put(R.id.rad3Hours, 8);
        sViewsWithIds.put(R.id.lytClockWrapper, 9);
        sViewsWithIds.put(R.id.txtVwClock, 10);
    }

    public FragmentAtsleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAtsleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[3]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[6]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[7]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[4]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[8]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (com.renvolia.apptemplate.views.ATRadioButton) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[10]
            );
        this.lytFragBackground.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flag is replaced by 1 and a
        // first rebind is requested.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
