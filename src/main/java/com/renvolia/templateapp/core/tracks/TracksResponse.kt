/*
 * Gson target; nowPlaying stays null when the JSON lacks "nowplaying".
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName

class TracksResponse {

    @SerializedName("nowplaying") var nowPlaying: List<NowPlaying>? = null
        get() { return field }

}
