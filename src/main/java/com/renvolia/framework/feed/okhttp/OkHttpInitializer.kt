/*
 * Registers OkHttpFeed with androidx.startup: create passes the application context to
 * OkHttpFeed.init and returns that same object, with no prerequisite initializers.
 */
package com.renvolia.framework.feed.okhttp

import android.content.Context
import androidx.startup.Initializer

class OkHttpInitializer : Initializer<OkHttpFeed> {
    override fun create(context: Context): OkHttpFeed {
        OkHttpFeed.init(context.applicationContext)
        return OkHttpFeed
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
