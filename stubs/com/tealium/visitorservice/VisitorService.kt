// Stand-in for the Tealium visitor service (com.tealium:kotlin-visitor-service is not served):
// no remote profile; requesting one tells the subscribed listeners about the (empty) profile.
package com.tealium.visitorservice

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.Tealium

class VisitorProfile(val setsOfStrings: MutableMap<String, Set<String>> = HashMap())

interface VisitorUpdatedListener {
    fun onVisitorUpdated(visitorProfile: VisitorProfile)
}

object VisitorServiceFactory : ModuleFactory

val Modules.VisitorService: ModuleFactory get() = VisitorServiceFactory

class VisitorService(private val tealium: Tealium) {
    var visitorProfile = VisitorProfile()

    fun requestVisitorProfile() = tealium.events.listeners
        .filterIsInstance<VisitorUpdatedListener>().forEach { it.onVisitorUpdated(visitorProfile) }
}

private val services = HashMap<Tealium, VisitorService>()

/**
 * Never null here, even when the config lacks the VisitorService module; the SDK gives null then.
 */
val Tealium.visitorService: VisitorService? get() = services.getOrPut(this) { VisitorService(this) }
