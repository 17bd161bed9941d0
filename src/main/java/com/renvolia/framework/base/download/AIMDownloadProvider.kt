/*
 * Adds a typed, settable config to any download provider.
 */
package com.renvolia.framework.base.download

abstract class AIMDownloadProvider<Config : AIMDownloadProviderConfig> : AIMDownloadProviderType {
    abstract fun setConfig(config: Config)
    abstract fun getConfig(): Config
}
