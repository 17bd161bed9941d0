/*
 * Process-wide cache of typefaces loaded from the assets fonts folder and keyed by file name.
 * addTypeface must run for a name before getTypeface returns anything but null.
 */
package com.renvolia.framework.mvvvm.model

import android.content.Context
import android.graphics.Typeface

import java.util.HashMap

object TypefaceManager {
    private val typefaces = HashMap<String, Typeface>()

    fun addTypeface(context: Context, fontName: String) {
        // Any failure, such as a missing asset, is swallowed and leaves no entry.
        try {
            Typeface.createFromAsset(context.assets, "fonts/${fontName}")?.let {
                typefaces[fontName] = it
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    fun getTypeface(fontName: String) = typefaces[fontName]
}
