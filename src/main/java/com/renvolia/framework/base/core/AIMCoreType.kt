package com.renvolia.framework.base.core

import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback

interface AIMCoreType<Config> {
    fun isInitialised(): Boolean
    fun init(coreConfig: Config, startupCallback: AIMFrameworkStartupCallback)
    fun getAppConfig(): AIMAppConfigType?
}
