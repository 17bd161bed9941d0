/*
 * Base type for the favourites layout binding. It exposes no views and no variables, and only
 * offers the static inflate and bind entry points for R.layout.fragment_atfavourites. The short
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which
 * inflate the layout or look up the binding of an existing view. Callers that need a view must
 * reach it through getRoot().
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

public abstract class FragmentAtfavouritesBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable slots to prepare. The subclass
     * passes 0.
     */
    protected FragmentAtfavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAtfavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtfavouritesBinding>inflateInternal(inflater, R.layout.fragment_atfavourites, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtfavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtfavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is returned detached.
        return ViewDataBinding.<FragmentAtfavouritesBinding>inflateInternal(inflater, R.layout.fragment_atfavourites, null, false, bindingComponent);
    }

    public static FragmentAtfavouritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtfavouritesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gives the binding for a view already inflated from this layout.
        return (FragmentAtfavouritesBinding) bind(bindingComponent, view, R.layout.fragment_atfavourites);
    }
}
