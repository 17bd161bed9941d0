/*
 * Binds the home-two activity layout, which is a root DrawerLayout holding three included layouts,
 * three view stubs and several views found by id. A static table records where each view or
 * included binding goes in a 14-slot array. The constructor fills that array with one mapBindings
 * pass, gives the typed entries to the parent, links the children and marks everything dirty.
 * Invalidation, lifecycle owner and pending-binding checks are passed on to the three included
 * bindings, and executeBindings runs each child in turn. The only mutable state is mDirtyFlags,
 * which is read and written under this object's lock.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAthomeTwoBindingImpl extends ActivityAthomeTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indices 0 to 13; the same count must be passed to mapBindings. Slots 0,
        // 1 and 4 are tagged views that each host one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include inside the root (slot 0) goes into slot 2, so bindings[2] holds the included
        // layout's binding object rather than a view, and the constructor casts it to
        // HomeDrawerLayoutBinding.
        sIncludes.setIncludes(0, new String[] {"home_drawer_layout"}, new int[] {2}, new int[] {R.layout.home_drawer_layout});
        sIncludes.setIncludes(1, new String[] {"playbar_controls_plus_ads"}, new int[] {3}, new int[] {R.layout.playbar_controls_plus_ads});
        sIncludes.setIncludes(4, new String[] {"home_two_hero_layout"}, new int[] {5}, new int[] {R.layout.home_two_hero_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are located by view id, so the constructor never clears their tags.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.mainViewPager, 8);
        sViewsWithIds.put(R.id.lytBackground, 9);
        sViewsWithIds.put(R.id.lytContentFrameStub, 10);
        sViewsWithIds.put(R.id.fabSnoozeStub, 11);
        sViewsWithIds.put(R.id.wbVwFullScreenAdvertStub, 12);
        sViewsWithIds.put(R.id.prgPageLoading, 13);
    }

    public ActivityAthomeTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by the slot numbers above; a slot that is missing from the
        // layout gives a null, and a view of the wrong type fails at the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAthomeTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        // Slots 10 to 12 are wrapped in ViewStubProxy so that each stub's binding can be reached
        // after it inflates.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.renvolia.apptemplate.views.TouchInterceptCoordinatorLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.renvolia.apptemplate.databinding.HomeDrawerLayoutBinding) bindings[2]
            , (com.renvolia.apptemplate.databinding.HomeTwoHeroLayoutBinding) bindings[5]
            , (com.renvolia.apptemplate.databinding.PlaybarControlsPlusAdsBinding) bindings[3]
            , (com.renvolia.apptemplate.views.SmartViewPager) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]));
        // Clears the tag that mapBindings used to find each tagged view (slots 0, 1 and 4).
        this.lytDrawer.setTag(null);
        this.lytContent.setTag(null);
        // Registers each included binding as a child of this one, so that its rebinds are driven
        // from here.
        setContainedBinding(this.lytDrawerWrapper);
        setContainedBinding(this.lytPlaybarPlusAds);
        this.collapsingToolBar.setTag(null);
        setContainedBinding(this.lytHero);
        // A stub that is inflated later reports its new binding back to this containing binding.
        this.lytContentFrameStub.setContainingBinding(this);
        this.fabSnoozeStub.setContainingBinding(this);
        this.wbVwFullScreenAdvertStub.setContainingBinding(this);
        // Stores this binding on the root, so a later bind() call on the same view finds this
        // instance instead of creating another.
        setRootTag(root);
        // Runs last because it invalidates the included bindings, and they must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Children are marked dirty as well, so the executeBindingsOn calls in the next pass
        // actually rebind them.
        lytDrawerWrapper.invalidateAll();
        lytPlaybarPlusAds.invalidateAll();
        lytHero.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flag is checked first, then each included binding; bindings of inflated
            // stubs are not checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytDrawerWrapper.hasPendingBindings()) {
            return true;
        }
        if (lytPlaybarPlusAds.hasPendingBindings()) {
            return true;
        }
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included bindings the same owner as this one, so anything they observe follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lytDrawerWrapper.setLifecycleOwner(lifecycleOwner);
        lytPlaybarPlusAds.setLifecycleOwner(lifecycleOwner);
        lytHero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidateAll that arrives during
            // the pass sets it again and requests another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytDrawerWrapper);
        executeBindingsOn(lytPlaybarPlusAds);
        executeBindingsOn(lytHero);
        // A stub that has not been inflated has no binding, so it is skipped.
        if (lytContentFrameStub.getBinding() != null) {
            executeBindingsOn(lytContentFrameStub.getBinding());
        }
        if (fabSnoozeStub.getBinding() != null) {
            executeBindingsOn(fabSnoozeStub.getBinding());
        }
        if (wbVwFullScreenAdvertStub.getBinding() != null) {
            executeBindingsOn(wbVwFullScreenAdvertStub.getBinding());
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
