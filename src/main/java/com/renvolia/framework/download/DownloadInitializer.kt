package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer

open class DownloadInitializer : Initializer<DownloadManager> {
    override fun create(context: Context): DownloadManager {
        // The application context is passed so the manager doesn't hold onto a shorter-lived
        // context.
        DownloadManager.init(context.applicationContext)
        return DownloadManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializers need to run first.
        return emptyList<Class<out Initializer<*>>>()
    }
}
