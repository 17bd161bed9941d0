package com.renvolia.framework

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.renvolia.framework.lifecycle.AppLifecycleManager

open class CoreApplication: Application() {

    /**
     * Both registrations happen once, at process start, before any activity is created.
     */
    override fun onCreate() {
        super.onCreate()

        // initialise core components
        ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(AppLifecycleManager)
        // The same singleton also receives per-activity callbacks, alongside the process-wide
        // lifecycle events.
        registerActivityLifecycleCallbacks(AppLifecycleManager)

    }

}
