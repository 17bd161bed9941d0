/*
 * Base type for the binding of the default hero layout. It exposes the options button, the
 * background image and the header frame as public final fields, so callers reach them without a
 * view lookup. The fields are set once from the subclass's mapped views and never change, and
 * there are no bindable variables. The static inflate and bind overloads create a binding for
 * R.layout.fragment_athero_default1, with the short forms passing
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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

public abstract class FragmentAtheroDefault1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton imgBtOptions;
    @NonNull
    public final android.widget.ImageView imgVwHeroBackground;
    @NonNull
    public final android.widget.FrameLayout lytHeader;

    /**
     * The three views come from the subclass's bindings array in this order and are stored as
     * given. All are declared non-null.
     */
    protected FragmentAtheroDefault1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton imgBtOptions,
        android.widget.ImageView imgVwHeroBackground,
        android.widget.FrameLayout lytHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
    }

    @NonNull
    public static FragmentAtheroDefault1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroDefault1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtheroDefault1Binding>inflateInternal(inflater, R.layout.fragment_athero_default1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtheroDefault1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroDefault1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view has no parent layout parameters.
        return ViewDataBinding.<FragmentAtheroDefault1Binding>inflateInternal(inflater, R.layout.fragment_athero_default1, null, false, bindingComponent);
    }

    public static FragmentAtheroDefault1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroDefault1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding of a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentAtheroDefault1Binding) bind(bindingComponent, view, R.layout.fragment_athero_default1);
    }
}
