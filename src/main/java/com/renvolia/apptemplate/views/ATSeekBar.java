/*
 * A plain AppCompatSeekBar under the template's own name; both constructors only forward, the
 * attribute one serving XML inflation.
 */
package com.renvolia.apptemplate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Seek bar of the play bar (on-demand position). */
public class ATSeekBar extends AppCompatSeekBar {

    public ATSeekBar(Context context) {
        super(context);
    }

    public ATSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
