/*
 * Turns widget button broadcasts into player commands, deferring them while the app is not
 * initialised. onReceive passes the intent action to handleAnyPlaybackAction, which compares it
 * with this receiver's class name plus an action suffix and calls the matching Player method. When
 * Widgets reports the app as not initialised, the action is kept in one companion field instead,
 * and handlePendingPlaybackAction must be called later to replay it. A successful dispatch clears
 * that field.
 */
package com.renvolia.framework.player.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.widgets.Widgets

/**
 * Instances hold no state of their own. The pending action lives in the companion, so it outlives
 * each receiver instance and is shared by all of them.
 */
class WidgetActionReceiver: BroadcastReceiver() {

    // **************** on receive implementation

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action is ignored.
        intent?.action?.let { Companion.handleAnyPlaybackAction(it) }
    }

    // **************** companion object

    /**
     * Companion object
     */
    @Suppress("unused")
    companion object {

        // **************** pending playback action

        private var pendingPlaybackAction: String? = null

        // **************** handle pending playback action

        /**
         * Handle pending playback action, stored while the app was not initialised
         */
        fun handlePendingPlaybackAction() {
            // Nothing happens when no action is stored. A replay goes through the same
            // initialisation check, so if the app is still not initialised, the action is simply
            // stored again.
            pendingPlaybackAction?.let {
                it.d("handlePendingPlaybackAction $pendingPlaybackAction")
                handleAnyPlaybackAction(it)
            }
        }

        // **************** handle playback action

        /**
         * Handle any playback action present
         *
         * @param action the action to handle
         */
        private fun handleAnyPlaybackAction(action: String) {
            d("handle playback action: $action")
            // Each action string is the fully qualified class name plus a suffix, e.g.
            // com.renvolia.framework.player.widget.WidgetActionReceiver.action.PLAY. There is no
            // else branch, so an unrecognised action does nothing and leaves any pending action as
            // it was.
            when {
                action == WidgetActionReceiver::class.java.name + ".action.PLAY" -> {
                    // Comparing with true treats a null result the same as not initialised.
                    if (Widgets.isAppInitialised() == true) {
                        Player.play()
                        clearPendingPlaybackAction()
                    } else {
                        // Storing replaces any earlier pending action. For example, pressing PLAY
                        // then STOP before initialisation leaves only STOP to replay.
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.STOP" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.stop()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.NEXT" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.skipForward()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.PREVIOUS" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.skipBackward()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.FORWARD" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.seekForward()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.REWIND" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.seekBackward()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.PAUSE" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.pause()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }

                action == WidgetActionReceiver::class.java.name + ".action.DISCONNECT" -> {
                    if (Widgets.isAppInitialised() == true) {
                        Player.disconnectRemote()
                        clearPendingPlaybackAction()
                    } else {
                        storePendingPlaybackAction(action)
                    }
                }
            }
        }

        // **************** pending playback actions

        /**
         * Clear pending playback action
         */
        private fun clearPendingPlaybackAction() {
            d("clearPendingPlaybackAction")
            // Clearing after a successful dispatch stops a later handlePendingPlaybackAction call
            // from running an older stored action a second time.
            pendingPlaybackAction = null
        }

        /**
         * Store pending playback action
         *
         * @param action the action to store
         */
        private fun storePendingPlaybackAction(action: String) {
            d("Store pending playback action $action")
            // Only one action is kept at a time; there is no queue.
            pendingPlaybackAction = action
        }
    }
}
