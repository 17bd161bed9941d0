/*
 * Exposes the two views of the single-image layout as typed fields and supplies inflate and bind
 * factories for it. Callers either inflate the layout or bind to a view that already exists, and
 * both routes go through the base class with this layout id. The constructor stores each view
 * once, and no variables are declared.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;

public abstract class FragmentAtheroImage1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVwHeroBackground;

    /**
     * Typed as the app's fixed-aspect frame, so the concrete binding's cast requires that class in
     * the XML.
     */
    @NonNull
    public final FixedAspectRatioFrameLayout lytHeader;

    /**
     * Two view arguments follow the count: the background image first and the header container
     * second.
     */
    protected FragmentAtheroImage1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgVwHeroBackground, FixedAspectRatioFrameLayout lytHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
    }

    /**
     * Convenience form that uses the default component.
     */
    @NonNull
    public static FragmentAtheroImage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroImage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's root is the inflated header tree; whether it is already inside
        // root depends on attachToRoot.
        return ViewDataBinding.<FragmentAtheroImage1Binding>inflateInternal(inflater, R.layout.fragment_athero_image1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtheroImage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroImage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Parentless inflation; the caller attaches getRoot() afterwards.
        return ViewDataBinding.<FragmentAtheroImage1Binding>inflateInternal(inflater, R.layout.fragment_athero_image1, null, false, component);
    }

    public static FragmentAtheroImage1Binding bind(@NonNull View view) {
        // Delegates with the default component so that existing bindings are found the same way as
        // new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroImage1Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentAtheroImage1Binding)bind(component, view, R.layout.fragment_athero_image1);
    }
}
