/*
 * A process-wide singleton. requestLocation asks PermissionManager for fine and coarse location,
 * with the app lifecycle manager and the request's rationale text. Once that completes, it reads
 * the fixes the enabled providers already hold instead of asking for a new one, and sends the
 * resulting event to every registered listener.
 */
package com.renvolia.framework.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEvent.LocationEventType
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.lifecycle.AppLifecycleManager
import com.renvolia.framework.utils.permission.PermissionManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gets the device location once the location permission is granted and tells the listeners:
 * UPDATED with the newest last known fix of the enabled providers, FAILED when refused or none.
 */
object LocationManager {

    /**
     * Copy-on-write, so a listener may add or remove listeners inside locationEventReceived
     * without disturbing the dispatch in progress.
     */
    private val listeners = CopyOnWriteArrayList<AIMLocationEventListener>()

    fun addLocationListener(listener: AIMLocationEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeLocationListener(listener: AIMLocationEventListener) {
        listeners.remove(listener)
    }

    fun requestLocation(request: AIMLocationRequest, activity: Activity) {
        // The application context is captured for the toast and the location service, so the
        // pending callback doesn't hold the activity.
        val context = activity.applicationContext
        PermissionManager.requestPermission(activity, AIMPermissionRequest(
            AppLifecycleManager,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.permissionsRationalText,
            object : AIMPermissionCallback {
                override fun onPermissionRequestComplete(granted: Boolean) {
                    // The toast needs all three: permission granted, showProgress set and
                    // non-empty progress text.
                    if (granted && request.showProgress && request.progressText.isNotEmpty()) {
                        Toast.makeText(context, request.progressText, Toast.LENGTH_SHORT).show()
                    }
                    notify(if (granted) lastKnownLocation(context) else AIMLocationEvent(LocationEventType.FAILED))
                }
            }
        ))
    }

    /**
     * Lint is silenced because this runs only from the granted branch of the permission callback.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(context: Context): AIMLocationEvent {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // Disabled providers and providers with no fix are skipped, and the newest fix by time
        // wins. Example: gps fixed at time 1000 and network at 2000 gives the network fix. No fix
        // at all gives FAILED with a null location.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        return AIMLocationEvent(if (location != null) LocationEventType.UPDATED else LocationEventType.FAILED, location)
    }

    private fun notify(event: AIMLocationEvent) = listeners.forEach { it.locationEventReceived(event) }
}
