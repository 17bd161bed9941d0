/*
 * Holds typed handles for the web view screen: navigation, refresh and share buttons, a toolbar
 * logo, the app bar and toolbar, layout containers, a progress bar and the WebView itself. The
 * static inflate overloads create the tree from R.layout.activity_atweb_view, and the bind
 * overloads wrap an existing one. The overloads without a component fill in DataBindingUtil's
 * default. A subclass maps the views and passes them to the constructor in a fixed order, and each
 * field then stays fixed for the binding's life.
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

public abstract class ActivityAtwebViewBinding extends ViewDataBinding {
    /**
     * The four ImageButton fields share one type, so only the constructor's argument order keeps
     * back, forward, refresh and share apart.
     */
    @NonNull
    public final android.widget.ImageButton imgButNavBack;
    @NonNull
    public final android.widget.ImageButton imgButNavForward;
    @NonNull
    public final android.widget.ImageButton imgButRefresh;
    @NonNull
    public final android.widget.ImageButton imgButShare;
    @NonNull
    public final android.widget.ImageView imgVwToolbarLogo;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    @NonNull
    public final android.widget.LinearLayout lytBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper;
    @NonNull
    public final android.widget.LinearLayout lytWebViewControls;
    /**
     * progress and webview share their names with the web login binding's fields but belong to a
     * different layout.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Arguments follow the alphabetical order of the field names; a subclass that swapped two
     * ImageButtons or the two LinearLayouts would still compile.
     */
    protected ActivityAtwebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton imgButNavBack,
        android.widget.ImageButton imgButNavForward,
        android.widget.ImageButton imgButRefresh,
        android.widget.ImageButton imgButShare,
        android.widget.ImageView imgVwToolbarLogo,
        com.google.android.material.appbar.AppBarLayout lytAppBar,
        android.widget.LinearLayout lytBackground,
        androidx.constraintlayout.widget.ConstraintLayout lytPlaybarWrapper,
        android.widget.LinearLayout lytWebViewControls,
        android.widget.ProgressBar progress,
        androidx.appcompat.widget.Toolbar toolbar,
        android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgButNavBack = imgButNavBack;
        this.imgButNavForward = imgButNavForward;
        this.imgButRefresh = imgButRefresh;
        this.imgButShare = imgButShare;
        this.imgVwToolbarLogo = imgVwToolbarLogo;
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytPlaybarWrapper = lytPlaybarWrapper;
        this.lytWebViewControls = lytWebViewControls;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityAtwebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtwebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtwebViewBinding>inflateInternal(inflater, R.layout.activity_atweb_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtwebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtwebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root is returned detached and without parent
        // layout params.
        return ViewDataBinding.<ActivityAtwebViewBinding>inflateInternal(inflater, R.layout.activity_atweb_view, null, false, bindingComponent);
    }

    public static ActivityAtwebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtwebViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_atweb_view.
        return (ActivityAtwebViewBinding) bind(bindingComponent, view, R.layout.activity_atweb_view);
    }
}
