/*
 * Connects the preset spinner of equalizer_layout to the listener variable, rebinding only when
 * that listener changes or a full refresh is requested. setOnItemSelectedListener stores the
 * listener, sets bit 0x1 under the lock, fires a property change and requests a rebind, while
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings passes the listener to the
 * spinner through AIMSpinnerKt. The bars container takes no binding, so it is only looked up and
 * exposed.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.BR;
import com.renvolia.framework.mvvvm.R;

public class EqualizerLayoutBindingImpl extends EqualizerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bars container is found by its id and lands in slot 2 of the three slots mapBindings
        // fills; slot 0 is the root and slot 1 the spinner.
        sViewsWithIds.put(R.id.lytEquBars, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EqualizerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EqualizerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMSpinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and spinner tags are cleared; the bars container was found by id, not by
        // tag.
        this.mboundView0.setTag(null);
        this.spinnerPresets.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.onItemSelectedListener == variableId) {
            setOnItemSelectedListener((com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemSelectedListener(@Nullable com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener OnItemSelectedListener) {
        this.mOnItemSelectedListener = OnItemSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemSelectedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener onItemSelectedListener = mOnItemSelectedListener;
        // 0x3 matches either the listener bit or the refresh bit, so the first pass after
        // construction sets the spinner's listener even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renvolia.framework.mvvvm.view.AIMSpinnerKt.setOnItemSelectedListener(this.spinnerPresets, onItemSelectedListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
