/*
 * Gives typed access to the on-demand channel layout: its root background, a recycler for
 * channels, and a no-data panel with its message text. FragmentAtonDemandChannelBindingImpl maps
 * the views and fills all four final fields in one constructor call, so the fields are set before
 * any caller sees the binding. The static inflate overloads create the layout from
 * R.layout.fragment_aton_demand_channel, and the bind overloads wrap an existing view. The
 * non-deprecated overloads use the default binding component.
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

public abstract class FragmentAtonDemandChannelBinding extends ViewDataBinding {
    /**
     * The layout's root; the implementation passes slot 0 here and clears its tag.
     */
    @NonNull
    public final android.widget.LinearLayout lytFragBackground;
    @NonNull
    public final android.widget.LinearLayout lytNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerChannels;
    @NonNull
    public final com.renvolia.apptemplate.views.ATTextView txVwNoData;

    /**
     * Parameters follow field-name order: lytFragBackground, lytNoData, recyclerChannels,
     * txVwNoData. The implementation fills them from slots 0, 2, 1 and 3.
     */
    protected FragmentAtonDemandChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout lytFragBackground,
        android.widget.LinearLayout lytNoData,
        androidx.recyclerview.widget.RecyclerView recyclerChannels,
        com.renvolia.apptemplate.views.ATTextView txVwNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytFragBackground = lytFragBackground;
        this.lytNoData = lytNoData;
        this.recyclerChannels = recyclerChannels;
        this.txVwNoData = txVwNoData;
    }

    @NonNull
    public static FragmentAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses root for layout parameters, and adds the view to it only when attachToRoot is true.
        return ViewDataBinding.<FragmentAtonDemandChannelBinding>inflateInternal(inflater, R.layout.fragment_aton_demand_channel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtonDemandChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAtonDemandChannelBinding>inflateInternal(inflater, R.layout.fragment_aton_demand_channel, null, false, bindingComponent);
    }

    public static FragmentAtonDemandChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtonDemandChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Narrows the binding found for this layout id on the view to this type.
        return (FragmentAtonDemandChannelBinding) bind(bindingComponent, view, R.layout.fragment_aton_demand_channel);
    }
}
