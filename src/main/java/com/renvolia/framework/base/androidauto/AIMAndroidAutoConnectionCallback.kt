/*
 * Registered through AIMAndroidAuto.addConnectionCallback to hear the car connect and disconnect.
 */
package com.renvolia.framework.base.androidauto

interface AIMAndroidAutoConnectionCallback {
    fun onConnected()
    fun onDisconnected()
}
