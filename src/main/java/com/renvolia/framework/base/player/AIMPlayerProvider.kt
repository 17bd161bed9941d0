/*
 * AIMPlayerCastProvider extends this, and the router's local and IP provider setters take it.
 */
package com.renvolia.framework.base.player

/**
 * A provider with a configuration of its own.
 */
abstract class AIMPlayerProvider<Config, Bearer : AIMBearerType> : AIMPlayerProviderType<Bearer> {
    abstract fun setConfig(config: Config)
    abstract fun getConfig(): Config
}
