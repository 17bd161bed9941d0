/*
 * Relays location events from the framework's LocationManager to the rest of the app. init stores
 * the localized strings and registers this object with the manager. Each UPDATED event's location
 * is stored in a LiveData, and every event of any type is then forwarded to the listeners
 * registered here. requestLastKnownLocation takes its progress and permission-rationale texts from
 * those strings, so init should run first; before it, every text is an empty string. cleanUp
 * unregisters from the manager and drops all listeners.
 */
package com.renvolia.templateapp.core.location

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.languages.Languages
import java.util.concurrent.CopyOnWriteArrayList

object LocationRepo : AIMLocationEventListener {

    // region Fields
    var location = MutableLiveData<Location>()
    /**
     * Stays null until init runs; while null, every request text falls back to an empty string.
     */
    private var strings: Languages.Language.Strings? = null
    /**
     * Copy-on-write iteration works on a snapshot, so a listener can add or remove itself during
     * dispatch without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AIMLocationEventListener>()
    // endregion Fields

    // region Public methods
    fun init(strings: Languages.Language.Strings) {
        this.strings = strings
        LocationManager.addLocationListener(this)
    }

    fun addLocationListener(listener: AIMLocationEventListener) {
        // The contains check keeps each listener registered at most once, so it gets each event
        // only once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeLocationListener(listener: AIMLocationEventListener) {
        listeners.remove(listener)
    }

    fun requestLastKnownLocation(activity: Activity) {
        LocationManager.requestLocation(
            AIMLocationRequest(
                RequestType.LAST_KNOWN_LOCATION,
                Bundle(),
                strings?.obtaining_location ?: "",
                AIMPermissionsRationalText(
                    strings?.android_permissions_location_request ?: "",
                    strings?.android_permissions_confirmation ?: "",
                    strings?.android_permissions_retry ?: ""
                ),
                true,
                1
            ),
            activity
        )
    }
    // endregion Public methods

    // region AIMLocationEventListener Methods
    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {
            AIMLocationEvent.LocationEventType.UPDATED -> {
                // Assigning value rather than calling postValue only works when this callback runs
                // on the main thread.
                location.value = evt.location
            }
            else -> {
                /** Not Handled */
            }
        }
        // Every event is forwarded, including unhandled types, and only after the LiveData update,
        // so listeners that read location see the new value.
        notifyListenersForEvent(evt)
    }
    // endregion AIMLocationEventListener Methods

    // region Private Methods
    private fun notifyListenersForEvent(evt: AIMLocationEvent) {
        listeners.forEach {
            it.locationEventReceived(evt)
        }
    }
    // endregion Private Methods

    // region Clean Up Method
    fun cleanUp() {
        // After cleanUp, init must be called again before any events arrive.
        LocationManager.removeLocationListener(this)
        listeners.clear()
    }
    // endregion Clean Up Method

}
