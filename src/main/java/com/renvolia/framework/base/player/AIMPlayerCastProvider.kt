/*
 * A configurable provider that is also a cast provider; the router's
 * setCastStreamingPlayerProvider takes one with IP bearers.
 */
package com.renvolia.framework.base.player

import androidx.mediarouter.media.MediaRouter

abstract class AIMPlayerCastProvider<Config, Bearer : AIMBearerType> : AIMPlayerProvider<Config, Bearer>(),
    AIMCastPlayerProviderType<Bearer> {
    abstract fun isConnected(): Boolean
    abstract fun disconnect()
    abstract fun getSelectedRoute(): MediaRouter.RouteInfo?
}
