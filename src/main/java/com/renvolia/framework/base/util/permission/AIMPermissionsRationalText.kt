package com.renvolia.framework.base.util.permission

/**
 * Texts of the dialog that explains a permission before it is asked again.
 */
class AIMPermissionsRationalText(val rationalText: String, val confirmText: String, val retryText: String)
