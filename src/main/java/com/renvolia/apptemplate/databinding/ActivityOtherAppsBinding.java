/*
 * Gives typed access to the activity_other_apps layout: public final references to the app bar,
 * background, content frame and toolbar. Static factories either inflate the layout or attach to a
 * view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which does the work. The returned
 * object is whatever subclass the library builds for this layout id, cast to this type.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;

public abstract class ActivityOtherAppsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;

    @NonNull
    public final LinearLayout lytBackground;

    @NonNull
    public final FrameLayout lytContentFrame;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Receives views that the subclass has already located; _localFieldCount is the number of
     * observed slots that subclass tracks.
     */
    protected ActivityOtherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout lytAppBar
        , LinearLayout lytBackground
        , FrameLayout lytContentFrame
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytContentFrame = lytContentFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityOtherAppsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout params and is the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtherAppsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_other_apps and returns its binding; the cast
        // relies on that binding extending this class.
        return (ActivityOtherAppsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_apps, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtherAppsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtherAppsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // the caller adds the view somewhere.
        return (ActivityOtherAppsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_apps, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityOtherAppsBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_other_apps without going through
        // these factories.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtherAppsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityOtherAppsBinding)bind(bindingComponent, view, R.layout.activity_other_apps);
    }
}
