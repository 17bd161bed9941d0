/*
 * Holds the two views of the two-hero layout, the outer LinearLayout and the pager, and offers the
 * static ways to get one for R.layout.home_two_hero_layout. The inflate overloads build a new view
 * tree, and the bind overloads wrap an existing one. The shorter form of each fills in
 * DataBindingUtil's default component and calls the deprecated form that takes a component. The
 * constructor only stores the views passed in and leaves finding them to the concrete subclass.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The `HomeTwoHeroLayoutBinding` data enables layout variable assignments for the app home screen two hero layout.
 *
 * Variables  -  0 total
 * ---------------------
 *
 *
 * Views      -  2 total
 * ---------------------
 * - pgrHero (FixedAspectRatioViewPager)
 * - lytHero (LinearLayout) - Outer wrapper.
 *
 */
public abstract class HomeTwoHeroLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lytHero;
    @NonNull
    public final com.renvolia.apptemplate.views.FixedAspectRatioViewPager pgrHero;
    /**
     * The local field count sizes the base class's table of observed objects, and this layout's
     * subclass passes zero because it watches none.
     */
    protected HomeTwoHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lytHero
        , com.renvolia.apptemplate.views.FixedAspectRatioViewPager pgrHero
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
    }
    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation with a parent and without one both end here in inflateInternal, with the
        // layout id fixed.
        return (HomeTwoHeroLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.home_two_hero_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeTwoHeroLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.home_two_hero_layout, null, false, component);
    }
    @NonNull
    public static HomeTwoHeroLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTwoHeroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from home_two_hero_layout.
        return (HomeTwoHeroLayoutBinding)bind(component, view, com.renvolia.apptemplate.R.layout.home_two_hero_layout);
    }
}
