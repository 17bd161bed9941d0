/*
 * Base type for the contact layout binding. It exposes the root LinearLayout and the RecyclerView
 * as public final fields, so callers reach them without a view lookup. Both fields are set once by
 * the constructor from what the subclass mapped and never change afterwards. The static inflate
 * and bind overloads turn R.layout.fragment_atcontact into a binding, and the short forms pass the
 * default binding component to the deprecated forms that do the work.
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

public abstract class FragmentAtcontactBinding extends ViewDataBinding {
    /**
     * Root of the layout, held as the LinearLayout it is declared as.
     */
    @NonNull
    public final android.widget.LinearLayout lytFragBackground;
    /**
     * The list view of the page. Setting its adapter and layout manager is left to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContact;

    /**
     * The view arguments come from the subclass's bindings array and are stored as given. Both are
     * declared non-null.
     */
    protected FragmentAtcontactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout lytFragBackground,
        androidx.recyclerview.widget.RecyclerView recyclerContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytFragBackground = lytFragBackground;
        this.recyclerContact = recyclerContact;
    }

    @NonNull
    public static FragmentAtcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is only attached when attachToRoot is true. Otherwise it supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtcontactBinding>inflateInternal(inflater, R.layout.fragment_atcontact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtcontactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtcontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root has no parent layout parameters.
        return ViewDataBinding.<FragmentAtcontactBinding>inflateInternal(inflater, R.layout.fragment_atcontact, null, false, bindingComponent);
    }

    public static FragmentAtcontactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtcontactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (FragmentAtcontactBinding) bind(bindingComponent, view, R.layout.fragment_atcontact);
    }
}
