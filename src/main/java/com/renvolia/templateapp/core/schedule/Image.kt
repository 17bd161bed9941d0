/*
 * One schedule image; Gson maps "widescreen" and "square" to the Type constants.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.annotations.SerializedName

class Image {

    enum class Type {
        @SerializedName("widescreen") WIDESCREEN,
        @SerializedName("square") SQUARE
    }

    var type: Type? = null
    var url: String? = null
}
