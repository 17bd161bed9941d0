/*
 * Holds the preference key under which Debug stores the tester flag.
 */
package com.renvolia.framework.debug

object Constants {
    const val PREF_IS_AIM_TESTER = "is_aim_tester"
}
