/*
 * Gson binding for an analytics configuration JSON. It maps screen keys to page names and
 * parameters. For each of five providers it holds a set of global parameters plus a mapping from
 * app events to that provider's event names and parameters. Gson matches each field by its
 * @SerializedName key or, where none is given, by the exact field name. Any key absent from the
 * JSON leaves its field null, so readers must null-check every level.
 */
package com.renvolia.apptemplate.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * No shown code assigns these fields; Gson sets them by reflection, which is why unused warnings
 * are silenced.
 */
@SuppressWarnings("unused")
public class ATAnalyticsMap {

    /**
     * One screen entry: the page name to report and a string-to-string parameter map, both null if
     * the JSON omits them.
     */
    public static class Page {
        public String name;
        public HashMap<String, String> parameters;
    }

    /**
     * Keyed by whatever screen identifiers the JSON uses; the map itself is null when screen_names
     * is missing.
     */
    @SerializedName("screen_names") public HashMap<String, Page> screenNames;
    public Providers providers;

    public static class Providers {

        public Provider firebase;
        public Provider google;
        public Provider adobe;
        public Provider atInternet;
        public Provider comScore;

        /**
         * All providers share this one shape, so adding a provider means adding a field to
         * Providers, not a new class.
         */
        public static class Provider {

            /**
             * Each field is one app event. The key in its annotation decides the binding, not the
             * Java name, so renaming a field leaves loading unchanged but changing a key stops
             * that event from loading.
             */
            public static class EventMappings {

                /**
                 * Carries the provider-side event name and its own string-to-string parameter map.
                 */
                public static class Event {
                    public String name;
                    public HashMap<String, String> parameters;
                }
                @SerializedName("page_navigation") public Event pageNavigation;
                @SerializedName("screen_view") public Event screenView;
                @SerializedName("session_start") public Event sessionStart;
                @SerializedName("session_stop") public Event sessionStop;
                @SerializedName("stream_start") public Event streamStart;
                @SerializedName("stream_error") public Event streamError;
                @SerializedName("stream_duration") public Event streamDuration;
                @SerializedName("fm_enabled") public Event fmEnabled;
                @SerializedName("fm_compatible") public Event fmCompatible;
                @SerializedName("fm_start") public Event fmStart;
                @SerializedName("fm_duration") public Event fmDuration;
                @SerializedName("location_enabled") public Event locationEnabled;
                @SerializedName("application_entered_background") public Event applicationEnteredBackground;
                @SerializedName("application_entered_foreground") public Event applicationEnteredForeground;
                @SerializedName("car_directory_item_selected") public Event carDirectoryItemSelected;
                @SerializedName("other_app_item_selected") public Event otherAppItemSelected;
                @SerializedName("car_directory_navigation") public Event carDirectoryNavigation;
                @SerializedName("external_navigation") public Event externalNavigation;
                @SerializedName("contact_call_sent") public Event contactCallSent;
                @SerializedName("contact_sms_sent") public Event contactSMSSent;
                @SerializedName("contact_email_sent") public Event contactEmailSent;
                @SerializedName("contact_whats_app_sent") public Event contactWhatsAppSent;
                /**
                 * Key and field name differ here, as with podcast_download_started and
                 * podcast_download_finished further down, so look events up by the annotated key.
                 */
                @SerializedName("contact_send_recording") public Event contactRecordMessageSent;
                @SerializedName("track_shared") public Event trackShared;
                @SerializedName("track_favourite_added") public Event trackFavouriteAdded;
                @SerializedName("track_favourite_removed") public Event trackFavouriteRemoved;
                @SerializedName("station_shared") public Event stationShared;
                @SerializedName("track_preview_start") public Event trackPreviewStart;
                @SerializedName("track_preview_error") public Event trackPreviewError;
                @SerializedName("track_preview_duration") public Event trackPreviewDuration;
                @SerializedName("podcast_start") public Event podcast_start;
                @SerializedName("podcast_error") public Event podcastError;
                @SerializedName("podcast_duration") public Event podcastDuration;
                @SerializedName("youtube_video_start") public Event youTubeVideoStart;
                @SerializedName("youtube_video_error") public Event youTubeVideoError;
                @SerializedName("youtube_video_duration") public Event youTubeVideoDuration;
                @SerializedName("chromecast_session_start") public Event chromecastSessionStart;
                @SerializedName("podcast_download_started") public Event podcastItemDownloadStarted;
                @SerializedName("podcast_download_finished") public Event podcastItemDownloadComplete;
                @SerializedName("podcast_item_shared") public Event podcastItemShared;
                @SerializedName("rss_item_opened") public Event rssItemOpened;
                @SerializedName("rss_item_shared") public Event rssItemShared;
                @SerializedName("rss_audio_started") public Event rssAudioStarted;
                @SerializedName("social_item_opened") public Event socialItemOpened;
                @SerializedName("social_item_shared") public Event socialItemShared;
                @SerializedName("rss_video_started") public Event rssVideoStarted;
                @SerializedName("web_page_shared") public Event webPageShared;
                @SerializedName("network_connection_changed") public Event networkConnectionChanged;

            }

            /**
             * Read from global_parameters in the JSON and kept apart from each Event's parameters;
             * nothing here merges the two.
             */
            @SerializedName("global_parameters") public HashMap<String, String> globalParameters;
            /**
             * Null when a provider's JSON has no event_mappings, and any event not listed within
             * it stays null too.
             */
            @SerializedName("event_mappings") public EventMappings eventMappings;

        }

    }

}
