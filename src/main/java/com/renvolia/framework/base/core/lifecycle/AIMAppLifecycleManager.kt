/*
 * Declares a component that reports the current activity and fragment and whether the app is in
 * the foreground or background. It forwards activity results, permission results and back presses.
 * It lets AIMLifecycleCallbacks listeners be added and removed separately for activity events and
 * fragment events.
 */
package com.renvolia.framework.base.core.lifecycle

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.core.AppCloseBehaviour

interface AIMAppLifecycleManager {
    fun setAppCloseBehaviour(appCloseBehaviour: AppCloseBehaviour)
    /**
     * Nullable, so callers must handle the case where no current activity or fragment is returned.
     */
    fun getCurrentActivity(): Activity?
    fun getCurrentFragment(): Fragment?
    fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun removeActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun onBackPressed()
    /**
     * These are declared as two separate queries, and nothing here requires one to be the negation
     * of the other.
     */
    fun isAppInForeground(): Boolean
    fun isAppInBackground(): Boolean
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun clearDown()
}
