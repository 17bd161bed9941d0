/*
 * Holds the app's shared compile-time values: #-delimited placeholder tokens meant to be swapped
 * into URLs, headers, share text and advert requests, plus config and settings key names, date and
 * time patterns, request codes and network timeouts. There are no methods. The only state is one
 * non-final static flag. Several constants hold identical text, so editing a token string changes
 * what every matching use refers to. Constants with equal values are noted where they sit.
 */
package com.renvolia.apptemplate;

public class Constants {

    /**
     * The JWT tokens use the same #NAME# shape as the other placeholders, so one template string
     * can carry several of them without clashing with ordinary text.
     */
    public static final String JWT_OID = "#OID#";
    public static final String JWT_IAT = "#IAT#";
    public static final String JWT_EXP = "#EXP#";

    /**
     * Converts seconds to milliseconds. Because it is a long, an int such as 3600 multiplied by it
     * is promoted, giving 3,600,000 in long arithmetic with no int overflow.
     */
    public static final long MILLSEC_IN_SEC = 1000L;

    /**
     * Resolved from the app's generated resource class, so the id number is set by each build and
     * not written here.
     */
    public static final int CONFIG_RES_ID = R.raw.android_config;

    public static final String MAIL_CHIMP_CLIENT_ID = "YOUR_MAILCHIMP_CLIENT_ID";
    public static final String MAIL_CHIMP_API_KEY = "YOUR_MAILCHIMP_API_KEY";

    // app_area attrs
    public static final String APP_AREA_NAME_ATTR = "#AREANAME#";
    public static final String APP_AREA_VALUE_ATTR = "#AREAVALUE#";
    public static final String APP_AREA_VALUE2_ATTR = "#AREAVALUE2#";

    public static final String STREAM_URL_JWT = "#JWT#";
    public static final String STREAM_URL_ATTR_VERSION = "#APPVERSION#";
    public static final String STREAM_URL_ATTR_PLATFORM = "#PLATFORM#";
    /**
     * #DEVICEID#, #LAT#, #LONG# and #ADVERTISINGID# are equal strings in the stream, feed and
     * advert groups. A text replacement for one therefore matches the same token in a string built
     * for any of the three groups.
     */
    public static final String STREAM_URL_ATTR_DEVICE_ID = "#DEVICEID#";
    public static final String STREAM_URL_ATTR_TIME_STAMP = "#UNIXTIMESTAMP#";
    public static final String STREAM_URL_ATTR_LAT_ID = "#LAT#";
    public static final String STREAM_URL_ATTR_LON_ID = "#LONG#";
    public static final String STREAM_URL_ATTR_ADVERTISING_ID = "#ADVERTISINGID#";

    public static final String AMAZON_FEATURE_FIRE_TV = "amazon.hardware.fire_tv";

    /**
     * Same text as STREAM_URL_ATTR_PLATFORM, STREAM_HEADER_ATTR_PLATFORM and
     * ADVERT_ATTR_PLATFORM_ID. PLATFORM beside it is the lowercase value that fits such a slot.
     */
    public static final String USER_AGENT_ATTR = "#PLATFORM#";
    public static final String PLATFORM = "android";

    // config attrs
    public static final String CONFIG_ATTR_STARTUP = "startup";
    public static final String CONFIG_ATTR_LANGUAGES = "languages";
    public static final String CONFIG_ATTR_STYLES = "styles";
    public static final String CONFIG_ATTR_DYNAMIC_HERO_API_BASE_URL = "dynamicHeroApiBaseUrl";

    // config elements
    public static final String CONFIG_ELEMENT_URLS = "urls";
    public static final String CONFIG_ELEMENT_FEED = "feed";
    public static final String CONFIG_ELEMENT_API = "api";

    // attributes derived from <startup> element
    public static final String STARTUP_ATTR_BUNDLE_ID = "#StaticBind:bundleId#";

    // uploader service
    public static final String TEMPLATE_ID_AUDIO_UPLOAD = "YOUR_AUDIO_UPLOAD_TEMPLATE_ID";
    public static final String TEMPLATE_ID_IMAGE_UPLOAD = "YOUR_IMAGE_UPLOAD_TEMPLATE_ID";
    public static final String UPLOAD_AUTH_KEY = "YOUR_UPLOAD_AUTH_KEY";
    public static final String UPLOAD_AUTH_SECRET = "YOUR_UPLOAD_AUTH_SECRET";

