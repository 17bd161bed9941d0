/*
 * Decides how the app shuts down when its task is removed or the user presses back. Removing the
 * task always tears down the repos, player, core and lifecycle manager. A back press does the same
 * only when nothing is playing or buffering.
 */
package com.renvolia.templateapp.androidauto

import android.app.Activity
import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.core.Core
import com.renvolia.framework.lifecycle.AppLifecycleManager
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.logging.d
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

open class AutomotiveAppCloseBehaviour : AppCloseBehaviour {

    override fun handleExitFromTaskRemove() {
        d("Exit from task removed.")
        clearDown()
    }

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        // Closing while buffering or playing keeps the player and repos alive so audio continues.
        // Returns true on both paths.
        if (!(Player.playbackState == AIMAudioEvent.PlaybackState.BUFFERING || Player.playbackState == AIMAudioEvent.PlaybackState.PLAYING)) {
            d("Exit from back press.")
            clearDown()
        } else {
            d("Close and keep streaming...")
        }

        return true
    }

    /**
     * Also marks the app uninitialised, so isAppInitialised in ATAndroidAutoService reports false
     * afterwards.
     */
    private fun clearDown() {
        StartupFeedRepo.cleanUp()
        TracksFeedRepo.clearDown()
        ScheduleFeedRepo.cleanUp()
        AndroidAutoRepo.clearDown()
        Player.clearDown()
        Core.clearDown()
        AppLifecycleManager.clearDown()

        // Update the app instance to show that it's no longer initialised...
        App.instance?.isInitialised = false
    }

}
