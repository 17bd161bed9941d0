/*
 * fromInt scans the entries in declaration order and returns null for any Int no entry holds, such
 * as 0 or 5.
 */
package com.renvolia.framework.base.player

/**
 * Error codes put into the "error_code" entry of an ERROR [AIMAudioEvent].
 */
enum class ErrorCode(val value: Int) {
    PLAYLIST_PARSE_ERROR(1),
    CONNECTION_ERROR(2),
    PLAYBACK_ERROR(3),
    UNKNOWN_ERROR(4);

    companion object {
        fun fromInt(value: Int): ErrorCode? = values().firstOrNull { it.value == value }
    }
}
