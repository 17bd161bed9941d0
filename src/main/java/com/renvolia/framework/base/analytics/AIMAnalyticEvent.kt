/*
 * Describes one analytics event: its type, an optional page class, and a map from placeholder keys
 * to string values filled in by the caller. The Event and PlaceHolder enums supply built-in names,
 * the latter as tokens wrapped in '#'. The EventType and PlaceHolderType interfaces let other
 * event or placeholder kinds be used as well. putValue stores a value and returns the same event,
 * so several values can be chained onto one instance.
 */
package com.renvolia.framework.base.analytics

/**
 * Both properties are var, so an event can be retyped or given another page after creation. The
 * page defaults to null.
 */
class AIMAnalyticEvent(
    var eventType: EventType,
    var page: Class<out Any>? = null
) {

    /**
     * Only a name is required, so types outside the Event enum can serve as eventType.
     */
    interface EventType {
        val eventName: String
    }

    /**
     * Each constant overrides eventName with a fixed lowercase string that is not always its own
     * name lowercased. For example, OPEN_APPLICATION gives session_start and CLOSE_APPLICATION
     * gives session_stop.
     */
    enum class Event : EventType {
        OPEN_APPLICATION {
            override val eventName: String get() = "session_start"
        },
        CLOSE_APPLICATION {
            override val eventName: String get() = "session_stop"
        },
        LOCATION_ENABLED {
            override val eventName: String get() = "location_enabled"
        },
        STREAM_START {
            override val eventName: String get() = "stream_start"
        },
        STREAM_PAUSE {
            override val eventName: String get() = "stream_pause"
        },
        STREAM_RESUME {
            override val eventName: String get() = "stream_resume"
        },
        STREAM_STOP {
            override val eventName: String get() = "stream_stop"
        },
        STREAM_ERROR {
            override val eventName: String get() = "stream_error"
        },
        PODCAST_START {
            override val eventName: String get() = "podcast_start"
        },
        PODCAST_PAUSE {
            override val eventName: String get() = "podcast_pause"
        },
        PODCAST_RESUME {
            override val eventName: String get() = "podcast_resume"
        },
        PODCAST_STOP {
            override val eventName: String get() = "podcast_stop"
        },
        PODCAST_ERROR {
            override val eventName: String get() = "podcast_error"
        },
        /**
         * The emitted name is screen_view, not page_view.
         */
        PAGE_VIEW {
            override val eventName: String get() = "screen_view"
        },
        /**
         * The emitted names drop ITEM, giving podcast_download_started and
         * podcast_download_complete.
         */
        PODCAST_ITEM_DOWNLOAD_STARTED {
            override val eventName: String get() = "podcast_download_started"
        },
        PODCAST_ITEM_DOWNLOAD_COMPLETE {
            override val eventName: String get() = "podcast_download_complete"
        },
        NETWORK_CONNECTION_CHANGE {
            override val eventName: String get() = "network_connection_changed"
        },
        CAR_DIRECTORY_NAVIGATION {
            override val eventName: String get() = "car_directory_navigation"
        },
        CAR_DIRECTORY_ITEM_SELECTED {
            override val eventName: String get() = "car_directory_item_selected"
        },
        CHROMECAST_SESSION_START {
            override val eventName: String get() = "chromecast_session_start"
        },
        CHROMECAST_SESSION_END {
            override val eventName: String get() = "chromecast_session_end"
        }
    }


    /**
     * Keys of the values map. Any implementation can be a key, and lookups rely on that
     * implementation's equals and hashCode.
     */
    interface PlaceHolderType {
        val placeHolderName: String
    }

    /**
     * Each token is the constant's own name with '#' on both sides; for example, SCREEN_NAME gives
     * #SCREEN_NAME#.
     */
    enum class PlaceHolder : PlaceHolderType {
        SCREEN_NAME {
            override val placeHolderName: String get() = "#SCREEN_NAME#"
        },
        APP_NAME {
            override val placeHolderName: String get() = "#APP_NAME#"
        },
        VERSION_NUMBER {
            override val placeHolderName: String get() = "#VERSION_NUMBER#"
        },
        NOW_PLAYING_STATION_ID {
            override val placeHolderName: String get() = "#NOW_PLAYING_STATION_ID#"
        },
        NOW_PLAYING_STATION_NAME {
            override val placeHolderName: String get() = "#NOW_PLAYING_STATION_NAME#"
        },
        AUDIO_ROOT {
            override val placeHolderName: String get() = "#AUDIO_ROOT#"
        },
        STREAM_LISTENING_DURATION {
            override val placeHolderName: String get() = "#STREAM_LISTENING_DURATION#"
        },
        STREAM_TOTAL_LISTENING_DURATION {
            override val placeHolderName: String get() = "#STREAM_TOTAL_LISTENING_DURATION#"
        },
        NOW_PLAYING_PODCAST_ID {
            override val placeHolderName: String get() = "#NOW_PLAYING_PODCAST_ID#"
        },
        NOW_PLAYING_PODCAST_TITLE {
            override val placeHolderName: String get() = "#NOW_PLAYING_PODCAST_TITLE#"
        },
        PODCAST_LISTENING_DURATION {
            override val placeHolderName: String get() = "#PODCAST_LISTENING_DURATION#"
        },
        PODCAST_TOTAL_LISTENING_DURATION {
            override val placeHolderName: String get() = "#PODCAST_TOTAL_LISTENING_DURATION#"
        },
        PODCAST_POSITION {
            override val placeHolderName: String get() = "#PODCAST_POSITION#"
        },
        PODCAST_DURATION {
            override val placeHolderName: String get() = "#PODCAST_DURATION#"
        },
        /**
         * Shares its name with Event.LOCATION_ENABLED, but the two belong to different enums and
         * are unrelated values.
         */
        LOCATION_ENABLED {
            override val placeHolderName: String get() = "#LOCATION_ENABLED#"
        },
        NETWORK_CONNECTION_TYPE {
            override val placeHolderName: String get() = "#NETWORK_CONNECTION_TYPE#"
        },
        NETWORK_CARRIER_NAME {
            override val placeHolderName: String get() = "#NETWORK_CARRIER_NAME#"
        },
        PLATFORM {
            override val placeHolderName: String get() = "#PLATFORM#"
        },
        ERROR_DESCRIPTION {
            override val placeHolderName: String get() = "#ERROR_DESCRIPTION#"
        },
        CHROMECAST_CONNECTION_NAME {
            override val placeHolderName: String get() = "#CHROMECAST_CONNECTION_NAME#"
        },
        CAR_DIRECTORY_NAME {
            override val placeHolderName: String get() = "#CAR_DIRECTORY_NAME#"
        },
        CAR_PLATFORM {
            override val placeHolderName: String get() = "#CAR_PLATFORM#"
        },
        CAR_ITEM_NAME {
            override val placeHolderName: String get() = "#CAR_ITEM_NAME#"
        }
    }

    /**
     * Starts empty. Because it is a var, the whole map can be replaced, and putValue writes into
     * whichever map is current at the time.
     */
    var values: HashMap<PlaceHolderType, String> = HashMap()

    /**
     * A repeated key overwrites the earlier value. Returning this allows chains such as
     * event.putValue(a, x).putValue(b, y) on one instance.
     */
    fun putValue(key: PlaceHolderType, value: String): AIMAnalyticEvent {
        values[key] = value
        return this
    }

}
