// Stand-in for the Tealium collect dispatcher (com.tealium:kotlin-collect-dispatcher is not served).
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

object Collect : DispatcherFactory

val Dispatchers.Collect: DispatcherFactory get() = com.tealium.collectdispatcher.Collect
