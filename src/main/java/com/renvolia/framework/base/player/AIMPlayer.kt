package com.renvolia.framework.base.player

import android.os.Binder

/**
 * A player with a configuration; a Binder so that its service can hand it to clients.
 */
abstract class AIMPlayer<Config> : Binder(), AIMPlayerType {
    abstract fun setConfig(config: Config)
    abstract fun getConfig(): Config
}
