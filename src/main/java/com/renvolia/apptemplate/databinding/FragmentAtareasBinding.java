/*
 * Exposes the areas layout's divider, recycler and description text view as typed public fields,
 * with static inflate and bind methods that return them. The overloads without a bindingComponent
 * pass DataBindingUtil's default component to the ones that take it.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;

public abstract class FragmentAtareasBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View listDivider;
    @NonNull
    public final RecyclerView recyclerAreas;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwDescription;

    /**
     * Receives views already located by the subclass. _localFieldCount is the number of observable
     * slots the subclass uses; FragmentAtareasBindingImpl passes 0.
     */
    protected FragmentAtareasBinding(Object _bindingComponent, View _root, int _localFieldCount, View listDivider, RecyclerView recyclerAreas, com.renvolia.apptemplate.views.ATTextView txtVwDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listDivider = listDivider;
        this.recyclerAreas = recyclerAreas;
        this.txtVwDescription = txtVwDescription;
    }

    @NonNull
    public static FragmentAtareasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overloads that take a bindingComponent are
        // marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtareasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_atareas and returns its binding, which is
        // cast to this type.
        return (FragmentAtareasBinding) inflateInternal(inflater, R.layout.fragment_atareas, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtareasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtareasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new view is not attached and gets no layout
        // params from a parent.
        return (FragmentAtareasBinding) inflateInternal(inflater, R.layout.fragment_atareas, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAtareasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtareasBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up a binding for a view that already exists, using fragment_atareas as the layout
        // id.
        return (FragmentAtareasBinding) bind(bindingComponent, view, R.layout.fragment_atareas);
    }
}
