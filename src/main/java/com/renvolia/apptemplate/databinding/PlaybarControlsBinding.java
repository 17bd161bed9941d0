/*
 * Gives typed access to the eleven views of the playbar controls. No variables are declared, so
 * the class holds no state beyond these view references. New instances come from inflating
 * R.layout.playbar_controls or from binding an existing view of that layout. The overloads without
 * a component fill in DataBindingUtil's default one and delegate to the deprecated overloads that
 * take it.
 */
package com.renvolia.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The `PlaybarControlsBinding` data enables layout variable assignments for the playbar controls.
 *
 * Variables  -  0 total
 * ---------------------
 *
 *
 * Views      -  11 total
 * ---------------------
 * - txtVwStart (ATTextView)
 * - btnShare (ImageButton)
 * - imgInfoPlaceholder (SquareImageView)
 * - imgInfo (SquareImageView)
 * - seekBar (ATSeekBar)
 * - txtVwPlaybarTitle (ATTextView)
 * - lytPlaybarBackground (FrameLayout)
 * - prgBuffering (ProgressBar)
 * - btnPlayerPlayStop (ImageButton)
 * - txtVwPlaybarSubTitle (ATTextView)
 * - txtVwEnd (ATTextView)
 *
 */
public abstract class PlaybarControlsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnPlayerPlayStop;
    @NonNull
    public final android.widget.ImageButton btnShare;
    @NonNull
    public final com.renvolia.apptemplate.views.SquareImageView imgInfo;
    @NonNull
    public final com.renvolia.apptemplate.views.SquareImageView imgInfoPlaceholder;
    @NonNull
    public final android.widget.FrameLayout lytPlaybarBackground;
    @NonNull
    public final android.widget.ProgressBar prgBuffering;
    @NonNull
    public final com.renvolia.apptemplate.views.ATSeekBar seekBar;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwEnd;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwPlaybarSubTitle;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwPlaybarTitle;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwStart;
    /**
     * Parameters follow the alphabetical order of the field names. The two ImageButtons and the
     * four ATTextViews share types, so a subclass that swaps two of them still compiles but binds
     * the wrong views.
     */
    protected PlaybarControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnPlayerPlayStop
        , android.widget.ImageButton btnShare
        , com.renvolia.apptemplate.views.SquareImageView imgInfo
        , com.renvolia.apptemplate.views.SquareImageView imgInfoPlaceholder
        , android.widget.FrameLayout lytPlaybarBackground
        , android.widget.ProgressBar prgBuffering
        , com.renvolia.apptemplate.views.ATSeekBar seekBar
        , com.renvolia.apptemplate.views.ATTextView txtVwEnd
        , com.renvolia.apptemplate.views.ATTextView txtVwPlaybarSubTitle
        , com.renvolia.apptemplate.views.ATTextView txtVwPlaybarTitle
        , com.renvolia.apptemplate.views.ATTextView txtVwStart
    ) {
        // The base class keeps the root view and reserves _localFieldCount slots for observed
        // objects before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayerPlayStop = btnPlayerPlayStop;
        this.btnShare = btnShare;
        this.imgInfo = imgInfo;
        this.imgInfoPlaceholder = imgInfoPlaceholder;
        this.lytPlaybarBackground = lytPlaybarBackground;
        this.prgBuffering = prgBuffering;
        this.seekBar = seekBar;
        this.txtVwEnd = txtVwEnd;
        this.txtVwPlaybarSubTitle = txtVwPlaybarSubTitle;
        this.txtVwPlaybarTitle = txtVwPlaybarTitle;
        this.txtVwStart = txtVwStart;
    }
    @NonNull
    public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the root's layout_ attributes resolve
        // against that parent without adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlaybarControlsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.playbar_controls, root, attachToRoot, component);
    }
    @NonNull
    public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout_ attributes are not applied, and the caller
        // places the view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PlaybarControlsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.playbar_controls, null, false, component);
    }
    @NonNull
    public static PlaybarControlsBinding bind(@NonNull View view) {
        // Attaches a binding to a playbar view that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlaybarControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from playbar_controls.
        return (PlaybarControlsBinding)bind(component, view, com.renvolia.apptemplate.R.layout.playbar_controls);
    }
}
