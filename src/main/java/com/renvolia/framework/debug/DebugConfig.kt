/*
 * Holds debug settings: the shake count that opens the debug menu, two by default, and an optional
 * updater for app update checks.
 */
package com.renvolia.framework.debug

import com.renvolia.framework.base.appupdater.AIMAppUpdaterType
import com.renvolia.framework.base.debug.AIMDebugConfig

@Suppress("MemberVisibilityCanPrivate")
class DebugConfig(shakeTriggerCount: Int = 2,
                  var appUpdater: AIMAppUpdaterType? = null) : AIMDebugConfig(shakeTriggerCount) {

    override var shakeTriggerCount: Int = shakeTriggerCount

    companion object {
        val defaultConfig = DebugConfig()
    }
}
