/*
 * Registered through AIMPlayerProviderRouterType.addRouterEventCallback; onRouteChange always gets
 * a new route, while oldRoute may be null.
 */
package com.renvolia.framework.base.player

interface AIMPlayerProviderRouterCallback {
    fun onRouteChange(newRoute: AIMPlayerProviderType<*>, oldRoute: AIMPlayerProviderType<*>?, shouldRestartPlayback: Boolean)
    fun routeShouldPause(route: AIMPlayerProviderType<*>)
    fun routeShouldStop(route: AIMPlayerProviderType<*>)
}
