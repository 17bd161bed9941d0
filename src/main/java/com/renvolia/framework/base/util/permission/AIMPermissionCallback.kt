/*
 * The single result of a permission request: whether it was granted.
 */
package com.renvolia.framework.base.util.permission

interface AIMPermissionCallback {
    fun onPermissionRequestComplete(granted: Boolean)
}
