/*
 * Concrete binding for activity_atadvfmsettings. A static table maps layout ids to slots in a
 * nine-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands the slots to the parent's fields. The layout declares no variables, so the
 * only binding work is passing rebinds, pending-state checks and the lifecycle owner on to the
 * included play bar controls binding. mDirtyFlags is read and written under synchronized(this):
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAtadvfmsettingsBindingImpl extends ActivityAtadvfmsettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slot 0 is the root LinearLayout, 1 is the play bar wrapper, 2 is the
        // included playbar_controls binding, and 3 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 (the wrapper) hosts the playbar_controls include, and the binding for
        // that include is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"playbar_controls"},
            new int[] {2},
            new int[] {R.layout.playbar_controls});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytAppBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txtVwDebug, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.edtTxtFreq, 7);
        sViewsWithIds.put(R.id.btnTune, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.apptemplate.databinding.PlaybarControlsBinding mboundView1;

    public ActivityAtadvfmsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAtadvfmsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields. Each cast must match its slot number in
        // sViewsWithIds: for example, bindings[8] is the tune button because R.id.btnTune maps to
        // 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The wrapper and the root were located through their binding tags rather than through
        // ids, so the tag is reset to null once the view is held.
        this.lytPlaybarWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2];
        // Registers the included play bar binding as contained in this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit for the whole layout. It replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so both refresh on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so this method returns true
        // while the play bar still needs a rebind.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before delegating. An invalidation that arrives
            // after this point stays recorded for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included play bar's pending bindings right away.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
