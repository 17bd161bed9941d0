/*
 * Supplies one shared component instance and two static tint adapters. Each adapter turns a colour
 * int into a single-colour ColorStateList.
 */
package com.renvolia.apptemplate.utils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;

/** Binding adapters the template's layouts use for the station colour. */
public class ATDataBindingComponent implements DataBindingComponent {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final ATDataBindingComponent instance = new ATDataBindingComponent();

    public static ATDataBindingComponent getInstance() {
        return instance;
    }

    public static void setBackgroundColorTint(View view, int color) {
        // ColorStateList.valueOf gives every view state the same colour, so pressed and disabled
        // states are tinted alike.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setImageIconColor(ImageView view, int color) {
        // Sets the image tint the same way, leaving the background tint untouched.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
