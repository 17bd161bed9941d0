/*
 * Added through AIMPlayerType.addServiceChangeListener; both new values may be null.
 */
package com.renvolia.framework.base.player

interface AIMServiceChangeListener {
    fun onServiceChanged(to: AIMServiceType?)
    fun onSourceChanged(to: AIMSourceType?)
}
