/*
 * Binds a layout whose root is a FixedAspectRatioFrameLayout holding one ImageView, with no
 * variables or bound expressions. The public constructor locates both views through mapBindings,
 * and the private one casts them into the parent's fields. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class FragmentAtheroImage1BindingImpl extends FragmentAtheroImage1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the view's slot in the bindings array, so imgVwHeroBackground ends up in
        // bindings[1]; slot 0 is the root header, which needs no entry here.
        sViewsWithIds.put(R.id.imgVwHeroBackground, 1);
    }

    public FragmentAtheroImage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 2 covers slot 0 for the root and slot 1 for the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroImage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout) bindings[0]
            );
        // Clears the tag on the root header that mapBindings read to find it, before setRootTag
        // tags the root with this binding.
        this.lytHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked, and any nonzero value makes
                // hasPendingBindings return true.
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
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
