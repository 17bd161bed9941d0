/*
 * Adds no behaviour: both constructors pass straight to AIMNestedWebView, the AttributeSet one
 * being what layout inflation calls.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;

import com.renvolia.framework.mvvvm.view.AIMNestedWebView;

/** The framework's nested web view under the name that the template's layouts and bindings use. */
public class ATNestedWebView extends AIMNestedWebView {

    public ATNestedWebView(Context context) {
        super(context);
    }

    public ATNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
