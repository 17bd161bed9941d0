package com.renvolia.framework.utils.power

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

/**
 * True while any display is on.
 */
fun isDisplayOn(context: Context): Boolean =
    (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays.any { it.state != Display.STATE_OFF }
