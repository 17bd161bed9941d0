/*
 * Concrete binding for the video layout: it maps four ids and the root into a five-slot array,
 * passes four slots to the parent, and keeps the root FrameLayout in a private field. The flag
 * word is raised to 1 by invalidateAll and reset by executeBindings, and nothing else needs
 * binding.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;

public class FragmentAtheroHome2VideoBindingImpl extends FragmentAtheroHome2VideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 in id order; slot 0 is taken implicitly by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytImgArtWrapper, 1);
        sViewsWithIds.put(R.id.imgVwArt, 2);
        sViewsWithIds.put(R.id.btnVideoLink, 3);
        sViewsWithIds.put(R.id.txtVwNowPlaying, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAtheroHome2VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = root plus four ids; this must exceed the largest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAtheroHome2VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: button from slot 3, image from 2, wrapper
        // from 1, text from 4.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            , (FixedAspectRatioFrameLayout) bindings[1]
            , (ATTextView) bindings[4]
            );
        // The root is not a parent field, so the subclass keeps it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first pass can already see every view.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is resetting the flags, because no values exist to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
