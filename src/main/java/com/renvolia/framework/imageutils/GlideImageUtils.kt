/*
 * Keeps a process-wide weak reference to a Context; init must run before context is read, or
 * lateinit throws.
 */
package com.renvolia.framework.imageutils

import android.content.Context
import java.lang.ref.WeakReference

object GlideImageUtils {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        // set the context for glide
        GlideImageUtils.context = WeakReference(context)
    }

}
