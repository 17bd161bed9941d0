/*
 * Keeps a list of languages, each with a code, a name and a `Strings` object holding one nullable
 * text per key, and finds a language by its code. `getLanguage` walks `languages` in list order
 * and returns the first entry whose code matches the requested one, ignoring case. It returns null
 * when the code, the list or a match is missing. Every field starts as null until something
 * assigns it, and `DEFAULT_STRINGS` is one shared `Strings` whose texts are all null. `Language`
 * and `Strings` implement `Serializable`, but the outer `Languages` class does not.
 */
package com.renvolia.templateapp.core.languages

import java.io.Serializable

/**
 * Suppresses unused-symbol warnings for the whole class, including the nested types and their many
 * fields.
 */
@Suppress("unused")
class Languages {

    /**
     * Nested without `inner`, so a `Language` holds no reference to an enclosing `Languages` and
     * can be built alone, as the companion object does with `Language()`.
     */
    class Language : Serializable {
        /**
         * Only this field is used for lookup, and the comparison ignores case; a language whose
         * code stays null can never be returned by `getLanguage`.
         */
        var code: String? = null
        /**
         * Carried as data only; `getLanguage` never reads it.
         */
        var name: String? = null
        /**
         * Null until assigned, so a `Language` can exist with no texts at all; callers must handle
         * that before reading any string.
         */
        var strings: Strings? = null
        /**
         * Returns a new `Strings` on every call, so separate calls never share mutable state. It
         * does not attach the result to `strings`; the caller must assign it if wanted.
         */
        fun newStringsInstance() = Strings()
        /**
         * Also nested without `inner`, so an instance keeps no link to the `Language` that created
         * it. Each property is a nullable `var` defaulting to null, so a fresh instance has every
         * text absent. It implements `Serializable` so it can be serialized along with its
         * `Language`.
         */
        class Strings : Serializable {
            var aim_login_logout_button: String? = null
            var aim_unavailable: String? = null
            // The alarm keys come in two groups: `alarm_menu_*` labels and `alarm_repeat_*`
            // choices. Like all fields here, each stays null until set.
            var alarm_menu_alarm: String? = null
            var alarm_menu_repeat: String? = null
            var alarm_menu_snooze: String? = null
            var alarm_menu_time: String? = null
            var alarm_page_title: String? = null
            var alarm_repeat_everyday: String? = null
            var alarm_repeat_none: String? = null
            var alarm_repeat_weekdays: String? = null
            var alarm_repeat_weekends: String? = null
            var android_auto_on_demand_tab: String? = null
            var android_auto_station_tab: String? = null
            var android_automotive_privacy_policy_button: String? = null
            var android_automotive_privacy_policy_button_context: String? = null
            var android_permissions_confirmation: String? = null
            var android_permissions_fm_radio: String? = null
            var android_permissions_fm_radio_denied: String? = null
            var android_permissions_location_denied: String? = null
            var android_permissions_location_request: String? = null
            var android_permissions_record_audio_denied: String? = null
            var android_permissions_record_audio_request: String? = null
            var android_permissions_retry: String? = null
            var android_permissions_settings: String? = null
            var android_permissions_storage_denied: String? = null
            var android_permissions_storage_request: String? = null
            var android_tv_listen_live: String? = null
            var android_tv_on_demand: String? = null
            var android_tv_on_live: String? = null
            var android_tv_play: String? = null
            var android_tv_read_more: String? = null
            var are_you_sure: String? = null
            var cancel: String? = null
            var catchup_latest_episodes: String? = null
            // Each weekday has two keys, a short form such as `day_mon` and a long form such as
            // `day_monday`. There are also `day_today`, `day_tomorrow` and `day_yesterday`.
            // Setting one form leaves the other null.
            var day_fri: String? = null
            var day_friday: String? = null
            var day_mon: String? = null
            var day_monday: String? = null
            var day_sat: String? = null
            var day_saturday: String? = null
            var day_sun: String? = null
            var day_sunday: String? = null
            var day_thu: String? = null
            var day_thursday: String? = null
            var day_today: String? = null
            var day_tomorrow: String? = null
            var day_tue: String? = null
            var day_tuesday: String? = null
            var day_wed: String? = null
            var day_wednesday: String? = null
            var day_yesterday: String? = null

