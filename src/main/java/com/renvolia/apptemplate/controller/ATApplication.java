package com.renvolia.apptemplate.controller;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.location.Location;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.advert.ATAdvertFeed;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.core.model.config.Config;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import okhttp3.Interceptor;

/**
 * The legacy template's application: settings, configuration, playback type and the app area, and
 * the classes the app binds to the template (services, receiver, intro screen).
 */
public abstract class ATApplication extends MainApplication implements AudioEventListener, java.util.Observer {

    public enum PlayBackType { LIVE, ON_DEMAND }

    public static long appProcessStartUtc;
    public static long appSessionStartUtc;

    private static ATApplication instance;

    public Settings settings;
    public Settings contextualRating;
    public Config config;
    public PlayBackType currentPlaybackType;
    public Location currentLocation;
    public Class chromecastServiceClass;
    public ATAdvertFeed aimAdverts;
    public boolean frameworkInitialised;
    public boolean switchingStation;
    public MediaButtonConfig odMediaButtonConfig, liveMediaButtonConfig, ccMediaButtonLiveConfig, ccMediaButtonODConfig;
    public String odNotificationColor, liveNotificationColor, ccNotificationColor;
    public boolean applyImageToRemoteControl = true;
    private ATAnalytics analytics;

    private final ObservableField<ATStartup.AreaConfig.Area> currentAppArea = new ObservableField<>();
    private StreamingApplication.PlayerState playerState = StreamingApplication.PlayerState.STOPPED;

    public static ATApplication getInstance() {
        return instance;
    }

    public abstract Class getOnDemandServiceClass();

    public abstract Class getStreamingIntentReceiverClass();

    public abstract Class getStreamingServiceClass();

    public abstract Class getChromecastServiceClass();

    public abstract Class getFmServiceClass();

    public abstract Class getIntroActivityClass();

    public abstract String getAnalyticsMappingFileUrl();

