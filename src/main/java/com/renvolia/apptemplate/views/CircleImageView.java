/*
 * Forwards both constructors to AIMCircleImageView without change, so all drawing comes from the
 * framework class; the AttributeSet constructor lets layouts inflate it.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;

import com.renvolia.framework.mvvvm.view.AIMCircleImageView;

/** The framework's circle image view under the name that the template's layouts and bindings use. */
public class CircleImageView extends AIMCircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
