/*
 * Two-way data binding for the time attribute: the setter stores a new value, and the inverse
 * getter returns the current one. timeAttrChanged supplies the listener the view calls after a
 * user picks a time.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.renvolia.framework.mvvvm.model.Time

@BindingAdapter(value = ["time"])
fun AIMTimePickerDialog.setTime(newValue: Time) {
    // Assignment is skipped when the incoming Time compares equal to the current one.
    if (time != newValue) {
        this.time = newValue
    }
}

@InverseBindingAdapter(attribute = "time")
fun AIMTimePickerDialog.getTime(): Time {
    return time
}

@BindingAdapter(value = ["timeAttrChanged"])
fun AIMTimePickerDialog.setListeners(attrChange: InverseBindingListener) {
    this.timeChangeListener = attrChange
}

@BindingAdapter(value = ["onTimeSet"])
fun AIMTimePickerDialog.setOnTimeSetListener(listener: AIMTimePickerDialog.OnTimeSetListener) {
    onTimeSetListener = listener
}
