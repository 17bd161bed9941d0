/*
 * Pages that do not implement it leave the toolbar title unchanged when shown.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog

/**
 * A page of the debug dialog; its title is shown in the dialog's toolbar.
 */
interface BaseDialogFragment {
    val title: String
}
