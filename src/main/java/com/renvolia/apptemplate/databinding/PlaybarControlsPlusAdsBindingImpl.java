/*
 * Links the plus-ads layout to its nested playbar binding and its banner stubs, and forwards
 * rebind work down to them. mapBindings fills ten slots using an include table and an id table;
 * the constructor wraps the stub slots in ViewStubProxy objects and registers itself as parent of
 * the stubs and of the included binding. Dirty bit 0x2 means a full rebind and 0x1 means the
 * playbar reported a change. invalidateAll, hasPendingBindings and setLifecycleOwner pass through
 * to lytPlaybar, and executeBindings clears the flags, then runs bindings on the playbar and on
 * each inflated stub.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;

public class PlaybarControlsPlusAdsBindingImpl extends PlaybarControlsPlusAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the wrapper, 2 the included playbar and 3 to 9 the stubs.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1, the wrapper, holds an include of playbar_controls whose binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"playbar_controls"},
            new int[] {2},
            new int[] {R.layout.playbar_controls});
        sViewsWithIds = new SparseIntArray();
        // Stubs are found by view id; for example R.id.lytDfpBannerAdvertStub lands in slot 5 and
        // becomes lytDfpBannerAdvertStub.
        sViewsWithIds.put(R.id.imgVwBannerAdvertStub, 3);
        sViewsWithIds.put(R.id.lytAdMobBannerAdvertStub, 4);
        sViewsWithIds.put(R.id.lytDfpBannerAdvertStub, 5);
        sViewsWithIds.put(R.id.adVwSmartBannerAdvertStub, 6);
        sViewsWithIds.put(R.id.adVwAdtechBannerAdvertStub, 7);
        sViewsWithIds.put(R.id.imgVwPreRollBannerAdvertStub, 8);
        sViewsWithIds.put(R.id.lytTritonBannerAdvertStub, 9);
    }

    private long mDirtyFlags = -1L;

    public PlaybarControlsPlusAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlaybarControlsPlusAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for lytPlaybar, the case onFieldChange handles;
        // arguments follow the superclass order, so slot 7 comes first as
        // adVwAdtechBannerAdvertStub.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[5])
            , (com.renvolia.apptemplate.databinding.PlaybarControlsBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[9])
            );
        // Each proxy records this binding so that a stub inflated later is bound under it.
        this.adVwAdtechBannerAdvertStub.setContainingBinding(this);
        this.adVwSmartBannerAdvertStub.setContainingBinding(this);
        this.imgVwBannerAdvertStub.setContainingBinding(this);
        this.imgVwPreRollBannerAdvertStub.setContainingBinding(this);
        this.lytAdMobBannerAdvertStub.setContainingBinding(this);
        this.lytDfpBannerAdvertStub.setContainingBinding(this);
        // Makes this binding the playbar's container, so a rebind the playbar requests is routed
        // through this binding.
        setContainedBinding(this.lytPlaybar);
        this.lytPlaybarPlusAds.setTag(null);
        this.lytPlaybarWrapper.setTag(null);
        this.lytTritonBannerAdvertStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the playbar is invalidated as well because it is
                // rebound from this binding's executeBindings.
                mDirtyFlags = 0x2L;
        }
        lytPlaybar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included playbar is dirty.
        if (lytPlaybar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytPlaybar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytPlaybar((com.renvolia.apptemplate.databinding.PlaybarControlsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts; other field ids return false and leave the
     * flags alone.
     */
    private boolean onChangeLytPlaybar(com.renvolia.apptemplate.databinding.PlaybarControlsBinding LytPlaybar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The playbar is rebound unconditionally; a stub is rebound only once inflated, since
        // getBinding returns null before then.
        executeBindingsOn(lytPlaybar);
        if (adVwAdtechBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(adVwAdtechBannerAdvertStub.getBinding());
        }
        if (adVwSmartBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(adVwSmartBannerAdvertStub.getBinding());
        }
        if (imgVwBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(imgVwBannerAdvertStub.getBinding());
        }
        if (imgVwPreRollBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(imgVwPreRollBannerAdvertStub.getBinding());
        }
        if (lytAdMobBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(lytAdMobBannerAdvertStub.getBinding());
        }
        if (lytDfpBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(lytDfpBannerAdvertStub.getBinding());
        }
        if (lytTritonBannerAdvertStub.getBinding() != null) {
            executeBindingsOn(lytTritonBannerAdvertStub.getBinding());
        }
    }
}
