/*
 * Keeps a process-wide weak reference to a Context; init must run first, or reading context
 * throws.
 */
package com.renvolia.framework.download.android

import android.content.Context

import com.renvolia.framework.utils.logging.d

import java.lang.ref.WeakReference

object DownloaderAndroid {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
    }
}
