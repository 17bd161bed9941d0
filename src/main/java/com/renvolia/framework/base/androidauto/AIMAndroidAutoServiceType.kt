/*
 * Two status checks separate an app start that has finished from one still running.
 */
package com.renvolia.framework.base.androidauto

/**
 * The media browser service Android Auto binds to; it starts the app when the car connects
 * before the app is running.
 */
interface AIMAndroidAutoServiceType {
    fun initialiseApp()
    fun isAppInitialised(): Boolean
    fun isAppInitialising(): Boolean
}
