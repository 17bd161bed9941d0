/*
 * Binding adapters for AIMSwipeToRefreshLayout: the refreshing flag shows or hides the indicator,
 * with null treated as false, and the refresh listener is passed through.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["refreshing"], requireAll = false)
fun AIMSwipeToRefreshLayout.setEnabled(refreshing: Boolean?) {
    isRefreshing = refreshing ?: false
}

@BindingAdapter(value = ["onRefreshListener"], requireAll = false)
fun AIMSwipeToRefreshLayout.setOnRefreshListener(listener: SwipeToRefreshListener?) {
    setSwipeToRefreshListener(listener)
}
