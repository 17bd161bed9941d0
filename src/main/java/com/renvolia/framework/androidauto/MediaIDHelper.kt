package com.renvolia.framework.androidauto

object MediaIDHelper {

    private const val TAG = "MediaIDHelper"

    const val MEDIA_ID_ROOT = "__ROOT__"
    const val MEDIA_ID_NOW_PLAYING = "__NOW_PLAYING__"

    /**
     * The "/|" separator lets both '|' and '/' parsing find the parts, e.g. ("OD", "42") gives
     * "OD/|42".
     */
    fun createTrackMediaID(categoryType: String, mediaId: String) =
        "$categoryType/|$mediaId"

    fun createBrowseCategoryMediaID(categoryType: String, categoryValue: String) =
        "$categoryType/$categoryValue"

    /**
     * Returns the second to last part of a '|' separated media ID, or null if there are fewer than two parts.
     */
    fun extractMusicIDFromMediaID(musicID: String): String? {
        // Trailing empty parts are dropped, so "a|b|" is treated like "a|b" and returns "a".
        val string = musicID.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (string.size > 1) {
            return string[string.size - 2]
        }
        return null
    }

    /**
     * Returns the last part of a '|' separated media ID, or null if there are fewer than two parts.
     */
    fun extractMusicTypeFromMediaID(musicID: String): String? {
        // For "OD/|42" this returns "42", the part after the last '|'.
        val string = musicID.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (string.size > 1) {
            return string[string.size - 1]
        }
        return null
    }

    /**
     * Extracts category and categoryValue from the mediaID. mediaID, is in the form category/categoryValue, or category (if just the category
     * of the track is required).
     */
    fun extractBrowseCategoryFromMediaID(mediaID: String): Array<String>? {
        var categoryAndMemberValue: Array<String>?
        if (mediaID.indexOf('/') == 0) {
            categoryAndMemberValue = arrayOf(mediaID)
        } else {
            if (mediaID.indexOf('|') >= 0) {
                val string = mediaID.split("|")
                categoryAndMemberValue = string.dropLastWhile { it.isEmpty() }.toTypedArray()
            } else categoryAndMemberValue = null

            // With exactly two parts, the trailing "/" is cut from the category, e.g. "OD/|42"
            // gives ["OD", "42"].
            if (categoryAndMemberValue != null && categoryAndMemberValue.size == 2) {
                if (categoryAndMemberValue[0].isNotEmpty()) {
                    val endIndex = categoryAndMemberValue[0].lastIndexOf("/")
                    if (endIndex != -1) {
                        categoryAndMemberValue[0] = categoryAndMemberValue[0].substring(0, endIndex)
                    }
                }

            } else
                categoryAndMemberValue = mediaID.split("/", limit = 2).toTypedArray()
        }
        return categoryAndMemberValue
    }
}
