package com.renvolia.apptemplate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the {@link android.view.View}s which are inflated from the layout `activity_attracks`.
 */
public abstract class ActivityAttracksBinding extends ViewDataBinding {

    /**
     * The fields mirror the views with ids in activity_attracks and are filled once by the
     * constructor.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;

    @NonNull
    public final android.widget.LinearLayout lytBackground;

    @NonNull
    public final android.widget.FrameLayout lytContentFrame;

    /**
     * This ConstraintLayout hosts the included playbar_controls binding, which is kept in the
     * implementation rather than here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper;

    /**
     * This is nullable, so at least one configuration of the layout may leave out the toolbar;
     * check it before use.
     */
    @Nullable
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Creates the binding for the given root view and its child views.
     *
     * @param bindingComponent The binding component to use during binding creation.
     * @param root             The view hierarchy belonging to this binding class.
     * @param localFieldCount  The count of fields in this class itself, excluding those fields of another binding class which it includes.
     * @param lytAppBar        <i>Description: This value will be bound to the lytAppBar of the layout.</i>
     * @param lytBackground    <i>Description: This value will be bound to the lytBackground of the layout.</i>
     * @param lytContentFrame  <i>Description: This value will be bound to the lytContentFrame of the layout.</i>
     * @param lytPlaybarWrapper <i>Description: This value will be bound to the lytPlaybarWrapper of the layout.</i>
     * @param toolbar          <i>Description: This value will be bound to the toolbar of the layout.</i>
     */
    protected ActivityAttracksBinding(@NonNull final Object bindingComponent, @NonNull android.view.View root, final int localFieldCount
            , @NonNull com.google.android.material.appbar.AppBarLayout lytAppBar
            , @NonNull android.widget.LinearLayout lytBackground
            , @NonNull android.widget.FrameLayout lytContentFrame
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper
            , @Nullable androidx.appcompat.widget.Toolbar toolbar
    ) {
        // localFieldCount sizes the observable-field tracking in the base class; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytContentFrame = lytContentFrame;
        this.lytPlaybarWrapper = lytPlaybarWrapper;
        this.toolbar = toolbar;
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param root     The {@link android.view.ViewGroup} which is the parent of this layout.
     * @param attachToRoot If the layout should be attached to the {@link android.view.ViewGroup} provided.
     * @return The newly inflated and bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    public static ActivityAttracksBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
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
     * @return The newly inflated and bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttracksBinding inflate(final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @NonNull final Object bindingComponent) {
        // The cast holds only while R.layout.activity_attracks maps to this binding type.
        return (ActivityAttracksBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_attracks, root, attachToRoot, bindingComponent);
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @return The newly inflated and bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    public static ActivityAttracksBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // With no parent given, layout params in the root XML element are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The newly inflated and bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttracksBinding inflate(final android.view.LayoutInflater inflater, @NonNull final Object bindingComponent) {
        // A null parent and attachToRoot false mean the returned root is detached.
        return (ActivityAttracksBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_attracks, null, false, bindingComponent);
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view The root {@link android.view.View} of the layout.
     * @return The bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    public static ActivityAttracksBinding bind(@NonNull final android.view.View view) {
        // The view has to be the root of an inflated activity_attracks hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view             The root {@link android.view.View} of the layout.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The bound {ActivityAttracksBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttracksBinding bind(@NonNull final android.view.View view, @NonNull final Object bindingComponent) {
        // bind checks the layout against the view's tag, so passing a view from another layout
        // fails.
        return (ActivityAttracksBinding) bind(bindingComponent, view, com.renvolia.apptemplate.R.layout.activity_attracks);
    }
}
