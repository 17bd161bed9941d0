/*
 * Models one social post that Gson fills field by field from feed JSON. It also turns a publish
 * time into a short elapsed-time label built from localized unit suffixes.
 */
package com.renvolia.templateapp.core.social

import com.google.gson.annotations.SerializedName
import com.renvolia.framework.utils.dtm.toDate
import com.renvolia.templateapp.core.languages.Languages
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@Suppress("MemberVisibilityCanBePrivate")
class SocialItem {

    var id: String? = null
    var text: String? = null
    var caption: String? = null
    var type: SocialType? = null
    var publishTime: String? = null
    var fromName: String? = null
    var fromAccount: String? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var linkUrl: String? = null

    enum class SocialType : Serializable {
        /**
         * SerializedName maps the lowercase JSON values onto these constants.
         */
        @SerializedName("facebook")
        FACEBOOK,
        @SerializedName("twitter")
        TWITTER,
        @SerializedName("instagram")
        INSTAGRAM
    }

    fun getDifferenceString(
        calendarFrom: Calendar,
        calendarTo: Calendar,
        strings: Languages.Language.Strings
    ): String {
        var millis = calendarTo.timeInMillis - calendarFrom.timeInMillis
        // A future time is clamped to zero elapsed time.
        if (millis < 0) { // difference is in future!
            millis = 0
        }

        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        // Only the largest nonzero whole unit is shown, truncated. For example, 90,061,000 ms
        // gives 90061 s, then 1501 min, then 25 h, then 1 day, so the label is "1" plus the day
        // suffix.
        return when {
            days > 0 -> "$days${strings.time_abbrev_day}"
            hours > 0 -> "$hours${strings.time_abbrev_hour}"
            minutes > 0 -> "$minutes${strings.time_abbrev_minute}"
            else -> "$seconds${strings.time_abbrev_second}"
        }
    }

    fun getTimeFromNow(dateString: String, strings: Languages.Language.Strings): String {
        // An unparsable date falls back to the current time, so the result is normally "0" plus
        // the seconds suffix.
        val publishDate = dateString.toDate() ?: Date()
        val publishCalendar = Calendar.getInstance().also { it.time = publishDate }
        return getDifferenceString(publishCalendar, Calendar.getInstance(), strings)
    }
}
