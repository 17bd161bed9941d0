/*
 * Adapts the spinner's selection callbacks to AIMSpinner.OnItemSelectedListener, passing on only
 * the position and row id. Binding null clears the spinner's selection listener.
 */
@file:JvmName("AIMSpinnerKt")

package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter

@BindingAdapter("onItemSelected")
fun AIMSpinner.setOnItemSelectedListener(listener: AIMSpinner.OnItemSelectedListener?) {
    // Each time the binding runs, a new wrapper replaces any earlier listener.
    onItemSelectedListener = listener?.let {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                it.onItemSelected(position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                it.onNothingSelected()
            }
        }
    }
}
