/*
 * Both exit hooks, the back press and the task's removal, end in Core.clearDown(); the back-press
 * hook then returns false.
 */
package com.renvolia.framework.core

import android.app.Activity
import com.renvolia.framework.base.core.AppCloseBehaviour

/**
 * Leaving the app clears the core down, so the next start initialises it again; the back press
 * itself is left to the activity.
 */
class DefaultAppCloseBehaviour : AppCloseBehaviour {

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        Core.clearDown()
        return false
    }

    override fun handleExitFromTaskRemove() {
        Core.clearDown()
    }
}
