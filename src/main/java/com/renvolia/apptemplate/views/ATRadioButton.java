/*
 * Adds nothing to AppCompatRadioButton; the two-argument constructor is the one inflation from XML
 * calls with the layout's attributes.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The template's radio button (sleep timer durations). */
public class ATRadioButton extends AppCompatRadioButton {

    public ATRadioButton(Context context) {
        super(context);
    }

    public ATRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
