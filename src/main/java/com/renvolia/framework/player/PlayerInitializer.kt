/*
 * Supplies the Player object to androidx.startup, initialized with the application context, and
 * declares no initializers it depends on.
 */
package com.renvolia.framework.player

import android.content.Context
import androidx.startup.Initializer

class PlayerInitializer : Initializer<Player> {
    override fun create(context: Context): Player {
        return Player.apply { init(context.applicationContext) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
