/*
 * Hooks into AndroidX App Startup to give TemplateAppCore the application context rather than the
 * caller's, returns the singleton, and declares no dependencies.
 */
package com.renvolia.templateapp.core

import android.content.Context
import androidx.startup.Initializer

class TemplateAppCoreInitializer : Initializer<TemplateAppCore> {
    override fun create(context: Context): TemplateAppCore {
        TemplateAppCore.init(context.applicationContext)
        return TemplateAppCore
    }

    override fun dependencies() = emptyList<Class<out Nothing>>()
}
