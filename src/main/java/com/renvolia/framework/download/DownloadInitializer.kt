/*
 * Androidx Startup entry point that sets up the DownloadManager singleton with the application
 * context. Its config uses AppLifecycleManager, no image request factory, and the Android download
 * provider with its default config. It then returns that same singleton.
 */
package com.renvolia.framework.download

import android.content.Context
import androidx.startup.Initializer
import com.renvolia.framework.download.android.DownloadProviderAndroid
import com.renvolia.framework.download.android.DownloadProviderAndroidConfig
import com.renvolia.framework.download.android.DownloaderAndroidInitializer
import com.renvolia.framework.lifecycle.AppLifecycleManager

open class DownloadInitializer : Initializer<DownloadManager> {
    override fun create(context: Context): DownloadManager {
        DownloadManager.init(context.applicationContext)
        // Downloads go to private storage through Android's DownloadManager.
        DownloadManager.setConfig(DownloadManagerConfig(lifecycleManager = AppLifecycleManager, imageRequestFactory = null,
            downloadProvider = DownloadProviderAndroid(DownloadProviderAndroidConfig.defaultConfig)))
        // Returns the DownloadManager object itself, which Startup hands to any initializer that
        // depends on this one.
        return DownloadManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The Android provider reads the context that its own initializer keeps.
        return listOf(DownloaderAndroidInitializer::class.java)
    }
}
