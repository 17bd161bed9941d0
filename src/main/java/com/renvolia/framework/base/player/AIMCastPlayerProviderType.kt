/*
 * Extends the normal provider contract with a route availability flag and a call that starts
 * discovery.
 */
package com.renvolia.framework.base.player

/**
 * A provider that plays on a remote (cast) device once one is found.
 */
interface AIMCastPlayerProviderType<Bearer : AIMBearerType> : AIMPlayerProviderType<Bearer> {
    val isRouteAvailable: Boolean
    fun startCastDiscovery()
}
