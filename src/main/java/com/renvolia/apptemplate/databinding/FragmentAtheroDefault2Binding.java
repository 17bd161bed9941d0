/*
 * Declares typed references to the eleven views of the second default layout and provides the
 * static factories that build a binding for it. The constructor fills each final field once, so
 * callers can read the views directly once a binding exists. Each inflate overload without a
 * component argument forwards the library's default component to its deprecated twin, which
 * inflates the layout through inflateInternal. The bind factories attach to a view that was
 * already inflated, without inflating it again.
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

public abstract class FragmentAtheroDefault2Binding extends ViewDataBinding {
    @NonNull
    public final ImageButton imgBtCallUs;

    @NonNull
    public final ImageButton imgBtEmailus;

    @NonNull
    public final ImageButton imgBtLike;

    @NonNull
    public final ImageButton imgBtMore;

    @NonNull
    public final ImageButton imgBtRecordMessage;

    @NonNull
    public final ImageButton imgBtShare;

    @NonNull
    public final ImageButton imgBtTextUs;

    @NonNull
    public final ImageButton imgBtWhatsApp;

    @NonNull
    public final ImageView imgVwHeroBackground;

    @NonNull
    public final FrameLayout lytHeader;

    @NonNull
    public final LinearLayout lytOptionButtons;

    /**
     * _localFieldCount tells the base class how many observable fields to watch; the subclass
     * shown here passes 0.
     */
    protected FragmentAtheroDefault2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton imgBtCallUs, ImageButton imgBtEmailus, ImageButton imgBtLike, ImageButton imgBtMore,
        ImageButton imgBtRecordMessage, ImageButton imgBtShare, ImageButton imgBtTextUs,
        ImageButton imgBtWhatsApp, ImageView imgVwHeroBackground, FrameLayout lytHeader,
        LinearLayout lytOptionButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtCallUs = imgBtCallUs;
        this.imgBtEmailus = imgBtEmailus;
        this.imgBtLike = imgBtLike;
        this.imgBtMore = imgBtMore;
        this.imgBtRecordMessage = imgBtRecordMessage;
        this.imgBtShare = imgBtShare;
        this.imgBtTextUs = imgBtTextUs;
        this.imgBtWhatsApp = imgBtWhatsApp;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytOptionButtons = lytOptionButtons;
    }

    /**
     * When attachToRoot is false, root supplies only layout parameters; when true, the inflated
     * view is also added to root.
     */
    @NonNull
    public static FragmentAtheroDefault2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroDefault2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the XML, and the runtime returns the binding subclass registered for
        // it.
        return ViewDataBinding.<FragmentAtheroDefault2Binding>inflateInternal(inflater, R.layout.fragment_athero_default2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtheroDefault2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAtheroDefault2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so layout parameters on the root element are not applied until
        // the view is added to a container.
        return ViewDataBinding.<FragmentAtheroDefault2Binding>inflateInternal(inflater, R.layout.fragment_athero_default2, null, false, component);
    }

    public static FragmentAtheroDefault2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtheroDefault2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id; the cast assumes the view was
        // inflated from this layout.
        return (FragmentAtheroDefault2Binding)bind(component, view, R.layout.fragment_athero_default2);
    }
}
