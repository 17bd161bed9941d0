/*
 * Lets androidx.startup initialize DownloaderAndroid at startup, with no other initializers needed
 * first.
 */
package com.renvolia.framework.download.android

import android.content.Context

import androidx.startup.Initializer

class DownloaderAndroidInitializer : Initializer<DownloaderAndroid> {
    override fun create(context: Context): DownloaderAndroid {
        // The application context outlives any Activity that started the process.
        DownloaderAndroid.init(context.applicationContext)
        return DownloaderAndroid
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
