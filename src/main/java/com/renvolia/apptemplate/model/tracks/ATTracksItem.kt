/*
 * Holds a list of now-playing track entries, whose fields Gson fills from the JSON keys named in
 * SerializedName, and adapts each entry to ATTrackType. NowPlaying extends OnDemandItem and keeps
 * the parsed strings alongside derived millisecond times and playback state. fromTrackType builds
 * an entry from any track. Call initTimeDuration with an ATDateTimeManager once the time and
 * duration strings are set; until then the millisecond getters return 0 and the start time string
 * is null.
 */
package com.renvolia.apptemplate.model.tracks

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.renvolia.apptemplate.utils.ATDateTimeManager
import com.renvolia.framework.player.OnDemandItem
import java.io.Serializable
import java.util.Locale

class ATTracksItem {
    /**
     * Null until populated; newNowPlaying only constructs an entry and does not add it to this
     * list.
     */
    var nowplaying: ArrayList<NowPlaying>? = null
    fun newNowPlaying() = NowPlaying()


    companion object {
        val TAG = "ATTracksItem"
    }

    /**
     * Gson maps the JSON strings "playing" and "history" to these constants.
     */
    enum class TrackStatus {
        @SerializedName("playing")
        PLAYING,
        @SerializedName("history")
        HISTORY
    }

    class NowPlaying : OnDemandItem(), Serializable, ATTrackType {
        /**
         * Derived fields, written only by initTimeDuration or the setters below, and left at 0 or
         * null until then.
         */
        private var playbackProgress: Float = 0f
        private var startTimeMs: Long = 0
        private var endTimeMs: Long = 0
        private var durationMs: Long = 0
        private var theStartTimeStr: String? = null

        @SerializedName("artist")
        var theArtist: String? = null

        @SerializedName("duration")
        var theDuration: String? = null

        @SerializedName("itunesTrackUrl")
        var theITunesTrackUrl: String? = null

        @SerializedName("status")
        var theStatus: TrackStatus? = null

        @SerializedName("time")
        var theTime: String? = null

        @SerializedName("type")
        var theType: String? = null

        @SerializedName("previewUrl")
        var thePreviewUrl: String? = null

        private var isPaused: Boolean = false
        private var isPlaying: Boolean = false


        companion object {
            /**
             * Copies title, artist, preview URL, duration and image from the source, and the
             * preview URL also fills hqUrl and lqUrl. Status, time, type and the derived times are
             * not copied, so they stay null or zero. A null source returns null.
             */
            fun fromTrackType(trackType: ATTrackType?): NowPlaying? {
                if (trackType == null) {
                    return null
                } else {
                    val nowPlaying = NowPlaying()
                    nowPlaying.title = trackType.getTitle()
                    nowPlaying.theArtist = trackType.getArtist()
                    nowPlaying.thePreviewUrl = trackType.getPreviewUrl()
                    nowPlaying.theDuration = trackType.getDuration()
                    nowPlaying.imageUrl = trackType.getImageUrl()
                    nowPlaying.hqUrl = trackType.getPreviewUrl()
                    nowPlaying.lqUrl = trackType.getPreviewUrl()
                    return nowPlaying
                }
            }

        }

        override fun getTitle(): String? {
            return title
        }

        override fun getArtist(): String? {
            return theArtist
        }

        override fun getDuration(): String? {
            return theDuration
        }

        override fun getITunesTrackUrl(): String? {
            return theITunesTrackUrl
        }

        override fun getStatus(): TrackStatus? {
            return theStatus
        }

        override fun getTime(): String? {
            return theTime
        }

        override fun getType(): String? {
            return theType
        }


        override fun getPreviewUrl(): String? {
            return thePreviewUrl
        }

        override fun getImageUrl(): String? {
            return imageUrl
        }

        override fun getStartTimeMs(): Long {
            return startTimeMs
        }

        override fun getStartTimeStr(): String? {
            return theStartTimeStr
        }

        override fun getEndTimeMs(): Long {
            return endTimeMs
        }

        override fun getDurationMs(): Long {
            return durationMs
        }

        override fun setPaused(paused: Boolean) {
            isPaused = paused
        }

        // Nullable overloads fall back to false / 0 when given null
        fun setPaused(paused: Boolean?) {
            isPaused = paused ?: false
        }

        override fun isPaused(): Boolean {
            return isPaused
        }

        override fun setPlaying(playing: Boolean) {
            isPlaying = playing
        }

        fun setPlaying(playing: Boolean?) {
            isPlaying = playing ?: false
        }

        override fun isPlaying(): Boolean {
            return isPlaying
        }

        override fun getPlaybackProgress(): Float = playbackProgress

        override fun setPlaybackProgress(progress: Float) {
            playbackProgress = progress
        }

        fun setPlaybackProgress(progress: Float?) {
            playbackProgress = progress ?: 0f
        }

        fun initTimeDuration(dateTimeManager: ATDateTimeManager) {
            try {
                // The !! turns a null parse result into an exception, which the catch below logs.
                // Fields assigned before a failure keep their new values, and later ones keep
                // their previous values; for example, if parseDuration throws, startTimeMs is
                // already set but endTimeMs is unchanged.
                val startDate = dateTimeManager.parseDateTime(theTime)!!
                startTimeMs = startDate.time
                // The parsed duration is multiplied by 1000, so 180 gives durationMs 180000 and an
                // endTimeMs 180000 ms after the start.
                durationMs = dateTimeManager.parseDuration(theDuration) * 1000
                endTimeMs = startTimeMs + durationMs
                // Start time is written as 24-hour hours and minutes in the device's default
                // locale, such as 14:05.
                theStartTimeStr = dateTimeManager.formatDateTime(startDate, "HH:mm", Locale.getDefault())
            } catch (ex: Exception) {
                Log.e(TAG, "TRACKS Exception: ${ex.message}")
            }
        }

        /**
         * Includes only title, time, duration and type.
         */
        override fun toString(): String {
            return "NowPlaying{" +
                    "title='" + title + '\'' +
                    ", time='" + theTime + '\'' +
                    ", duration='" + theDuration + '\'' +
                    ", type='" + theType + '\'' +
                    '}'
        }

    }
}
