/*
 * Holds typed references to the four identified views of the video layout and the static factories
 * that produce the binding. Both the inflate and bind factories pass the layout id to the base
 * class, which creates the matching subclass. The default-component overloads forward to their
 * deprecated twins, so either path produces the same object.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;

public abstract class FragmentAtheroHome2VideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnVideoLink;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final FixedAspectRatioFrameLayout lytImgArtWrapper;

    @NonNull
    public final ATTextView txtVwNowPlaying;

    /**
     * Each view argument is stored as-is in a final field; the base constructor runs first and
     * receives the root and the observed field count.
     */
    protected FragmentAtheroHome2VideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnVideoLink, ImageView imgVwArt,
        FixedAspectRatioFrameLayout lytImgArtWrapper, ATTextView txtVwNowPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVideoLink = btnVideoLink;
        this.imgVwArt = imgVwArt;
        this.lytImgArtWrapper = lytImgArtWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
    }

    /**
     * If attachToRoot is true, the new tree is added to root as well as using its layout
     * parameters.
     */
    @NonNull
    public static FragmentAtheroHome2VideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroHome2VideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding attached to the new root.
        return ViewDataBinding.<FragmentAtheroHome2VideoBinding>inflateInternal(inflater, R.layout.fragment_athero_home2_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtheroHome2VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroHome2VideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, attributes that need a parent's layout parameters are not applied
        // yet.
        return ViewDataBinding.<FragmentAtheroHome2VideoBinding>inflateInternal(inflater, R.layout.fragment_athero_home2_video, null, false, component);
    }

    public static FragmentAtheroHome2VideoBinding bind(@NonNull View view) {
        // Works on a view that is already inflated, for example one that was inflated without data
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroHome2VideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view's layout maps to this binding type.
        return (FragmentAtheroHome2VideoBinding)bind(component, view, R.layout.fragment_athero_home2_video);
    }
}
