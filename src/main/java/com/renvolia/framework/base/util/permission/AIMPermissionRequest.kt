/*
 * Bundles an app lifecycle manager, requested permission strings, rationale text and an optional
 * callback into one immutable value.
 */
package com.renvolia.framework.base.util.permission

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager

@Suppress("unused")
data class AIMPermissionRequest(
    val appLifecycleManager: AIMAppLifecycleManager,
    val permissions: List<String>,
    val permissionsRational: AIMPermissionsRationalText,
    val callback: AIMPermissionCallback?
)