    // OD
    public static final String DATE_FORMAT_OD = "d MMM yyyy";

    // custom settings
    public static final String SETTINGS_CUSTOM_DEFAULT_STATION = "default_custom_station";

    public static final String APPS_ONE_USERNAME = "YOUR_APPS_ONE_USERNAME";
    public static final String APPS_ONE_PASSWORD = "YOUR_APPS_ONE_PASSWORD";

    public static final String NOTIFICATION_SETTINGS = "notification_settings";

    /**
     * The #ZONE# and #CONTEXT# in this query template must stay identical to the two placeholder
     * constants below. Changing the text on only one side leaves a token that no longer matches.
     */
    public static final String ADSWIZZ_BASE_URL = "http://radioactive.adswizz.com/www/delivery/afr.php?zoneid=#ZONE#&context=#CONTEXT#";
    public static final String ADSWIZZ_ZONE_ID_PH = "#ZONE#";
    public static final String ADSWIZZ_CONTEXT_PH = "#CONTEXT#";
    public static final String TEST_RUNNING = "TestIsRunning";

    public static final String MPU_PARAM_VALUE_LIST_AD_IDX_PH = "#LIST_AD_INDEX#";

    public static final String STREAM_HEADER_ATTR_APP_VERSION = "#APPVERSION#";
    public static final String STREAM_HEADER_ATTR_PLATFORM = "#PLATFORM#";

    public static final String SEARCH_QUERY_PLACEHOLDER = "#QUERY#";

    public static final String FEED_URL_ATTR_DEVICE_ID = "#DEVICEID#";
    public static final String FEED_URL_ATTR_LAT_ID = "#LAT#";
    public static final String FEED_URL_ATTR_LON_ID = "#LONG#";
    public static final String FEED_URL_ATTR_ADVERTISING_ID = "#ADVERTISINGID#";

    // config attrs
    public static final int DEFAULT_STARTUP_FEED_UPDATE_INTERVAL = 60 * 60;
    /**
     * Both config keys end in _seconds, and the defaults near them are written in seconds as
     * products of 60.
     */
    public static final String CONFIG_ATTR_STARTUP_FEED_UPDATE = "startup_feed_update_rate_seconds";
    public static final String CONFIG_ATTR_CONTENT_FEED_UPDATE = "content_feed_update_rate_seconds";
    /**
     * 10 × 60 = 600, which is one sixth of the 3600 (60 × 60) startup default above.
     */
    public static final int DEFAULT_FEED_UPDATE_RATE = 10 * 60;
    public static final int DEFAULT_FEED_MAX_LOAD_ERROR = 1;
    // date stamp format from RSS feed
    public static final String DATE_STRING_FORMAT_RSS = "d MMM yyyy HH:mm";

    // 3rd party app packages
    public static final String AIM_RADIO_PACKAGE_NAME = "com.renvolia.aimradio";
    public static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";

    public static final String ADVERT_ATTR_AAID = "#AAID#";
    /**
     * #AAID# is not a substring of #AAID_LIMIT_TRACKING#, because AAID is followed by "_" rather
     * than "#" there. Replacing the shorter token leaves the longer one intact.
     */
    public static final String ADVERT_ATTR_AAID_LIMIT_TRACKING = "#AAID_LIMIT_TRACKING#";
    public static final String ADVERT_ATTR_DEVICE_ID = "#DEVICEID#";
    public static final String ADVERT_ATTR_LAT_ID = "#LAT#";
    public static final String ADVERT_ATTR_LON_ID = "#LONG#";
    public static final String ADVERT_ATTR_ADVERTISING_ID = "#ADVERTISINGID#";
    public static final String ADVERT_ATTR_IID = "#IID#";
    public static final String ADVERT_ATTR_COUNTRY_CODE = "#COUNTRY_CODE#";
    public static final String ADVERT_ATTR_PLATFORM_ID = "#PLATFORM#";
    public static final String ADVERT_ATTR_DEVICE = "#DEVICE#";
    public static final String ADVERT_ATTR_BUNDLE_ID = "#BUNDLE_ID#";
    /**
     * Unlike the other advert tokens, this one is plural. It is a single slot, so any list of ids
     * has to be joined into one string before it goes here.
     */
    public static final String ADVERT_ATTR_ADVERT_IDS = "#ADVERT_IDS#";

