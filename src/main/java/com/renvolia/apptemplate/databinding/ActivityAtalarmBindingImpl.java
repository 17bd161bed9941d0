/*
 * Concrete binding for activity_atalarm. It maps seventeen slots filled by mapBindings onto the
 * parent's fields and two private LinearLayouts that host the includes. The layout has no
 * variables. What it does is track two included setting-row bindings: it forwards invalidation,
 * pending checks, the lifecycle owner and rebinds to both of them. Changes reported for those
 * includes through onFieldChange set bits 0x1 and 0x2 in mDirtyFlags, while 0x4 stands for the
 * layout itself. All flag access is guarded by synchronized(this).
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class ActivityAtalarmBindingImpl extends ActivityAtalarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. Slot 0 is the background root, 1 and 2 are the LinearLayouts hosting
        // the includes, 3 and 4 are the included SettingRowBinding objects, and 5 to 16 are views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include inside slot 1 goes to slot 3 (lytAlarmOn), and the include inside slot 2
        // goes to slot 4 (lytSnooze). Both use setting_row.
        sIncludes.setIncludes(1, 
            new String[] {"setting_row"},
            new int[] {3},
            new int[] {R.layout.setting_row});
        sIncludes.setIncludes(2, 
            new String[] {"setting_row"},
            new int[] {4},
            new int[] {R.layout.setting_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytAppBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.lytRepeat, 7);
        sViewsWithIds.put(R.id.lytRepeatWrapper, 8);
        sViewsWithIds.put(R.id.txtVwRepeatTitle, 9);
        sViewsWithIds.put(R.id.txtVwRepeatDays, 10);
        sViewsWithIds.put(R.id.imgVwRepeatNextIndicator, 11);
        sViewsWithIds.put(R.id.lytTime, 12);
        sViewsWithIds.put(R.id.lytTimeWrapper, 13);
        sViewsWithIds.put(R.id.txtVwTimeTitle, 14);
        sViewsWithIds.put(R.id.txtVwTime, 15);
        sViewsWithIds.put(R.id.imgVwTimeNextIndicator, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityAtalarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAtalarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local field ids. onFieldChange treats id 0 as lytSnooze and id 1 as
        // lytAlarmOn.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.renvolia.apptemplate.databinding.SettingRowBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[10]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[9]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[15]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[14]
            );
        // Both included row bindings are registered as contained in this one.
        setContainedBinding(this.lytAlarmOn);
        this.lytBackground.setTag(null);
        setContainedBinding(this.lytSnooze);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the layout itself. Bits 0x1 and 0x2 are left for changes in
                // lytSnooze and lytAlarmOn.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both included rows, so every part refreshes on the next rebind.
        lytAlarmOn.invalidateAll();
        lytSnooze.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either included row has pending work, even when this binding's own flags
        // are clear.
        if (lytAlarmOn.hasPendingBindings()) {
            return true;
        }
        if (lytSnooze.hasPendingBindings()) {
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
        lytAlarmOn.setLifecycleOwner(lifecycleOwner);
        lytSnooze.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which included binding reported a change: 0 is snooze and 1 is
        // alarm-on. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytSnooze((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
            case 1 :
                return onChangeLytAlarmOn((com.renvolia.apptemplate.databinding.SettingRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytSnooze(com.renvolia.apptemplate.databinding.SettingRowBinding LytSnooze, int fieldId) {
        // Only a change reported as BR._all is handled. Any other fieldId returns false and marks
        // nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1. For example, if invalidateAll has already set 0x4, the flags
                    // become 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytAlarmOn(com.renvolia.apptemplate.databinding.SettingRowBinding LytAlarmOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x2, so a snooze change and an alarm-on change together with 0x4
                    // give 0x7.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before delegating, so an invalidation that
            // arrives later is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings, the alarm-on row first and then the snooze row.
        executeBindingsOn(lytAlarmOn);
        executeBindingsOn(lytSnooze);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
