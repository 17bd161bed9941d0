/*
 * Tracks the app and activity lifecycle for the whole process and fans each event out to the
 * registered callbacks. Activity callbacks update a weak reference to the current activity and
 * feed AppLifecycleHelper. The helper's answers decide foreground state and, when an activity is
 * destroyed, whether the app exited by back press or by task removal, which is passed to the
 * AppCloseBehaviour. Each AppCompatActivity gets its own FragmentLifecycleManager at creation,
 * stored by activity until it is destroyed and used to find the current fragment. The ON_START and
 * ON_STOP handlers report the app entering the foreground or background.
 */
package com.renvolia.framework.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.logFriendlyName
import java.lang.ref.WeakReference

object AppLifecycleManager : AIMAppLifecycleManager, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Fed by the activity callbacks and back presses below, and answers every foreground,
     * background and exit query.
     */
    private var helper = AppLifecycleHelper()
    /**
     * Weak so a finished activity can still be collected, after which getCurrentActivity returns
     * null; both creation and resume overwrite it, so the latest such event decides.
     */
    private var currentActivityWR: WeakReference<Activity>? = null

    // An array list of callbacks that are to be notified of lifecycle changes
    private val appCallbacks = ArrayList<AIMLifecycleCallbacks>()

    // An array list of fragment callbacks that are to be notified of lifecycle changes
    private val fragmentCallbacks = ArrayList<AIMLifecycleCallbacks>()

    // Dictionary of lifecycle managers for fragments attached to an activity
    private val fragmentLifecycleManagers = HashMap<Activity, FragmentLifecycleManager>()

    // Behaviour to handle the app being closed
    private var appCloseBehaviour: AppCloseBehaviour? = null

    override fun getCurrentActivity(): Activity? {
        return currentActivityWR?.get()
    }

    override fun getCurrentFragment(): Fragment? {
        // Null when there is no current activity, when it is not an AppCompatActivity (no manager
        // was made), or when its manager reports none.
        return getCurrentActivity()?.let { fragmentLifecycleManagers[it]?.getCurrentFragment() }
    }

    override fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Duplicates are ignored, so each callback gets one notification per event and a single
        // remove detaches it.
        if (appCallbacks.contains(callback)) {
            return
        }
        appCallbacks.add(callback)
    }

    override fun removeActivityLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        appCallbacks.remove(callback)
    }

    override fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        if (fragmentCallbacks.contains(callback)) {
            return
        }
        fragmentCallbacks.add(callback)

        // Only the current activity's manager gets the new callback; managers of other live
        // activities keep the list copied at their creation, while activities created later
        // receive it through that copy.
        val fragmentLifecycleCallbackManager = getCurrentActivity()?.let { fragmentLifecycleManagers[it] }
        fragmentLifecycleCallbackManager?.addFragmentLifeCycleCallback(callback)
    }

    override fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        fragmentCallbacks.remove(callback)
        // Likewise only the current activity's manager drops the callback; other managers keep it
        // in their own list.
        val fragmentLifecycleCallbackManager = getCurrentActivity()?.let { fragmentLifecycleManagers[it] }
        fragmentLifecycleCallbackManager?.removeFragmentLifeCycleCallback(callback)
    }

    // region LifeCycleOwner

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        i("onMoveToForeground()")

        appCallbacks.forEach {
            it.appEnteredForeground()
        }

        // Callbacks run before the helper is told, so a callback that queries isAppInForeground
        // sees the state held before this event.
        helper.setForeground(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        i("onMoveToBackground()")

        appCallbacks.forEach {
            it.appEnteredBackground()
        }
        helper.setForeground(false)
    }

    // endregion LifeCycleOwner

    // region ActivityLifecycleCallbacks
    override fun onActivityPaused(activity: Activity) {
        i("onActivityPaused : ${activity.logFriendlyName}")

        appCallbacks.forEach {
            it.onActivityPaused()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        i("onActivityResumed : ${activity.logFriendlyName}")

        // Resuming an earlier activity makes it current again after a later one finishes.
        currentActivityWR = WeakReference<Activity>(activity)

        appCallbacks.forEach {
            it.onActivityResumed()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        i("onActivityStarted : ${activity.logFriendlyName}")

        helper.activityStarted()

        appCallbacks.forEach {
            it.onActivityStarted()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        i("onActivityDestroyed : ${activity.logFriendlyName}")

        // Recorded before the exit checks so they include this destruction; a back-press exit is
        // checked first and wins, and with no close behaviour set neither case does anything.
        helper.activityDestroyed()

        appCallbacks.forEach {
            it.onActivityDestroyed()
        }

        if (helper.appDidExitFromBackPress()) {
            appCloseBehaviour?.handleExitFromBackPress(activity)
        } else if (helper.appDidExit()) {
            appCloseBehaviour?.handleExitFromTaskRemove()
        }

        // The map holds activities strongly, so removing the destroyed one is what lets it be
        // collected; its manager is cleared first.
        fragmentLifecycleManagers[activity]?.clearDown()
        fragmentLifecycleManagers.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        i("onActivitySaveInstanceState : ${activity.logFriendlyName}")

        appCallbacks.forEach {
            it.onActivitySaveInstanceState()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        i("onActivityStopped : ${activity.logFriendlyName}")

        helper.activityStopped()

        appCallbacks.forEach {
            it.onActivityStopped()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        i("onActivityCreated : ${activity.logFriendlyName}")

        if (activity is AppCompatActivity) {
            // Passing a copy means later add or remove calls on fragmentCallbacks do not alter it,
            // which is why those calls forward to the current activity's manager. The true flag
            // also covers child fragments, and activities without a supportFragmentManager get no
            // manager.
            val lifecycleCallbackManager = FragmentLifecycleManager(ArrayList(fragmentCallbacks))
            fragmentLifecycleManagers[activity] = lifecycleCallbackManager
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbackManager, true)
        }

        helper.activityCreated()
        currentActivityWR = WeakReference<Activity>(activity)

        appCallbacks.forEach {
            it.onActivityCreated()
        }
    }

    override fun onBackPressed() {
        i("onBackPressed")
        helper.onBackPressed()
    }

    // endregion ActivityLifecycleCallbacks

    // region AppLifecycleHandler

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        i("onActivityResult :- activity: ${activity.logFriendlyName} requestCode: $requestCode resultCode: $resultCode data: $data")

        appCallbacks.forEach {
            it.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        i("onRequestPermissionsResult:- activity: ${activity.logFriendlyName} requestCode: $requestCode permissions: ${permissions.joinToString(",")} grantResults: ${grantResults.joinToString(",")}")

        appCallbacks.forEach {
            it.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
        }
    }

    override fun isAppInBackground(): Boolean {
        return helper.isAppInBackground()
    }

    override fun isAppInForeground(): Boolean {
        return helper.isAppInForeground()
    }

    override fun setAppCloseBehaviour(appCloseBehaviour: AppCloseBehaviour) {
        this.appCloseBehaviour = appCloseBehaviour
    }

    // endregion AppLifecycleHandler

    // region Clear

    override fun clearDown() {
        // Drops callbacks, the close behaviour and the fragment managers but keeps the helper and
        // the current activity reference, so state queries still answer afterwards.
        appCloseBehaviour = null
        appCallbacks.clear()
        fragmentCallbacks.clear()
        fragmentLifecycleManagers.clear()
    }

    // endregion Clear
}
