/*
 * Exposes the video fragment layout's art image and link button as typed fields, and provides
 * factories that inflate R.layout.fragment_athero_video or wrap an existing view.
 * FragmentAtheroVideoBindingImpl supplies the two views at construction, and the root FrameLayout
 * stays private to it. The short overloads pass the default binding component, and the deprecated
 * ones pass one the caller gives.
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

public abstract class FragmentAtheroVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnVideoLink;
    @NonNull
    public final android.widget.ImageView imgVwArt;

    /**
     * The button comes first, matching field-name order; the implementation feeds slot 2 here and
     * slot 1 to imgVwArt.
     */
    protected FragmentAtheroVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnVideoLink,
        android.widget.ImageView imgVwArt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVideoLink = btnVideoLink;
        this.imgVwArt = imgVwArt;
    }

    @NonNull
    public static FragmentAtheroVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the typed binding for the newly inflated layout; when attachToRoot is true the
        // new view is also added to root.
        return ViewDataBinding.<FragmentAtheroVideoBinding>inflateInternal(inflater, R.layout.fragment_athero_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtheroVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the root view.
        return ViewDataBinding.<FragmentAtheroVideoBinding>inflateInternal(inflater, R.layout.fragment_athero_video, null, false, bindingComponent);
    }

    public static FragmentAtheroVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this layout id on a view that is already inflated.
        return (FragmentAtheroVideoBinding) bind(bindingComponent, view, R.layout.fragment_athero_video);
    }
}
