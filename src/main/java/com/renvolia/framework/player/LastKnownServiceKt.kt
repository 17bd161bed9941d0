@file:JvmName("LastKnownServiceKt")

package com.renvolia.framework.player

import android.content.SharedPreferences

/**
* Write the service to [SharedPreferences]
* @param settings [SharedPreferences]
*/
internal fun LastKnownService.toSettings(settings: SharedPreferences) {
    settings.edit().apply {
        // Uses the same key as PREF_LAST_KNOWN_SERVICE; the two must match for fromSettings and
        // clear to find it.
        putString("last_known_service", serialize())
        apply()
    }
}
