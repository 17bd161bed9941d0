/*
 * Opens Feed's preference stores with the application context at startup, depending on no other
 * initializer.
 */
package com.renvolia.framework.feed

import android.content.Context
import androidx.startup.Initializer

class FeedInitializer : Initializer<Feed.Companion> {
    override fun create(context: Context): Feed.Companion {
        Feed.init(context.applicationContext)
        return Feed
    }
    override fun dependencies() = listOf<Class<out Initializer<*>>>()
}
