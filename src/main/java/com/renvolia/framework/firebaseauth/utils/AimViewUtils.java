/*
 * Tints drawables. mutate is called first so the colour filter changes only this drawable's state
 * and not other drawables that share the same resource.
 */
package com.renvolia.framework.firebaseauth.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class AimViewUtils {
    /**
     * Tints the drawable; a null colour or drawable leaves it as it is.
     */
    public static void colorDrawable(Integer color, Drawable drawable) {
        if (color == null || drawable == null) return;
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
