package com.renvolia.apptemplate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the {@link android.view.View}s which are inflated from the layout `activity_atstations_ob`.
 */
public abstract class ActivityAtstationsObBinding extends ViewDataBinding {

    /**
     * The fields mirror the views with ids in activity_atstations_ob and are filled once by the
     * constructor.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;

    @NonNull
    public final android.widget.FrameLayout lytBackground;

    @NonNull
    public final android.widget.FrameLayout lytContentFrame;

    @NonNull
    public final android.widget.RelativeLayout lytProgress;

    @NonNull
    public final android.widget.LinearLayout lytStationSelect;

    @NonNull
    public final android.widget.ProgressBar splashProgress;

    /**
     * This is nullable, so at least one configuration of the layout may leave out the toolbar;
     * check it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txtVwDescription;

    /**
     * Creates the binding for the given root view and its child views.
     *
     * @param bindingComponent The binding component to use during binding creation.
     * @param root             The view hierarchy belonging to this binding class.
     * @param localFieldCount  The count of fields in this class itself, excluding those fields of another binding class which it includes.
     * @param lytAppBar        <i>Description: This value will be bound to the lytAppBar of the layout.</i>
     * @param lytBackground    <i>Description: This value will be bound to the lytBackground of the layout.</i>
     * @param lytContentFrame  <i>Description: This value will be bound to the lytContentFrame of the layout.</i>
     * @param lytProgress      <i>Description: This value will be bound to the lytProgress of the layout.</i>
     * @param lytStationSelect <i>Description: This value will be bound to the lytStationSelect of the layout.</i>
     * @param splashProgress   <i>Description: This value will be bound to the splashProgress of the layout.</i>
     * @param toolbar          <i>Description: This value will be bound to the toolbar of the layout.</i>
     * @param txtVwDescription <i>Description: This value will be bound to the txtVwDescription of the layout.</i>
     */
    protected ActivityAtstationsObBinding(@NonNull final Object bindingComponent, @NonNull android.view.View root, final int localFieldCount
            , @NonNull com.google.android.material.appbar.AppBarLayout lytAppBar
            , @NonNull android.widget.FrameLayout lytBackground
            , @NonNull android.widget.FrameLayout lytContentFrame
            , @NonNull android.widget.RelativeLayout lytProgress
            , @NonNull android.widget.LinearLayout lytStationSelect
            , @NonNull android.widget.ProgressBar splashProgress
            , @Nullable androidx.appcompat.widget.Toolbar toolbar
            , @NonNull com.renvolia.apptemplate.views.ATTextView txtVwDescription
    ) {
        // localFieldCount sizes the observable-field tracking in the base class, and
        // implementations pass 0 because no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytContentFrame = lytContentFrame;
        this.lytProgress = lytProgress;
        this.lytStationSelect = lytStationSelect;
        this.splashProgress = splashProgress;
        this.toolbar = toolbar;
        this.txtVwDescription = txtVwDescription;
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param root     The {@link android.view.ViewGroup} which is the parent of this layout.
     * @param attachToRoot If the layout should be attached to the {@link android.view.ViewGroup} provided.
     * @return The newly inflated and bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    public static ActivityAtstationsObBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param root             The {@link android.view.ViewGroup} which is the parent of this layout.
     * @param attachToRoot     If the layout should be attached to the {@link android.view.ViewGroup} provided.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The newly inflated and bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAtstationsObBinding inflate(final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @NonNull final Object bindingComponent) {
        // The cast holds only while R.layout.activity_atstations_ob maps to this binding type.
        // Leaving root null or attachToRoot false leaves the caller to attach the view.
        return (ActivityAtstationsObBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_atstations_ob, root, attachToRoot, bindingComponent);
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @return The newly inflated and bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    public static ActivityAtstationsObBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // With no parent given, layout params in the root XML element are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The newly inflated and bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAtstationsObBinding inflate(final android.view.LayoutInflater inflater, @NonNull final Object bindingComponent) {
        // A null parent and attachToRoot false mean the returned root is detached.
        return (ActivityAtstationsObBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_atstations_ob, null, false, bindingComponent);
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view The root {@link android.view.View} of the layout.
     * @return The bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    public static ActivityAtstationsObBinding bind(@NonNull final android.view.View view) {
        // The view has to be the root of an already inflated activity_atstations_ob hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view             The root {@link android.view.View} of the layout.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The bound {ActivityAtstationsObBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAtstationsObBinding bind(@NonNull final android.view.View view, @NonNull final Object bindingComponent) {
        // bind checks the layout against the view's tag, so passing a view from another layout
        // fails.
        return (ActivityAtstationsObBinding) bind(bindingComponent, view, com.renvolia.apptemplate.R.layout.activity_atstations_ob);
    }
}