    // advert attributes and label template
    public static final String ADV_ID_ATTR = "id";
    public static final String ADV_IMAGE_URL_ATTR = "imageUrl";
    public static final String ADV_AUDIO_URL_ATTR = "audioUrl";
    public static final String ADV_DISPLAY_TIME_ATTR = "displayTime";
    public static final String ADV_LINK_URL = "linkUrl";
    public static final String ADV_VIDEO_URL = "videoUrl";
    public static final String ADV_LABEL_ATTR_TYPE = "[type]";
    public static final String ADV_LABEL_ATTR_SELECTED_STATION = "[selected_station_id]";
    public static final String ADV_LABEL_ATTR_ADVERT_ID = "[advert_id]";
    /**
     * The template joins the three bracketed tokens above with %20|%20, a percent-encoded space on
     * each side of the bar. Substituting type "audio", station "s1" and advert "42" gives
     * audio%20|%20s1%20|%2042.
     */
    public static final String ADV_LABEL_TEMPLATE = "[type]%20|%20[selected_station_id]%20|%20[advert_id]";

    public static final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 3060;

    public static final String SHARE_ATTR_SHOW_NAME = "#SHOWNAME#";
    public static final String SHARE_ATTR_PODCAST_NAME = "#PODCASTNAME#";
    public static final String SHARE_ATRR_STATION_NAME = "#STATIONNAME#";
    public static final String SHARE_ATRR_ARTICLE_TITLE = "#ARTICLETITLE#";

    public static final String SHARE_ATTR_TRACK_TITLE = "#TRACKTITLE#";
    public static final String SHARE_ATTR_TRACK_ARTIST = "#TRACKARTIST#";

    /**
     * These two values are the standard OAuth 2.0 grant_type names for the resource-owner password
     * flow and the client credentials flow.
     */
    public static final String USER_GRANT_TYPE = "password";
    public static final String CLIENT_GRANT_TYPE = "client_credentials";

    /**
     * These key strings contain spaces, so they are matched as written, with the space included.
     */
    public static final String USER_TOKEN_KEY = "user token";
    public static final String CLIENT_TOKEN_KEY = "client token";

    public static final String TWITTER_USER_TOKEN_KEY = "twitter user token";
    public static final String TWITTER_USER_SECRET_KEY = "twitter user secret";

    public static final String SOUNDMITE_USER_PROFILE_KEY = "soundmite_user_profile";

    public static final String WEB_SSO_ACCESS_TOKEN = "web_sso_access_token";
    public static final String WEB_SSO_REFRESH_TOKEN = "web_sso_refresh_token";
    public static final String WEB_SSO_AUTH_CODE = "web_sso_auth_code";
    public static final String WEB_SSO_USER_ID = "web_sso_user_id";

    public static final String DEFAULT_PROFILE_PIC_URL = "https://s3-eu-west-1.amazonaws.com/avatars.soundmite/default.png";

    /**
     * The request codes in this class (555, 667 and 3056 to 3060) are all distinct. A new code
     * that avoids them can be told apart from the others when a result comes back.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 3059;
    public static final int PERMISSIONS_REQUEST_RECORD_AUDIO = 3058;
    public static final int PERMISSIONS_REQUEST_FREQ_LOCATION = 3056;

    public static final int RECORD_MITE_REQUEST = 555;
    public static final int SM_LOGIN_REQUEST = 667;

    public static final int MAX_COMMENT_CHARS = 118;

    /**
     * This is the only non-final field. Any code in the process can change it, and the change is
     * seen by every later reader.
     */
    public static boolean LOAD_FROM_CACHE_FIRST_ON_LAUNCH = true;

