/*
 * Turns intents into Player calls. Started commands and bind requests both run their intent's
 * action through the same matcher, which calls the matching Player method. Binding also registers
 * the service with Player and returns Player itself as the binder. A null intent or an
 * unrecognised action does nothing.
 */
package com.renvolia.framework.player

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvolia.framework.utils.logging.d

@Suppress("unused")
class PlayerService : Service() {

    /**
     * Each constant is only a suffix. Senders must prefix it with PlayerService's fully qualified
     * class name, because handleAnyPlaybackActions compares against that concatenation, for
     * example the class name followed by ACTION_PLAY.
     */
    companion object {
        const val ACTION_PLAY = ".action.PLAY"
        const val ACTION_STOP = ".action.STOP"
        const val ACTION_NEXT = ".action.NEXT"
        const val ACTION_PREVIOUS = ".action.PREVIOUS"
        const val ACTION_FORWARD = ".action.FORWARD"
        const val ACTION_REWIND = ".action.REWIND"
        const val ACTION_PAUSE = ".action.PAUSE"
        const val ACTION_DISCONNECT = ".action.DISCONNECT"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleAnyPlaybackActions(intent)
        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // further start intents are pending.
        return START_NOT_STICKY
    }

    private fun handleAnyPlaybackActions(intent: Intent?) {
        intent?.apply {
            val action = intent.action
            d("action: $action")

            when (action) {
                PlayerService::class.java.name + ACTION_PLAY ->
                    Player.play()
                PlayerService::class.java.name + ACTION_STOP ->
                    Player.stop()
                PlayerService::class.java.name + ACTION_NEXT ->
                    Player.skipForward()
                PlayerService::class.java.name + ACTION_PREVIOUS ->
                    Player.skipBackward()
                PlayerService::class.java.name + ACTION_FORWARD ->
                    Player.seekForward()
                PlayerService::class.java.name + ACTION_REWIND ->
                    Player.seekBackward()
                PlayerService::class.java.name + ACTION_PAUSE ->
                    Player.pause()
                PlayerService::class.java.name + ACTION_DISCONNECT ->
                    Player.disconnectRemote()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        d("onServiceBound()")
        // This runs before the intent's action is handled, so Player already has this service when
        // the forwarded call executes.
        Player.onServiceBound(this)
        // enter foreground once bound
        enterForeground()
        // handle any actions sent in on bind...
        handleAnyPlaybackActions(intent)
        return Player
    }

    private fun enterForeground() {
        d("enterForeground()")
        // TODO enter foreground
    }

    private fun stopForeground() {
        d("stopForeground()")
        // TODO stop foreground
    }

}
