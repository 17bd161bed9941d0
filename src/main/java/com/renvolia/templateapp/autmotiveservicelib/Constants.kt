/*
 * Holds the settings key name used by the automotive service library.
 */
package com.renvolia.templateapp.autmotiveservicelib

object Constants {

    const val SETTINGS_APP = "settings_app"
}
