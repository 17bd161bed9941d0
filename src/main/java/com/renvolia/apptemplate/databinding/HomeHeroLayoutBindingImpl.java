/*
 * Concrete binding for the hero layout that locates the four views once and hands them to the
 * typed fields. The layout declares no variables and observes no fields, so its binding pass only
 * clears the dirty flag. invalidateAll and executeBindings still follow the usual dirty-flag
 * steps, so hasPendingBindings and executePendingBindings behave as they do for any other binding.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.R;

public class HomeHeroLayoutBindingImpl extends HomeHeroLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views reached by id get the fixed slots 1 to 3, and the root takes slot 0, which is why
        // mapBindings is asked for four.
        sViewsWithIds.put(R.id.pgrHero, 1);
        sViewsWithIds.put(R.id.lytDescriptionWrapper, 2);
        sViewsWithIds.put(R.id.txtVwDescription, 3);
    }

    public HomeHeroLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHeroLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renvolia.apptemplate.views.FixedAspectRatioViewPager) bindings[1]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to place the root in slot 0, before setRootTag
        // records this binding on the root.
        this.lytHero.setTag(null);
        setRootTag(root);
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
        // No variable is stored for any id, and the method reports true either way.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
