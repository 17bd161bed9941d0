/*
 * One callback handles a ready Drawable, and another handles the Exception when loading fails.
 */
package com.renvolia.framework.base.image

import android.graphics.drawable.Drawable

/**
 * Receives an image loaded off a view; each method returns true when it handled the outcome.
 */
interface AIMImageTarget {
    fun onResourceReady(drawable: Drawable): Boolean
    fun onException(e: Exception): Boolean
}
