package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

/**
 * Sets the tab indicator's color for the currently selected tab.
 *
 * @param selectedTabIndicatorColor selected tab indicator color in hex as a string
 *
 * @attr ref com.renvolia.framework.mvvvm.R.styleable.TabLayout_tabIndicatorColor
 * @see getSelectedTabPosition
 */
@BindingAdapter(value = ["selectedTabIndicatorColor"], requireAll = true)
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: String?) {
    selectedTabIndicatorColor?.let {
        // The hex string is converted with toColor before use; a null string is ignored.
        setSelectedTabIndicatorColor(it.toColor())
    }
}

/**
 * Sets the tab indicator's color for the currently selected tab.
 *
 * @param selectedTabIndicatorColor selected tab indicator color
 *
 * @attr ref com.renvolia.framework.mvvvm.R.styleable.TabLayout_tabIndicatorColor
 * @see getSelectedTabPosition
 */
@BindingAdapter(value = ["selectedTabIndicatorColor"], requireAll = true)
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: Int?) {
    // A null color leaves the indicator as it is.
    selectedTabIndicatorColor?.let {
        setSelectedTabIndicatorColor(it)
    }
}
