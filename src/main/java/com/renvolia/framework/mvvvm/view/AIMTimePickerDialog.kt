/*
 * Clickable container that holds a Time value and edits it through a time picker dialog fragment.
 * A click finds the hosting FragmentActivity, shows the fragment preset to the current hour and
 * minute, and makes this view its callback. When a time is chosen, the value is replaced and both
 * the two-way binding listener and the optional OnTimeSetListener are told.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import com.renvolia.framework.mvvvm.model.Time
import com.renvolia.framework.utils.logging.e

/**
 * A [FrameLayout] which will take the binding and value for [Time]
 * and shows an [AIMTimePickerFragment] on click.
 *
 * @see [AIMTimePickerDialogKt]
 * @see [AIMTimePickerFragment]
 */
class AIMTimePickerDialog : FrameLayout, View.OnClickListener, AIMTimePickerFragment.TimePickerCallback {

    interface OnTimeSetListener {
        fun onTimeSet(time: Time)
    }

    var time: Time = Time()
    var onTimeSetListener: OnTimeSetListener? = null
    var timeChangeListener: InverseBindingListener? = null

    constructor(
        context: Context
    ) : super(context) {
        setOnClickListener(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        setOnClickListener(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        getActivity()?.also {
            showTimePicker(it)
        }
    }

    private fun showTimePicker(fragmentActivity: FragmentActivity) {
        // An IllegalStateException while creating or showing the fragment is logged instead of
        // escaping the click.
        try {
            AIMTimePickerFragment.getInstance(
                time.hour,
                time.minute
            ).apply {
                setListener(this@AIMTimePickerDialog)
            }.show(fragmentActivity.supportFragmentManager, "timepicker")
        } catch (e: IllegalStateException) {
            this.e(e, "Error loading AIMTimePickerFragment")
        }
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        // The new time is stored before anyone is notified, so the inverse binding reads the
        // updated value when onChange fires.
        time = Time(hour, minute)
        timeChangeListener?.onChange()
        onTimeSetListener?.onTimeSet(time)
    }

    private fun getActivity(): FragmentActivity? {
        // Unwraps context wrappers until a FragmentActivity is found, such as a themed wrapper
        // around the activity. Otherwise it returns null and the click is ignored.
        var context = this.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
