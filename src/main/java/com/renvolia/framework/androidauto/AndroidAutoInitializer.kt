/*
 * Lets AndroidX App Startup initialise AndroidAuto with the application context, with no other
 * initializers required first.
 */
package com.renvolia.framework.androidauto

import android.content.Context
import androidx.startup.Initializer

internal class AndroidAutoInitializer: Initializer<AndroidAuto> {

    override fun create(context: Context): AndroidAuto {
        AndroidAuto.init(context.applicationContext)
        return AndroidAuto
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
