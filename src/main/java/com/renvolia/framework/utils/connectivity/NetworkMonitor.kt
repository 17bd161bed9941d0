/*
 * A process-wide watcher of the default network. init must run first to obtain the
 * ConnectivityManager. The first added callback registers this object with the system, and
 * removing the last one unregisters it. System events are reduced to a network type and posted to
 * the main thread for every listener. A connection is reported only when its type differs from the
 * last one reported.
 */
package com.renvolia.framework.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.NetworkType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the default network while at least one callback is registered, and tells the callbacks
 * on the main thread when it connects (with its type) or is lost.
 */
object NetworkMonitor : ConnectivityManager.NetworkCallback() {

    /**
     * Copy-on-write storage, so the posted main-thread loop can iterate while other threads add or
     * remove callbacks.
     */
    private val callbacks = CopyOnWriteArrayList<AIMConnectivityCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var connectivityManager: ConnectivityManager? = null
    private var registered = false
    private var lastType: NetworkType? = null

    fun init(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun addConnectivityCallback(callback: AIMConnectivityCallback) {
        // A callback added twice is kept once. Before init, callbacks are stored but nothing is
        // registered until a later add.
        callbacks.addIfAbsent(callback)
        if (!registered) connectivityManager?.let {
            it.registerDefaultNetworkCallback(this)
            registered = true
        }
    }

    fun removeConnectivityCallback(callback: AIMConnectivityCallback) {
        callbacks.remove(callback)
        // lastType is cleared so that the first capabilities after re-registering are always
        // reported.
        if (callbacks.isEmpty() && registered) {
            connectivityManager?.unregisterNetworkCallback(this)
            registered = false
            lastType = null
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val type = with(networkCapabilities) {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                else -> NetworkType.OTHER
            }
        }
        // Repeated updates with the same type are dropped. For example, WIFI then CELLULAR reports
        // twice, while WIFI then WIFI reports once.
        if (type == lastType) return
        lastType = type
        mainHandler.post { callbacks.forEach { it.onConnected(type) } }
    }

    override fun onLost(network: Network) {
        lastType = null
        mainHandler.post { callbacks.forEach { it.onDisconnected() } }
    }
}
