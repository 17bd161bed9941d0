/*
 * Checks the app_disabled section against this build's version code; reason is rebuilt on each
 * read and is null while the build is enabled.
 */
package com.renvolia.framework.core.appdisabled

import android.content.Context
import com.renvolia.framework.core.model.config.Config
import com.renvolia.framework.utils.buildconfig.versionCode
import java.lang.ref.WeakReference

/**
 * Whether the config switches this build off: section "app_disabled", key "version_codes" holds
 * the disabled version codes (comma separated, or "*" for all) and key "reason" the text shown.
 */
class AppDisabled(private val config: Config, private val contextWR: WeakReference<Context>) {

    class Reason(val reason: String?)

    val reason: Reason?
        get() = if (isAppDisabled()) Reason(config.getValue(SECTION, "reason")) else null

    fun isAppDisabled(): Boolean {
        // A missing version_codes value means enabled. For example "41, 42" becomes [41, 42] after
        // trimming, so version code 42 is disabled and 43 is not.
        val codes = config.getValue(SECTION, "version_codes")?.split(",")?.map { it.trim() } ?: return false
        if ("*" in codes) return true
        // A collected context counts as enabled, but only after the wildcard test.
        val versionCode = contextWR.get()?.versionCode ?: return false
        return versionCode.toString() in codes
    }

    companion object {
        private const val SECTION = "app_disabled"
    }
}
