package com.renvolia.framework.core.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMEventValueProducer
import com.renvolia.framework.core.Core
import com.renvolia.framework.lifecycle.AppLifecycleManager
import com.renvolia.framework.utils.logging.i

/**
 * AIM Activity that will handle application state such as app restarts etc.
 */
abstract class AIMActivity : AppCompatActivity(), AIMEventValueProducer {

    /** flag to lock that we are restarting **/
    private var restarting: Boolean = false

    //region View overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked on create and again on resume, so a process that was killed and restored
        // straight into this activity is caught before it runs without an initialised core.
        if (hasAppBeenDestroyed()) {
            i("Core initialised == false, app may have been kicked out of memory or cleared down attempting to restart app")
            restartApp()
        }
    }

    override fun onResume() {
        super.onResume()

        // Also covers an activity that was kept in the back stack while the rest of the app was
        // torn down and is now being shown again.
        if (hasAppBeenDestroyed()) {
            i("Core initialised == false, app may have been kicked out of memory or cleared down attempting to restart app")
            restartApp()
        }
    }

    //endregion

    //region Functions

    /**
     * Function used to restart up the app
     */
    private fun restartApp() {
        // onCreate and onResume can both see a destroyed app on the same activity, so this flag
        // makes sure only one restart is launched.
        if (restarting)
            return

        restarting = true

        // getLaunchIntentForPackage can return null, and then nothing is restarted. The flag stays
        // set, so no retry happens from this activity.
        with(packageManager.getLaunchIntentForPackage(application.packageName)) {
            this?.let {
                // CLEAR_TASK together with NEW_TASK removes the stale task, so the launcher
                // activity starts in a fresh task instead of on top of activities left in a broken
                // state.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
                // Zero animations make the restart look like a single screen change.
                overridePendingTransition(0, 0)
                // This finishes every activity in this task's affinity, so none of them survives
                // beside the relaunched app.
                ActivityCompat.finishAffinity(this@AIMActivity)
            }
        }
    }

    //endregion

    //region Protected functions

    /**
     * Subclasses can override this to add values to the event before it is sent to the analytics service
     *
     * @param event - the event to have value added
     */
    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        //do nothing
    }

    /**
     * Function used to determine if the app has been destroyed without going through any of the correct lifecycle events
     *
     * Note that the base function will simply check if the core is initialized or not
     */
    protected open fun hasAppBeenDestroyed() =
            !Core.initialised

    //endregion

    //region Overrides

    override fun onBackPressed() {
        // The manager is told first, before super can finish the activity.
        AppLifecycleManager.onBackPressed()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first so fragments get the result, and only then the app-wide manager is
        // told.
        AppLifecycleManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppLifecycleManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    //endregion
}
