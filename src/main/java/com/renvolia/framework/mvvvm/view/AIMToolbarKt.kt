/*
 * Data-binding adapters for an AIMToolbar's navigation icon, icon tint, icon visibility,
 * navigation click and title colour. Each String overload turns colour strings into ints with
 * toColor and hands off to its Int overload, which holds the logic. The click listener gets a
 * Disposer that removes the toolbar's navigation click handler when it is disposed.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.databinding.BindingAdapter

import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.utils.dispose.Disposer
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

/**
 * A null colour string stays null, so no tint is applied.
 */
@BindingAdapter(value = ["navigationIcon", "navigationIconColor", "showNavigationIcon", "navigationClickListener"], requireAll = false)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    colorStr: String?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) =
    setToolbarNavigation(drawable, colorStr?.let { it.toColor() }, show, navigationClickListener)

@BindingAdapter(value = ["navigationIcon", "navigationIconColor", "showNavigationIcon", "navigationClickListener"], requireAll = false)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    color: Int?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) {
    // The handler is installed even with a null listener; clicks then do nothing.
    setNavigationOnClickListener { navigationClickListener?.let { it.onNavigationClick() } }
    // A null show counts as shown; only an explicit false hides the icon.
    if (show != false) {
        if (drawable == null) {
            val value = TypedValue()
            // With no drawable given, the theme's homeAsUpIndicator is resolved and used as the
            // icon.
            context.theme.resolveAttribute(R.attr.homeAsUpIndicator, value, true)
            setNavigationIcon(value.resourceId)
        } else {
            navigationIcon = drawable
        }
        // The tint is applied after the icon is chosen, so it covers both the theme icon and a
        // supplied drawable.
        if (color != null) navigationIcon?.let { it.color(color) }
    } else {
        setNavigationIcon(null)
    }

    navigationClickListener?.acquire(object : Disposer {
        override fun dispose() {
            setNavigationOnClickListener(null)
        }
    })
}

@BindingAdapter(value = ["titleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(color: Int?) {
    color?.let { setTitleTextColor(it) }
}

/**
 * Null leaves the current title colour.
 */
@BindingAdapter(value = ["titleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(color: String?) {
    color?.let { setTitleTextColor(it.toColor()) }
}
