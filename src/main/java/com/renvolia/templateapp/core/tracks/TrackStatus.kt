/*
 * Gson reads "playing" and "history" into these two constants.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName

enum class TrackStatus {
    @SerializedName("playing") PLAYING,
    @SerializedName("history") HISTORY
}
