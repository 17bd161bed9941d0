/*
 * Settings read by Log: the level threshold, and whether init starts cache logging.
 */
package com.renvolia.framework.debug.log

import com.renvolia.framework.debug.log.Log.LogLevel

class LogConfig(var logLevel: LogLevel = LogLevel.NONE, var enableCacheLog: Boolean = true) {
    companion object {
        var defaultConfig = LogConfig()
    }
}
