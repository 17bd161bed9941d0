package com.renvolia.framework

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.lifecycle.AppLifecycleManager

open class CoreApplication: Application() {

    /**
     * Both registrations happen once, at process start, before any activity is created.
     */
    override fun onCreate() {
        super.onCreate()
        Debug.init(this) // first, so that Log and the debug tools have their context before anything logs

        // initialise core components
        ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(AppLifecycleManager)
        // The same singleton also receives per-activity callbacks, alongside the process-wide
        // lifecycle events.
        registerActivityLifecycleCallbacks(AppLifecycleManager)

    }

}
