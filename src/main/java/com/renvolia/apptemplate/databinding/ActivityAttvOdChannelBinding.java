package com.renvolia.apptemplate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds the {@link android.view.View}s which are inflated from the layout `activity_attv_od_channel`.
 */
public abstract class ActivityAttvOdChannelBinding extends ViewDataBinding {

    /**
     * Creates the binding for the given root view.
     *
     * @param bindingComponent The binding component to use during binding creation.
     * @param root             The view hierarchy belonging to this binding class.
     * @param localFieldCount  The count of fields in this class itself, excluding those fields of another binding class which it includes.
     */
    protected ActivityAttvOdChannelBinding(@NonNull final Object bindingComponent, @NonNull android.view.View root, final int localFieldCount
    ) {
        // The layout exposes no views with ids, so the binding carries only the root.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param root     The {@link android.view.ViewGroup} which is the parent of this layout.
     * @param attachToRoot If the layout should be attached to the {@link android.view.ViewGroup} provided.
     * @return The newly inflated and bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    public static ActivityAttvOdChannelBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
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
     * @return The newly inflated and bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttvOdChannelBinding inflate(final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @NonNull final Object bindingComponent) {
        // The cast holds only while R.layout.activity_attv_od_channel maps to this binding type.
        return (ActivityAttvOdChannelBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_attv_od_channel, root, attachToRoot, bindingComponent);
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @return The newly inflated and bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    public static ActivityAttvOdChannelBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // With no parent given, layout params in the root XML element are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate and bind the layout using the given {@link android.view.LayoutInflater}.
     *
     * @param inflater         The {@link android.view.LayoutInflater} to use for inflating the XML.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The newly inflated and bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttvOdChannelBinding inflate(final android.view.LayoutInflater inflater, @NonNull final Object bindingComponent) {
        // A null parent and attachToRoot false mean the returned root is detached.
        return (ActivityAttvOdChannelBinding) ViewDataBinding.inflateInternal(inflater, com.renvolia.apptemplate.R.layout.activity_attv_od_channel, null, false, bindingComponent);
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view The root {@link android.view.View} of the layout.
     * @return The bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    public static ActivityAttvOdChannelBinding bind(@NonNull final android.view.View view) {
        // The view has to be the root of an inflated activity_attv_od_channel hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind the data using the view provided.
     *
     * @param view             The root {@link android.view.View} of the layout.
     * @param bindingComponent The {@link androidx.databinding.DataBindingComponent} to use which determines which additional binding adapters to use.
     * @return The bound {ActivityAttvOdChannelBinding} layout object.
     */
    @NonNull
    @Deprecated
    public static ActivityAttvOdChannelBinding bind(@NonNull final android.view.View view, @NonNull final Object bindingComponent) {
        // bind checks the layout against the view's tag, so passing a view from another layout
        // fails.
        return (ActivityAttvOdChannelBinding) bind(bindingComponent, view, com.renvolia.apptemplate.R.layout.activity_attv_od_channel);
    }
}
