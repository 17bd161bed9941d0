/*
 * onConnected carries the NetworkType of the new connection; onDisconnected carries nothing.
 */
package com.renvolia.framework.base.util.connectivity

interface AIMConnectivityCallback {
    fun onConnected(connectionType: NetworkType)
    fun onDisconnected()
}