            // `error` is a separate key from the prefixed messages such as `login_network_error`,
            // and setting one does not fill the others.
            var error: String? = null
            var favourite_tracks_no_data: String? = null
            var fm_audio_source_switch_in_progress: String? = null
            var fm_continue_onboarding: String? = null
            var fm_no_thanks_onboarding: String? = null
            var fm_onboarding_complete: String? = null
            var fm_onboarding_failed: String? = null
            var fm_onboarding_fm_on_wifi: String? = null
            var fm_onboarding_fm_or_ip_on_startup: String? = null
            var fm_onboarding_intro: String? = null
            var fm_onboarding_switch: String? = null
            var fm_radio_available_but_no_location: String? = null
            var fm_radio_available_but_not_in_location: String? = null
            var fm_radio_fm_only_on_mobile: String? = null
            var fm_switch_to_fm_tts: String? = null
            var fm_switch_to_ip_tts: String? = null
            var header_navigation_button_live: String? = null
            var home_navigation_button_see_all: String? = null
            var listen_live: String? = null
            var login_age_hint: String? = null
            var login_age_validation_error: String? = null
            var login_almost_done: String? = null
            var login_can_we_get_more_details: String? = null
            var login_create_your_account: String? = null
            var login_dob_hint: String? = null
            var login_dob_validation_error: String? = null
            var login_email_has_not_been_verified: String? = null
            var login_email_validation_error: String? = null
            var login_email_verification: String? = null
            var login_email_verification_continue: String? = null
            var login_enter_email_and_we_will_send_link_to_reset: String? = null
            var login_enter_name_and_password: String? = null
            var login_enter_with_email: String? = null
            var login_enter_your_password: String? = null
            // The login error texts are split by provider prefix (`login_facebook_`,
            // `login_firebase_`, `login_google_sign_in_`), so each provider's failure needs its
            // own key filled.
            var login_facebook_generic_error: String? = null
            var login_female: String? = null
            var login_finished: String? = null
            var login_firebase_account_already_exists_with_different_credentials: String? = null
            var login_firebase_account_disabled: String? = null
            var login_firebase_badly_formatted_email: String? = null
            var login_firebase_email_address_is_already_in_use_by_another_account: String? = null
            var login_firebase_invalid_credential: String? = null
            var login_firebase_invalid_password: String? = null
            var login_firebase_user_not_found: String? = null
            var login_firebase_weak_password: String? = null
            var login_first_name_hint: String? = null
            var login_first_name_validation_error: String? = null
            var login_forgot_your_password: String? = null
            var login_gender_hint: String? = null
            var login_gender_validation_error: String? = null
            var login_google_sign_in_canceled: String? = null
            var login_google_sign_in_currently_in_progress: String? = null
            var login_google_sign_in_failed: String? = null
            var login_google_sign_in_internal_error: String? = null
            var login_google_sign_in_invalid_account: String? = null
            var login_google_sign_in_required: String? = null
            var login_i_agree_to_terms_privacy: String? = null
            var login_ive_verified: String? = null
            var login_last_name_hint: String? = null
            var login_last_name_validation_error: String? = null
            var login_male: String? = null
            var login_network_error: String? = null
            var login_next: String? = null
            var login_or_enter_with_email: String? = null
            var login_other: String? = null
            var login_password_hint: String? = null
            var login_password_reset_email_sent: String? = null
            var login_password_validation_error: String? = null
            var login_privacy_policy: String? = null
            var login_reset: String? = null
            var login_send_verification_email: String? = null
            var login_skip: String? = null
            var login_terms_and_privacy: String? = null
            var login_terms_of_service: String? = null

