/*
 * location defaults to null, so a FAILED event may carry none.
 */
package com.renvolia.framework.base.location

import android.location.Location

class AIMLocationEvent(val event: LocationEventType, val location: Location? = null) {
    enum class LocationEventType {
        UPDATED,
        FAILED
    }
}
