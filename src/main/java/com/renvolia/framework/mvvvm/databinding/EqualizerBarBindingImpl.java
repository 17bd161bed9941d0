/*
 * Binds the band and decibels Strings of equalizer_bar to its two text views, using a bit mask so
 * that only views whose inputs changed are redone. Each setter stores its value, sets its bit
 * under the object lock, fires a property change and requests a rebind. executeBindings later
 * takes and clears the mask and writes only the affected text. invalidateAll sets a separate bit
 * that updates every view, and the constructor calls it so the first pass fills both views.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.BR;
import com.renvolia.framework.mvvvm.R;

public class EqualizerBarBindingImpl extends EqualizerBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seek bar is found by its id rather than by a binding tag and lands in slot 3 of the
        // four slots mapBindings fills; slot 0 is the root, 1 the band text and 2 the dB text.
        sViewsWithIds.put(R.id.seekBar, 3);
    }

    public EqualizerBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EqualizerBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.lukelorusso.verticalseekbar.VerticalSeekBar) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMVerticalTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views; the seek bar is absent because it
        // was found by id.
        this.lytEquBar.setTag(null);
        this.txtVwDB.setTag(null);
        this.txtVwFreqBand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already matches both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.band == variableId) {
            setBand((String) variable);
        }
        else if (BR.decibels == variableId) {
            setDecibels((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBand(@Nullable String Band) {
        this.mBand = Band;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.band);
        super.requestRebind();
    }
    public void setDecibels(@Nullable String Decibels) {
        this.mDecibels = Decibels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.decibels);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String band = mBand;
        java.lang.String decibels = mDecibels;
        // 0x6 covers the decibels bit and the full-refresh bit. Example: after setBand alone the
        // mask is 0x1, so 0x1 & 0x6 is 0 and txtVwDB is left alone, while 0x1 & 0x5 is 1 and
        // txtVwFreqBand gets the new band.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDB, decibels);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwFreqBand, band);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
