/*
 * Exposes the web login layout's progress bar and web view as typed fields, alongside static
 * factories that either inflate R.layout.activity_atweb_login or wrap an existing tree. Every path
 * ends in inflateInternal or ViewDataBinding.bind and hands the views to a subclass constructor,
 * which stores them once.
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

public abstract class ActivityAtwebLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Argument order matters: a subclass must pass the progress bar first and the web view second.
     */
    protected ActivityAtwebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progress, android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.webview = webview;
    }

    @NonNull
    public static ActivityAtwebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtwebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAtwebLoginBinding>inflateInternal(inflater, R.layout.activity_atweb_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAtwebLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAtwebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the returned root stays detached until the caller adds it.
        return ViewDataBinding.<ActivityAtwebLoginBinding>inflateInternal(inflater, R.layout.activity_atweb_login, null, false, bindingComponent);
    }

    public static ActivityAtwebLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAtwebLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from activity_atweb_login.
        return (ActivityAtwebLoginBinding) bind(bindingComponent, view, R.layout.activity_atweb_login);
    }
}
