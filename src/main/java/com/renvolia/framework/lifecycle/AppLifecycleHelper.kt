/*
 * Keeps plain counters fed by activity callbacks: creates and destroys move createdCount, and
 * starts and stops move startedCount. Both stop at zero when a decrement arrives without a
 * matching increment. The next activityDestroyed latches the back-press flag into
 * lastDestroyFromBackPress. So appDidExitFromBackPress is true only when that last destroy
 * followed onBackPressed and no activity remains.
 */
package com.renvolia.framework.lifecycle

/**
 * Counts live and started activities and remembers a back press, so the manager can tell whether
 * the last activity went through a back press or through the task being removed.
 */
class AppLifecycleHelper {

    private var foreground = false
    private var createdCount = 0
    private var startedCount = 0
    private var backPressed = false
    private var lastDestroyFromBackPress = false

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    fun activityCreated() {
        createdCount++
    }

    fun activityStarted() {
        startedCount++
    }

    fun activityStopped() {
        if (startedCount > 0) startedCount--
    }

    fun activityDestroyed() {
        if (createdCount > 0) createdCount--
        // A back press counts for the next activity destroyed only
        lastDestroyFromBackPress = backPressed
        backPressed = false
    }

    fun onBackPressed() {
        backPressed = true
    }

    fun appDidExitFromBackPress(): Boolean = appDidExit() && lastDestroyFromBackPress

    fun appDidExit(): Boolean = createdCount == 0

    fun isAppInForeground(): Boolean = foreground || startedCount > 0

    fun isAppInBackground(): Boolean = !isAppInForeground()
}
