package com.renvolia.framework.mvvvm.view

/**
 * SwipeToRefreshListener:: Interface to define the pull to refresh of [SwipeRefreshLayout]
 *
 */
interface SwipeToRefreshListener {

    /**
     * Override this function in activity/fragment to add your logic when pull to refresh of [SwipeRefreshLayout] is released
     */
    fun onRefresh()

}
