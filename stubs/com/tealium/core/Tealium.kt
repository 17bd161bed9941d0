// Stand-in for the Tealium SDK (com.tealium:kotlin-core is not served): no remote collection;
// create() registers the instance and runs its ready block.
package com.tealium.core

import android.app.Application

interface ModuleFactory
interface DispatcherFactory
enum class Environment { DEV, QA, PROD }
object Modules
object Dispatchers

class TealiumConfig(val application: Application, val accountName: String?, val profileName: String?,
                    val environment: Environment, val dataSourceId: String? = null,
                    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
                    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf())

object Logger {
    fun prod(tag: String, msg: String) = android.util.Log.i(tag, msg)
}

class DataLayer {
    private val data = HashMap<String, Any>()
    /**
     * This map is always empty because the stub has no put methods, while Tealium's data layer is
     * filled through them.
     */
    fun all(): Map<String, Any> = data
}

class Events {
    val listeners = mutableListOf<Any>()
    fun subscribe(listener: Any) { listeners.add(listener) }
}

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    val dataLayer = DataLayer()
    val events = Events()

    companion object {
        private val instances = HashMap<String, Tealium>()

        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium =
            Tealium(name, config).also { instances[name] = it; onReady?.invoke(it) }

        fun get(profileName: String): Tealium? = instances[profileName]
    }
}
