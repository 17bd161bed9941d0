package com.renvolia.framework.utils.appdisabled

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.R

/**
 * Tells the user the app is disabled (with the reason the config gives); the only way on is out.
 */
class AppDisabledDialog() : DialogFragment() {

    constructor(reason: String?) : this() {
        arguments = Bundle().apply { putString("reason", reason) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.aim_app_disabled_title)
            .setMessage(arguments?.getString("reason") ?: getString(R.string.aim_app_disabled_message))
            .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finishAffinity() }
            .create()
    }
}
