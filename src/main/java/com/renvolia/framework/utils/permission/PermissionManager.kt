/*
 * requestPermission is the entry point. It drops the permissions already granted, then does one of
 * three things: completes at once, shows a rationale dialog, or goes straight to ask. ask
 * registers a one-off lifecycle callback before calling requestPermissions. The activity's answer
 * therefore reaches the request's callback, with true only when every asked permission was
 * granted.
 */
package com.renvolia.framework.utils.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.util.permission.AIMPermissionRequest

/**
 * Asks for permissions: granted ones complete at once; after an earlier refusal the rationale is
 * shown first (confirm asks again, cancel refuses); the answer arrives through the
 * request's lifecycle manager.
 */
object PermissionManager {

    /**
     * Matched in the result callback, so results from other permission requests are ignored.
     */
    private const val REQUEST_CODE = 4211

    fun requestPermission(activity: Activity, request: AIMPermissionRequest) {
        // Only ungranted permissions are asked for. If camera and microphone are requested and
        // camera is already granted, only the microphone is asked.
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            request.callback?.onPermissionRequestComplete(true)
            return
        }
        // One missing permission that needs a rationale is enough to show the dialog for all of
        // them.
        if (missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            // Cancelling the dialog completes with false; confirming goes on to the system request
            // with the same missing list.
            AlertDialog.Builder(activity)
                .setMessage(request.permissionsRational.rationalText)
                .setPositiveButton(request.permissionsRational.confirmText) { _, _ -> ask(activity, request, missing) }
                .setOnCancelListener { request.callback?.onPermissionRequestComplete(false) }
                .show()
        } else {
            ask(activity, request, missing)
        }
    }

    private fun ask(activity: Activity, request: AIMPermissionRequest, missing: List<String>) {
        // Registered before the request is made, so a listener already exists when the result
        // arrives.
        request.appLifecycleManager.addActivityLifeCycleCallback(object : AIMLifecycleCallbacks {
            override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                if (requestCode != REQUEST_CODE) return
                // removed after the manager's loop over its callbacks is done
                Handler(Looper.getMainLooper()).post { request.appLifecycleManager.removeActivityLifeCycleCallback(this) }
                // An empty result array, as when the request is interrupted, counts as refused.
                request.callback?.onPermissionRequestComplete(
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            }
        })
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }
}
