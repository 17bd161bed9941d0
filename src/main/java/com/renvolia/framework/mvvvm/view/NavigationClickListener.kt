package com.renvolia.framework.mvvvm.view

import com.renvolia.framework.utils.dispose.Disposable

/**
 * Interface for handling navigation clicks.
 */
interface NavigationClickListener : Disposable {
    /** Handle navigation click events.*/
    fun onNavigationClick()
}
