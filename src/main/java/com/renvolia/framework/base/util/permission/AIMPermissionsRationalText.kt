package com.renvolia.framework.base.util.permission

/**
 * What the dialog shown after a permission was refused says: why it is needed, the button that
 * accepts going without it, and the button that asks again.
 */
class AIMPermissionsRationalText(val rationale: String, val confirmText: String, val retryText: String)
