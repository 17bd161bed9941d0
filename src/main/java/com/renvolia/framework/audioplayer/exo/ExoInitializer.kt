package com.renvolia.framework.audioplayer.exo

import android.content.Context
import androidx.startup.Initializer

/**
 * This initializer will be called by App Startup
 * to create an instance of the class within the hosting application.
 */
class ExoInitializer : Initializer<Exo> {

    override fun create(context: Context): Exo {
        // The application context is passed so the stored reference does not point at a
        // shorter-lived context.
        Exo.init(context.applicationContext)
        return Exo
    }

    /**
     * No other initializers need to run first.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
