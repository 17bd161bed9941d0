/*
 * Turns style colour strings into colour ints, tints drawables and builds ripple backgrounds.
 * Parsing never throws: anything unreadable becomes black.
 */
package com.renvolia.apptemplate.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public class ATViewUtils {

    /** "#RRGGBB", "#AARRGGBB" or a decimal colour int as text; black when it can't be read. */
    public static int parseColor(String color) {
        if (color == null) return Color.BLACK;
        try {
            // Color.parseColor handles the hex forms; input it rejects falls through to a decimal
            // reading.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            try {
                // The long is cast down to its low 32 bits. For example, "4294901760" is
                // 0xFFFF0000, opaque red, and "-16777216" is opaque black.
                return (int) Long.parseLong(color.trim());
            } catch (NumberFormatException ne) {
                return Color.BLACK;
            }
        }
    }

    /** Tints the drawable in place and returns it. */
    public static Drawable colorDrawable(int color, Drawable drawable) {
        // mutate gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource.
        if (drawable != null) drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /** normalColor, with a ripple of highlightColor at the given opacity (0 to 1). */
    public static Drawable getColorRippleDrawable(int normalColor, int highlightColor, float opacity) {
        // The opacity is clamped to 0..1 and scaled to 0..255. For example, 0.2 becomes 51, and
        // 1.5 is clamped to 255.
        int alpha = Math.round(Math.max(0f, Math.min(1f, opacity)) * 255);
        int ripple = Color.argb(alpha, Color.red(highlightColor), Color.green(highlightColor), Color.blue(highlightColor));
        // The content layer is a plain normalColor fill, and no mask drawable is passed.
        return new RippleDrawable(ColorStateList.valueOf(ripple), new ColorDrawable(normalColor), null);
    }
}
