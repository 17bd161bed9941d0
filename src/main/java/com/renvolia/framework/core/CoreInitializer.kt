/*
 * App Startup initializer that sets up Core with the application context and, having no
 * dependencies, can run first.
 */
package com.renvolia.framework.core

import android.content.Context
import androidx.startup.Initializer

class CoreInitializer : Initializer<Core> {
    override fun create(context: Context): Core {
        Core.init(context.applicationContext)
        return Core
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
