/*
 * Offers typed access to the web link layout's link button and hero background image. It also
 * provides factories that inflate R.layout.fragment_athero_weblink1 or bind a view already
 * inflated from it. FragmentAtheroWeblink1BindingImpl fills both final fields at construction from
 * its mapped slots. The plain overloads fall back to DataBindingUtil's default component, and the
 * deprecated ones take it as an argument.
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

public abstract class FragmentAtheroWeblink1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnWeblink;
    @NonNull
    public final android.widget.ImageView imgVwHeroBackground;

    /**
     * Field-name order puts btnWeblink (slot 2) before imgVwHeroBackground (slot 1).
     */
    protected FragmentAtheroWeblink1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnWeblink,
        android.widget.ImageView imgVwHeroBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWeblink = btnWeblink;
        this.imgVwHeroBackground = imgVwHeroBackground;
    }

    @NonNull
    public static FragmentAtheroWeblink1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so whatever was set through DataBindingUtil
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroWeblink1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtheroWeblink1Binding>inflateInternal(inflater, R.layout.fragment_athero_weblink1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtheroWeblink1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroWeblink1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent; the caller must add the root to a container.
        return ViewDataBinding.<FragmentAtheroWeblink1Binding>inflateInternal(inflater, R.layout.fragment_athero_weblink1, null, false, bindingComponent);
    }

    public static FragmentAtheroWeblink1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroWeblink1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view and narrows it to this type.
        return (FragmentAtheroWeblink1Binding) bind(bindingComponent, view, R.layout.fragment_athero_weblink1);
    }
}
