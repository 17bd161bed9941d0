/*
 * Pushes the wrapper's variables onto its single root view, an AIMEqualizerBar, through static
 * helpers in AIMEqualizerBarKt. Each of the five setters stores its value and sets one bit, from
 * 0x1 to 0x10, and invalidateAll sets 0x20. executeBindings reads and clears the mask under the
 * lock and calls only the helpers whose inputs changed. The three decibel values go through one
 * helper, so a change to any one of them reapplies all three. The helpers run in a fixed order:
 * band, then listener, then the current level.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.BR;

public class EqualizerBarWrapperBindingImpl extends EqualizerBarWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; mapBindings fills a single slot, the root bar itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMEqualizerBar mboundView0;

    public EqualizerBarWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EqualizerBarWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.renvolia.framework.mvvvm.view.AIMEqualizerBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit set here and appears in all three masks in executeBindings,
                // so a full refresh calls every helper even with null values.
                mDirtyFlags = 0x20L;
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
        if (BR.minDB == variableId) {
            setMinDB((Integer) variable);
        }
        else if (BR.dB == variableId) {
            setDB((Integer) variable);
        }
        else if (BR.maxDB == variableId) {
            setMaxDB((Integer) variable);
        }
        else if (BR.frequencyBand == variableId) {
            setFrequencyBand((Integer) variable);
        }
        else if (BR.onProgressChangeListener == variableId) {
            setOnProgressChangeListener((com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id belongs to no variable of this layout; a value of the
            // wrong type for a known id throws ClassCastException instead.
            return variableSet;
    }

    public void setMinDB(@Nullable Integer MinDB) {
        this.mMinDB = MinDB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.minDB);
        super.requestRebind();
    }
    public void setDB(@Nullable Integer dB) {
        this.mDB = dB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dB);
        super.requestRebind();
    }
    public void setMaxDB(@Nullable Integer MaxDB) {
        this.mMaxDB = MaxDB;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxDB);
        super.requestRebind();
    }
    public void setFrequencyBand(@Nullable Integer FrequencyBand) {
        this.mFrequencyBand = FrequencyBand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.frequencyBand);
        super.requestRebind();
    }
    public void setOnProgressChangeListener(@Nullable com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener OnProgressChangeListener) {
        this.mOnProgressChangeListener = OnProgressChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onProgressChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer minDB = mMinDB;
        java.lang.Integer dB = mDB;
        java.lang.Integer maxDB = mMaxDB;
        java.lang.Integer frequencyBand = mFrequencyBand;
        com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener onProgressChangeListener = mOnProgressChangeListener;
        // 0x28 is the band bit 0x8 plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setFrequencyBand(this.mboundView0, frequencyBand);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setOnSeekBarChangeListener(this.mboundView0, onProgressChangeListener);
        }
        // 0x27 joins minDB 0x1, dB 0x2, maxDB 0x4 and the refresh bit. Example: setMaxDB alone
        // leaves 0x4, which misses 0x28 and 0x30; 0x4 & 0x27 is 4, so only setCurrentDB runs,
        // given the latest dB, maxDB and minDB, any of which may still be null.
        if ((dirtyFlags & 0x27L) != 0) {
            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setCurrentDB(this.mboundView0, dB, maxDB, minDB);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
