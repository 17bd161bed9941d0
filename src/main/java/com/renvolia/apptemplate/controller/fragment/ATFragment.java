/*
 * Gives template fragments the application instance and its current style once they are attached.
 * It styles the subclass's root view when the view is created.
 */
package com.renvolia.apptemplate.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.styles.ATStyles;

/**
 * Base of the template's fragments. Subclasses inflate their layout, set rootView, then call
 * super.onCreateView, which applies the current style to it and returns it.
 */
public abstract class ATFragment extends Fragment {

    /**
     * Subclasses set this before calling super.onCreateView. If it is null, nothing is styled and
     * null is returned.
     */
    protected View rootView;
    protected ATApplication atApp;
    protected ATStyles.Style style;

    public abstract void applyStyles(ATStyles.Style style);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        atApp = ATApplication.getInstance();
        // The style is read once at attach. A null app leaves style null, which means applyStyles
        // is skipped.
        style = atApp == null ? null : atApp.getStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null && style != null) applyStyles(style);
        return rootView;
    }
}
