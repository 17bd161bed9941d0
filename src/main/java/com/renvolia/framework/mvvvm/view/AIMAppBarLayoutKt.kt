/*
 * Binding adapter that sets an AIMAppBarLayout's state list animator from an animator resource id.
 */
@file:JvmName("AIMAppBarLayoutKt")

package com.renvolia.framework.mvvvm.view

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.res.Resources

import androidx.annotation.AnimatorRes
import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.logging.w

@SuppressLint("NewApi")
@BindingAdapter(value = ["stateListAnimatorRes"], requireAll = true)
fun AIMAppBarLayout.setStateListAnimator(@AnimatorRes id: Int?) {
    // A null id clears the animator. An id whose resource is missing logs a warning and also
    // clears it instead of throwing.
    stateListAnimator = try {
        id?.let { AnimatorInflater.loadStateListAnimator(context, id) }
    } catch (e: Resources.NotFoundException) {
        w("Could not apply StateListAnimator, resource not found")
        null
    }

}
