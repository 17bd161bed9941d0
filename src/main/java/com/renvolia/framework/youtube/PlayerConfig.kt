/*
 * Holds the API key plus the fullscreen flags and audio-focus setting applied during player
 * configuration.
 */
package com.renvolia.framework.youtube

data class PlayerConfig(
    val apiKey: String,
    val fullScreenControlFlag: Int = FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE,
    val manageAudioFocus: Boolean = false
)
