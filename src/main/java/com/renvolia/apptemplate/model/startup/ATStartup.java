/*
 * Holds the app's startup configuration as a tree of plain Serializable objects whose JSON keys
 * are bound through Gson's SerializedName annotations. ATStartup carries app-wide flags and login,
 * analytics, push and area settings, plus an ordered list of stations, each with audio streams,
 * features, adverts and broadcast bearers. Most per-station lookups go through getStation, so an
 * out-of-range index gives null or a fixed fallback rather than an exception. After loading,
 * initBearers should be called so that each bearer's numeric frequency is parsed from its string
 * form before getFrequency is read. Hero-slide lookups fall back from dynamic slides to default
 * slides, and they write URLs and icon colours onto shared slide objects.
 */
package com.renvolia.apptemplate.model.startup;

import com.google.gson.annotations.SerializedName;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.StringUtils;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class ATStartup implements Serializable {
    /**
     * Shared by every instance and filled once by the static block below, in the order the block
     * adds them. Because the list is public and mutable, anything added elsewhere is seen by all
     * readers.
     */
    public static ArrayList<HeroType> theme1HeroTypes = new ArrayList<>();
    /**
     * Holds only the two theme-2 hero types, in the order the static block adds them.
     */
    public static ArrayList<HeroType> theme2HeroTypes = new ArrayList<>();

    /**
     * Starts as true, so it remains true unless the loaded data explicitly sets it.
     */
    public boolean live = true;
    /**
     * Boxed, so a missing value stays null and can be told apart from an explicit false.
     */
    public Boolean autoplayEnabledByDefault;
    public String iosBundleId;
    public String userAgent;
    public String languageCode;
    /**
     * Private, so it is read only through launchOnPrimaryStation().
     */
    private boolean launchOnPrimaryStation;
    public boolean privacyConsentRequired;
    public boolean dynamicApiEnabled;
    public CMP cmp;
    public String termsUrl;
    public String privacyUrl;
    public DynamicLink dynamicLink;
    public UserSelectDefaultStation userSelectDefaultStation;
    /**
     * Boxed and private. maskMenuIcons() turns a missing value into true.
     */
    private Boolean maskMenuIcons;
    public boolean stationSelectionUsesLocation;
    public boolean displayAlbumArtOnLockScreen;
    public Login login;
    /**
     * The position in this list is the stationIndex that every per-station accessor takes.
     * getIndexForStation maps a station back to that position.
     */
    public ArrayList<Station> stations;
    public Images images;
    public Chromecast chromecastReceiver;
    public PushNotification pushNotification;
    public ArrayList<Analytics> analytics;
    public AppStore appStore;
    public NineGroupSSOLogin nineGroupLoginSSO;
    public Rating rating;
    public AreaConfig area;

    static {
        theme1HeroTypes.add(HeroType.NOW_PLAYING_THEME_1);
        theme1HeroTypes.add(HeroType.SCHEDULE_THEME_1);
        theme1HeroTypes.add(HeroType.TRACKS_THEME_1);
        theme1HeroTypes.add(HeroType.PODCASTS_THEME_1);
        theme1HeroTypes.add(HeroType.WEBLINK_THEME_1);
        theme1HeroTypes.add(HeroType.LATEST_PODCAST_THEME_1);
        theme1HeroTypes.add(HeroType.LATEST_NEWS_THEME_1);
        theme1HeroTypes.add(HeroType.IMAGE_THEME_1);
        theme2HeroTypes.add(HeroType.NOW_PLAYING_THEME_2);
        theme2HeroTypes.add(HeroType.HOME_TWO_NOW_PLAYING);
    }


    /**
     * Returns true as soon as any station's HQ or LQ stream URL contains the #LAT# or #LON#
     * placeholder. For example, a URL ending in "?lat=#LAT#" returns true. stations must be
     * non-null here, because the loop reads it without a check.
     */
    public boolean checkStationUrlsForLatLonParameters() {
        Log.d("checkStationUrlsForLatLonParameters()");
        for (Station station : stations) {
            // getHQStream gives null when the station has no stream of type "hq", and the null
            // test below skips that case.
            String streamUrl = station.getHQStream();
            Log.d("streamUrl: " + streamUrl);
            if (streamUrl != null && (streamUrl.contains("#LAT#") || streamUrl.contains("#LON#"))) {
                return true;
            }
            // The LQ URL is examined only when the HQ URL did not match. Either one matching is
            // enough to return true.
            streamUrl = station.getLQStream();
            if (streamUrl != null && (streamUrl.contains("#LAT#") || streamUrl.contains("#LON#"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds-checked access that many of the accessors below rely on. A null list, a negative
     * index or an index at or past the size gives null. For example, with three stations, index 3
     * returns null and index 2 returns the last station.
     */
    public Station getStation(int index) {
        if (stations == null || index < 0 || index >= stations.size()) {
            return null;
        }
        return stations.get(index);
    }

    /**
     * An out-of-range index gives white as a fallback instead of null. An in-range station whose
     * primaryColor was never set still returns null.
     */
    public String getPrimaryColor(int index) {
        if (stations == null || index < 0 || index >= stations.size()) {
            return "#FFFFFF";
        }
        Station station = stations.get(index);
        return station.primaryColor;
    }

    /**
     * Treats a missing station list as zero stations, so callers can loop from 0 to the result
     * without a null check.
     */
    public int getNumberOfStations() {
        if (stations == null) {
            return 0;
        }
        return stations.size();
    }

    /**
     * Returns the station's own features list, not a new one, so changes made by the caller affect
     * the station.
     */
    public ArrayList<Station.Feature> getStationFeatures(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.features;
    }

    /**
     * Linear search that returns the first feature whose type is the same enum constant. If
     * several features share a type, only the earliest one in the list is ever found. A null type
     * or a null list returns null.
     */
    public static Station.Feature getFeature(FeatureType featureType, ArrayList<Station.Feature> features) {
        if (featureType == null || features == null) {
            return null;
        }
        for (Station.Feature feature : features) {
            if (feature.type == featureType) {
                return feature;
            }
        }

        return null;
    }

    /**
     * Returns null instead of throwing for a missing feature, a missing feed list or an index
     * outside 0 to size-1. For example, with two feeds, index 2 returns null.
     */
    public static Station.Feature.Feed getFeatureFeed(Station.Feature feature, int feedIndex) {
        if (feature == null || feature.feeds == null) {
            return null;
        }

        if (feedIndex >= feature.feeds.size() || feedIndex < 0) {
            return null;
        }

        return feature.feeds.get(feedIndex);
    }

    /**
     * An empty feed list is reported as null too, so a non-null result always has at least one
     * feed.
     */
    public static ArrayList<Station.Feature.Feed> getFeatureFeeds(Station.Feature feature) {
        if (feature == null || feature.feeds == null || feature.feeds.size() == 0) {
            return null;
        }

        return feature.feeds;
    }

    /**
     * Null when the appStore block is absent. Otherwise returns the configured Play Store URL,
     * which may itself be null.
     */
    public String googlePlayStoreUrl() {
        if (appStore == null) {
            return null;
        }
        return appStore.googlePlayUrl;
    }

    /**
     * Searches only the station-level adverts and ignores feature adverts, unlike getAdvertByType.
     * Null entries and adverts without a source are skipped, and the first remaining advert of the
     * requested type supplies the id. A null advertType matches an advert whose type is also null.
     */
    public String getAdvertId(AdvertType advertType, int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null || station.adverts == null) {
            return null;
        }
        for (Station.Advert advert : station.adverts) {
            if (advert == null)
                continue;
            if (advert.type == advertType && advert.source != null) {
                return advert.id;
            }
        }
        return null;
    }

    /**
     * Builds a new list: first the station's own adverts that have a source, then the adverts of
     * each feature that have a source, both in list order. For example, station adverts [banner
     * with source, mpu without source] and one feature with [native with source] give [banner,
     * native]. Returns null only when the station or its advert list is missing; in that case
     * feature adverts are not collected.
     */
    public ArrayList<Station.Advert> getAdverts(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null || station.adverts == null) {
            return null;
        }
        ArrayList<Station.Advert> adverts = new ArrayList<>();
        for (Station.Advert advert : station.adverts) {
            // An advert without a source is left out here, so no method built on this list ever
            // sees it.
            if (advert.source != null)
                adverts.add(advert);
        }
        // Featured Adverts
        for (Station.Feature feature : station.features) {
            // Features with no advert list, and null feature entries, add nothing.
            if (feature == null || feature.adverts == null)
                continue;
            for (Station.Advert advert : feature.adverts) {
                if (advert.source != null)
                    adverts.add(advert);
            }
        }
        return adverts;
    }

    /**
     * Always returns a non-null list. It is empty when the station is missing, when source is null
     * or when nothing matches, so callers can iterate without a check. Matching compares enum
     * identity on the already source-filtered list from getAdverts.
     */
    public ArrayList<Station.Advert> getAdvertsBySource(AdvertSource source, int stationIndex) {
        ArrayList<Station.Advert> adverts = getAdverts(stationIndex);
        ArrayList<Station.Advert> filtered = new ArrayList<>();

        if (adverts == null || source == null) {
            return filtered;
        }

        for (Station.Advert advert : adverts) {
            if (advert == null) {
                continue;
            }

            if (advert.source == source) {
                filtered.add(advert);
            }
        }

        return filtered;
    }

    /**
     * Uses the combined list from getAdverts, so a station-level advert of a type is returned
     * before a feature-level advert of the same type. Adverts without a source can never match.
     */
    public Station.Advert getAdvertByType(AdvertType advertType, int stationIndex) {
        ArrayList<Station.Advert> adverts = getAdverts(stationIndex);
        if (adverts == null || advertType == null) {
            return null;
        }
        for (Station.Advert advert : adverts) {
            if (advert == null)
                continue;
            if (advert.type == advertType) {
                return advert;
            }
        }
        return null;
    }

    /**
     * Considers only entries whose platform is null or exactly "android" (case-sensitive), and
     * returns the first of those with the requested type. For example, [google with platform
     * "ios", google with null platform] returns the second entry.
     */
    public Analytics getAnalytics(AnalyticsType analyticsType) {
        if (analytics == null) return null;

        for (Analytics a : analytics) {
            if (a == null)
                continue;
            if (a.platform == null || a.platform.equals("android")) {
                if (a.type == analyticsType)
                    return a;
            }
        }

        return null;
    }

    /**
     * Null for an out-of-range index. Otherwise the station's FREQUENCIES feature list, or null
     * when it has no such feature.
     */
    public ArrayList<Station.Feature.Frequency> getFrequencies(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.getFrequencies();
    }

    /**
     * This and the next three social accessors all return null both for an out-of-range index and
     * for a station that has no social block.
     */
    public String getTwitterHandle(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.getTwitterHandle();
    }

    public String getFacebookPageUserName(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.getFacebookPageUserName();
    }

    public String getInstagramId(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.getInstagramId();
    }

    public String getYoutubeId(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.getYoutubeId();
    }

    /**
     * Returns the live list, which may be null, rather than a copy.
     */
    public ArrayList<Station> getStations() {
        return stations;
    }

    /**
     * Compares ids with equals on the argument, so stations with a null id never match. The first
     * station with a matching id wins.
     */
    public Station getStationById(String id) {
        if (stations == null || id == null)
            return null;

        for (Station s : stations) {
            if (id.equals(s.id))
                return s;
        }

        return null;
    }

    /**
     * This and the next two icon accessors return null when the images block is absent.
     */
    public String getMenuAlarmDisabledIconUrl() {
        if (images == null) {
            return null;
        }
        return images.menuAlarmDisabledIconUrl;
    }

    public String getMenuAlarmEnabledIconUrl() {
        if (images == null) {
            return null;
        }
        return images.menuAlarmEnabledIconUrl;
    }

    public String getMenuSettingsIconUrl() {
        if (images == null) {
            return null;
        }
        return images.menuSettingsIconUrl;
    }

    /**
     * Returns the same images object, which may be null.
     */
    public Images getAdditionalImages() {
        return images;
    }


    /**
     * getFeature already returns null for a null feature list, so an out-of-range index ends up
     * here as a null feature without a separate station check.
     */
    public ArrayList<Station.Feature.App> getOtherApps(int stationIndex) {
        Station.Feature feature = getFeature(FeatureType.OTHER_APPS, getStationFeatures(stationIndex));
        if (feature == null) {
            return null;
        }
        return feature.apps;
    }

    /**
     * Null either for an out-of-range index or when the station sets no menu layout.
     */
    public LayoutType getMenuLayout(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.menuLayout;
    }

    /**
     * False unless getAnalytics finds a GOOGLE entry for this platform. Then the entry's
     * enableAdvertisingFeatures flag decides.
     */
    public boolean googleAdvertisingFeaturesEnabled() {
        Analytics googleAdvanced = getAnalytics(AnalyticsType.GOOGLE);
        if (googleAdvanced == null) {
            return false;
        }
        return googleAdvanced.enableAdvertisingFeatures;
    }

    /**
     * Null for an out-of-range index or when the station has no lock-screen logo URL.
     */
    public String getLockScreenLogo(int stationIndex) {
        Station station = getStation(stationIndex);
        if (station == null) {
            return null;
        }
        return station.lockScreenLogoUrl;
    }


    /**
     * indexOf uses equals, which Station does not override, so only the same object instance is
     * found. Returns -1 when the list is absent, empty or does not contain it.
     */
    public int getIndexForStation(Station station) {
        if (stations == null || stations.size() == 0) return -1;
        return stations.indexOf(station);
    }

    /**
     * Needs both a receiver block and a receiverId that StringUtils.isEmpty does not report as
     * empty.
     */
    public boolean isChromecastEnabled() {
        return chromecastReceiver != null && !StringUtils.isEmpty(chromecastReceiver.receiverId) && chromecastReceiver.receiverId != null;
    }

    /**
     * Returns the raw receiverId, which may be empty; isChromecastEnabled is the check for a
     * usable value.
     */
    public String getChromecastAppId() {
        if (chromecastReceiver == null) return null;
        return chromecastReceiver.receiverId;
    }

    /**
     * When StringUtils.isEmpty reports languageCode as empty, the device's default locale is used.
     * Otherwise the code goes through stringToLocale, which itself falls back to the default for
     * codes it does not list.
     */
    public Locale getAppLocale() {
        return StringUtils.isEmpty(languageCode)
                ? java.util.Locale.getDefault()
                : stringToLocale(languageCode);
    }

    /**
     * Matches ten two-letter codes without regard to case and returns a fixed Locale for each. For
     * example, "FR" gives Locale.FRENCH and "zh" gives Locale.SIMPLIFIED_CHINESE, while "de" falls
     * through to the device default. A null argument is the only case that returns null.
     */
    public Locale stringToLocale(String s) {
        if (s == null) {
            return null;
        }
        if (s.equalsIgnoreCase("en")) {
            return Locale.ENGLISH;
        }
        if (s.equalsIgnoreCase("el")) {
            return new Locale("el", "EL");
        }
        if (s.equalsIgnoreCase("es")) {
            return new Locale("es", "ES");
        }
        if (s.equalsIgnoreCase("ms")) {
            return new Locale("ms", "MS");
        }
        if (s.equalsIgnoreCase("zh")) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (s.equalsIgnoreCase("ru")) {
            return new Locale("ru", "RU");
        }
        if (s.equalsIgnoreCase("et")) {
            return new Locale("et", "ET");
        }
        if (s.equalsIgnoreCase("fr")) {
            return Locale.FRENCH;
        }
        if (s.equalsIgnoreCase("ja")) {
            return Locale.JAPANESE;
        }
        if (s.equalsIgnoreCase("pt")) {
            return new Locale("pt", "PT");
        }


        return Locale.getDefault();
    }

    /**
     * False when the pushNotification block is absent, so the topics screen is hidden by default.
     */
    public boolean displayPushTopicsScreen() {
        if (pushNotification == null) return false;
        return pushNotification.displayPushTopicsScreen;
    }

    /**
     * This and the next two push accessors return null when the pushNotification block is absent.
     */
    public String pushTopicsScreenTitle() {
        if (pushNotification == null) return null;
        return pushNotification.pushTopicsScreenTitle;
    }

    public String pushTopicsScreenDescription() {
        if (pushNotification == null) return null;
        return pushNotification.pushTopicsScreenDescription;
    }

    public String getGCMSenderId() {
        if (pushNotification == null) return null;
        return pushNotification.gcmSenderId;
    }

    /**
     * Plain getter for the public field. It is false when the key is missing.
     */
    public boolean isPrivacyConsentRequired() {
        return this.privacyConsentRequired;
    }

    /**
     * Delegates to each non-null station so that every bearer parses its frequency string into
     * freq. Bearer.getFrequency reads freq, so it depends on this call having run after loading.
     */
    public void initBearers() {
        if (stations == null || stations.size() == 0) return;
        for (Station station : stations) {
            if (station != null) station.initBearers();
        }
    }

    /**
     * True only when the area block exists and ATUtils.isEmpty does not report its list as empty.
     */
    public boolean hasAreas() {
        return area != null && !ATUtils.isEmpty(area.areas);
    }

    public AreaConfig getAreaConfig() {
        return area;
    }

    /**
     * Null when the area block is absent. Otherwise returns the live list, which may also be null
     * or empty.
     */
    public List<AreaConfig.Area> getAreas() {
        if (area == null) return null;
        return area.areas;
    }

    /**
     * Null when the login block is absent. Otherwise returns the configured logo URL.
     */
    public String getLoginImageUrl() {
        if (login == null) {
            return null;
        }
        return login.loginScreenLogoUrl;
    }

    /**
     * True when a login block exists and loginApp is anything but NONE. A null loginApp therefore
     * counts as login enabled. Every login accessor below is gated on this, so their flags are
     * ignored once loginApp is NONE.
     */
    public boolean hasFirebaseLogin() {
        return login != null && login.loginApp != LoginType.NONE;
    }

    /**
     * All three settings must be non-empty according to Utils.isEmpty. Missing any one of them
     * disables this login.
     */
    public boolean hasNineGroupSSOLogin() {
        if (nineGroupLoginSSO == null)
            return false;

        return !Utils.isEmpty(nineGroupLoginSSO.baseUrl) && !Utils.isEmpty(nineGroupLoginSSO.callbackUri) && !Utils.isEmpty(nineGroupLoginSSO.clientId);
    }

    /**
     * Returns a boxed Boolean, but the && expression never yields null. Only REQUIRED counts;
     * OPTIONAL gives false.
     */
    public Boolean isFirebaseLoginRequired() {
        return hasFirebaseLogin() && login.loginApp == LoginType.REQUIRED;
    }

    /**
     * This and the next two identity-provider checks are false whenever hasFirebaseLogin is false,
     * whatever their own flags say.
     */
    public boolean hasLoginIdpGoogle() {
        return hasFirebaseLogin() && login.loginIdpGoogle;
    }

    public boolean hasLoginIdpFacebook() {
        return hasFirebaseLogin() && login.loginIdpFacebook;
    }

    public boolean hasLoginIdpEmail() {
        return hasFirebaseLogin() && login.loginIdpPassword;
    }

    /**
     * Null both when login is disabled and when no intro text is configured.
     */
    public String getLoginIntroText() {
        return hasFirebaseLogin() ? login.loginIntroText : null;
    }

    /**
     * Requested means anything other than NONE, so OPTIONAL, REQUIRED and a missing value all give
     * true.
     */
    public Boolean isLoginAgeRequested() {
        return hasFirebaseLogin() && login.loginRegisterAge != LoginType.NONE;
    }

    /**
     * Same rule as the age check: OPTIONAL, REQUIRED or a missing value each count as requested.
     */
    public Boolean isLoginGenderRequested() {
        return hasFirebaseLogin() && login.loginRegisterGender != LoginType.NONE;
    }

    /**
     * @return can be optional or required
     */
    public Boolean isLoginMarketingRequested() {
        return hasFirebaseLogin() && login.loginRegisterMarketing != LoginType.NONE;
    }

    /**
     * Stricter than isLoginAgeRequested: only REQUIRED gives true, so OPTIONAL is requested but
     * not required.
     */
    public boolean isLoginAgeRequired() {
        return hasFirebaseLogin() && login.loginRegisterAge == LoginType.REQUIRED;
    }

    public boolean isLoginGenderRequired() {
        return hasFirebaseLogin() && login.loginRegisterGender == LoginType.REQUIRED;
    }

    public boolean isLoginMarketingRequired() {
        return hasFirebaseLogin() && login.loginRegisterMarketing == LoginType.REQUIRED;
    }

    /**
     * Null when login is disabled or the text is not set.
     */
    public String getLoginMarketingText() {
        return hasFirebaseLogin() ? login.loginRegisterMarketingText : null;
    }

    /**
     * Null when login is disabled or no format is configured.
     */
    public LoginAgeFormat getLoginAgeFormat() {
        return hasFirebaseLogin() ? login.loginRegisterAgeFormat : null;
    }

    /**
     * Falls back to 0 when login is disabled. Otherwise returns the configured integer unchanged.
     */
    public int getEmailVerificationDeadline() {
        return hasFirebaseLogin() ? login.loginIdpPasswordValidationRequirement : 0;
    }

    /**
     * Named like the private field it returns. It is false when the key was absent.
     */
    public boolean launchOnPrimaryStation() {
        return launchOnPrimaryStation;
    }

    /**
     * A missing value means true. For example, an absent key masks icons, while an explicit false
     * does not.
     */
    public boolean maskMenuIcons() {
        return this.maskMenuIcons == null ? true : this.maskMenuIcons;
    }

    /**
     * Only checks that the block is present; its title may still be null.
     */
    public boolean hasUserSelectDefaultStation() {
        return userSelectDefaultStation != null;
    }

    /**
     * Consent-platform settings. type picks the implementation, and the remaining values are kept
     * as plain strings.
     */
    public static class CMP implements Serializable {
        public CMPType type;
        public String privacyId;
        public String siteId;
        public String privacyJson;
        public String vendorListJson;
        public String purposesJson;
        public String tciabPubRestrictionsJson;
        public String didomiAPIKey;
    }

    /**
     * Two plain string settings for dynamic links. Nothing in this class reads them.
     */
    public static class DynamicLink implements Serializable {
        public String domainPrefix;
        public String fallbackUrl;
    }
    /**
     * Static nested, so a Station can exist without an enclosing ATStartup. Its accessors look up
     * typed audio streams, features and bearers by searching its own lists.
     */
    public static class Station implements Serializable {
        public StationLocation location;
        public String name;
        public String id;
        public String stationAnalyticsId;
        public String primaryColor;
        public ATStyles.StyleType style;
        public boolean enableTrackRating;
        public String trackRatingText;
        public LayoutType menuLayout;
        public String headerLogoUrl;
        public String switcherSelectedLogoUrl;
        public String lockScreenLogoUrl;
        public Social social;
        public Contact contact;
        /**
         * Looked up by type string through getAudioStream, which returns the first stream whose
         * type is exactly "hq" or "lq".
         */
        public ArrayList<AudioStream> audioStreams;
        public ArrayList<Feature> features;
        public ArrayList<Advert> adverts;
        public List<Bearer> bearers;

        /**
         * TYPE_HQ and TYPE_LQ are compared with equals, so a stream typed "HQ" in upper case is
         * never found.
         */
        public static class AudioStream implements Serializable {
            public static final String TYPE_HQ = "hq";
            public static final String TYPE_LQ = "lq";
            public String type;
            public String url;
            public String mimeValue;
            public TritonSDKConfig tritonSDK;
            public HTTPRequestHeaders httpRequestHeaders;
            public long playoutFeedDelay;
            public long androidAdditionalBufferDelay;
            public JWT jwt;

            public static class TritonSDKConfig implements Serializable {
                public String stationName;
                public String mount;
                public String broadcaster;
                public String ttags;
                public BannerSize bannerSize;

                /**
                 * Splits on commas without trimming. For example, "a, b" gives ["a", " b"]. Null
                 * is returned when Utils.isEmpty reports ttags as empty.
                 */
                public String[] getTTags() {
                    if (Utils.isEmpty(ttags)) {
                        return null;
                    }
                    return ttags.split(",");
                }

                public static class BannerSize implements Serializable {
                    public int width;
                    public int height;
                }
            }

            /**
             * SerializedName binds the JSON keys "Referer" and "User-Agent", which cannot be
             * written as Java field names because of the hyphen.
             */
            public class HTTPRequestHeaders implements Serializable {
                @SerializedName("Referer")
                public String referer;
                @SerializedName("User-Agent")
                public String userAgent;
            }

            public class JWT implements Serializable {
                public String header;
                public String payload;
                public String key;
                public String oid;
            }

        }

        /**
         * Coordinates used by Station.getLat and Station.getLong, which both fall back to 0 when
         * this block is absent.
         */
        public class StationLocation implements Serializable {
            public float lat;
            public float lon;
        }

        public class Social implements Serializable {
            public String twitterHandle;
            public String facebookPageUserName;
            public String instagramId;
            public String youtubeId;
        }

        public class Contact implements Serializable {
            public String email;
            public String telephone;
            public String whatsApp;
            public SMS sms;
            public String recordAudioEmail;

            public class SMS implements Serializable {
                public String prefix;
                public String number;
            }
        }

        /**
         * Configuration for one ad placement. Numeric ids are kept as strings and converted by the
         * getters below. Which fields are used depends on the advert source; the grouping comments
         * mark which ones go with which source.
         */
        public class Advert implements Serializable {
            public AdvertType type;
            public String id;
            public String profileName;
            // Google Adwords and dfp
            public String networkId;
            public String siteId;
            public String zoneId;
            public String formatId;
            public String subNetworkId;
            public List<CustomParam> customParameters;
            // Google Admob
            public String pageId;
            // TealiumAdswizz and AdswizzDirect
            public String baseUrl;
            public String publisherId;
            public String placementInterval;
            public String dataSourceId;
            public String adswizzParamKey;
            // AIM
            public String alias;
            public String accountName;
            public String platform;
            public String insertAtIndex;
            /**
             * Adverts whose source is null are dropped by ATStartup.getAdverts and skipped by
             * getAdvertId, so they are never served through those lookups.
             */
            public AdvertSource source;
            public int timeout;

            public class CustomParam implements Serializable {
                public String key;
                public String value;
            }

            /**
             * Integer.parseInt throws NumberFormatException for null as well as for non-numeric
             * text, so both give 0. For example, "1234" gives 1234 and "12a" gives 0.
             */
            public int getSiteId() {
                try {
                    return Integer.parseInt(siteId);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            /**
             * Same conversion as getSiteId: a missing or non-numeric formatId becomes 0.
             */
            public int getFormatId() {
                try {
                    return Integer.parseInt(formatId);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            /**
             * A missing or non-numeric interval becomes 0, so callers should treat 0 as "no
             * interval".
             */
            public int getPlacementInterval() {
                try {
                    return Integer.parseInt(placementInterval);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }

        /**
         * A screen or module of a station, picked out by type. It also owns feeds, frequencies,
         * apps, links, adverts and the hero slides used by the home screens.
         */
        public static class Feature implements Serializable {
            public FeatureType type;
            public String id;
            public String title;
            public String url;
            public String description;
            public boolean showOnMenu;
            public String menuImageUrl;
            public boolean showOnHomePage;
            public LayoutType layout;
            public int rows;
            // Audio Series Feature
            public boolean swipeableOnHomePage;
            public ArrayList<Feed> feeds;
            public ArrayList<Frequency> frequencies;
            public ArrayList<App> apps;
            /**
             * Boxed, so isShowOnAndroidTV can treat a missing value as "show".
             */
            public Boolean showOnAndroidTV;
            public boolean enableMetadataSync;
            public String metadataStructure;
            public String hmacKey;
            public boolean openLinksInExternalBrowser;
            public String apiKey;
            public String defaultImageUrl;
            public boolean displaySeriesOnHomepage;
            public String searchUrl;
            public List<HeroSlide> defaultHeroImages;
            /**
             * Transient, so this field is skipped by Java serialization and by Gson's default
             * handling. It is filled only at runtime through setDynamicHeroSlides.
             */
            public transient List<HeroSlide> dynamicHeroImages;
            public String heroIconsColor;
            /**
             * No SerializedName annotation, so the JSON key must match this field name exactly as
             * it is spelled.
             */
            public LoginFeatureVisibility loginFeatureVisiblity;
            /**
             * limits the number of feeds loaded at start up
             */
            public boolean limitFeeds;
            /**
             * number of feeds to load at startup
             */
            public int numFeedsToLoadAtStartup;
            public boolean useNativeView;
            public ArrayList<Link> links;
            public boolean excludeNowPlayingOnHomeScreen;
            public String menuAlarmDisabledIconUrl;
            public String menuAlarmEnabledIconUrl;
            public Orientation videoOrientationAndroid;
            public ArrayList<Advert> adverts;

            /**
             * Null and true both give true. Only an explicit false hides the feature on TV.
             */
            public Boolean isShowOnAndroidTV() {
                return showOnAndroidTV == null || showOnAndroidTV;
            }

            /**
             * Same bounds rule as ATStartup.getFeatureFeed: a null list or an index outside 0 to
             * size-1 gives null.
             */
            public Feed getFeed(int position) {
                if (feeds != null && position < feeds.size() && position >= 0) {
                    return feeds.get(position);
                }
                return null;
            }

            public class Feed implements Serializable {
                public String id;
                public String title;
                public String url;
                public String description;
                public String thumbnailImageUrl;
                /**
                 * Transient, so it resets to false when deserialized and exists only as in-memory
                 * state.
                 */
                public transient boolean failed;
                public String playParameters;
                public String downloadParameters;
                public String firebaseTopicId;
            }

            public class App implements Serializable {
                public String imageUrl;
                public String androidPackageId;
                public String googlePlayUrl;
                public String googleDeepLinkUrl;
                public String appleAppStoreUrl;
                public String appleDeepLinkUrl;
                public String title;
            }

            public class Frequency implements Serializable {
                public String location;
                public String name;
                public String frequency;
                public double latitude;
                public double longitude;
            }

            public class Link implements Serializable {
                public String title;
                public String url;
                public String thumbnailImageUrl;
            }


            /**
             * Searches only this feature's own adverts and skips null entries. Unlike
             * ATStartup.getAdvertByType, it does not require a source, so an advert without a
             * source can still be returned.
             */
            public Advert getAdvertByType(AdvertType advertType) {
                if (ATUtils.isEmpty(adverts)) {
                    return null;
                } else {
                    for (Advert advert : adverts) {
                        if (advert != null && advert.type == advertType) {
                            return advert;
                        }
                    }
                }

                return null;
            }

            /**
             * A null visibility always shows the feature. LOCKED also shows it, because locking is
             * decided separately by shouldLockForLoginState. isLoggedIn is unboxed in the
             * WHEN_LOGGED_IN and WHEN_LOGGED_OUT branches, so it must be non-null there. For
             * example, WHEN_LOGGED_IN with false returns false.
             */
            public boolean shouldShowForLoginState(Boolean isLoggedIn) {
                if (loginFeatureVisiblity == null) return true;

                return (loginFeatureVisiblity == LoginFeatureVisibility.ALWAYS
                        || loginFeatureVisiblity == LoginFeatureVisibility.LOCKED
                        || (loginFeatureVisiblity == LoginFeatureVisibility.WHEN_LOGGED_IN && isLoggedIn)
                        || (loginFeatureVisiblity == LoginFeatureVisibility.WHEN_LOGGED_OUT && !isLoggedIn));
            }

            /**
             * Check if the Feature should be locked for the given login state
             */
            public boolean shouldLockForLoginState(Boolean isLoggedIn) {
                // True only for LOCKED while logged out. isLoggedIn is unboxed once visibility is
                // LOCKED, so it must be non-null in that case.
                return loginFeatureVisiblity == LoginFeatureVisibility.LOCKED && !isLoggedIn;
            }

            /**
             * DEFAULT returns the first slide's URL. Any other type returns the URL of the first
             * slide of that type, and otherwise falls back to the first slide's URL. For example,
             * slides [DEFAULT "a", SCHEDULE_THEME_1 "b"] give "b" for SCHEDULE_THEME_1 and "a" for
             * TRACKS_THEME_1. A null heroType matches the first slide whose type is null.
             */
            public String getDefaultHeroImage(HeroType heroType) {
                if (defaultHeroImages == null || defaultHeroImages.size() == 0) {
                    return null;
                } else {

                    if (heroType == HeroType.DEFAULT) {
                        HeroSlide slide = defaultHeroImages.get(0);
                        return slide != null ? slide.url : null;
                    } else {
                        for (HeroSlide slide : defaultHeroImages) {
                            if (slide == null)
                                continue;
                            if (slide.type == heroType) {
                                return slide.url;
                            }
                        }

                        HeroSlide slide = defaultHeroImages.get(0);
                        return slide != null ? slide.url : null;
                    }
                }
            }

            /**
             * Returns the slide object rather than its URL and skips null entries. For DEFAULT,
             * the first element is returned even if it is null.
             */
            public HeroSlide getDefaultHeroSlide(final HeroType heroType) {
                if (heroType == null || ATUtils.isEmpty(defaultHeroImages)) {
                    return null;
                } else if (heroType == HeroType.DEFAULT) {
                    // A null or empty list gives null, as in getDefaultHeroImage. An unmatched type
                    // returns null rather than falling back to the first slide.
                    return defaultHeroImages.get(0);
                } else {
                    for (HeroSlide item : defaultHeroImages) {
                        if (item != null && item.type == heroType) {
                            return item;
                        }
                    }
                    return null;
                }
            }

            /**
             * Stores the caller's list itself. getHeroSlides uses it in preference to the default
             * slides whenever ATUtils.isEmpty does not report it as empty.
             */
            public void setDynamicHeroSlides(List<HeroSlide> dynamicHeroSlides) {
                this.dynamicHeroImages = dynamicHeroSlides;
            }

            /**
             * save default hero image reference
             *
             * @param defaultHeroSlides
             */
            public void setHeroSlides(List<HeroSlide> defaultHeroSlides) {
                // Stores the caller's list itself, replacing the deserialized defaults. Later
                // calls to getHeroSlides may change its slides in place.
                this.defaultHeroImages = defaultHeroSlides;
            }

            /**
             * Check to see if we have any Dynamic Hero images that we can use for this feature
             * If not, check if any default Hero images
             *
             * @return List<HeroSlide>
             */
            public List<HeroSlide> getHeroSlides() {
                // Builds the slide list for display. The first DEFAULT or untyped slide is kept
                // aside, and its URL is copied onto any NOW_PLAYING_THEME_1 or NOW_PLAYING_THEME_2
                // slide. For example, [DEFAULT "a", NOW_PLAYING_THEME_1 "b", SCHEDULE_THEME_1 "c"]
                // gives [NOW_PLAYING_THEME_1 "a", SCHEDULE_THEME_1 "c"]. Slides are changed in
                // place, so the stored lists keep the new URL and colour afterwards.
                List<HeroSlide> source = ATUtils.isEmpty(dynamicHeroImages) ? defaultHeroImages : dynamicHeroImages;

                if (ATUtils.isEmpty(source)) {
                    // Returns the chosen source itself, null or empty, rather than a new list, so
                    // callers must handle both.
                    return source;
                }

                ArrayList<HeroSlide> items = new ArrayList<>();
                HeroSlide defaultNowPlayingSlide = null;

                // Entries must be non-null here, because item.type is read directly. The break
                // keeps only the first DEFAULT or untyped slide; any later ones are dropped by the
                // next loop.
                for (HeroSlide item : source) {
                    if (item.type == null || item.type.equals(HeroType.DEFAULT)) {
                        defaultNowPlayingSlide = item;
                        // set external hero icons color if exists
                        if (heroIconsColor != null) {
                            item.heroIconsColor = heroIconsColor;
                        }
                        break;
                    }
                }

                // Keeps every typed, non-DEFAULT slide in source order. This is the list actually
                // returned whenever it is not empty.
                for (HeroSlide item : source) {
                    if (item.type == null || item.type.equals(HeroType.DEFAULT))
                        continue;
                    // Only the two now-playing theme types take the default slide's URL, and only
                    // when a default slide was found.
                    if (defaultNowPlayingSlide != null && (item.type.equals(HeroType.NOW_PLAYING_THEME_1) || item.type.equals(HeroType.NOW_PLAYING_THEME_2))) {
                        item.url = defaultNowPlayingSlide.url;
                    }
                    // set external hero icons color if exists
                    if (heroIconsColor != null) {
                        item.heroIconsColor = heroIconsColor;
                    }
                    items.add(item);
                }

                // revert to default if the dynamic image does not exist
                if (items.size() == 0 && defaultNowPlayingSlide != null) {
                    HeroSlide defaultNowPlaying = new HeroSlide();
                    // type here is the feature's own type: a HOME2 feature gets
                    // HOME_TWO_NOW_PLAYING and every other feature gets NOW_PLAYING_THEME_1. For
                    // example, [DEFAULT "a"] on a HOME2 feature gives [HOME_TWO_NOW_PLAYING "a"].
                    defaultNowPlaying.type = type == FeatureType.HOME2 ? HeroType.HOME_TWO_NOW_PLAYING : HeroType.NOW_PLAYING_THEME_1;
                    defaultNowPlaying.url = defaultNowPlayingSlide.url;
                    items.add(defaultNowPlaying);
                }

                return items;
            }

            /**
             * A single hero image entry. heroIconsColor is set from the feature by getHeroSlides
             * rather than read from its own data.
             */
            public static class HeroSlide implements Serializable {
                public HeroType type;
                public String title;
                public String url;
                public String linkUrl;
                public String videoUrl;
                public String heroIconsColor;

                public HeroSlide() {
                }

                /**
                 * Same result as the no-argument constructor.
                 */
                public static HeroSlide getInstance() {
                    return new HeroSlide();
                }

                /**
                 * heroIconsColor is left out of this text.
                 */
                @Override
                public String toString() {
                    return "HeroSlide{" +
                            "type=" + type +
                            ", title='" + title + '\'' +
                            ", url='" + url + '\'' +
                            ", linkUrl='" + linkUrl + '\'' +
                            ", videoUrl='" + videoUrl + '\'' +
                            '}';
                }
            }
        }

        /**
         * Never returns null: the result is an empty array when there is no contact or
         * Utils.isEmpty reports the value as empty. For example, "a@x,b@x" gives two entries,
         * split without trimming.
         */
        public String[] getRecordAudioEmails() {

            if (contact == null || Utils.isEmpty(contact.recordAudioEmail))
                return new String[0];

            // Java's split drops trailing empty strings, so a value made only of commas, such as
            // ",", splits to a zero-length array. The next check then returns the raw value as the
            // single entry.
            String[] recordingEmails = contact.recordAudioEmail.split(",");
            if (Utils.isEmpty(recordingEmails))
                recordingEmails = new String[]{contact.recordAudioEmail};
            return recordingEmails;
        }

        /**
         * Null when the station has no "hq" stream. Otherwise returns that stream's URL, which may
         * itself be null.
         */
        public String getHQStream() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return null;
            }
            return hq.url;
        }

        public String getLQStream() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return null;
            }
            return lq.url;
        }

        /**
         * This and the later HQ/LQ getters share one pattern: find the stream by type, return null
         * or 0 if it is missing, otherwise read one field.
         */
        public AudioStream.TritonSDKConfig getHQTritonSDKConfig() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return null;
            }

            return hq.tritonSDK;
        }

        public AudioStream.TritonSDKConfig getLQTritonSDKConfig() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return null;
            }

            return lq.tritonSDK;
        }

        public String getHQMimeValue() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return null;
            }
            return hq.mimeValue;
        }

        public String getLQMimeValue() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return null;
            }
            return lq.mimeValue;
        }

        public AudioStream.HTTPRequestHeaders getHQHeaders() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return null;
            }
            return hq.httpRequestHeaders;
        }

        public AudioStream.HTTPRequestHeaders getLQHeaders() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return null;
            }
            return lq.httpRequestHeaders;
        }

        /**
         * Returns the first non-null stream whose type is exactly equal to the argument. A null or
         * empty list, or no match, gives null.
         */
        private AudioStream getAudioStream(String type) {
            if (audioStreams == null || audioStreams.size() == 0) {
                return null;
            }
            for (AudioStream stream : audioStreams) {
                if (stream == null) {
                    continue;
                }
                if (stream.type != null && stream.type.equals(type)) {
                    return stream;
                }
            }
            return null;
        }

        /**
         * Returns the frequencies of the first FREQUENCIES feature, skipping null entries.
         * features must be non-null, because it is looped without a check.
         */
        public ArrayList<Feature.Frequency> getFrequencies() {
            for (Feature feature : features) {
                if (feature != null && feature.type == FeatureType.FREQUENCIES) {
                    return feature.frequencies;
                }
            }
            return null;
        }

        public String getTwitterHandle() {
            if (social == null) {
                return null;
            }
            return social.twitterHandle;
        }

        public String getFacebookPageUserName() {
            if (social == null) {
                return null;
            }
            return social.facebookPageUserName;
        }

        public String getInstagramId() {
            if (social == null) {
                return null;
            }
            return social.instagramId;
        }

        public String getYoutubeId() {
            if (social == null) {
                return null;
            }
            return social.youtubeId;
        }

        /**
         * 0 when there is no "hq" stream, which cannot be told apart from a configured delay of 0.
         */
        public long getPlayoutFeedDelayHQ() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return 0;
            }
            return hq.playoutFeedDelay;
        }

        public long getPlayoutFeedDelayLQ() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return 0;
            }
            return lq.playoutFeedDelay;
        }

        /**
         * Like the playout delays, this gives 0 when the stream is missing.
         */
        public long getAdditionalBufferDelayHQ() {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return 0;
            }
            return hq.androidAdditionalBufferDelay;
        }

        public long getAdditionalBufferDelayLQ() {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return 0;
            }
            return lq.androidAdditionalBufferDelay;
        }

        /**
         * Null either when there is no "hq" stream or when that stream has no jwt block.
         */
        public AudioStream.JWT getJWTHQ()
        {
            AudioStream hq = getAudioStream(AudioStream.TYPE_HQ);
            if (hq == null) {
                return null;
            }
            return hq.jwt;
        }

        public AudioStream.JWT getJWTLQ()
        {
            AudioStream lq = getAudioStream(AudioStream.TYPE_LQ);
            if (lq == null) {
                return null;
            }
            return lq.jwt;
        }

        /**
         * Keeps only bearers whose centre is within their radius of the given location, then picks
         * the cheapest of those. Returns null when location is null, no bearer is in range, or the
         * station has no bearers.
         */
        public Bearer getBestAvailableBearer(android.location.Location location){
            return getLowestCostBearer(getBearersInRange(bearers, location));
        }

        /**
         * Ignores position completely and picks the cheapest of all the station's bearers.
         */
        public Bearer getBestAvailableBearer(){
            return getLowestCostBearer(bearers);
        }

        /**
         * Location.distanceTo gives metres, and getRadiusInMeters multiplies the radius by 1000,
         * so radius is in kilometres. For example, radius 50 allows up to 50000 m, so a bearer 30
         * km away is kept. The comparison is strict, so a bearer exactly at the radius is
         * excluded.
         */
        private List<Bearer> getBearersInRange(List<Bearer> bearers, android.location.Location location) {
            if (bearers == null || bearers.size() == 0 || location == null) return null;

            List<Bearer> bearersInRange = new ArrayList<>();
            for (Bearer bearer : bearers) {
                if (bearer == null || bearer.location == null) continue;
                Bearer.Location bearerLocation = bearer.location;
                Bearer.Point point = bearerLocation.point;
                if (point == null) continue;

                android.location.Location pointLocation = new android.location.Location("bearer location");
                // Bearer locations without a point are skipped above.
                pointLocation.setLatitude(bearer.location.point.lat);
                pointLocation.setLongitude(bearer.location.point.lon);

                if (point != null && location.distanceTo(pointLocation) < bearer.location.getRadiusInMeters()) {
                    bearersInRange.add(bearer);
                }

            }

            return bearersInRange;
        }

        /**
         * Skips null entries and returns null for a null or empty list. For example, costs [5, 3,
         * 3] pick the bearer at index 1.
         */
        private Bearer getLowestCostBearer(List<Bearer> bearers) {
            if (bearers == null || bearers.size() == 0) return null;
            Bearer lowestCostBearer = null;
            for (Bearer bearer : bearers) {
                if (bearer == null) continue;
                if (lowestCostBearer == null) lowestCostBearer = bearer;
                // A bearer with a lower cost than the current choice replaces it; on equal cost
                // the earlier bearer in list order is kept.
                if (bearer.cost < lowestCostBearer.cost) lowestCostBearer = bearer;
            }

            return lowestCostBearer;
        }

        /**
         * Package-private and called from ATStartup.initBearers. It parses the frequency string of
         * each non-null bearer.
         */
        void initBearers() {
            if (bearers == null || bearers.size() == 0) return;
            for (Bearer bearer : bearers) {
                if (bearer != null) bearer.init();
            }
        }

        /**
         * True when this station has any feature of type MGS, searched with the same first-match
         * lookup as getFeature.
         */
        public boolean supportsMGS() {
            return getFeature(FeatureType.MGS, features) != null;
        }

        //region Helpers: Convenience methods for Contact fields

        /**
         * @return Representing the Contact 'email' field or null
         */
        public String getEmail() {
            if (contact == null) {
                return null;
            }

            return this.contact.email;
        }

        /**
         * @return Representing the Contact 'telephone' field or null
         */
        public String getTelephone() {
            if (contact == null) {
                return null;
            }

            return this.contact.telephone;
        }

        /**
         * @return Representing the Contact 'whatsApp' field or null
         */
        public String getWhatsApp() {
            if (contact == null) {
                return null;
            }

            return this.contact.whatsApp;
        }


        /**
         * @return Representing the Contact 'SMS' field or null
         */
        public Contact.SMS getSMS() {
            if (contact == null) {
                return null;
            }

            return this.contact.sms;
        }

        /**
         * @return Representing the Contact 'recordAudioEmail' or null
         */
        @Deprecated
        public String getRecordAudioUrl() {
            if (contact == null) {
                return null;
            }

            return this.contact.recordAudioEmail;
        }
        //endregion
        public float getLat() {
            if (location == null) return 0;
            return location.lat;
        }

        /**
         * Same fallback as getLat: 0 when the location block is missing.
         */
        public float getLong() {
            if (location == null) return 0;
            return location.lon;
        }
    }

    public class PushNotification implements Serializable {
        public String gcmSenderId;
        public boolean displayPushTopicsScreen;
        public String pushTopicsScreenTitle;
        public String pushTopicsScreenDescription;
    }

    public class AppStore implements Serializable {
        public String googlePlayUrl;
    }

    public class Images implements Serializable {
        public String menuAlarmDisabledIconUrl;
        public String menuAlarmEnabledIconUrl;
        public String menuSettingsIconUrl;
    }

    /**
     * receiverId has package access and is read through ATStartup.isChromecastEnabled and
     * getChromecastAppId.
     */
    public class Chromecast implements Serializable {
        String receiverId;
    }

    /**
     * cost and frequency are private, yet Station reads cost directly, which Java allows because
     * both classes are nested in ATStartup. freq is filled by init from the frequency string.
     */
    public class Bearer implements Serializable {
        public static final String CLASS_ID_FM = "fm";
        public BandType band;
        public Location location;
        public long freq;
        private long cost;
        public long ecc;
        public long pi;
        private String id;
        private String frequency;

        public class Location implements Serializable {
            public String country;
            public Point point;
            public List<List<Point>> polygons;

            /**
             * The point radius is in kilometres. For example, 2.5 gives 2500 metres, and a missing
             * point gives 0, which places no one in range.
             */
            public float getRadiusInMeters() {
                if (point == null) return 0;
                return point.radius * 1000;
            }
        }

        public class Point implements Serializable {
            public float lat;
            public float lon;
            public float radius;
        }

        /**
         * Long.parseLong throws NumberFormatException for a null or non-numeric string. That
         * failure is logged and freq keeps its previous value, which is 0 or whatever the data
         * set. For example, "10150" sets freq to 10150.
         */
        public void init() {
            try {
                freq = Long.parseLong(frequency);
            } catch (NumberFormatException e) {
                Log.e(e.getMessage());
            }
        }

        private void parseBearer(String id) {
            if (id == null) {
                return;
            }

            String[] classIdAndValue = id.split(":");
            if (classIdAndValue.length < 2) {
                return;
            }

            String bearerClassId = classIdAndValue[0];
            String bearerClassValue = classIdAndValue[1];

            if (bearerClassId == null) {
                return;
            }

            if (bearerClassId.equals(CLASS_ID_FM)) {
                parseFMBearer(bearerClassValue);
            }
        }

        private void parseFMBearer(String value) {
            if (value == null) {
                return;
            }

            String[] fmValues = value.split("\\.");
            if (fmValues.length != 3) {
                return;
            }

            try {
                ecc = Long.parseLong(fmValues[0], 16);
                pi = Long.parseLong(fmValues[1], 16);
                freq = Long.parseLong(fmValues[2]);
            } catch (NumberFormatException e) {
                Log.e(e.getMessage());
            }
        }

        /**
         * freq is stored in hundredths. For example, 10150 gives 101.5, and a bearer never
         * initialised gives 0.0.
         */
        public float getFrequency() {
            return (float) freq / 100;
        }
    }

    /**
     * Maps the JSON band strings to constants; for example, "eu-100" becomes EU_100.
     */
    public enum BandType {
        @SerializedName("eu-100")
        EU_100,
        @SerializedName("japan")
        JAPAN,
        @SerializedName("us")
        US
    }

    /**
     * Login and registration settings, all read through ATStartup accessors that first check
     * hasFirebaseLogin.
     */
    public class Login implements Serializable {
        public LoginType loginApp;
        public boolean loginIdpPassword;
        public boolean loginIdpGoogle;
        public boolean loginIdpFacebook;
        public String loginScreenLogoUrl;
        public String loginIntroText;
        public LoginType loginRegisterAge;
        public LoginType loginRegisterGender;
        public LoginType loginRegisterMarketing;
        public String loginRegisterMarketingText;
        public LoginAgeFormat loginRegisterAgeFormat;
        public int loginIdpPasswordValidationRequirement;
    }

    /**
     * NONE turns an option off, while OPTIONAL and REQUIRED both count as requested. The
     * isLogin*Required checks accept only REQUIRED.
     */
    public enum LoginType {
        @SerializedName("none")
        NONE,
        @SerializedName("optional")
        OPTIONAL,
        @SerializedName("required")
        REQUIRED;
    }

    /**
     * Chooses how age is collected at registration: "dob" or "age" in the data.
     */
    public enum LoginAgeFormat {
        @SerializedName("dob")
        DOB,
        @SerializedName("age")
        AGE;
    }

    /**
     * Read by Feature.shouldShowForLoginState and shouldLockForLoginState. LOCKED keeps a feature
     * visible but locks it while logged out.
     */
    public enum LoginFeatureVisibility {
        @SerializedName("always")
        ALWAYS,
        @SerializedName("locked")
        LOCKED,
        @SerializedName("whenLoggedIn")
        WHEN_LOGGED_IN,
        @SerializedName("whenLoggedOut")
        WHEN_LOGGED_OUT;
    }

    /**
     * hasNineGroupSSOLogin needs all three of these values to be non-empty.
     */
    public static class NineGroupSSOLogin implements Serializable {
        public String clientId;
        public String callbackUri;
        public String baseUrl;
    }

    /**
     * Its presence alone is what hasUserSelectDefaultStation reports.
     */
    @SuppressWarnings("ALL")
    public static class UserSelectDefaultStation implements Serializable {
        public String title;
    }

    /**
     * Title and description text plus the list of selectable areas, which hasAreas and getAreas
     * read.
     */
    public class AreaConfig implements Serializable {
        public String title;
        public String description;
        public List<Area> areas;

        public class Area implements Serializable {
            public String value;
            public String value2;
            public String id;
            public String firebaseTopicId;
            public String name;
        }
    }

    public class Rating implements Serializable {
        /**
         * Number of times the app must be opened before showing the Rating dialog
         */
        public int usesUntilPrompt;
        /**
         * Number of days the app must be installed for before showing the Rating dialog
         */
        public int daysUntilPrompt;
        /**
         * Number of days before showing the Rating dialog again
         */
        public int daysBeforeReminding;
        /**
         * The main dialog text or 'headline'
         */
        public String alertMessage;
        /**
         * The confirmation button text
         */
        public String rateButtonText;
        /**
         * The let me rate later button text
         */
        public String rateLaterText;
        /**
         * The cancel button text
         */
        public String cancelButtonText;
        /**
         * The main dialog title text
         */
        public String alertTitle;
    }

    /**
     * One analytics entry. getAnalytics keeps only entries whose platform is null or "android" and
     * matches them by type.
     */
    public class Analytics implements Serializable {
        public AnalyticsType type;
        public String accountId;
        public String publisherId;
        public String publisherSecret;
        public boolean enableAdvertisingFeatures;
        public String platform;
        public List<CustomParam> customParameters;

        public class CustomParam implements Serializable {
            public String key;
            public String value;
        }
    }

    /**
     * Maps the JSON analytics names to the types that getAnalytics matches.
     */
    public enum AnalyticsType {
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
     * The JSON value "default" maps to DISABLED, so the constant name differs from its string in
     * the data.
     */
    public enum CMPType {
        @SerializedName("default")
        DISABLED,
        @SerializedName("COMMANDERS_ACT")
        COMMANDERS_ACT,
        @SerializedName("didomi")
        DIDOMI
    }

    /**
     * JSON strings name the feature kinds, and several differ from the constant names; for
     * example, "apps" is OTHER_APPS and "record" is RECORD_AUDIO.
     */
    public enum FeatureType {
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
        CATCHUP,
        @SerializedName("socialBelt")
        SOCIAL_BELT

    }

    /**
     * Menu and feature layouts by their JSON names; for example, "listnoimages" and "listNoIcons"
     * differ in casing style.
     */
    public enum LayoutType {
        @SerializedName("grid")
        GRID,
        @SerializedName("list")
        LIST,
        @SerializedName("listnoimages")
        LIST_NO_IMAGES,
        @SerializedName("listNoIcons")
        LIST_NO_ICONS,
        @SerializedName("theme1")
        THEME_ONE,
        @SerializedName("theme1_noimages")
        THEME_ONE_NOIMAGES,
        @SerializedName("theme2")
        THEME_TWO,
        @SerializedName("theme3")
        THEME_THREE,
        @SerializedName("theme4")
        THEME_FOUR,
    }

    /**
     * An advert's source; adverts without one are dropped by getAdverts.
     */
    public enum AdvertSource {
        @SerializedName("aimadserver")
        AIM_AD_SERVER,
        // Adswizz
        @SerializedName("radioactiveadswizz")
        ADSWIZZ,
        // Tealium Adswizz
        @SerializedName("audiotealiumadswizz")
        ADSWIZ_TEALIUM,
        // Google DFP
        @SerializedName("dfp")
        DFP,
        // Admob
        @SerializedName("admob")
        ADMOB
    }

    /**
     * Types that hero slides are matched on. DEFAULT slides are treated as the source of the
     * now-playing image by getHeroSlides.
     */
    public enum HeroType {
        @SerializedName("default")
        DEFAULT, // Deprecated, legacy, uses same image as nowplaying theme1
        @SerializedName("nowplaying_theme1")
        NOW_PLAYING_THEME_1,
        @SerializedName("nowplaying_theme2")
        NOW_PLAYING_THEME_2,
        @SerializedName("nowplaying_theme3")
        NOW_PLAYING_THEME_3,
        @SerializedName("schedule_theme1")
        SCHEDULE_THEME_1,
        @SerializedName("tracks_theme1")
        TRACKS_THEME_1,
        @SerializedName("home1_video")
        VIDEO,// Deprecated, legacy
        @SerializedName("home2_now_playing")
        HOME_TWO_NOW_PLAYING,// Dynamic slide for home2 Feature, uses HeroSlide only
        @SerializedName("home2_video")
        HOME_TWO_VIDEO,// Static Template Slide for home2 Feature, only used when NO existing slide and NO show/schedule dynamic hero images found
        @SerializedName("podcasts_theme2")
        PODCASTS_THEME_1, // dynamic only
        @SerializedName("weblink_theme1")
        WEBLINK_THEME_1, // dynamic only
        @SerializedName("latestpodcast_theme1")
        LATEST_PODCAST_THEME_1, // dynamic only
        @SerializedName("latestnews_theme1")
        LATEST_NEWS_THEME_1, // dynamic only
        @SerializedName("image_theme1")
        IMAGE_THEME_1, // dynamic only
    }

    /**
     * Each constant carries the same text as its SerializedName value, and toString returns it.
     * For example, BANNER prints as "banner", matching the string in the data.
     */
    public enum AdvertType {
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
        NATIVE("native"),
        @SerializedName("mpu")
        MPU("mpu");

        AdvertType(final String text) {
            this.name = text;
        }

        private final String name;


        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Video orientation for Android; "device" and "landscape" in the data.
     */
    public enum Orientation {
        @SerializedName("device")
        DEVICE,
        @SerializedName("landscape")
        LANDSCAPE
    }
}
