package com.renvolia.framework.widgets

import android.content.Context
import androidx.startup.Initializer

/**
 * Initialiser for the AIM Widgets. Called automatically by the
 * Android runtime.
 */
class WidgetsInitializer : Initializer<Widgets> {

    override fun create(context: Context): Widgets {
        // The application context is used so the weakly held reference is not tied to a
        // short-lived component.
        Widgets.init(context.applicationContext)
        return Widgets
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializers need to run before this one.
        return listOf()
    }

}
