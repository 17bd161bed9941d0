/*
 * Holds a weak reference to a context that init sets. Reading context before init runs throws,
 * since the field is lateinit.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

object Exo {
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d(this,"init")
        this.context = WeakReference(context)
    }
}
