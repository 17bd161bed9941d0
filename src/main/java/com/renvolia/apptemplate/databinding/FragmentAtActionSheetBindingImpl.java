/*
 * Concrete binding for the action-sheet layout. mapBindings locates the root LinearLayout and four
 * views by id, and the four are handed to the base class. With no variables and no observed
 * objects, each rebind only clears the dirty flag.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class FragmentAtActionSheetBindingImpl extends FragmentAtActionSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // LinearLayout, giving five slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgVwArt, 1);
        sViewsWithIds.put(R.id.txtVwTitle, 2);
        sViewsWithIds.put(R.id.txtVwSubTitle, 3);
        sViewsWithIds.put(R.id.recVwActions, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // status bits
    private long mDirtyFlags = -1L;

    public FragmentAtActionSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAtActionSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: 1 for imgVwArt, 4 for
        // recVwActions, 3 for txtVwSubTitle and 2 for txtVwTitle. There are 0 observed objects.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
                , (com.renvolia.apptemplate.views.ATTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no binding depends on any individual property.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so no field change is ever handled.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
