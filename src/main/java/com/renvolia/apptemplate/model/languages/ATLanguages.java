/*
 * The shape Gson fills from the languages JSON: a list of languages, each with a code, a name and
 * a Strings block of display texts. It implements Serializable at every level, so a parsed copy
 * can be cached. There is no @SerializedName anywhere, so each field name must equal its JSON key
 * exactly, and renaming one makes that text arrive as null.
 */
package com.renvolia.apptemplate.model.languages;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The languages JSON (the same shape as templateapp.core.languages.Languages, with public fields
 * for the Java screens that read them).
 */
public class ATLanguages implements Serializable {

    /**
     * Null when the JSON has no "languages" key, so callers check it before looping.
     */
    public ArrayList<Language> languages;

    public static class Language implements Serializable {

        /**
         * The code is what a language is chosen by; name is its display label.
         */
        public String code;
        public String name;
        public Strings strings;

        /**
         * One field per text key, named in snake_case to match the JSON keys; any key absent for a
         * language leaves its field null.
         */
        public static class Strings implements Serializable {
            public String access_button_overflow_options;
            public String aim_unavailable;
            public String android_permissions_storage_denied;
            /**
             * Several keys share one declaration; each is still a separate field filled from its
             * own key.
             */
            public String android_permissions_record_audio_denied, android_permissions_fm_radio_denied, record_send;
            public String catchup_latest_episodes;
            public String day_fri;
            public String day_mon;
            public String day_sat;
            public String day_sun;
            public String day_thu;
            public String day_today;
            public String day_tomorrow;
            public String day_tue;
            public String day_wed;
            public String day_yesterday;
            public String favourite_tracks_no_data;
            public String home_navigation_button_see_all;
            public String login_age_validation_error;
            public String login_dob_validation_error;
            public String login_email_validation_error;
            public String login_female;
            public String login_gender_hint;
            public String login_gender_validation_error;
            public String login_male;
            public String login_other;
            public String login_terms_validation_error;
            public String ok;
            public String podcast_search_placeholder;
            public String podcasts_episodes;
            public String podcasts_latest_episode;
            public String podcasts_no_data;
            public String podcasts_no_downloads;
            public String privacy_consent_accept;
            public String privacy_consent_close_app;
            public String privacy_consent_decline;
            public String privacy_consent_accept_the_following;
            public String privacy_consent_declined_message;
            public String privacy_consent_declined_message_no_tos;
            public String privacy_consent_declined_title;
            public String privacy_consent_location_message;
            public String privacy_consent_location_title;
            public String privacy_consent_message;
            public String privacy_consent_message_no_tos;
            public String privacy_consent_title;
            public String schedule_no_data;
            public String schedule_programme_nowplaying;
            public String schedule_programme_onair;
            public String settings_menu_change_default_station;
            public String settings_menu_option_privacy;
            public String settings_menu_option_terms;
            public String share_podcast_text;
            /**
             * Texts for the alarm screen, including the labels for the repeat choices everyday,
             * none, weekdays and weekends.
             */
            public String alarm_menu_alarm, alarm_menu_repeat, alarm_menu_time, alarm_page_title, alarm_repeat_everyday, alarm_repeat_none, alarm_repeat_weekdays, alarm_repeat_weekends;
            /**
             * Texts for login, notification and settings screens, kept together on one
             * declaration; every name must still match its JSON key.
             */
            public String login_age_hint, login_almost_done, login_can_we_get_more_details, login_create_your_account, login_dob_hint, login_enter_email_and_we_will_send_link_to_reset, login_enter_name_and_password, login_enter_with_email, login_enter_your_password, login_finished, login_first_name_hint, login_forgot_your_password, login_i_agree_to_terms_privacy, login_last_name_hint, login_next, login_or_enter_with_email, login_password_hint, login_reset, login_skip, login_terms_and_privacy, notification_settings, notification_switch_settings, settings_menu_option_autoplay, settings_menu_option_enable_fm, settings_menu_option_fm_adv_settings, settings_menu_option_fm_only_on_mobile, settings_menu_option_fm_use_fm_on_startup, settings_menu_option_login, settings_menu_option_logout, settings_menu_option_mobilehq, settings_page_title, settings_privacy_preferences;
        }
    }
}
