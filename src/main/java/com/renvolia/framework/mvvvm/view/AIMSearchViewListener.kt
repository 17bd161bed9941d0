package com.renvolia.framework.mvvvm.view

/**
 * A listener for when the [AIMSearchView] is updated
 */
interface AIMSearchViewListener {
    /**
     * Returning true marks the submit as handled by the caller.
     */
    fun onQueryTextSubmit(query: String?): Boolean
    fun onQueryTextChange(newText: String?): Boolean
}
