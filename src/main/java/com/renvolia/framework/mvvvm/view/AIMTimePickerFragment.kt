/*
 * Shows the platform time-picker dialog, starting at the hour and minute given to getInstance, and
 * passes the chosen time to an optional TimePickerCallback. onCreateDialog sets this fragment as
 * the dialog's listener, and the 12- or 24-hour display follows the device setting.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

class AIMTimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    internal var listener: TimePickerCallback? = null

    fun setListener(listener: TimePickerCallback) {
        this.listener = listener
    }

    companion object {
        /**
         * Creates the fragment and presets the dialog's starting time; without this factory the
         * picker opens at 0:00.
         */
        fun getInstance(hour: Int, minute: Int): AIMTimePickerFragment {
            val rtn = AIMTimePickerFragment()
            rtn.hour = hour
            rtn.minute = minute
            return rtn
        }
    }

    private var hour = 0
    private var minute = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // If no listener has been set, the picked time is dropped.
        if (listener != null) {
            listener!!.onTimeSet(hourOfDay, minute)
        }
    }

    interface TimePickerCallback {
        fun onTimeSet(hour: Int, minute: Int)
    }

}
