/*
 * Binding adapter that wires a lambda to onDone. A null callback removes the editor action
 * listener that init installed, so later done actions are not reported.
 */
@file:JvmName("AIMEditTextKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("onEditorEnterAction")
fun AIMEditText.onEditorEnterAction(callback: (() -> Unit)?) {
    if (callback == null) setOnEditorActionListener(null)
    else setOnDoneButtonListener(object : AIMEditText.DoneButtonListener {
        override fun onDone() {
            callback()
        }
    })
}
