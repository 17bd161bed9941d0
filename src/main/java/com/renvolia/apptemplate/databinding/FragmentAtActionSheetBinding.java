/*
 * Declares the binding type for the fragment_at_action_sheet layout, holding its art image, action
 * list, title and subtitle views. Its static factories either inflate that layout or bind a view
 * already inflated from it; each overload without a component argument delegates to one that takes
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;

public abstract class FragmentAtActionSheetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final RecyclerView recVwActions;
    @NonNull
    public final ATTextView txtVwSubTitle;
    @NonNull
    public final ATTextView txtVwTitle;


    /**
     * A subclass passes in the views it has located; localFieldCount is the number of observed
     * objects the subclass tracks.
     */
    protected FragmentAtActionSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView imgVwArt
            , @NonNull RecyclerView recVwActions
            , @NonNull ATTextView txtVwSubTitle
            , @NonNull ATTextView txtVwTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.recVwActions = recVwActions;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static FragmentAtActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component, as the other overloads without a
        // component argument also do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAtActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_at_action_sheet under root and returns the
        // binding for that layout.
        return (FragmentAtActionSheetBinding) inflateInternal(inflater, R.layout.fragment_at_action_sheet, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAtActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the inflated view is not attached anywhere; the
        // caller must add it.
        return (FragmentAtActionSheetBinding) inflateInternal(inflater, R.layout.fragment_at_action_sheet, null, false, bindingComponent);
    }

    public static FragmentAtActionSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtActionSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_at_action_sheet, resolving the binding by
        // this layout's resource id.
        return (FragmentAtActionSheetBinding)bind(bindingComponent, view, R.layout.fragment_at_action_sheet);
    }
}
