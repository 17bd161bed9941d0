/*
 * Typed access to the activity_athome layout: a drawer, a content column, a progress bar, three
 * nested bindings and three view stubs. The nested bindings cover the included drawer, hero and
 * play bar sections, each with its own binding type, so their views are reached through these
 * fields. The stubs are held as ViewStubProxy, so code can keep a reference before a stub is
 * inflated and read the inflated view or binding afterwards. The constructor only stores what a
 * subclass has already resolved, and the static overloads inflate or bind with this layout id.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class ActivityAthomeBinding extends ViewDataBinding {
    /**
     * Proxy for a stub that is inflated later. Before inflation it holds the ViewStub, and after
     * inflation it exposes the resulting view.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy fabSnoozeStub;
    @NonNull
    public final android.widget.LinearLayout lytContent;
    /**
     * Stub for the main content area. Its inflated binding, if any, is reached through
     * getBinding().
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy lytContentFrameStub;
    /**
     * Drawer that the activity opens and closes, exposed as a direct view.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout lytDrawer;
    /**
     * Binding of the included drawer content. Its views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final HomeDrawerLayoutBinding lytDrawerWrapper;
    /**
     * Binding of the included hero section, typed to its own layout.
     */
    @NonNull
    public final HomeHeroLayoutBinding lytHero;
    /**
     * Binding of the included play bar and ads section.
     */
    @NonNull
    public final PlaybarControlsPlusAdsBinding lytPlaybarPlusAds;
    /**
     * Progress bar from the layout, exposed so callers can show or hide it.
     */
    @NonNull
    public final android.widget.ProgressBar prgPageLoading;
    /**
     * Stub for a full-screen area that is inflated only on demand.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy wbVwFullScreenAdvertStub;

    /**
     * Every argument arrives already resolved by the subclass. The final fields fix them for the
     * binding's lifetime.
     */
    protected ActivityAthomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.databinding.ViewStubProxy fabSnoozeStub,
        android.widget.LinearLayout lytContent,
        androidx.databinding.ViewStubProxy lytContentFrameStub,
        androidx.drawerlayout.widget.DrawerLayout lytDrawer,
        HomeDrawerLayoutBinding lytDrawerWrapper,
        HomeHeroLayoutBinding lytHero,
        PlaybarControlsPlusAdsBinding lytPlaybarPlusAds,
        android.widget.ProgressBar prgPageLoading,
        androidx.databinding.ViewStubProxy wbVwFullScreenAdvertStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabSnoozeStub = fabSnoozeStub;
        this.lytContent = lytContent;
        this.lytContentFrameStub = lytContentFrameStub;
        this.lytDrawer = lytDrawer;
        this.lytDrawerWrapper = lytDrawerWrapper;
        this.lytHero = lytHero;
        this.lytPlaybarPlusAds = lytPlaybarPlusAds;
        this.prgPageLoading = prgPageLoading;
        this.wbVwFullScreenAdvertStub = wbVwFullScreenAdvertStub;
    }

    @NonNull
    public static ActivityAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters to the new tree.
        return ViewDataBinding.<ActivityAthomeBinding>inflateInternal(inflater, R.layout.activity_athome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAthomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent yields a detached tree whose root layout attributes are not resolved.
        return ViewDataBinding.<ActivityAthomeBinding>inflateInternal(inflater, R.layout.activity_athome, null, false, bindingComponent);
    }

    public static ActivityAthomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAthomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_athome.
        return (ActivityAthomeBinding) bind(bindingComponent, view, R.layout.activity_athome);
    }
}
