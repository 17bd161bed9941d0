package com.renvolia.framework.debug.view.fragment.debugdialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * The debug menu dialog; tells its listener when it is cancelled or dismissed.
 */
class DebugDialogFragment : DialogFragment() {

    interface DebugDialogFragmentListener {
        fun onDebugDialogCancel()
        fun onDebugDialogDismissed()
    }

    private var listener: DebugDialogFragmentListener? = null

    fun setListener(listener: DebugDialogFragmentListener?) {
        this.listener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDebugDialogCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }
}
