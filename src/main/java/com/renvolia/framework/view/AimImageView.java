/*
 * Adds only constructors that pass straight to the parent (the two-argument one is used when
 * inflating from XML) and a static helper that forwards to the Kotlin tint function.
 */
package com.renvolia.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMImageViewKtKt;

/** The framework's image view under the name that the template's row layouts and bindings use. */
public class AimImageView extends AIMImageView {

    public AimImageView(Context context) {
        super(context);
    }

    public AimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the icon; a null colour leaves it as it is. */
    public static void setImageIconColor(AimImageView view, Integer imageColor) {
        AIMImageViewKtKt.setImageIconColor(view, imageColor);
    }
}
