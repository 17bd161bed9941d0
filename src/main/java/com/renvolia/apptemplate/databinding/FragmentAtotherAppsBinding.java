/*
 * Exposes the other-apps layout's recycler as a typed final field. It also provides factories that
 * inflate R.layout.fragment_atother_apps or bind a view already inflated from it.
 * FragmentAtotherAppsBindingImpl fills the field from slot 1 at construction and keeps the root
 * LinearLayout private. The non-deprecated overloads use DataBindingUtil's default component, and
 * the deprecated ones take the component from the caller.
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

public abstract class FragmentAtotherAppsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerOtherApps;

    /**
     * The only view passed in is the recycler; the root is not part of this constructor.
     */
    protected FragmentAtotherAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerOtherApps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerOtherApps = recyclerOtherApps;
    }

    @NonNull
    public static FragmentAtotherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtotherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and, when attachToRoot is true, adds it to root.
        return ViewDataBinding.<FragmentAtotherAppsBinding>inflateInternal(inflater, R.layout.fragment_atother_apps, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtotherAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtotherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentAtotherAppsBinding>inflateInternal(inflater, R.layout.fragment_atother_apps, null, false, bindingComponent);
    }

    public static FragmentAtotherAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtotherAppsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds the binding for this layout id on the view and casts it.
        return (FragmentAtotherAppsBinding) bind(bindingComponent, view, R.layout.fragment_atother_apps);
    }
}
