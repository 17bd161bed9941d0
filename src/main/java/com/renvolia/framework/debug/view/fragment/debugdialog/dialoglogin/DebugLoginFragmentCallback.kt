/*
 * Implemented by the debug dialog, which marks the tester and returns home when this is called.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin

interface DebugLoginFragmentCallback {
    fun loginSuccess()
}
