/*
 * Shared string keys for the core module: settings names, config element and attribute names, date
 * and time patterns, and #NAME# tokens. These are plain constants with no logic.
 */
package com.renvolia.templateapp.core

object Constants {

    const val PLATFORM = "android"

    const val ADVERTISING_ID_ATTR = "#ADVERTISINGID#"
    const val DEVICE_ID_ATTR = "#DEVICEID#"
    const val APP_VERSION_ATTR = "#APPVERSION#"

    const val AIM_ADVERT_ATTR_ADVERT_IDS = "#ADVERT_IDS#"
    const val AIM_ADVERT_ATTR_AAID = "#AAID#"
    const val AIM_ADVERT_ATTR_IID = "#IID#"
    const val AIM_ADVERT_ATTR_DEVICE = "#DEVICE#"
    const val AIM_ADVERT_ATTR_PLATFORM = "#PLATFORM#"
    const val AIM_ADVERT_ATTR_BUNDLE_ID = "#BUNDLE_ID#"
    const val AIM_ADVERT_ATTR_COUNTRY_CODE = "#COUNTRY_CODE#"
    const val AIM_ADVERT_AAID_LIMIT_TRACKING = "#AAID_LIMIT_TRACKING#"

    const val APP_AREA_NAME_ATTR = "#AREANAME#"
    const val APP_AREA_VALUE_ATTR = "#AREAVALUE#"
    const val APP_AREA_VALUE2_ATTR = "#AREAVALUE2#"

    const val LAT_ATTR = "#LAT#"
    const val LON_ATTR = "#LONG#"

    /**
     * Same text as AIM_ADVERT_ATTR_PLATFORM, so the two tokens cannot be told apart by value.
     */
    const val PLATFORM_NAME_ATTR = "#PLATFORM#"

    const val SETTINGS_APP_AREA_GUID = "app_area_guid"
    const val SETTINGS_CURRENT_STATION_ID = "current_station_id"
    const val SETTINGS_CUSTOM_DEFAULT_STATION = "default_custom_station"

    const val SETTING_AUTO_PLAY_ON_STARTUP = "auto_play_on_startup"
    const val SETTING_USE_HQ_STREAM_ON_MOBILE = "use_hq_stream_on_mobile"
    const val SETTING_HAVE_AGREED_PRIVACY_POLICY = "have_agreed_privacy_policy"

    const val SEARCH_QUERY_PLACEHOLDER = "#QUERY#"

    const val STARTUP_PACKAGE_PLACEHOLDER = "#StaticBind:bundleId#"
    const val TIME_STAMP_ATTR = "#UNIXTIMESTAMP#"

    /**
     * Java date-pattern letters: short day name, unpadded day, short month name and four-digit
     * year; TIME_FORMAT is 24-hour, e.g. 09:05.
     */
    const val DATE_FORMAT = "EEE, d MMM yyyy"
    const val TIME_FORMAT = "HH:mm"

    const val DEFAULT_LANGUAGE_CODE = "en"

    // Config naming variables
    const val CONFIG_ELEMENT_API = "api"
    /**
     * Each CONFIG_ATTR_* pairs with the element constant above it: three under "api" and one under
     * "ads".
     */
    const val CONFIG_ATTR_STARTUP_URL = "startup"
    const val CONFIG_ATTR_LANGUAGES_URL = "languages"
    const val CONFIG_ATTR_STYLES_URL = "styles"

    const val CONFIG_ELEMENT_ADS = "ads"
    const val CONFIG_ATTR_AIM_ADS_URL = "templateAdvertsUrl"
}
