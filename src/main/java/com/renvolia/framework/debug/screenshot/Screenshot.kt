/*
 * Draws the whole view hierarchy into a full-size ARGB bitmap and writes bitmaps as PNG files,
 * handing back a content URI for sharing.
 */
package com.renvolia.framework.debug.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Screenshots for bug reports, stored in the cache dir and shared through the debug FileProvider.
 */
object Screenshot {

    fun takeScreenshotOfRootView(view: View): Bitmap? {
        val root = view.rootView
        // Before layout the root has no size, so null is returned.
        if (root.width <= 0 || root.height <= 0) return null
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    fun storeScreenshot(context: Context, bitmap: Bitmap, fileName: String): Uri? = try {
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the provider's manifest entry; a failure here or while writing
        // gives null. Reusing a file name overwrites the earlier file.
        FileProvider.getUriForFile(context, context.packageName + ".debug.InitProvider", file)
    } catch (e: Exception) {
        null
    }
}
