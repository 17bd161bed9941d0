// Stand-in for the Tealium lifecycle module (com.tealium:kotlin-lifecycle is not served).
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory

object Lifecycle : ModuleFactory
