/*
 * Declares the typed holder for the hero layout's four views and the static ways to create one. A
 * caller either inflates R.layout.home_hero_layout or attaches to a view that was already inflated
 * from it. Each inflate and bind overload without a component argument looks up DataBindingUtil's
 * default component and passes it to the deprecated overload that takes one. The concrete subclass
 * supplies the views it found in the tree, so these final fields stay fixed for the binding's
 * lifetime.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The `HomeHeroLayoutBinding` data enables layout variable assignments for the app home screen hero layout.
 *
 * Variables  -  0 total
 * ---------------------
 *
 *
 * Views      -  4 total
 * ---------------------
 * - txtVwDescription (ATTextView)
 * - pgrHero (FixedAspectRatioViewPager)
 * - lytDescriptionWrapper (FrameLayout)
 * - lytHero (LinearLayout) - Outer wrapper.
 *
 */
public abstract class HomeHeroLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout lytDescriptionWrapper;
    @NonNull
    public final android.widget.LinearLayout lytHero;
    @NonNull
    public final com.renvolia.apptemplate.views.FixedAspectRatioViewPager pgrHero;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwDescription;
    /**
     * _localFieldCount is the number of observable slots the base class reserves, and the hero
     * subclass passes zero.
     */
    protected HomeHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lytDescriptionWrapper
        , android.widget.LinearLayout lytHero
        , com.renvolia.apptemplate.views.FixedAspectRatioViewPager pgrHero
        , com.renvolia.apptemplate.views.ATTextView txtVwDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytDescriptionWrapper = lytDescriptionWrapper;
        this.lytHero = lytHero;
        this.pgrHero = pgrHero;
        this.txtVwDescription = txtVwDescription;
    }
    @NonNull
    public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeHeroLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.home_hero_layout, root, attachToRoot, component);
    }
    @NonNull
    public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeHeroLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.home_hero_layout, null, false, component);
    }
    @NonNull
    public static HomeHeroLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeHeroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeHeroLayoutBinding)bind(component, view, com.renvolia.apptemplate.R.layout.home_hero_layout);
    }
}
