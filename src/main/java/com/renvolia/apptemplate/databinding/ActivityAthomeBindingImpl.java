/*
 * Concrete binding for the home layout. It ties the root drawer and content column to three
 * included bindings and three view stubs. Two static tables tell mapBindings where each included
 * layout and each identified view goes in a nine-slot array, and the constructor casts those slots
 * into the base class fields. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then pass the same call to the included
 * bindings. executeBindings also reaches a stub's binding only once that stub has been inflated.
 */
package com.renvolia.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public class ActivityAthomeBindingImpl extends ActivityAthomeBinding {

    /**
     * Describes which layouts are included inside which mapped views, and the slots their bindings
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total, the same count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 includes home_drawer_layout, whose binding lands in slot 2.
        sIncludes.setIncludes(0, new String[] {"home_drawer_layout"}, new int[] {2}, new int[] {R.layout.home_drawer_layout});
        // The view in slot 1 includes two layouts, hero and play bar, whose bindings land in slots
        // 3 and 4. The three arrays line up by position.
        sIncludes.setIncludes(1, new String[] {"home_hero_layout", "playbar_controls_plus_ads"}, new int[] {3, 4}, new int[] {R.layout.home_hero_layout, R.layout.playbar_controls_plus_ads});
        // Identified views that are not includes take slots 5 to 8: the progress bar and the three
        // stubs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prgPageLoading, 5);
        sViewsWithIds.put(R.id.lytContentFrameStub, 6);
        sViewsWithIds.put(R.id.wbVwFullScreenAdvertStub, 7);
        sViewsWithIds.put(R.id.fabSnoozeStub, 8);
    }

    public ActivityAthomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover slots 0 to 8 used by both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAthomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 hold raw ViewStubs, which are wrapped in ViewStubProxy here. Slots 0
        // and 1 are the drawer and content column, and 2 to 4 are the included bindings, passed in
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.LinearLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.renvolia.apptemplate.databinding.HomeDrawerLayoutBinding) bindings[2]
            , (com.renvolia.apptemplate.databinding.HomeHeroLayoutBinding) bindings[3]
            , (com.renvolia.apptemplate.databinding.PlaybarControlsPlusAdsBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]));
        this.lytDrawer.setTag(null);
        this.lytContent.setTag(null);
        // Registers each included binding as a child of this one, so they are tracked together.
        setContainedBinding(this.lytDrawerWrapper);
        setContainedBinding(this.lytHero);
        setContainedBinding(this.lytPlaybarPlusAds);
        // Links each stub to this binding so that, when inflated, the stub's binding becomes
        // reachable through getBinding().
        this.lytContentFrameStub.setContainingBinding(this);
        this.wbVwFullScreenAdvertStub.setContainingBinding(this);
        this.fabSnoozeStub.setContainingBinding(this);
        setRootTag(root);
        // Runs after all child and stub wiring, so invalidating also reaches the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh of this binding refreshes every included
        // section.
        lytDrawerWrapper.invalidateAll();
        lytHero.invalidateAll();
        lytPlaybarPlusAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also makes this binding pending, so a caller
        // waiting for it waits for the whole tree. Stub bindings are not checked here.
        if (lytDrawerWrapper.hasPendingBindings()) {
            return true;
        }
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        if (lytPlaybarPlusAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables belong to this binding, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to each included binding, so their LiveData bindings follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytDrawerWrapper.setLifecycleOwner(lifecycleOwner);
        lytHero.setLifecycleOwner(lifecycleOwner);
        lytPlaybarPlusAds.setLifecycleOwner(lifecycleOwner);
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
        // Children are run in a fixed order: drawer, hero, then play bar.
        executeBindingsOn(lytDrawerWrapper);
        executeBindingsOn(lytHero);
        executeBindingsOn(lytPlaybarPlusAds);
        // A stub's binding is null until the stub is inflated, so it is only executed once it
        // exists.
        if (lytContentFrameStub.getBinding() != null) {
            executeBindingsOn(lytContentFrameStub.getBinding());
        }
        if (wbVwFullScreenAdvertStub.getBinding() != null) {
            executeBindingsOn(wbVwFullScreenAdvertStub.getBinding());
        }
        if (fabSnoozeStub.getBinding() != null) {
            executeBindingsOn(fabSnoozeStub.getBinding());
        }
    }

    /**
     * All bits set at first, marking the binding pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
