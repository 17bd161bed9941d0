/*
 * Parses dates by trying a fixed list of patterns in order and returning the first that parses.
 * Empty input and input that matches no pattern give null. Durations in colon form are folded into
 * seconds: "1:02:03" gives 3723, and any unreadable part gives 0. The top-level helpers parse with
 * the US locale and format a Date as local hours and minutes.
 */
package com.renvolia.framework.utils.dtm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the date formats that feeds use: RFC 822 (RSS), ISO 8601 and plain "yyyy-MM-dd HH:mm:ss".
 */
class DateTimeManager(private val locale: Locale = Locale.US) {

    fun parseDateTime(dateTime: String?): Date? {
        val s = dateTime?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        for (pattern in PATTERNS) {
            try {
                // A new formatter is made for each try, since SimpleDateFormat is not thread-safe.
                // Strict mode rejects a month of 13. parse stops once a pattern is matched and
                // ignores any trailing text, so longer patterns must come first.
                return SimpleDateFormat(pattern, locale).apply { isLenient = false }.parse(s)
            } catch (_: ParseException) {
            }
        }
        return null
    }

    /**
     * Seconds in "ss", "mm:ss" or "hh:mm:ss"; 0 when it can't be read.
     */
    fun parseDuration(duration: String): Long =
        duration.trim().split(":").fold(0L) { acc, part -> acc * 60 + (part.trim().toLongOrNull() ?: return 0L) }

    companion object {
        private val PATTERNS = arrayOf(
            "EEE, d MMM yyyy HH:mm:ss Z",
            "EEE, d MMM yyyy HH:mm:ss zzz",
            "EEE, d MMM yyyy HH:mm Z",
            "d MMM yyyy HH:mm:ss Z",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "d MMM yyyy HH:mm",
            "yyyy-MM-dd"
        )
    }
}

fun String.toDate(): Date? = DateTimeManager().parseDateTime(this)

fun Date.toTimeAsString(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
