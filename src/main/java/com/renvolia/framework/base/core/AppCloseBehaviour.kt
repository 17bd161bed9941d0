/*
 * Back press gets the Activity and must return a result; task removal gets no activity and returns
 * nothing.
 */
package com.renvolia.framework.base.core

import android.app.Activity

/**
 * What the app does when the user leaves it by back press (true = handled) or by removing its task.
 */
interface AppCloseBehaviour {
    fun handleExitFromBackPress(activity: Activity): Boolean
    fun handleExitFromTaskRemove()
}
