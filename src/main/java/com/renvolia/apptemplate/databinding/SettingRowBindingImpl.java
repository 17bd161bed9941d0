/*
 * Keeps the setting row's three variables in sync with its switch and title view. Each setter
 * stores its value and sets one bit in mDirtyFlags under the instance lock. It then notifies
 * property observers and asks for a rebind. executeBindings later takes and clears the bits and
 * pushes only the affected values into the views. User changes to the switch flow back through an
 * inverse listener that calls setChecked, so getChecked follows the switch. invalidateAll sets a
 * separate bit that every update block tests, forcing a full pass after construction.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class SettingRowBindingImpl extends SettingRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 maps the wrapper layout by id; slots 0 to 2 are the root, title and switch, which
        // the constructor reads from the same array.
        sViewsWithIds.put(R.id.lytSettingWrapper, 3);
    }
    /**
     * Runs when the switch's checked state changes and copies isChecked() back through setChecked,
     * which marks bit 0x4 dirty and schedules another binding pass.
     */
    private androidx.databinding.InverseBindingListener switchSettingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChecked
            boolean switchSettingChecked = switchSetting.isChecked();
            boolean mChangedMChecked = mChecked;
            SettingRowBindingImpl changedThis = SettingRowBindingImpl.this;
            if (changedThis != null) {
              changedThis.setChecked(switchSettingChecked);
            }
        }
    };

    public SettingRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 4-slot array, one slot per located view;
        // the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[1]
            );
        // Clears the tags used to locate these views during mapBindings; setRootTag then attaches
        // this binding to the root.
        this.lytBackground.setTag(null);
        this.switchSetting.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Marks bit 0x8 so the first executeBindings applies checked, listener and title even
        // though no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x8 alone is enough because each update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR ids of this layout's variables and returns false for any other id
        // so callers can tell the variable does not belong here; a null passed for checked throws
        // NullPointerException when unboxed.
        if (BR.onCheckedChangedListener == variableId) {
            setOnCheckedChangedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckedChangedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangedListener) {
        this.mOnCheckedChangedListener = OnCheckedChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangedListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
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
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangedListener = mOnCheckedChangedListener;
        java.lang.String title = mTitle;
        boolean checked = mChecked;
        // Mask 0xc is checked (0x4) or full invalidation (0x8). Example: after setTitle alone
        // dirtyFlags is 0x2, so 0x2 & 0xc is 0 and the switch is left untouched, while 0x2 & 0xa
        // is non-zero and only the title is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSetting, checked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Installs the app listener together with the inverse listener, so changes to the
            // switch still reach mChecked when the app listener is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSetting, onCheckedChangedListener, switchSettingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckedChangedListener
        flag 1 (0x2L): title
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
