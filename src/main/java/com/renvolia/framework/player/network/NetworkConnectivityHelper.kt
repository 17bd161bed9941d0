/*
 * Watches connectivity and, on reconnection, clears a connection error held by the media session
 * before passing the new network type to the stream-selection behaviour. init registers with
 * NetworkMonitor and clearDown unregisters. Without clearDown, this object keeps receiving
 * callbacks.
 */
package com.renvolia.framework.player.network

import androidx.annotation.MainThread
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.player.IPStreamSelectBehaviour
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.connectivity.NetworkMonitor

class NetworkConnectivityHelper(private val ipStreamSelectBehaviour: IPStreamSelectBehaviour) : AIMConnectivityCallback {

    @MainThread
    fun init() {
        NetworkMonitor.addConnectivityCallback(this)
    }

    @MainThread
    override fun onConnected(connectionType: NetworkType) {
        // The session error is cleared before the adapter change is reported, so the session is
        // already refreshed when stream selection reacts.
        clearRelatedErrorInMediaSession()
        ipStreamSelectBehaviour.onNetworkAdapterChange(connectionType)
    }

    @MainThread
    private fun clearRelatedErrorInMediaSession() {
        // Only CONNECTION_ERROR is cleared; other error codes stay. After clearing, the session is
        // republished from the player's current state, but only when a source is loaded.
        MediaSessionHandler.playbackState.errorCode?.let {
            val errorCode = ErrorCode.fromInt(it)
            when (errorCode) {
                ErrorCode.CONNECTION_ERROR -> {
                    MediaSessionHandler.clearFatalError()
                    Player.currentSource?.let { source ->
                        MediaSessionHandler.setMediaSessionPlaybackState(Player.playbackState, Player.positionMs, Player.playbackSpeed, Player.hasNext(), Player.hasPrevious(), source)
                    }
                }
                else -> Unit
            }
        }
    }

    @MainThread
    override fun onDisconnected() {
        // no-op
    }

    @MainThread
    fun clearDown() {
        NetworkMonitor.removeConnectivityCallback(this)
    }
}
