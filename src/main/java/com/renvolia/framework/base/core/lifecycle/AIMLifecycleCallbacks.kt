/*
 * A listener whose methods all have empty default bodies, so implementers override only the events
 * they need. Activity lifecycle hooks take no arguments, while fragment hooks receive the fragment
 * concerned. The result and permission hooks take the same parameters as the matching methods of
 * AIMAppLifecycleManager. The last two hooks report the app moving into the foreground or the
 * background.
 */
package com.renvolia.framework.base.core.lifecycle

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

interface AIMLifecycleCallbacks {
    /**
     * No Activity is passed to these hooks, so an implementation that needs one must obtain it
     * elsewhere.
     */
    fun onActivityCreated() {}
    fun onActivityStarted() {}
    fun onActivityResumed() {}
    fun onActivityPaused() {}
    fun onActivityStopped() {}
    fun onActivitySaveInstanceState() {}
    fun onActivityDestroyed() {}
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
    /**
     * Pre-hooks are declared apart from the matching attached and created hooks, so a listener can
     * handle both events separately.
     */
    fun onFragmentPreAttached(fragment: Fragment) {}
    fun onFragmentAttached(fragment: Fragment) {}
    fun onFragmentPreCreated(fragment: Fragment) {}
    fun onFragmentCreated(fragment: Fragment) {}
    fun onFragmentActivityCreated(fragment: Fragment) {}
    fun onFragmentViewCreated(fragment: Fragment) {}
    fun onFragmentStarted(fragment: Fragment) {}
    fun onFragmentResumed(fragment: Fragment) {}
    fun onFragmentPaused(fragment: Fragment) {}
    fun onFragmentStopped(fragment: Fragment) {}
    fun onFragmentSaveInstanceState(fragment: Fragment) {}
    fun onFragmentViewDestroyed(fragment: Fragment) {}
    fun onFragmentDestroyed(fragment: Fragment) {}
    fun onFragmentDetached(fragment: Fragment) {}
    fun appEnteredForeground() {}
    fun appEnteredBackground() {}
}
