/*
 * Holds the app's startup configuration as a tree of plain mutable classes, with JSON keys mapped
 * through Gson @SerializedName annotations. Stations, their audio streams, features, adverts and
 * bearers sit under the top-level Startup object. Lookup helpers on Startup find a station by
 * index or id and then hand off to Station and Feature helpers, most of which return null or an
 * empty list when a level is missing or an index is out of range. Station.gsonPostProcess turns
 * the hq and lq audio stream entries into stream sources. initBearers must run before bearer
 * frequencies are read, because it is the only step that fills freq from the raw frequency text.
 */
package com.renvolia.templateapp.core.startup

import android.location.Location
import com.google.gson.annotations.SerializedName
import com.renvolia.framework.gson.PostProcessable
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.tracks.TrackStream
import java.io.Serializable
import java.net.URL
import java.util.Locale
import java.util.UUID

/**
 * Root of the configuration; its own methods only read the deserialized fields and build new
 * result lists, except initBearers, which changes the nested bearers.
 */
class Startup {

    var live = true
    var dynamicApiEnabled = false
    var dynamicLink: DynamicLink? = null

    var iosBundleId: String? = null

    var androidPackageId: String? = null
    var userAgent: String? = null
    /**
     * Nullable so that an absent key can be told apart from an explicit value; maskMenuIcons()
     * reads it with a default of true.
     */
    var maskMenuIcons: Boolean? = null
    var launchOnPrimaryStation: Boolean? = null
    var displayAlbumArtOnLockScreen = false
    var autoplayEnabledByDefault: Boolean? = null

    /**
     * Read by hasAreas, getAreaConfig and getAreas.
     */
    var area: AreaConfig? = null

    // language
    var languageCode: String? = null

    // additional images
    var images: Images? = null

    var privacyUrl: String? = null
    var termsUrl: String? = null

    /**
     * A missing key gives true; only an explicit false turns masking off.
     */
    fun maskMenuIcons(): Boolean = maskMenuIcons ?: true // default is true

