/*
 * Holds the application Context weakly for FeedProvider, whose constructor reads it, so init must
 * run first.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

object OkHttpFeed {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d(this, "init")
        this.context = WeakReference(context)
    }

}
