/*
 * Typed access to the activity_athome_two layout, which combines a drawer layout with a collapsing
 * app bar, tabs and a paging content area. Plain views are exposed as final fields. The included
 * drawer, hero and play bar sections are exposed as their own binding types. The three stubs are
 * wrapped in ViewStubProxy so they can be referenced before and after inflation. The constructor
 * stores what a subclass has already looked up, and the static overloads inflate or bind with this
 * layout id, using the default component when none is passed.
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

public abstract class ActivityAthomeTwoBinding extends ViewDataBinding {
    /**
     * App bar container, exposed so callers can change its expanded or collapsed state.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Collapsing toolbar that sits inside the app bar.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolBar;
    /**
     * Proxy for a stub inflated on demand. Its view and binding stay unset until then.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy fabSnoozeStub;
    /**
     * Background container of this project's own TouchInterceptCoordinatorLayout type, exposed as
     * a direct view.
     */
    @NonNull
    public final com.renvolia.apptemplate.views.TouchInterceptCoordinatorLayout lytBackground;
    /**
     * Content column that holds the included hero and play bar sections alongside other views.
     */
    @NonNull
    public final android.widget.LinearLayout lytContent;
    /**
     * Stub for the main content area. Its binding is available from getBinding() once inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy lytContentFrameStub;
    /**
     * Drawer layout exposed so callers can open or close it.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout lytDrawer;
    /**
     * Binding of the included drawer content, shared in type with the first home layout.
     */
    @NonNull
    public final HomeDrawerLayoutBinding lytDrawerWrapper;
    /**
     * Binding of the included hero section. Its type differs from the first home layout's hero
     * binding.
     */
    @NonNull
    public final HomeTwoHeroLayoutBinding lytHero;
    /**
     * Binding of the included play bar and ads section.
     */
    @NonNull
    public final PlaybarControlsPlusAdsBinding lytPlaybarPlusAds;
    /**
     * Pager of this project's own SmartViewPager type, exposed as a direct view.
     */
    @NonNull
    public final com.renvolia.apptemplate.views.SmartViewPager mainViewPager;
    @NonNull
    public final android.widget.ProgressBar prgPageLoading;
    /**
     * TabLayout from the layout, exposed so callers can configure the tabs.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    /**
     * Stub for a full-screen area, inflated only when needed.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy wbVwFullScreenAdvertStub;

    /**
     * All fourteen views and bindings arrive already resolved. The final fields keep them fixed
     * for the binding's lifetime.
     */
    protected ActivityAthomeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolBar,
        androidx.databinding.ViewStubProxy fabSnoozeStub,
        com.renvolia.apptemplate.views.TouchInterceptCoordinatorLayout lytBackground,
        android.widget.LinearLayout lytContent,
        androidx.databinding.ViewStubProxy lytContentFrameStub,
        androidx.drawerlayout.widget.DrawerLayout lytDrawer,
        HomeDrawerLayoutBinding lytDrawerWrapper,
        HomeTwoHeroLayoutBinding lytHero,
        PlaybarControlsPlusAdsBinding lytPlaybarPlusAds,
        com.renvolia.apptemplate.views.SmartViewPager mainViewPager,
        android.widget.ProgressBar prgPageLoading,
        com.google.android.material.tabs.TabLayout tabs,
        androidx.databinding.ViewStubProxy wbVwFullScreenAdvertStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolBar = collapsingToolBar;
        this.fabSnoozeStub = fabSnoozeStub;
        this.lytBackground = lytBackground;
        this.lytContent = lytContent;
        this.lytContentFrameStub = lytContentFrameStub;
        this.lytDrawer = lytDrawer;
        this.lytDrawerWrapper = lytDrawerWrapper;
        this.lytHero = lytHero;
        this.lytPlaybarPlusAds = lytPlaybarPlusAds;
        this.mainViewPager = mainViewPager;
        this.prgPageLoading = prgPageLoading;
        this.tabs = tabs;
        this.wbVwFullScreenAdvertStub = wbVwFullScreenAdvertStub;
    }

    @NonNull
    public static ActivityAthomeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAthomeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root lends its layout parameters without receiving the tree.
        return ViewDataBinding.<ActivityAthomeTwoBinding>inflateInternal(inflater, R.layout.activity_athome_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAthomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAthomeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller gets a detached tree with unresolved root layout
        // attributes.
        return ViewDataBinding.<ActivityAthomeTwoBinding>inflateInternal(inflater, R.layout.activity_athome_two, null, false, bindingComponent);
    }

    public static ActivityAthomeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAthomeTwoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from activity_athome_two.
        return (ActivityAthomeTwoBinding) bind(bindingComponent, view, R.layout.activity_athome_two);
    }
}
