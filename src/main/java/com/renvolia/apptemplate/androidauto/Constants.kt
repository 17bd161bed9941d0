/*
 * Holds one shared string constant for the androidauto package.
 */
package com.renvolia.apptemplate.androidauto

object Constants {

    const val SETTINGS_APP = "settings_app"
}
