package com.renvolia.framework.base.location

import android.os.Bundle
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * A location request: its type, extras, the text shown while locating, the permission rationale,
 * whether to tell the user it is locating and how many fixes are wanted.
 */
class AIMLocationRequest(
    val requestType: RequestType,
    val extras: Bundle,
    val progressText: String,
    val permissionsRationalText: AIMPermissionsRationalText,
    val showProgress: Boolean,
    val numberOfUpdates: Int
)