    protected abstract String getPlayerType();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appProcessStartUtc = System.currentTimeMillis();
        settings = new Settings();
        settings.load(this, "settings");
        contextualRating = new Settings();
        contextualRating.load(this, "contextual_rating");
        try (InputStream in = getResources().openRawResource(R.raw.android_config)) {
            config = Config.Companion.parse(in);
        } catch (Exception e) {
            config = null;
        }
        introActivityClass = getIntroActivityClass();
        chromecastServiceClass = getChromecastServiceClass();
    }

    public boolean isTV() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Seconds between content feed loads: config feed/content_feed_update_rate_seconds, else 600. */
    public int getContentFeedUpdateRate() {
        String rate = config == null ? null : config.getValue("feed", "content_feed_update_rate_seconds");
        try {
            return rate == null ? 600 : Integer.parseInt(rate);
        } catch (NumberFormatException e) {
            return 600;
        }
    }

    public ObservableField<ATStartup.AreaConfig.Area> getCurrentAppAreaObservable() {
        return currentAppArea;
    }

    public void addAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.addOnPropertyChangedCallback(callback);
    }

    public void removeAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.removeOnPropertyChangedCallback(callback);
    }

    /** Blocks on the Play services call, so not for the main thread; null when unavailable. */
    public AdvertisingIdClient.Info getAndroidAdvertisingId() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        super.audioEventReceived(event);
        if (event != null && event.state != null) playerState = event.state;
    }

    public StreamingApplication.PlayerState getPlayerState() {
        return playerState;
    }

    public static boolean isForeground() {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public ATStartUpManager getStartUpManager() {
        return ATStartUpManager.getInstance(this);
    }

    /** Runs the template's start-up (ATIntroActivity calls this). */
    public void startupTemplate(ATStartUpManager.StartupListener listener, boolean prioritiseCache, List<ATFeedUtils.FeedType> additionalFeeds) {
        getStartUpManager().startupTemplate(listener, prioritiseCache, additionalFeeds);
    }

    public ArrayList<ATStartup.Station> getStations() { return getStartUpManager().getStations(); }

    public int getStationIdxById(String id) { return getStartUpManager().getStationIdxById(id); }

    public int getCurrentStationIdx() { return getStartUpManager().getCurrentStationIdx(); }

    public ATStartup.Station getCurrentStation() { return getStartUpManager().getCurrentStation(); }

    public ATStartup.Station.Advert getAdvertByType(ATStartup.AdvertType type, int stationIdx) {
        return getStartUpManager().getAdvertByType(type, stationIdx);
    }

    public ATStyles.Style getStyle() { return getStartUpManager().getStyle(getCurrentStationIdx()); }

    public ATLanguages.Language.Strings getLanguageStrings() {
        ATLanguages.Language language = getStartUpManager().getLanguage();
        return language == null ? null : language.strings;
    }

    public String getPrimaryColor() { return getStartUpManager().getPrimaryColor(); }

    public ATStartup.Station getStationAtIdx(int stationIdx) { return getStartUpManager().getStationAtIdx(stationIdx); }

    public ATStartup.Station.Feature getFeature(ATStartup.FeatureType featureType) { return getStartUpManager().getFeature(featureType); }

    public ArrayList<ATStartup.Station.Feature> getFeaturesForCurrentStation() { return getStartUpManager().getFeaturesForCurrentStation(); }

    /** Seconds between start-up feed loads: config feed/startup_feed_update_rate_seconds, else 3600. */
    public int getStartupFeedUpdateRate() { return getStartUpManager().getStartupFeedUpdateRateConfig(); }

    /** Offline when no network is connected: feeds then come from cache. */
    public boolean isOfflineMode() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        android.net.NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni == null || !ni.isConnected();
    }

    /** Adds the app's user agent to each feed request. */
    public Interceptor getNewInterceptor() {
        final String agent = getPackageName() + " Android";
        return chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }

    public String getLoggedInUserId() {
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void initATAnalytics() {
        analytics = new ATAnalytics(this, getStartUpManager().getAnalyticsMap());
    }

    public ATAnalytics getAnalytics() { return analytics; }

    public void sendAnalyticEvent(ATAnalytics.Event event) {
        if (analytics != null) analytics.sendEvent(event);
    }

    /** The live notification's text: the now-playing track, else the station name. */
    public String getNotificationDetail() {
        com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying np = getStartUpManager().getNowPlayingTrack();
        ATStartup.Station station = getCurrentStation();
        if (np != null) return np.getTheArtist() + " - " + np.getTitle();
        return station == null ? null : station.name;
    }

    public void updateNotification(String detail) {
        if (streamingServiceBinder != null) streamingServiceBinder.updateNotification();
    }

    public void hideStreamingNotification() {
        if (streamingServiceBinder != null) streamingServiceBinder.hideNotification();
    }

    public void hideOnDemandNotification() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.hideNotification();
    }

    /** Restarts the live stream: stops it, then starts it after delayMs, trying up to attempts times. */
    public void startStreamingWithDelay(final int attempts, final int delayMs) {
        stopStreaming();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startStreaming();
            if (!isPlaying() && attempts > 1) startStreamingWithDelay(attempts - 1, delayMs);
        }, delayMs);
    }

    public void setApplyImageToRemoteControl(boolean apply) { applyImageToRemoteControl = apply; }

    public void setODNotificationColor(String colour) { odNotificationColor = colour; }

    public void setLiveNotificationColor(String colour) { liveNotificationColor = colour; }

    public void setCCNotificationColor(String colour) { ccNotificationColor = colour; }

    public void setODMediaButtonConfig(MediaButtonConfig config) { odMediaButtonConfig = config; }

    public void setLiveMediaButtonConfig(MediaButtonConfig config) { liveMediaButtonConfig = config; }

    public void setCCMediaButtonLiveConfig(MediaButtonConfig config) { ccMediaButtonLiveConfig = config; }

    public void setCCMediaButtonODConfig(MediaButtonConfig config) { ccMediaButtonODConfig = config; }

    /** FM playback comes with the FM service (Step 17); nothing to set up without one. */
    public void setupFM() {
    }

    /** Chromecast state changes (AimChromecast observers). */
    @Override
    public void update(java.util.Observable o, Object arg) {
    }

    // Home content sections (ATHomeFragment and its pager adapters)
    public ObservableField<Boolean> getLoginObservable() {
        return hasFirebaseLogin() ? com.renvolia.framework.firebaseauth.AFBAuth.getInstance().getLoginObservable() : null;
    }

    public boolean hasFirebaseLogin() { return getStartUpManager().hasFirebaseLogin(); }

    public boolean isFirebaseLoggedIn() {
        return hasFirebaseLogin() && com.renvolia.framework.firebaseauth.AFBAuth.getInstance().isLoggedInAndVerified();
    }

    public void startLoginProcess(boolean finishByLaunchingHome) {
        com.renvolia.framework.firebaseauth.AFBAuth.getInstance().startLoginProcess(finishByLaunchingHome);
    }

    public String getTwitterHandle(int stationIdx) { return getStartUpManager().getTwitterHandle(stationIdx); }

    public String getFacebookPageUserName(int stationIdx) { return getStartUpManager().getFacebookPageUserName(stationIdx); }

    public String getInstagramIdHandle(int stationIdx) { return getStartUpManager().getInstagramId(stationIdx); }

    public String getYoutubeId(int stationIdx) { return getStartUpManager().getYoutubeId(stationIdx); }

    public ATStartup.Station.Feature getFeatureByIdForCurrentStation(String featureId) {
        return getStartUpManager().getFeatureByIdForCurrentStation(featureId);
    }

    public ATStyles.StyleType getStyleType() { return getStartUpManager().getStyleType(); }

    public ArrayList<com.renvolia.apptemplate.model.rss.ATRSSItem> getRSSItemsForFeature(ATStartup.Station.Feature feature) {
        return com.renvolia.apptemplate.model.rss.ATRSSFeed.getItemsForFeature(feature);
    }

    public ArrayList<com.renvolia.apptemplate.model.od.ATODItem> getMostRecentODItems(ATStartup.Station.Feature feature) {
        return feature == null ? null : com.renvolia.apptemplate.model.od.ATODFeed.getMostRecentItems(feature);
    }

    public ArrayList<com.renvolia.apptemplate.model.youtube.ATYouTubeItem> getYouTubeItemsForFeature(ATStartup.Station.Feature feature) {
        return com.renvolia.apptemplate.model.youtube.ATYouTubeFeed.getItemsForFeature(feature);
    }

    public ArrayList<com.renvolia.apptemplate.model.social.ATSocialItem> getSocialItems() { return getStartUpManager().getSocialItems(); }

    public ArrayList<com.renvolia.apptemplate.model.mgs.ATMGSGame> getMGSGames() { return getStartUpManager().getMGSGames(); }

    public ArrayList<com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying> getTracks() { return getStartUpManager().getTracks(); }

    public ArrayList<com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying> getTracksExcludingNowPlaying() {
        return getStartUpManager().getTracksExcludingNowPlaying();
    }

    public com.renvolia.apptemplate.model.tracks.ATTracksFeed getTracksFeed() { return getStartUpManager().tracksFeed; }

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getShowsCummingUp(int numberOfEpisodes) {
        return getStartUpManager().getShowsCummingUp(numberOfEpisodes);
    }

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getRecentCatchupEpisodes(int numberOfEpisodes) {
        return getStartUpManager().getRecentCatchupEpisodes(numberOfEpisodes);
    }

    /** The other stations, in start-up order. */
    public List<ATStartup.Station> getStationsExcludingCurrent() {
        List<ATStartup.Station> stations = new ArrayList<>();
        ArrayList<ATStartup.Station> all = getStations();
        if (all == null) return stations;
        for (int i = 0; i < all.size(); i++) {
            if (i != getCurrentStationIdx()) stations.add(all.get(i));
        }
        return stations;
    }

    /** One contact per way the current station can be reached; the record option needs the record feature. */
    public ArrayList<com.renvolia.apptemplate.model.contact.Contact> getContacts() {
        ArrayList<com.renvolia.apptemplate.model.contact.Contact> contacts = new ArrayList<>();
        ATStartup.Station station = getCurrentStation();
        ATStartup.Station.Contact c = station == null ? null : station.contact;
        if (c != null) {
            if (c.telephone != null && !c.telephone.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.CALL, c.telephone));
            if (c.whatsApp != null && !c.whatsApp.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.WHATSAPP, c.whatsApp));
            if (c.email != null && !c.email.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.EMAIL, c.email));
            if (c.sms != null && c.sms.number != null) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.SMS, c.sms.number));
        }
        ATStartup.Station.Feature record = getFeature(ATStartup.FeatureType.RECORD_AUDIO);
        if (record != null) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.RECORD, record.title));
        return contacts;
    }

    /** A default image bundled through the resource map as station_<id>_default_<kind>_image, else 0. */
    private int getBundledDefaultImageRes(String kind) {
        ATStartup.Station station = getCurrentStation();
        return station == null ? 0 : com.renvolia.apptemplate.manager.resource.ATResourceManager.getInstance(this)
                .getBundledResourceIdForName(this, "station_" + station.id + "_default_" + kind + "_image");
    }

    public int getFeatureDefaultImageRes(ATStartup.Station.Feature feature) {
        return feature == null ? 0 : getBundledDefaultImageRes(feature.id);
    }

    public String getDefaultScheduleImage() {
        ATStartup.Station.Feature feature = getFeature(ATStartup.FeatureType.SCHEDULE);
        return feature == null ? null : feature.defaultImageUrl;
    }

    public int getDefaultScheduleImageRes() { return getFeatureDefaultImageRes(getFeature(ATStartup.FeatureType.SCHEDULE)); }

    public int getDefaultTracksImageRes() { return getFeatureDefaultImageRes(getFeature(ATStartup.FeatureType.TRACK)); }

    public String getDefaultImage(com.renvolia.apptemplate.model.od.ATODItem item) {
        return item == null || item.feature == null ? null : item.feature.defaultImageUrl;
    }

    public int getDefaultODImageRes(com.renvolia.apptemplate.model.od.ATODItem item) {
        return item == null ? 0 : getFeatureDefaultImageRes(item.feature);
    }

    /** Fills the area, device and advertising id placeholders of an advert's custom parameter. */
    public String replaceCustomParamPlaceholders(String value) {
        if (value == null) return null;
        ATStartup.AreaConfig.Area area = getCurrentAppAreaObservable().get();
        value = value.replace("#AREANAME#", area == null || area.name == null ? "" : area.name);
        String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        value = value.replace("#DEVICEID#", deviceId == null ? "" : deviceId);
        AdvertisingIdClient.Info adId = getAndroidAdvertisingId();
        return value.replace("#ADVERTISINGID#", adId == null || adId.getId() == null ? "" : adId.getId());
    }

    /** A DFP MPU for the advert with the given targeting; null when it can't be loaded. */
    public com.google.android.gms.ads.doubleclick.PublisherAdView loadAdvert(android.content.Context context, ATStartup.Station.Advert advert, int sectionIndex, java.util.Map<String, String> params) {
        if (context == null || advert == null) return null;
        com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(context);
        adView.setAdSizes(com.google.android.gms.ads.AdSize.BANNER, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE,
                com.google.android.gms.ads.AdSize.LARGE_BANNER, new com.google.android.gms.ads.AdSize(300, 600));
        adView.setAdUnitId(advert.publisherId);
        com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder builder = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder();
        for (java.util.Map.Entry<String, String> param : params.entrySet()) builder.addCustomTargeting(param.getKey(), param.getValue());
        try {
            adView.loadAd(builder.build());
            return adView;
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
