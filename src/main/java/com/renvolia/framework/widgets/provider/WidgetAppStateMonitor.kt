/*
 * Two calls: one asks whether the app is set up, the other sets it up.
 */
package com.renvolia.framework.widgets.provider

/**
 * Given by each widget: tells whether the app is set up, and sets it up when a widget needs it.
 */
interface WidgetAppStateMonitor {
    fun isAppInitialised(): Boolean
    fun initialiseApp()
}