            // Each validation key (`login_*_validation_error`) is paired with a matching `*_hint`
            // key for the same input above.
            var login_terms_validation_error: String? = null
            var login_verify_your_email_address: String? = null
            var menu_other_stations: String? = null
            var mgs_no_data: String? = null
            var mgs_participate_button: String? = null
            var mgs_participate_free_button: String? = null
            var mgs_rules_button: String? = null
            var mgs_sms_instruction: String? = null
            var mgs_validity_period: String? = null
            var misc_no_connection: String? = null
            var notification_switch_settings: String? = null
            var obtaining_location: String? = null
            var ok: String? = null
            var options_menu_call_studio: String? = null
            var options_menu_email: String? = null
            var options_menu_like: String? = null
            var options_menu_open_link: String? = null
            var options_menu_record_message: String? = null
            var options_menu_share: String? = null
            var options_menu_sms: String? = null
            var options_menu_whatsapp: String? = null
            var podcast_search_placeholder: String? = null
            var podcasts_channel_list_episodes: String? = null
            var podcasts_downloads: String? = null
            var podcasts_episodes: String? = null
            var podcasts_latest_episode: String? = null
            var podcasts_menu_option_download_cancel: String? = null
            var podcasts_menu_option_download_delete: String? = null
            var podcasts_menu_option_download_start: String? = null
            var podcasts_menu_option_play: String? = null
            var podcasts_menu_option_share: String? = null
            var podcasts_no_data: String? = null
            var podcasts_no_downloads: String? = null
            // Several consent keys have a `_no_tos` twin, such as `privacy_consent_message` and
            // `privacy_consent_message_no_tos`. Both are separate fields and can be null
            // independently.
            var privacy_consent_accept: String? = null
            var privacy_consent_accept_the_following: String? = null
            var privacy_consent_close_app: String? = null
            var privacy_consent_decline: String? = null
            var privacy_consent_declined_message: String? = null
            var privacy_consent_declined_message_no_tos: String? = null
            var privacy_consent_declined_title: String? = null
            var privacy_consent_location_message: String? = null
            var privacy_consent_location_title: String? = null
            var privacy_consent_message: String? = null
            var privacy_consent_message_no_tos: String? = null
            var privacy_consent_title: String? = null
            var record_page_title: String? = null
            var record_press_record_start: String? = null
            var record_press_recording: String? = null
            var record_press_recording_finished: String? = null
            var record_send: String? = null
            var remove_favourite: String? = null
            var rss_no_data: String? = null
            var rss_search_no_results: String? = null
            var rss_search_placeholder: String? = null
            // `rss_search_result_suffix` and `rss_search_results_suffix` differ only by the plural
            // `s`. They are two separate fields.
            var rss_search_result_suffix: String? = null
            var rss_search_results_error: String? = null
            var rss_search_results_suffix: String? = null
            var schedule_no_data: String? = null
            var schedule_programme_nowplaying: String? = null
            var schedule_programme_onair: String? = null
            var settings_menu_option_autoplay: String? = null
            var settings_menu_option_enable_fm: String? = null
            var settings_menu_option_fm_adv_settings: String? = null
            var settings_menu_option_fm_only_on_mobile: String? = null
            var settings_menu_option_fm_use_fm_on_startup: String? = null
            var settings_menu_option_login: String? = null
            var settings_menu_option_logout: String? = null
            var settings_menu_option_mobilehq: String? = null
            var settings_menu_option_privacy: String? = null
            var settings_menu_option_terms: String? = null
            var settings_page_title: String? = null
            var share_article_text: String? = null
            var share_podcast_text: String? = null
            var share_show_text: String? = null
            var share_station_text: String? = null
            var share_track_text: String? = null
            // `sleep_timer_hour` and `sleep_timer_minutes` use singular and plural forms as they
            // stand.
            var sleep_timer_hour: String? = null
            var sleep_timer_minutes: String? = null
            var sleep_timer_off: String? = null
            var social_no_data: String? = null
            // Four abbreviation keys, for day, hour, minute and second, each null until set.
            var time_abbrev_day: String? = null
            var time_abbrev_hour: String? = null
            var time_abbrev_minute: String? = null
            var time_abbrev_second: String? = null
            var track_added_to_favourites: String? = null
            var track_removed_from_favourites: String? = null
            var tracks_no_data: String? = null
        }
    }

    /**
     * Mutable and nullable, and list order matters: with duplicate codes such as "en" and "EN",
     * `getLanguage` returns whichever comes first. A null list behaves like an empty one during
     * lookup.
     */
    var languages: ArrayList<Language>? = null

    /**
     * Performs a linear, case-insensitive search. For example, with codes ["EN", "de"],
     * `getLanguage("en")` returns the "EN" entry, `getLanguage("fr")` returns null, and
     * `getLanguage(null)` returns null without scanning the list.
     */
    fun getLanguage(languageCode: String?): Language? {
        // Copies the mutable property into a local `val`. This lets the null check smart-cast it,
        // and the loop then runs over the same list that was checked even if the property is
        // reassigned meanwhile.
        val languages = languages
        if (languageCode != null && languages != null) {
            for (language in languages)
                // Entries with a null code are skipped. `equals` with `ignoreCase = true` makes
                // "De" match "de", and the first match returns at once, so later duplicates are
                // never reached.
                if (language.code != null && language.code.equals(languageCode, true)) return language
        }
        // Reached when the requested code is null, the list is null or empty, or no entry matches.
        return null
    }

    /**
     * Holds state that is shared across every `Languages` instance.
     */
    companion object {
        /**
         * Built once, when the companion initializes, through a throwaway `Language`. All of its
         * fields are null. It is a single mutable object, so assigning any field on it changes
         * what every reader of `DEFAULT_STRINGS` sees.
         */
        val DEFAULT_STRINGS = Language().newStringsInstance()
    }

}
