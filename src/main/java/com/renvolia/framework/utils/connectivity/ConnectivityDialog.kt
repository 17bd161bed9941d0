package com.renvolia.framework.utils.connectivity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.R

/**
 * Tells the user there is no connection; Retry hands back to the caller.
 */
class ConnectivityDialog() : DialogFragment() {

    constructor(callback: ConnectivityDialogCallback) : this() {
        Companion.callback = callback
    }

    companion object {
        // Kept outside the instance, as a dialog that the system recreates has no arguments to
        // rebuild it from, and its Retry must still restart the startup that showed it.
        private var callback: ConnectivityDialogCallback? = null
    }

    interface ConnectivityDialogCallback {
        fun onRetry()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.aim_connectivity_title)
            .setMessage(R.string.aim_connectivity_message)
            .setPositiveButton(R.string.aim_retry) { _, _ -> callback?.onRetry() }
            .create()
    }
}
