/*
 * Shows a dialog saying there is no connection, which cannot be cancelled. Its single Retry button
 * dismisses it and calls the callback given at construction; what a retry does is up to that
 * callback.
 */
package com.renvolia.framework.utils.connectivity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.R

/**
 * Tells the user there is no connection; Retry hands back to the caller.
 */
class ConnectivityDialog(private val callback: ConnectivityDialogCallback) : DialogFragment() {

    interface ConnectivityDialogCallback {
        fun onRetry()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.aim_connectivity_title)
            .setMessage(R.string.aim_connectivity_message)
            .setPositiveButton(R.string.aim_retry) { _, _ -> callback.onRetry() }
            .create()
    }
}
