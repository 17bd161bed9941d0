/*
 * Concrete binding for the template layout. A static table ties the toolbar and content-frame ids
 * to slots 1 and 2 of the mapped view array, and the root LinearLayout takes slot 0. The model
 * variable is accepted through setVariable, but executeBindings reads nothing from it and only
 * clears mDirtyFlags.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.R;

public class AfbActivityTemplateBindingImpl extends AfbActivityTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor reads from bindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lytContentFrame, 2);
    }

    public AfbActivityTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private AfbActivityTemplateBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first entry of roots becomes the binding's root. The arguments follow the parent
        // constructor's order, not slot order, so slot 2 goes to lytContentFrame and slot 1 goes
        // to toolbar.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.lytBackground.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        // An id other than BR.viewModel leaves the binding unchanged and returns false, so callers
        // can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because
        // executeBindings uses none of it.
        this.mViewModel = viewModel;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