    /**
     * These are date-pattern letters: d is the day with no leading zero, MMM the abbreviated
     * month, yyyy the four-digit year and EEE the short weekday. HH is the 0–23 hour.
     */
    public static final String DATE_FORMAT = "EEE, d MMM yyyy";
    public static final String TIME_FORMAT = "HH:mm";

    public static final String SETTING_APP_AREA_GUID = "app_area_guid";

    /**
     * The key text, not the constant's name, is what stored values sit under. Editing the string
     * detaches anything already saved under the old text.
     */
    public static final String FIRST_APP_LAUNCH = "last_day_app_lanch";
    public static final String NUM_APP_LAUNCHES = "num_app_launches";
    public static final String DAYS_SINCE_FIRST_LAUNCHED = "days_launched";
    public static final String CONTEXTUAL_RATING_SETTINGS = "contextual_rating_settings";
    public static final String CONTEXTUAL_RATING_DONT_SHOW_AGAIN = "don_show_again";
    public static final String CONTEXTUAL_RATING_REMIND_AGAIN = "contextual_rating_remind_again";

    // settings keys
    public static final String SETTING_PUSH_NOTIFICATIONS_ENABLED = "push_notifications_enabled";
    public static final String SETTING_AUTO_PLAY_ON_STARTUP = "auto_play_on_startup";
    public static final String SETTING_HAVE_SHOWN_TOPIC_SCREEN = "have_shown_topic_screen";
    public static final String SETTING_HAVE_ACCEPTED_PRIVACY_POLICY = "have_accepted_privacy_policy";

    public static final String SETTING_FM_ENABLED = "fm_enabled";
    public static final String SETTING_USE_FM_ON_STARTUP = "use_fm_on_startup";
    public static final String SETTING_FM_ON_BOARDING_COMPLETE = "fm_onboarding_complete";
    public static final String SETTING_STATION_IDX = "station_idx";
    /**
     * VERSION_CODE and APP_VERSION_CODE_SETTING hold different strings, so they name two separate
     * keys.
     */
    public static final String VERSION_CODE = "version_code";
    public static final String APP_VERSION_CODE_SETTING = "app_ver_code";
    public static final String SETTING_FM_RANGE_MONITOR_INTERVAL
            = "fm_range_monitor_interval";
    public static final String SETTING_USE_FM_ON_MOBILE_ONLY
            = "use_fm_on_mobile_only";
    /**
     * Each of these settings names only a key. The stored value, its type and its units are set
     * wherever the key is read or written.
     */
    public static final String SETTING_USE_HQ_STREAM_ON_MOBILE = "use_hq_stream_on_mobile";
    public static final String SETTING_GOOD_SIGNAL_THRESHOLD = "good_signal_threshold";
    public static final String SETTING_GOOD_SIGNAL_DWELL = "good_signal_dwell";
    public static final String SETTING_BAD_SIGNAL_DWELL = "bad_signal_dwell";
    public static final String SETTING_FM_IP_MIN_SWITCH_INTERVAL = "fm_ip_min_switch_interval";

    public static final int ATAlarmID = 0;

    public static final String SETTINGS_FM_ONLY = "fm_only";
    public static final String SETTINGS_IP_ONLY = "ip_only";

    /**
     * STARTUP_PACKAGE_ID and STARTUP_PACKAGE hold the same string, so they address one entry.
     * Changing either one alone splits them into two keys.
     */
    public static final String STARTUP_PACKAGE_ID = "StartupPackageId";
    public static final String STARTUP_PACKAGE = "StartupPackageId";

    // Networking
    public static final int CONTENT_FEEDS_CONNECTION_TIMEOUT = 25000;
    /**
     * The read, write and load timeouts are all derived from the 25000 connection value. Changing
     * that one number moves all four together.
     */
    public static final int CONTENT_FEEDS_READ_TIMEOUT = CONTENT_FEEDS_CONNECTION_TIMEOUT;
    public static final int CONTENT_FEEDS_WRITE_TIMEOUT = CONTENT_FEEDS_CONNECTION_TIMEOUT;
    public static final int CONTENT_FEEDS_LOAD_TIMEOUT = CONTENT_FEEDS_CONNECTION_TIMEOUT;


    // Permissions request
    public static final int PERMISSIONS_REQUEST_OD_WRITE_STORAGE = 3057;
}
