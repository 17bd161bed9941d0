/*
 * Checks that a last-known-location request to LocationManager, made after both location
 * permissions are granted, gives a listener one UPDATED event whose fix is the newer of the two
 * providers' last known fixes.
 */
package com.renvolia.framework.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationManagerTest {

    @Test
    fun grantedRequestDeliversTheNewestLastKnownFix() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Granting on the shadow application lets the request run as already permitted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val system = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(system).setProviderEnabled("gps", true)
        shadowOf(system).setProviderEnabled("network", true)
        // The gps fix has time 10 and the network fix time 20, so the newer one is network with
        // latitude 2.0; the latitudes differ only to tell the two fixes apart.
        shadowOf(system).setLastKnownLocation("gps", Location("gps").apply { latitude = 1.0; time = 10 })
        shadowOf(system).setLastKnownLocation("network", Location("network").apply { latitude = 2.0; time = 20 })

        val events = ArrayList<AIMLocationEvent>()
        LocationManager.addLocationListener(object : AIMLocationEventListener {
            override fun locationEventReceived(evt: AIMLocationEvent) { events.add(evt) }
        })
        // events is read straight after this call, so the fix is expected to be delivered
        // synchronously, before requestLocation returns.
        LocationManager.requestLocation(AIMLocationRequest(RequestType.LAST_KNOWN_LOCATION, Bundle(), "",
            AIMPermissionsRationalText("", "", ""), true, 1), activity)

        // single() also fails if more than one event arrived, so exactly one delivery is required.
        assertEquals(AIMLocationEvent.LocationEventType.UPDATED, events.single().event)
        assertEquals(2.0, events.single().location!!.latitude, 0.0)
    }
}
