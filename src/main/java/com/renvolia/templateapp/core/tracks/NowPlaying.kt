/*
 * Models one now-playing track from the tracks feed and turns it into a playable on-demand service
 * entry. Gson fills the string fields from JSON. gsonPostProcess then derives the millisecond
 * timing and a display start time, and copies title, artist and image into the inherited fields.
 * It also sets a hashed id and adds an on-demand source built from the preview URL. The timing and
 * service fields only hold real values after that hook has run.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.gson.PostProcessable
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.framework.player.SimpleIPService.ODSource
import com.renvolia.framework.player.SimpleIPService.ODSource.ODStream
import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.framework.utils.dtm.toTimeAsString
import com.renvolia.framework.utils.extensions.sha1
import com.renvolia.framework.utils.logging.w

class NowPlaying: SimpleIPService(), PostProcessable {

    companion object {
        /**
         * One parser instance is shared by every NowPlaying, so all tracks parse time and duration
         * the same way.
         */
        val dtm = DateTimeManager()
    }

    @get:JvmName("getTrackTitle")
    var title: String? = null
        get() {
            return field
        }
    var artist: String? = null
        get() {
            return field
        }
    var time: String? = null
        get() {
            return field
        }
    var startTimeStr: String? = null
        get() {
            return field
        }
    var duration: String? = null
        get() {
            return field
        }
    var type: String? = null
        get() {
            return field
        }
    var status: TrackStatus? = null
        get() {
            return field
        }
    @get:JvmName("getTrackImageUrl")
    var imageUrl: String? = null
        get() {
            return field
        }
    var itunesTrackUrl: String? = null
        get() {
            return field
        }
    var previewUrl: String? = null
        get() {
            return field
        }
    var startTimeMs: Long = 0
        get() {
            return field
        }
    var durationMs: Long = 0
        get() {
            return field
        }
    var endTimeMs: Long = 0
        get() {
            return field
        }

    override fun gsonPostProcess() {
        try {
            // If time is null or does not parse to a date, the let block is skipped and
            // startTimeMs, durationMs and endTimeMs stay 0.
            val startTime = dtm.parseDateTime(time)
            startTime?.let {
                startTimeMs = it.time
                durationMs = duration?.let {
                    // The parsed duration is scaled by 1000: a value of 210 gives durationMs
                    // 210000, and with startTimeMs 1000000 endTimeMs becomes 1210000.
                    dtm.parseDuration(it) * 1000L
                } ?: 0L
                endTimeMs = startTimeMs + durationMs
                startTimeStr = it.toTimeAsString()
            }
            // A null title or artist contributes the text "null" to the hashed string. Any
            // exception above skips this line and every later assignment.
            theId = (title + artist).sha1() // use a combination of title and artist as a unique ID
            theTitle = title
            theDescription = artist
            theImageUrl = imageUrl
            val previewStream: ODStream? = previewUrl?.let { ODStream(it, "audio/mp3", false) }
            val itunesStream: ODStream? = previewUrl?.let { ODStream(it, "audio/mp3", false) }
            if (previewStream != null || itunesStream != null)
                addSource(ODSource(previewStream, itunesStream))
        } catch (e: Exception) { w(e, "Problem parsing track start and end time") }
    }

}
