/*
 * Gives typed access to the track hero layout through nine public view fields, plus static inflate
 * and bind factories for R.layout.fragment_athero_tracks1. FragmentAtheroTracks1BindingImpl maps
 * the view tree and passes each view into the constructor, so the fields are final and never
 * change for the life of a binding. The non-deprecated factories fill in the default binding
 * component, and the deprecated ones accept one from the caller.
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

public abstract class FragmentAtheroTracks1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton imgBtLike;
    @NonNull
    public final android.widget.ImageButton imgBtOptions;
    @NonNull
    public final android.widget.ImageView imgVwArt;
    @NonNull
    public final android.widget.ImageView imgVwHeroBackground;
    /**
     * The layout's root view; FragmentAtheroTracks1BindingImpl passes slot 0 here.
     */
    @NonNull
    public final com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout lytHeader;
    @NonNull
    public final android.widget.LinearLayout lytHeroDetailsWrapper;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwPlaybackType;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwSubTitle;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwTitle;

    /**
     * Parameters come in field-name order, so callers must match them by name: for example
     * txtVwSubTitle (slot 6) is the eighth view argument and txtVwTitle (slot 5) the ninth.
     */
    protected FragmentAtheroTracks1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton imgBtLike,
        android.widget.ImageButton imgBtOptions,
        android.widget.ImageView imgVwArt,
        android.widget.ImageView imgVwHeroBackground,
        com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout lytHeader,
        android.widget.LinearLayout lytHeroDetailsWrapper,
        com.renvolia.apptemplate.views.ATTextView txtVwPlaybackType,
        com.renvolia.apptemplate.views.ATTextView txtVwSubTitle,
        com.renvolia.apptemplate.views.ATTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
        this.txtVwPlaybackType = txtVwPlaybackType;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static FragmentAtheroTracks1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroTracks1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root still supplies layout parameters while the new view is
        // left unattached.
        return ViewDataBinding.<FragmentAtheroTracks1Binding>inflateInternal(inflater, R.layout.fragment_athero_tracks1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtheroTracks1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtheroTracks1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentAtheroTracks1Binding>inflateInternal(inflater, R.layout.fragment_athero_tracks1, null, false, bindingComponent);
    }

    public static FragmentAtheroTracks1Binding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroTracks1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for this layout on an existing view, narrowed to this type.
        return (FragmentAtheroTracks1Binding) bind(bindingComponent, view, R.layout.fragment_athero_tracks1);
    }
}
