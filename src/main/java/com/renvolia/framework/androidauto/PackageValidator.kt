package com.renvolia.framework.androidauto

import android.content.Context
import android.os.Process

/**
 * Validates that the calling package is authorized to browse the media content.
 */
class PackageValidator() {

    /**
     * Confirms that the given [callingPackage] has permission to browse the media content
     * as well as retrieve artwork.
     *
     * @param callingPackage The package name of the application requesting access.
     * @return boolean indicating whether the caller is allowed to browse, or not
     */
    fun isCallerAllowed(context: Context, callingPackage: String, callingUid: Int): Boolean {
        // Always valid if the caller is either the system or ourselves.
        if (Process.SYSTEM_UID == callingUid || Process.myUid() == callingUid) return true

        // Our own package and Android Auto are considered valid
        // for allowing access to content.
        if ((context.applicationContext.packageName == callingPackage) || (callingPackage == "com.google.android.projection.gearhead"))
            // Any other package is refused, even one with system privileges, unless its uid
            // matched one of the uids checked above.
            return true
        return false
    }
}
