/*
 * Implemented by the debug dialog, which opens its login page when this is called.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.debughome

interface DebugHomeFragmentCallback {
    fun showLoginPage()
}
