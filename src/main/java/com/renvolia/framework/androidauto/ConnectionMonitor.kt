/*
 * Polls whether Android Auto is connected every 250 ms on the main thread and notifies each
 * registered callback only when the answer changes. A ticker channel drives a coroutine that reads
 * the state through a weakly held context. The last seen value is kept so that repeated identical
 * readings stay silent. stopMonitoringConnection closes the ticker and forgets that value, so a
 * later start reports the current state afresh.
 */
package com.renvolia.framework.androidauto

import android.content.Context
import com.renvolia.framework.base.androidauto.AIMAndroidAutoConnectionCallback
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class ConnectionMonitor {

    private val callbacks: MutableList<AIMAndroidAutoConnectionCallback> = mutableListOf()

    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Null means no reading has been taken yet, so the first poll always differs and fires a
     * callback.
     */
    private var androidAutoConnected: Boolean? = null

    fun startMonitoringConnection(contextWr: WeakReference<Context>) {
        if (contextWr.get() == null) return
        // An open ticker means polling is already running, so a second start is ignored.
        if (tickerChannel != null && !tickerChannel!!.isClosedForReceive) return

        // set ticker to get an update
        tickerChannel = ticker(250, 0)
        tickerChannel?.let { t ->
            CoroutineScope(Dispatchers.Main).launch {
                for (event in t) {
                    contextWr.get()?.let { context ->
                        val isConnected: Boolean = context.isAndroidAutoConnected()
                        if (isConnected != androidAutoConnected) {
                            connectionStatusChanged(isConnected)
                            androidAutoConnected = isConnected
                        }
                    }
                }
            }
        }
    }

    private fun connectionStatusChanged(connected: Boolean) {
        callbacks.forEach { if (connected) it.onConnected() else it.onDisconnected() }
    }

    fun stopMonitoringConnection() {
        // Closing the channel ends the for loop in the polling coroutine.
        tickerChannel?.cancel()
        tickerChannel = null
        androidAutoConnected = null
    }

    fun addConnectionCallback(callback: AIMAndroidAutoConnectionCallback) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    fun removeConnectionCallback(callback: AIMAndroidAutoConnectionCallback) {
        callbacks.remove(callback)
    }
}
