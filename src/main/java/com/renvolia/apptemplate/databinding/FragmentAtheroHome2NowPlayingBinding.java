/*
 * Defines the view handles and factory methods for the now-playing layout, which mixes standard
 * widgets with two of the app's own view classes. Callers get an instance from inflate, which
 * builds a new view tree, or from bind, which wraps a tree that already exists. Both routes end in
 * the base class, and the base class builds the generated subclass for this layout id. The layout
 * root is not among the public fields, so callers reach it through getRoot().
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.FixedAspectRatioFrameLayout;

public abstract class FragmentAtheroHome2NowPlayingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imgBtLike;

    @NonNull
    public final ImageButton imgBtnMoreInfo;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final ImageView imgVwEqualizerNowPlaying;

    @NonNull
    public final ImageView imgVwPlayNowPlaying;

    /**
     * Despite its name, this field is a FrameLayout, not an ImageView.
     */
    @NonNull
    public final FrameLayout imgVwPlayNowPlayingBG;

    @NonNull
    public final LinearLayout lytArea;

    @NonNull
    public final FrameLayout lytAreaDot;

    /**
     * Typed as the app's own layout class, so the subclass's cast fails if the XML uses a
     * different class for this id.
     */
    @NonNull
    public final FixedAspectRatioFrameLayout lytImgArtWrapper;

    @NonNull
    public final FrameLayout lytPlayButtonNowPlaying;

    @NonNull
    public final ATTextView txtVwAreaName;

    @NonNull
    public final ATTextView txtVwNowPlaying;

    /**
     * Twelve view parameters follow the count, in the same order as the fields; swapping two of
     * the same type would compile and silently mix up the views.
     */
    protected FragmentAtheroHome2NowPlayingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton imgBtLike, ImageButton imgBtnMoreInfo, ImageView imgVwArt,
        ImageView imgVwEqualizerNowPlaying, ImageView imgVwPlayNowPlaying,
        FrameLayout imgVwPlayNowPlayingBG, LinearLayout lytArea, FrameLayout lytAreaDot,
        FixedAspectRatioFrameLayout lytImgArtWrapper, FrameLayout lytPlayButtonNowPlaying,
        ATTextView txtVwAreaName, ATTextView txtVwNowPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtnMoreInfo = imgBtnMoreInfo;
        this.imgVwArt = imgVwArt;
        this.imgVwEqualizerNowPlaying = imgVwEqualizerNowPlaying;
        this.imgVwPlayNowPlaying = imgVwPlayNowPlaying;
        this.imgVwPlayNowPlayingBG = imgVwPlayNowPlayingBG;
        this.lytArea = lytArea;
        this.lytAreaDot = lytAreaDot;
        this.lytImgArtWrapper = lytImgArtWrapper;
        this.lytPlayButtonNowPlaying = lytPlayButtonNowPlaying;
        this.txtVwAreaName = txtVwAreaName;
        this.txtVwNowPlaying = txtVwNowPlaying;
    }

    @NonNull
    public static FragmentAtheroHome2NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroHome2NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument only fixes the return type; the object's real class comes from
        // the runtime mapping for this layout id.
        return ViewDataBinding.<FragmentAtheroHome2NowPlayingBinding>inflateInternal(inflater, R.layout.fragment_athero_home2_now_playing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtheroHome2NowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroHome2NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching, so the caller must add getRoot() to a container.
        return ViewDataBinding.<FragmentAtheroHome2NowPlayingBinding>inflateInternal(inflater, R.layout.fragment_athero_home2_now_playing, null, false, component);
    }

    public static FragmentAtheroHome2NowPlayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroHome2NowPlayingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Reuses a binding if the view already carries one, otherwise creates one; the cast
        // expects this layout's subclass.
        return (FragmentAtheroHome2NowPlayingBinding)bind(component, view, R.layout.fragment_athero_home2_now_playing);
    }
}