    /**
     * Walks the stations in order and checks each one's HQ URL and then its LQ URL, returning true
     * at the first URL that contains #LAT# or #LON#. It returns false when stations is null or
     * empty, or when no URL holds either token.
     */
    fun checkStationUrlsForLatLonParameters(): Boolean {
        d("checkStationUrlsForLatLonParameters()")

        this.stations?.forEach { station ->
            val streamUrl = station.getHQStream()
            d("streamUrl: $streamUrl")
            streamUrl?.let {
                if (streamUrl.contains("#LAT#") || streamUrl.contains("#LON#")) {
                    return true
                }
            }

            station.getLQStream()?.let {
                if (it.contains("#LAT#") || it.contains("#LON#")) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Optional icon URLs; each getter below returns null when the whole Images block is absent.
     */
    class Images {

        var menuAlarmEnabledIconUrl: String? = null

        var menuAlarmDisabledIconUrl: String? = null

        var menuSettingsIconUrl: String? = null
    }

    /**
     * These null-safe accessors behave the same as images?.field.
     */
    fun getMenuAlarmDisabledIconUrl(): String? =
            if (this.images == null) null else this.images!!.menuAlarmDisabledIconUrl

    fun getMenuAlarmEnabledIconUrl(): String? =
            if (this.images == null) null else this.images!!.menuAlarmEnabledIconUrl

    fun getMenuSettingsIconUrl(): String? =
            if (this.images == null) null else this.images!!.menuSettingsIconUrl

    fun getAdditionalImages(): Images? = this.images

    var appStore: AppStore? = null

    /**
     * Null when there is no appStore block.
     */
    fun googlePlayStoreUrl(): String? = this.appStore?.googlePlayUrl

    // privacy / consent
    var privacyConsentRequired = false

    var stationSelectionUsesLocation = false

    var rating: Rating? = null

    var pushNotification: PushNotification? = null

    // login
    var login: Login? = null

    // dynamic link
    class DynamicLink {
        var domainPrefix: String? = null
        var fallbackUrl: String? = null
    }

    // image related
    enum class StyleType {
        /**
         * Gson matches these serialized strings case-sensitively, and a JSON string that matches
         * none of them leaves the field null.
         */
        @SerializedName("light")
        LIGHT,
        @SerializedName("dark")
        DARK
    }

    /**
     * The serialized strings differ in case style, for example listNoIcons versus listnoimages,
     * and the JSON must match each one exactly.
     */
    enum class LayoutType {
        @SerializedName("grid")
        GRID,
        @SerializedName("list")
        LIST,
        @SerializedName("listNoIcons")
        LIST_NO_ICONS,
        @SerializedName("listnoimages")
        LIST_NO_IMAGES,
        @SerializedName("theme1")
        THEME_ONE,
        @SerializedName("theme1_noimages")
        THEME_ONE_NOIMAGES,
        @SerializedName("theme2")
        THEME_TWO,
        @SerializedName("theme3")
        THEME_THREE,
        @SerializedName("theme4")
        THEME_FOUR
    }

    enum class Orientation {
        @SerializedName("device")
        DEVICE,
        @SerializedName("landscape")
        LANDSCAPE
    }

    /**
     * DEFAULT_THEME_1 has no serialized name, so JSON reaches it only through its constant name.
     * The "default" string maps to DEFAULT_THEME_2, which is the type the hero helpers treat as
     * the default image.
     */
    enum class HeroType {
        DEFAULT_THEME_1, // used for internal
        @SerializedName("default") DEFAULT_THEME_2, // used for config
        @SerializedName("nowplaying_theme1") NOW_PLAYING_THEME_1,
        @SerializedName("nowplaying_theme2") NOW_PLAYING_THEME_2,
        @SerializedName("nowplaying_theme3") NOW_PLAYING_THEME_3,
        @SerializedName("schedule_theme1") SCHEDULE_THEME_1,
        @SerializedName("tracks_theme1") TRACKS_THEME_1,
        @SerializedName("home1_video") VIDEO,
        @SerializedName("home2_now_playing") HOME_TWO_NOW_PLAYING,
        @SerializedName("home2_video") HOME_TWO_VIDEO,
        @SerializedName("podcasts_theme1") PODCASTS_THEME_1,
        @SerializedName("weblink_theme1") WEBLINK_THEME_1,
        @SerializedName("latestpodcast_theme1") LATEST_PODCAST_THEME_1,
        @SerializedName("latestnews_theme1") LATEST_NEWS_THEME_1,
        @SerializedName("image_theme1") IMAGE_THEME_1
    }

    // login related
    enum class LoginType {
        /**
         * hasLogin rejects only NONE, so a login block whose loginApp is null still counts as
         * enabled.
         */
        @SerializedName("none") NONE,
        @SerializedName("optional") OPTIONAL,
        @SerializedName("required") REQUIRED
    }

    enum class LoginAgeFormat {
        @SerializedName("dob") DOB,
        @SerializedName("age") AGE
    }

    /**
     * Read by Feature.shouldShowForLoginState and shouldLockForLoginState; LOCKED keeps a feature
     * visible but locks it while logged out.
     */
    enum class LoginFeatureVisibility {
        @SerializedName("always")
        ALWAYS,
        @SerializedName("locked")
        LOCKED,
        @SerializedName("whenLoggedIn")
        WHEN_LOGGED_IN,
        @SerializedName("whenLoggedOut")
        WHEN_LOGGED_OUT
    }

    /**
     * Raw login settings; every Startup login helper first checks hasLogin() before reading these.
     */
    class Login {
        var loginApp: LoginType? = null
        var loginIdpFacebook = false
        var loginIdpGoogle = false
        var loginIdpPassword = false
        /**
         * Returned by getEmailVerificationDeadline; it stays 0 when the key is absent.
         */
        var loginIdpPasswordValidationRequirement = 0
        var loginIntroText: String? = null
        var loginRegisterAge: LoginType? = null
        var loginRegisterAgeFormat: LoginAgeFormat? = null
        var loginRegisterGender: LoginType? = null
        var loginRegisterMarketing: LoginType? = null
        var loginRegisterMarketingText: String? = null
    }

    /**
     * The annotations map these fields to JSON keys spelled exactly as the HTTP header names
     * Referer and User-Agent.
     */
    class HTTPRequestHeaders {
        @SerializedName("Referer")
        var referer: String? = null

        @SerializedName("User-Agent")
        var userAgent: String? = null
    }

    enum class BandType {
        @SerializedName("eu-100")
        EU_100,
        @SerializedName("japan")
        JAPAN,
        @SerializedName("us")
        US
    }

    /**
     * Serves both as a centre with a radius and as a polygon vertex; every value defaults to 0
     * when absent.
     */
    class Point {
        var lat: Float = 0.0f
        var lon: Float = 0.0f
        var radius: Float = 0.0f
    }

    class AppLocation {
        var country: String? = null
        var point: Point? = null
        var polygons: List<List<Point>>? = null

        /**
         * Multiplies the radius by 1000, so a radius of 2.5 gives 2500. A missing point gives 0,
         * and no distance can be below 0 in getBearersInRange.
         */
        fun getRadiusInMeters(): Float = (point?.radius ?: 0.0f) * 1000
    }

    /**
     * A station bearer; getBearersInRange filters bearers by distance and getLowestCostBearer
     * picks one by cost.
     */
    class Bearer {
        var band: BandType? = null
        /**
         * The private setter stops outside code from assigning cost; deserialization still fills
         * the backing field.
         */
        var cost: Long = 0
            private set
        var ecc: Long = 0
        var freq: Long = 0
        /**
         * Raw frequency text that init() parses into freq.
         */
        private var frequency: String? = null
        private var id: String? = null
        var location: AppLocation? = null
        var pi: Long = 0

        companion object {
            const val CLASS_ID_FM = "fm"
        }

        /**
         * Parses frequency into freq. A null frequency sets 0, while unparsable text leaves freq
         * unchanged. For example, "10170" gives 10170, but "101.7" throws inside toLong and keeps
         * the old value.
         */
        fun init() {
            try {
                freq = frequency?.toLong() ?: 0L
            } catch (ex: NumberFormatException) {
                e(ex, "Could not parse frequency")
            }
        }

        private fun parseBearer(bearer: String?) {
            if (bearer == null) return
            val parts = bearer.split(":").toTypedArray()
            if (parts.size < 2) return
            val classId = parts[0]
            val bearerInfo = parts[1]
            if (classId == CLASS_ID_FM) {
                parseFMBearer(bearerInfo)
            }
        }

        private fun parseFMBearer(bearerInfo: String?) {
            if (bearerInfo == null) return
            val parts = bearerInfo.split("\\.").toTypedArray()
            if (parts.size != 3) return
            try {
                ecc = parts[0].toLong(16)
                pi = parts[1].toLong(16)
                freq = parts[2].toLong()
            } catch (ex: NumberFormatException) {
                e(ex, "Could not parse FM Bearer")
            }
        }

        /**
         * Divides as a float by 100, so a freq of 10170 returns 101.7 and an unparsed freq of 0
         * returns 0.
         */
        fun getFrequency(): Float = freq.toFloat() / 100
    }

    /**
     * Each label repeats the serialized name, so toString returns the same string the JSON uses.
     */
    enum class AdvertType(private val label: String) {
        @SerializedName("splashscreen")
        SPLASH_SCREEN("splashscreen"),

        @SerializedName("TESTsplashscreen")
        TEST_SPLASH_SCREEN("TESTsplashscreen"),

        @SerializedName("audiopreroll")
        AUDIO_PREROLL("audiopreroll"),

        @SerializedName("audiomidroll")
        AUDIO_MIDROLL("audiomidroll"),

        @SerializedName("banner")
        BANNER("banner"),

        @SerializedName("native")
        NATIVE("native");

        override fun toString(): String {
            return label
        }
    }

    enum class AdvertSource {
        @SerializedName("aimadserver")
        AIM_AD_SERVER,

        @SerializedName("radioactiveadswizz")
        ADSWIZZ,

        @SerializedName("smartadserver")
        SMART_AD_SERVER,

        @SerializedName("adtech")
        ADTECH,

        @SerializedName("dfp")
        DFP,

        @SerializedName("admob")
        ADMOB;
    }

    class AppStore {
        var googlePlayUrl: String? = null
    }

    // chromecast
    class Chromecast {
        var receiverId: String? = null
    }

    var chromecastReceiver: Chromecast? = null

    /**
     * True only when a receiver id is present and non-empty; a missing chromecastReceiver or
     * receiverId gives false.
     */
    fun isChromecastEnabled(): Boolean = chromecastReceiver?.receiverId?.isNotEmpty()
            ?: false

    fun getChromecastAppId(): String? = chromecastReceiver?.receiverId

    // analytics
    enum class AnalyticsType {
        @SerializedName("google")
        GOOGLE,
        @SerializedName("atInternet")
        ATINTERNET,
        @SerializedName("firebase")
        FIREBASE,
        @SerializedName("comscore")
        COMSCORE,
        @SerializedName("adobe")
        ADOBE
    }

    /**
     * Advert settings stored as strings; the _2 getters parse the numeric ones.
     */
    class Advert {
        var alias: String? = null
        var baseUrl: String? = null
        var customParameters: MutableList<CustomParam>? = null
        var formatId: String? = null
        var id: String? = null
        var networkId: String? = null
        var pageId: String? = null
        var placementInterval: String? = null
        var platform: String? = null
        var publisherId: String? = null
        var siteId: String? = null
        var source: AdvertSource? = null
        var subNetworkId: String? = null
        var type: AdvertType? = null
        var zoneId: String? = null

        /**
         * A separate CustomParam type nested in Advert, distinct from Startup.CustomParam used by
         * Analytics; this one is Serializable.
         */
        class CustomParam : Serializable {

            var key: String? = null
            var value: String? = null
        }

        /**
         * Parses siteId as a decimal Int. Null, empty or non-numeric text such as "12a" gives 0,
         * and so does a number beyond Int range, because toInt throws NumberFormatException there.
         */
        fun getSiteId_2(): Int {
            return try {
                (siteId?.toInt() ?: 0)
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * Same parsing rule as getSiteId_2, applied to formatId.
         */
        fun getFormatId_2(): Int {
            return try {
                (formatId?.toInt() ?: 0)
            } catch (e: NumberFormatException) {
                0
            }

        }

        /**
         * Same parsing rule, applied to placementInterval, so a result of 0 also stands for a
         * missing or invalid value.
         */
        fun getPlacementInterval_2(): Int {
            return try {
                (placementInterval?.toInt() ?: 0)
            } catch (e: NumberFormatException) {
                0
            }

        }

    }

    class PushNotification {
        var gcmSenderId: String? = null
    }

    /**
     * Numeric thresholds default to 0 when their keys are absent.
     */
    class Rating {
        var alertMessage: String? = null
        var alertTitle: String? = null
        var cancelButtonText: String? = null
        var daysBeforeReminding = 0
        var daysUntilPrompt = 0
        var rateButtonText: String? = null
        var rateLaterText: String? = null
        var usesUntilPrompt = 0
    }

    class Area {

        var id: String? = null
        var name: String? = null
        var value: String? = null
        var value2: String? = null

    }

    class AreaConfig {
        var areas: MutableList<Area>? = null
        var description: String? = null
        var title: String? = null

    }

    /**
     * getAnalytics returns entries of this type only when platform is null or exactly "android".
     */
    class Analytics {

        var type: AnalyticsType? = null
        var platform: String? = null
        var customParameters: MutableList<CustomParam>? = null
        var accountId: String? = null
        var publisherId: String? = null
        var publisherSecret: String? = null
        var enableAdvertisingFeatures = false // used by google
    }

    class CustomParam {
        var key: String? = null
        var value: String? = null
    }

    /**
     * Station's contact getters return these fields, or null when the Contact block is missing.
     */
    class Contact {

        var email: String? = null
        var telephone: String? = null
        var whatsApp: String? = null
        var sms: SMS? = null
        var recordAudioEmail: String? = null

    }

    class SMS {

        var number: String? = null
        var prefix: String? = null

    }

    class Social {

        var facebookPageUserName: String? = null
        var twitterHandle: String? = null
        var instagramId: String? = null

    }

    /**
     * Station.getAudioStream selects these entries by type, which must equal "hq" or "lq" exactly.
     */
    class AudioStream {
        var type: String? = null
        var url: String? = null
        var mimeValue: String? = null
        var httpRequestHeaders: HTTPRequestHeaders? = null
        /**
         * gsonPostProcess multiplies this value by 1000 before passing it to StationStream as the
         * track feed delay.
         */
        var playoutFeedDelay: Long = 0
        var jwt: JWT? = null
        var androidAdditionalBufferDelay: Long = 0
    }

    class JWT {

        var oid: String? = null
        var key: String? = null
        var header: String? = null
        var payload: String? = null

    }

    /**
     * getLat and getLong return 0 for each coordinate when this block is absent.
     */
    class StationLocation {

        var lat: Float = 0.0f
        var lon: Float = 0.0f
    }


    /**
     * One station's configuration that also extends SimpleIPService. gsonPostProcess copies the
     * station's id, name and lock-screen logo into inherited fields and registers its streams.
     */
    class Station : SimpleIPService(), PostProcessable {

        /**
         * Mapped from the JSON key id; getStationById compares against this value.
         */
        @SerializedName("id")
        var stationId: String? = null
        var stationAnalyticsId: String? = null
        var name: String? = null
        var location: StationLocation? = null
        var headerLogoUrl: String? = null
        var switcherSelectedLogoUrl: String? = null
        var lockScreenLogoUrl: String? = null
        var primaryColor: String? = null
        var trackRatingText: String? = null
        /**
         * Searched by type through getAudioStream; only the first entry of each type is ever used.
         */
        var audioStreams: ArrayList<AudioStream>? = null
        var social: Social? = null
        var contact: Contact? = null
        var style: StyleType? = null // this will define dark vs light look and feel
        var menuLayout: LayoutType? = null
        var enableTrackRating = false
        var features: ArrayList<Feature>? = null
        var adverts: ArrayList<Advert>? = null
        /**
         * initBearers must run Bearer.init on these before their freq holds the parsed frequency.
         */
        var bearers: MutableList<Bearer>? = null

        companion object {
            /**
             * Case-sensitive type strings, compared with AudioStream.type.
             */
            const val TYPE_HQ = "hq"
            const val TYPE_LQ = "lq"
        }

        class Link {
            var thumbnailImageUrl: String? = null
            var title: String? = null
            var url: String? = null
        }

        class Feed {
            var description: String? = null
            var downloadParameters: String? = null
            var failed: Boolean? = null
            var id: String? = null
            var playParameters: String? = null
            var thumbnailImageUrl: String? = null
            var title: String? = null
            var url: String? = null
        }

        class Frequency {

            var frequency: String? = null
            var latitude: Double = 0.0
            var location: String? = null
            var longitude: Double = 0.0
            var name: String? = null

        }

        class App {

            var androidPackageId: String? = null
            var appleAppStoreUrl: String? = null
            var appleDeepLinkUrl: String? = null
            var googleDeepLinkUrl: String? = null
            var googlePlayUrl: String? = null
            var imageUrl: String? = null
            var title: String? = null

        }

        /**
         * One menu or home entry of a station, identified by id and type, with feeds, adverts and
         * hero slides plus lookup helpers over them.
         */
        class Feature {

            var layout: LayoutType? = null
            var type: FeatureType? = null
            var id: String? = null
            var apiKey: String? = null
            var hmacKey: String? = null
            var metadataStructure: String? = null
            var title: String? = null
            var description: String? = null
            var showOnHomePage = false
            var enableMetadataSync = false
            var feeds: ArrayList<Feed>? = null
            var rows = 0
            var failed: Boolean? = null
            var apps: ArrayList<App>? = null
            var frequencies: ArrayList<Frequency>? = null
            var searchUrl: String? = null
            var useNativeView = false
            var links: ArrayList<Link>? = null
            var showOnMenu: Boolean = false
            var menuAlarmEnabledIconUrl: String? = null
            var menuAlarmDisabledIconUrl: String? = null
            var url: String? = null
            var openLinksInExternalBrowser: Boolean = false
            var showOnAndroidTV: Boolean? = null
            /**
             * shouldShowForLoginState treats null the same as ALWAYS.
             */
            var loginFeatureVisiblity: LoginFeatureVisibility? = null
            /**
             * Slides from configuration; getHeroSlides uses them only when dynamicHeroImages is
             * null or empty.
             */
            var defaultHeroImages: List<HeroSlide>? = null
            /**
             * Gson skips transient fields by default, so these slides come only from
             * setDynamicHeroSlides, and getHeroSlides prefers them when they are non-empty.
             */
            @Transient
            var dynamicHeroImages: List<HeroSlide>? = null
            var excludeNowPlayingOnHomeScreen: Boolean = false
            var defaultImageUrl: String? = null
            var menuImageUrl: String? = null
            var limitFeeds: Boolean = false
            var numFeedsToLoadAtStartup = 0
            var adverts: ArrayList<Advert>? = null
            var swipeableOnHomePage = false
            var videoOrientationAndroid: Orientation? = null

            /**
             * A missing value counts as false.
             */
            fun isShowOnAndroidTV(): Boolean {
                return if (showOnAndroidTV == null) {
                    false
                } else showOnAndroidTV!!
            }

            // feed
            fun getFeedById(id: String): Feed? {
                // Linear search that returns the first feed whose id equals the argument; null
                // when feeds is null or nothing matches.
                if (feeds != null) {
                    for (i in feeds!!.indices) {
                        val feed = feeds!![i]
                        if (id == feed.id) {
                            return feed
                        }
                    }
                }
                return null
            }

            /**
             * Returns null for a negative index or one at or past the end; for example, index 3 of
             * a three-element list gives null.
             */
            fun getFeed(feedIdx: Int): Feed? {
                if (feeds != null) {
                    if (feedIdx < feeds!!.size && feedIdx >= 0) {
                        return feeds!![feedIdx]
                    }
                }
                return null
            }

            /**
             * Returns the first advert of the given type in list order; null for a missing or
             * empty list or when none matches.
             */
            fun getAdvertByType(type: AdvertType): Advert? {
                if (adverts.isNullOrEmpty()) return null
                for (i in adverts!!.indices) {
                    val advert = adverts!![i]
                    if (advert.type == type) {
                        return advert
                    }
                }
                return null
            }

            // Will return true if feature should be shown for the given login state
            fun shouldShowForLoginState(loggedIn: Boolean): Boolean {
                // Null visibility, ALWAYS and LOCKED always show the feature. WHEN_LOGGED_IN shows
                // it only when loggedIn is true, and WHEN_LOGGED_OUT only when it is false.
                return loginFeatureVisiblity == null ||
                        loginFeatureVisiblity == LoginFeatureVisibility.ALWAYS ||
                        loginFeatureVisiblity == LoginFeatureVisibility.LOCKED ||
                        (loginFeatureVisiblity == LoginFeatureVisibility.WHEN_LOGGED_IN && loggedIn) ||
                        (loginFeatureVisiblity == LoginFeatureVisibility.WHEN_LOGGED_OUT && !loggedIn)
            }

            /**
             * Locks only LOCKED features and only while logged out. For LOCKED, the argument must
             * be non-null because it is force-unwrapped; for any other visibility it is ignored.
             */
            fun shouldLockForLoginState(loggedIn: Boolean?): Boolean {
                return if (loginFeatureVisiblity == LoginFeatureVisibility.LOCKED) {
                    !loggedIn!!
                } else {
                    false
                }
            }

            /**
             * Unlike getDefaultHeroSlide, an unmatched type here still returns the first slide's
             * URL rather than null.
             */
            fun getDefaultHeroImage(heroType: HeroType): String? {
                if (defaultHeroImages.isNullOrEmpty()) return null

                // the default type falls back to the first image
                if (heroType == HeroType.DEFAULT_THEME_2) return defaultHeroImages!![0].url

                // Trying to find the correct image. In this case the hero type should match.
                defaultHeroImages!!.forEach { image ->
                    if (image.type == heroType) return image.url
                }

                // last fallback - return first image.
                return defaultHeroImages!![0].url
            }

            /**
             * Returns null when the list is null or empty, when heroType is null, or when no slide
             * has the requested type. DEFAULT_THEME_2 returns the first slide whatever that
             * slide's own type is.
             */
            fun getDefaultHeroSlide(heroType: HeroType?): HeroSlide? {

                if (!defaultHeroImages.isNullOrEmpty() && heroType != null) {

                    // the default type falls back to the first image
                    if (heroType == HeroType.DEFAULT_THEME_2) {
                        return defaultHeroImages!![0]
                    }

                    // Trying to find the correct image. In this case the hero type should match.
                    defaultHeroImages!!.forEach { heroSlide ->
                        if (heroSlide.type == heroType) return heroSlide
                    }
                }

                return null
            }

            /**
             * Uses the dynamic slides when they are non-empty and the default slides otherwise,
             * returning null only when the chosen list is null. For example, slides [untyped url
             * A, NOW_PLAYING_THEME_1 url B, SCHEDULE_THEME_1 url C] give [NOW_PLAYING_THEME_1 url
             * A, SCHEDULE_THEME_1 url C].
             */
            fun getHeroSlides(): List<HeroSlide>? {

                val slides = (if (!dynamicHeroImages.isNullOrEmpty()) {
                    dynamicHeroImages
                } else defaultHeroImages) ?: return null

                // An empty list is returned as it is, with no ids assigned.
                if (slides.isEmpty()) return slides

                // get default image - config type
                var defaultSlide: HeroSlide? = null
                // Picks the first slide that is typed DEFAULT_THEME_2 or has no type. The labelled
                // run lets return@loop leave forEach early, so later candidates are ignored.
                run loop@{
                    slides.forEach { image ->
                        if (image.type == HeroType.DEFAULT_THEME_2 || image.type == null) {
                            defaultSlide = image
                            return@loop
                        }
                    }
                }

                // Only typed, non-default slides are copied, so the default slide itself never
                // appears in the result.
                val newSlides: ArrayList<HeroSlide> = ArrayList()

                slides.forEach { slide ->
                    if (slide.type != null && slide.type != HeroType.DEFAULT_THEME_2) {

                        // now playing slides use the default image
                        when (slide.type) {
                            // Assigns to the stored slide objects themselves, so the default URL
                            // replaces their own URL for every later caller too.
                            // NOW_PLAYING_THEME_3 and all other types keep their URL.
                            HeroType.NOW_PLAYING_THEME_1, HeroType.NOW_PLAYING_THEME_2 -> {
                                if (defaultSlide != null) {
                                    slide.url = defaultSlide!!.url
                                }
                            }
                            else -> {
                            }
                        }

                        newSlides.add(slide)
                    }
                }

                // When only default or untyped slides exist, a single now-playing slide is built
                // from the default URL. It is typed HOME_TWO_NOW_PLAYING for a HOME2 feature and
                // NOW_PLAYING_THEME_1 otherwise. With no default slide either, the result is
                // empty.
                if (newSlides.size == 0) {
                    // support for older Now Playing unit
                    if (defaultSlide != null) {
                        val slide = HeroSlide()
                        slide.type = if (type == FeatureType.HOME2) HeroType.HOME_TWO_NOW_PLAYING else HeroType.NOW_PLAYING_THEME_1
                        slide.url = defaultSlide!!.url
                        newSlides.add(slide)
                    }
                }

                // Every call assigns fresh random ids, so the same slides get different ids on
                // each call.
                newSlides.forEach { slide -> slide.assignId() }

                return newSlides
            }

            /**
             * Replaces only the default slides; getHeroSlides still prefers non-empty dynamic
             * slides over them.
             */
            fun setHeroSlides(heroSlides: List<HeroSlide>?) {
                defaultHeroImages = heroSlides
            }

            /**
             * Passing null or an empty list makes getHeroSlides fall back to the default slides.
             */
            fun setDynamicHeroSlides(heroSlides: List<HeroSlide>?) {
                dynamicHeroImages = heroSlides
            }

            class HeroSlide {

                var id: String? = null
                var type: HeroType? = null
                var title: String? = null
                var url: String? = null
                var linkUrl: String? = null
                var videoUrl: String? = null

                /**
                 * The id is left out of this text.
                 */
                override fun toString(): String {
                    return "HeroSlide{" +
                            "type=" + type +
                            ", title='" + title + '\'' +
                            ", url='" + url + '\'' +
                            ", linkUrl='" + linkUrl + '\'' +
                            ", videoUrl='" + videoUrl + '\'' +
                            '}'
                }

                /**
                 * Internal, so only code in this module, such as getHeroSlides, can assign ids.
                 */
                internal fun assignId() {
                    this.id = UUID.randomUUID().toString()
                }

                companion object {

                    fun getInstance(): HeroSlide {
                        return HeroSlide()
                    }
                }
            }
        }

        /**
         * Passes the URL, MIME type and persistence flag on to Source.Stream, and returns the feed
         * delay through getStreamTrackFeedDelay.
         */
        class StationStream(theMediaUrl: String,
                            theMimeType: String,
                            persistPlaybackPosition: Boolean = false,
                            private val streamTrackFeedDelay: Long = 0L)
            : Source.Stream(theMediaUrl, theMimeType, persistPlaybackPosition), TrackStream {

            override fun getStreamTrackFeedDelay(): Long = streamTrackFeedDelay

            /**
             * Computed again on every read by parsing theMediaUrl as a java.net.URL and applying
             * applyDynamicParameters. A malformed URL makes the read throw MalformedURLException,
             * not the constructor.
             */
            override val mediaUrl: String get() = URL(theMediaUrl).applyDynamicParameters()

        }

        /**
         * All HQ and LQ getters go through getAudioStream, so each returns null, or 0 for the
         * delays, when no stream of that type exists.
         */
        fun getHQStream(): String? = getAudioStream(TYPE_HQ)?.url

        fun getLQStream(): String? = getAudioStream(TYPE_LQ)?.url

        fun getHQMimeValue(): String? = getAudioStream(TYPE_HQ)?.mimeValue

        fun getLQMimeValue(): String? = getAudioStream(TYPE_LQ)?.mimeValue

        fun getHQHeaders(): HTTPRequestHeaders? = getAudioStream(TYPE_HQ)?.httpRequestHeaders

        fun getLQHeaders(): HTTPRequestHeaders? = getAudioStream(TYPE_LQ)?.httpRequestHeaders

        /**
         * Returns the first stream whose type equals the argument; entries without a type are
         * skipped, and a null or empty list gives null.
         */
        private fun getAudioStream(type: String): AudioStream? {
            if (audioStreams.isNullOrEmpty()) return null
            for (i in audioStreams!!.indices) {
                val stream = audioStreams!![i]
                if (stream.type != null) {
                    if (stream.type == type) {
                        return stream
                    }
                }

            }
            return null
        }


        fun getTwitterHandle(): String? {
            return social?.twitterHandle
        }

        fun getPlayoutFeedDelayHQ(): Long {
            return getAudioStream(TYPE_HQ)?.playoutFeedDelay ?: 0L
        }

        fun getPlayoutFeedDelayLQ(): Long {
            return getAudioStream(TYPE_LQ)?.playoutFeedDelay ?: 0L
        }

        fun getAdditionalBufferDelayHQ(): Long = getAudioStream(TYPE_HQ)?.androidAdditionalBufferDelay
                ?: 0L

        fun getAdditionalBufferDelayLQ(): Long = getAudioStream(TYPE_LQ)?.androidAdditionalBufferDelay
                ?: 0L

        fun getJWTHQ(): JWT? {
            return getAudioStream(TYPE_HQ)?.jwt
        }

        fun getJWTLQ(): JWT? {
            return getAudioStream(TYPE_LQ)?.jwt
        }

        /**
         * Filters bearers by distance from location, then picks the cheapest. A null location or
         * bearer list gives null, as does having no bearer in range.
         */
        fun getBestAvailableBearer(location: Location?): Bearer? {
            val bearersInRange = getBearersInRange(bearers, location)
            return getLowestCostBearer(bearersInRange)
        }

        /**
         * Ignores position and picks the cheapest of all bearers.
         */
        fun getBestAvailableBearer(): Bearer? {
            return getLowestCostBearer(bearers)
        }

        /**
         * Keeps a bearer only if its location has a point and the given location is strictly
         * closer, in metres per Location.distanceTo, than that point's radius times 1000; for
         * example, radius 5 keeps bearers under 5000 m. Bearers without a point are skipped,
         * because the distance check runs only inside bearerPoint?.let.
         */
        private fun getBearersInRange(bearers: MutableList<Bearer>?, location: Location?): List<Bearer>? {
            if (bearers.isNullOrEmpty() || location == null) return null

            val bearersInRange: MutableList<Bearer> = ArrayList()
            for (i in bearers.indices) {
                val bearer = bearers[i]
                if (bearer.location == null) continue
                val bearerPoint = bearer.location?.point
                var bearerLocation = Location("bearer location")
                bearerLocation.latitude = bearer.location?.point?.lat?.toDouble() ?: 0.0
                bearerLocation.longitude = bearer.location?.point?.lon?.toDouble() ?: 0.0
                bearerPoint?.let {
                    val distance = location.distanceTo(bearerLocation)
                    if (distance < (bearer.location?.getRadiusInMeters() ?: 0.0f)) {
                        bearersInRange.add(bearer)
                    }
                }

            }
            return bearersInRange
        }

        /**
         * Scans in order and replaces the candidate only on a strictly lower cost, so the earliest
         * bearer wins a tie; for example, costs [3, 1, 1] return the second bearer.
         */
        private fun getLowestCostBearer(bearersInRange: List<Bearer>?): Bearer? {
            if (bearersInRange.isNullOrEmpty()) return null

            var lowestCostBearer: Bearer? = null
            bearersInRange.forEach { bearer ->
                if (lowestCostBearer == null || bearer.cost < lowestCostBearer!!.cost) {
                    lowestCostBearer = bearer
                }
            }
            return lowestCostBearer
        }

        /**
         * Runs Bearer.init on each bearer; it must run after deserialization so that freq holds
         * the parsed frequency.
         */
        fun initBearers() {
            if (bearers.isNullOrEmpty()) return
            bearers!!.forEach { bearer -> bearer.init() }

        }

        // mgs features
        fun supportsMGS(): Boolean {
            // True when any feature has type MGS, checked through the shared getFeature helper.
            return getFeature(FeatureType.MGS, features) != null
        }

        fun getEmail(): String? {
            return contact?.email
        }

        fun getTelephone(): String? {
            return contact?.telephone
        }

        fun getWhatsApp(): String? {
            return contact?.whatsApp
        }

        fun getSMS(): SMS? {
            return contact?.sms
        }

        fun getRecordAudioUrl(): String? {
            return contact?.recordAudioEmail
        }

        // frequencies
        fun getFrequencies(): ArrayList<Frequency>? {
            // Returns the frequencies of the first FREQUENCIES feature only, even if that list is
            // null and a later feature has one.
            if (features.isNullOrEmpty()) return null
            for (i in features!!.indices) {
                val feature = features!![i]
                if (feature.type === FeatureType.FREQUENCIES) {
                    return feature.frequencies
                }
            }
            return null
        }

        /**
         * A missing location gives 0, which cannot be told apart from a real coordinate of 0.
         */
        fun getLat(): Float {
            return location?.lat ?: 0.0f
        }

        fun getLong(): Float {
            return location?.lon ?: 0.0f
        }

        // features
        fun getFeatureById(id: String): Feature? {
            // Returns the first feature with a matching id, or null.
            if (features != null) {
                for (i in features!!.indices) {
                    val feature = features!![i]
                    if (id == feature.id) {
                        return feature
                    }
                }
            }
            return null
        }

        // features
        fun getFeatureByType(featureType: FeatureType): List<Feature> {
            // This local list shadows the features field, hence this.features below. The method
            // returns all matching features in order, or an empty list but never null.
            val features: MutableList<Feature> = ArrayList()
            if (this.features != null) {
                for (i in this.features!!.indices) {
                    val feature = this.features!![i]
                    if (featureType === feature.type) {
                        features.add(feature)
                    }
                }
            }
            return features
        }


        // create station streams from the hq and lq audio streams
        override fun gsonPostProcess() {
            // All four values come from the first hq and lq entries in audioStreams.
            val lqStream = getLQStream()
            val lqMimeValue = getLQMimeValue()
            val hqStream = getHQStream()
            val hqMimeValue = getHQMimeValue()

            // Copies the station's identity into inherited fields; the description is always set
            // to null.
            theId = stationId
            theTitle = name
            theDescription = null
            theImageUrl = lockScreenLogoUrl

            // A stream is built only when both its URL and MIME value exist. The playout delay is
            // multiplied by 1000, so 4 becomes 4000.
            val hqStationStream = if (hqStream != null && hqMimeValue != null) StationStream(hqStream, hqMimeValue, streamTrackFeedDelay = getPlayoutFeedDelayHQ() * 1000) else null
            val lqStationStream = if (lqStream != null && lqMimeValue != null) StationStream(lqStream, lqMimeValue, streamTrackFeedDelay = getPlayoutFeedDelayLQ() * 1000) else null

            if (hqStationStream != null || lqStationStream != null) {
                // add a single source being the hq and lq of this station
                addSource(Source(hqStationStream, lqStationStream))
            }
        }
    }

    /**
     * Used by Feature.type and the lookups; the === comparisons in this code act like == because
     * enum constants are single instances.
     */
    enum class FeatureType {
        @SerializedName("home")
        HOME,

        @SerializedName("home2")
        HOME2,

        @SerializedName("tracks")
        TRACK,

        @SerializedName("schedule")
        SCHEDULE,

        @SerializedName("social")
        SOCIAL,

        @SerializedName("rss")
        RSS,

        @SerializedName("web")
        WEB,

        @SerializedName("ondemand")
        ON_DEMAND,

        @SerializedName("downloads_internal")
        DOWNLOADS,

        @SerializedName("frequencies")
        FREQUENCIES,

        @SerializedName("settings")
        SETTINGS,

        @SerializedName("alarm")
        ALARM,

        @SerializedName("rate")
        RATE,

        @SerializedName("youtube")
        YOUTUBE,

        @SerializedName("apps")
        OTHER_APPS,

        @SerializedName("record")
        RECORD_AUDIO,

        @SerializedName("sleep")
        SLEEP_TIMER,

        @SerializedName("stations")
        STATIONS,

        @SerializedName("contact")
        CONTACT,

        @SerializedName("mgs")
        MGS,

        @SerializedName("favourites")
        FAVOURITES,

        @SerializedName("advert_internal")
        ADVERT_INTERNAL,

        @SerializedName("catchup")
        CATCHUP
    }

    interface HomeContentBeltFeatureType

    /**
     * Index-based lookups such as getStation and getPrimaryColor use positions in this list, so
     * order matters.
     */
    var stations: ArrayList<Station>? = null

    var analytics: ArrayList<Analytics>? = null

    /**
     * Null when stations is null or the index is outside 0 until size.
     */
    fun getStation(stationIdx: Int): Station? {
        stations?.let {
            return if (stationIdx >= 0 && stationIdx < it.size) {
                return it[stationIdx]
            } else null
        }
        return null
    }

    /**
     * Falls back to "#FFFFFF" only when the station list is missing or the index is out of range;
     * an existing station with no primaryColor still returns null.
     */
    fun getPrimaryColor(stationIdx: Int): String? {
        stations?.let {
            if (stationIdx >= 0 && stationIdx < it.size) {
                return it[stationIdx].primaryColor
            }
        }
        return "#FFFFFF"
    }

    // get number of stations
    fun getNumberOfStations(): Int {
        return stations?.size ?: 0
    }

    // static methods
    companion object {

        // hero types that can be used in station level metadata
        var stationMetadataHeroTypes = arrayListOf(
                HeroType.NOW_PLAYING_THEME_1,
                HeroType.SCHEDULE_THEME_1,
                HeroType.TRACKS_THEME_1,
                HeroType.NOW_PLAYING_THEME_2,
                HeroType.HOME_TWO_NOW_PLAYING,
                HeroType.NOW_PLAYING_THEME_3
        )

        // static helper get the feature from the list of station features
        fun getFeature(type: FeatureType?, features: java.util.ArrayList<Station.Feature>?): Station.Feature? {
            // Returns the first feature of the given type; a null type or list gives null.
            if (type != null && features != null) {
                for (i in features.indices) {
                    val feature = features[i]
                    if (feature.type === type) {
                        return feature
                    }
                }
            }
            return null
        }

    }

    // features - station based
    fun getStationFeatures(stationIdx: Int): java.util.ArrayList<Station.Feature>? {
        val station = getStation(stationIdx)
        station?.let {
            return it.features
        }
        return null
    }

    /**
     * Same bounds rule as Feature.getFeed: null for a null feature, null feeds, or an index
     * outside 0 until size.
     */
    fun getFeatureFeed(feature: Station.Feature?, feedIdx: Int): Station.Feed? {
        feature?.let {
            val feeds = it.feeds
            feeds?.let {
                if (feedIdx < it.size && feedIdx >= 0) {
                    return it[feedIdx]
                }
            }
        }
        return null
    }


    // get the feeds for the given feature
    fun getFeatureFeeds(feature: Station.Feature?): java.util.ArrayList<Station.Feed>? {
        // Turns an empty feed list into null, so callers see null for both missing and empty
        // lists.
        return feature?.feeds?.run {
            if (size == 0) null else this
        }
    }

    // get the advert id for a station
    fun getAdvertId(type: AdvertType, stationIdx: Int): String? {
        // Returns the id of the first station-level advert of that type that has a source;
        // feature-level adverts are not searched.
        val station = getStation(stationIdx)
        station?.let {
            val adverts = it.adverts
            adverts?.let {
                for (i in adverts.indices) {
                    val advert = adverts[i]
                    if (advert.type === type && advert.source != null) {
                        return advert.id
                    }
                }
            }
        }
        return null
    }

    // Get adverts from a station and its features
    fun getAdverts(stationId: String): ArrayList<Advert>? {
        // Returns null when the station is unknown or its own adverts list is null, and then
        // feature adverts are not gathered either. Otherwise station adverts come first, then each
        // feature's adverts in order, and any advert without a source is dropped.
        val station = getStationById(stationId)
        if (station?.adverts == null) {
            return null
        }
        val result = ArrayList<Advert>()
        station.adverts?.let { adverts ->
            for (advert in adverts) {
                if (advert.source != null) {
                    result.add(advert)
                }
            }
        }
        station.features?.let { features ->
            for (feature in features) {
                feature.adverts?.let {
                    for (advert in it) {
                        if (advert.source != null) {
                            result.add(advert)
                        }
                    }
                }

            }
        }
        return result
    }

    // Find adverts by source from a station and its features
    fun getAdvertsBySource(advertSource: AdvertSource, stationId: String): ArrayList<Advert> {
        // Never null: an unknown station gives an empty list.
        val adverts = getAdverts(stationId)
        val result = ArrayList<Advert>()
        if (adverts == null) {
            return result
        }
        for (advert in adverts) {
            if (advert.source == advertSource) {
                result.add(advert)
            }
        }
        return result
    }

    // find adverts by type from a station and its features
    fun getAdvertByType(type: AdvertType, stationId: String): List<Advert> {
        // Gives an empty list when getAdverts returns null. Several adverts of one type can
        // appear, taken from the station and from its features.
        val adverts = getAdverts(stationId)
                ?: return emptyList()
        val result = ArrayList<Advert>()
        for (advert in adverts) {
            if (advert.type == type) {
                result.add(advert)
            }
        }
        return result
    }

    /**
     * Returns the first entry of the requested type whose platform is null or exactly "android";
     * entries for other platforms are skipped even when their type matches.
     */
    fun getAnalytics(type: AnalyticsType): Analytics? {
        analytics?.let {
            for (i in analytics!!.indices) {
                val analytics = analytics!![i]
                if (analytics.platform == null || analytics.platform == "android") {
                    if (analytics.type === type) {
                        return analytics
                    }
                }
            }
        }
        return null
    }

    // get the frequencies for the given station
    fun getFrequencies(stationIdx: Int): java.util.ArrayList<Station.Frequency>? {
        val station = getStation(stationIdx)
        station?.let {
            return it.getFrequencies()
        }
        return null
    }

    fun getTwitterHandle(stationIdx: Int): String? {
        val station = getStation(stationIdx)
        station?.let {
            return it.getTwitterHandle()
        }
        return null
    }

    // get features from station
    fun getFeaturesForStation(id: String): List<Station.Feature> {
        // Returns the station's own list object, not a copy; an unknown id or null features gives
        // a new empty list.
        val station = getStationById(id)
        if (station != null) {
            if (station.features != null) {
                return station.features!!
            }
        }
        return ArrayList()
    }

    // get station from id
    fun getStationById(id: String): Station? {
        // Linear search by stationId; with duplicate ids, the first station wins.
        if (stations != null) {
            for (i in stations!!.indices) {
                val station = stations!![i]
                if (id == station.stationId) {
                    return station
                }
            }
        }
        return null
    }

    fun getOtherApps(stationIdx: Int): java.util.ArrayList<Station.App>? {
        // Null for an invalid index, when there is no OTHER_APPS feature, or when that feature has
        // no apps.
        val otherApps = getFeature(Startup.FeatureType.OTHER_APPS, getStationFeatures(stationIdx))
        if (otherApps != null) {
            return otherApps.apps
        }
        return null
    }

    fun getMenuLayout(stationIdx: Int): LayoutType? {
        val station = getStation(stationIdx)
        if (station != null) {
            return station.menuLayout
        }
        return null
    }

    /**
     * False when no GOOGLE entry applies to android.
     */
    fun googleAdvertisingFeaturesEnabled(): Boolean {
        val analytics = getAnalytics(AnalyticsType.GOOGLE)
        if (analytics != null) {
            return analytics.enableAdvertisingFeatures
        }
        return false
    }

    fun getLockScreenLogo(stationIdx: Int): String? {
        val station = getStation(stationIdx)
        if (station != null) {
            return station.lockScreenLogoUrl
        }
        return null
    }

    /**
     * Returns -1 when the list is null or empty, and also, through indexOf, when the station is
     * not in it.
     */
    fun getIndexForStation(content: Station?): Int {
        return if (stations.isNullOrEmpty()) -1 else stations!!.indexOf(content)
    }

    // get user language
    fun getAppLocale(): Locale? {
        // A null or empty code falls back to the device default locale; otherwise stringToLocale
        // decides.
        return if (languageCode == null || languageCode?.isEmpty() == true) {
            Locale.getDefault()
        } else {
            stringToLocale(languageCode)
        }
    }

    /**
     * Matches two-letter codes case-insensitively, so "FR" gives Locale.FRENCH. Any other code,
     * including a regional form such as "en-GB", gives the default locale, and only a null input
     * returns null.
     */
    fun stringToLocale(localeAsString: String?): Locale? {
        if (localeAsString == null) {
            return null
        }
        return when {
            localeAsString.equals("en", ignoreCase = true) -> Locale.ENGLISH
            localeAsString.equals("el", ignoreCase = true) -> Locale("el", "EL") // greek
            localeAsString.equals("es", ignoreCase = true) -> Locale("es", "ES") // spanish
            localeAsString.equals("ms", ignoreCase = true) -> Locale("ms", "MS") // malay
            localeAsString.equals("zh", ignoreCase = true) -> Locale.SIMPLIFIED_CHINESE // chinese
            localeAsString.equals("ru", ignoreCase = true) -> Locale("ru", "RU") // russian
            localeAsString.equals("et", ignoreCase = true) -> Locale("et", "ET") // estonian
            localeAsString.equals("fr", ignoreCase = true) -> Locale.FRENCH // french
            localeAsString.equals("ja", ignoreCase = true) -> Locale.JAPANESE // japanese
            localeAsString.equals("pt", ignoreCase = true) -> Locale("pt", "PT") // portugese
            else -> Locale.getDefault()
        }
    }

    fun getGCMSenderId(): String? {
        return if (pushNotification == null) {
            null
        } else pushNotification!!.gcmSenderId
    }

    fun isPrivacyConsentRequired(): Boolean {
        return privacyConsentRequired
    }

    fun initBearers() {
        stations?.forEach { it.initBearers() }
    }

    /**
     * False when area, its areas list, or the list's contents are missing.
     */
    fun hasAreas(): Boolean = !area?.areas.isNullOrEmpty()

    fun getAreaConfig(): AreaConfig? = area

    fun getAreas(): List<Area>? = area?.areas

    // Login
    fun hasLogin(): Boolean = login != null && login?.loginApp != LoginType.NONE

    /**
     * All login helpers below return false or null when hasLogin is false. This one compares
     * loginApp with REQUIRED, so OPTIONAL or null gives false.
     */
    fun isLoginRequired(): Boolean? = hasLogin() && login?.loginApp == LoginType.REQUIRED

    fun hasLoginIdpGoogle(): Boolean = hasLogin() && login?.loginIdpGoogle == true

    fun hasLoginIdpFacebook(): Boolean = hasLogin() && login?.loginIdpFacebook == true

    fun hasLoginIdpEmail(): Boolean = hasLogin() && login?.loginIdpPassword == true

    fun getLoginIntroText(): String? = if (hasLogin()) login?.loginIntroText else null

    /**
     * A null loginRegisterAge is not NONE, so it counts as requested; the same holds for gender
     * and marketing below.
     */
    fun isLoginAgeRequested(): Boolean? =
            hasLogin() && login?.loginRegisterAge != LoginType.NONE

    fun isLoginGenderRequested(): Boolean? =
            hasLogin() && login?.loginRegisterGender != LoginType.NONE

    fun isLoginMarketingRequested(): Boolean? =
            hasLogin() && login?.loginRegisterMarketing != LoginType.NONE

    /**
     * Required only for an explicit REQUIRED; OPTIONAL or null gives false, and the same holds for
     * gender and marketing.
     */
    fun isLoginAgeRequired(): Boolean =
            hasLogin() && login?.loginRegisterAge == LoginType.REQUIRED

    fun isLoginGenderRequired(): Boolean =
            hasLogin() && login?.loginRegisterGender == LoginType.REQUIRED

    fun isLoginMarketingRequired(): Boolean =
            hasLogin() && login?.loginRegisterMarketing == LoginType.REQUIRED

    fun getLoginMarketingText(): String? =
            if (hasLogin()) login?.loginRegisterMarketingText else null

    fun getLoginAgeFormat(): LoginAgeFormat? =
            if (hasLogin()) login?.loginRegisterAgeFormat else null

    /**
     * Gives 0 when login is disabled or absent.
     */
    fun getEmailVerificationDeadline(): Int =
            if (hasLogin()) login?.loginIdpPasswordValidationRequirement ?: 0 else 0

}
