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
        initLogin();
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

    // Settings, login and sleep timer (Step 16)
    public int sleepTimerSecondsRemaining;
    private final Handler sleepTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable sleepTimerTick = new Runnable() {
        @Override
        public void run() {
            if (--sleepTimerSecondsRemaining > 0) {
                sleepTimerHandler.postDelayed(this, 1000);
                return;
            }
            sleepTimerSecondsRemaining = 0;
            stopStreaming();
            stopOnDemand();
        }
    };

    /** Counts down once a second; at zero live and on-demand playback stop. */
    public void startSleepTimer(int seconds) {
        sleepTimerHandler.removeCallbacks(sleepTimerTick);
        sleepTimerSecondsRemaining = seconds;
        if (seconds > 0) sleepTimerHandler.postDelayed(sleepTimerTick, 1000);
    }

    public void cancelSleepTimer() { startSleepTimer(0); }

    public boolean isAimRadio() { return getStartUpManager().isAimRadio(); }

    public boolean isFMAvailable(ATStartup.Station station) {
        return getFmServiceClass() != null && station != null && station.getBestAvailableBearer() != null;
    }

    public boolean isFMEnabled() { return settings != null && settings.getBoolean("fm_enabled"); }

    public void setFMEnabled(boolean enabled) {
        settings.set("fm_enabled", enabled);
        settings.saveAsync();
    }

    public boolean useFMOnMobileOnly() { return settings != null && settings.getBoolean("fm_only_on_mobile"); }

    public boolean hasTermsUrl() { return getStartUpManager().hasTermsUrl(); }

    public boolean hasPrivacyUrl() { return getStartUpManager().hasPrivacyUrl(); }

    public String getTermsUrl() { return getStartUpManager().getTermsUrl(); }

    public String getPrivacyUrl() { return getStartUpManager().getPrivacyUrl(); }

    public boolean shouldAutoPlayOnStartup() { return getStartUpManager().shouldAutoPlayOnStartup(); }

    public void setAutoPlayOnStartup(boolean autoPlay) { getStartUpManager().setAutoPlayOnStartup(autoPlay); }

    public boolean shouldUseHQStream() { return getStartUpManager().shouldUseHQStream(); }

    public void setUseHQStreamOnMobile(boolean use) { getStartUpManager().setUseHQStreamOnMobile(use); }

    public ATStartup.AreaConfig getAreaConfig() { return getStartUpManager().getAreaConfig(); }

    public boolean hasAreas() { return getStartUpManager().hasAreas(); }

    public List<ATStartup.AreaConfig.Area> getAreas() { return getStartUpManager().getAreas(); }

    public ATStartup.AreaConfig.Area getAppArea() { return getStartUpManager().getAppArea(); }

    public void setAppArea(ATStartup.AreaConfig.Area area) {
        getStartUpManager().setAppArea(area);
        currentAppArea.set(area);
    }

    public boolean hasPushNotifications() { return getStartUpManager().hasPushNotifications(); }

    public boolean pushNotificationsEnabled() { return getStartUpManager().pushNotificationsEnabled(); }

    public void setPushNotificationsEnabled(boolean enabled) { getStartUpManager().setPushNotificationsEnabled(enabled); }

    public boolean displayPushTopicsScreen() { return getStartUpManager().displayPushTopicsScreen(); }

    public String pushTopicsScreenTitle() { return getStartUpManager().pushTopicsScreenTitle(); }

    /** The topics the user may switch on and off: the feeds' topics (the area has its own page). */
    public List<com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic> getNotificationCategoryTopics() {
        List<com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic> topics = new ArrayList<>();
        ATStartup.AreaConfig.Area area = getAppArea();
        for (com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic t : com.renvolia.apptemplate.manager.notification.ATNotificationManager.getInstance().getTopics()) {
            if (area == null || !t.topicId.equals(area.firebaseTopicId)) topics.add(t);
        }
        return topics;
    }

    public boolean hasUserSelectDefaultStation() { return getStartUpManager().hasUserSelectDefaultStation(); }

    public boolean launchOnPrimaryStation() { return getStartUpManager().launchOnPrimaryStation(); }

    public ObservableField<Integer> getCustomDefaultStationIdxObs() { return getStartUpManager().getCustomDefaultStationIdxObs(); }

    public void setCustomDefaultStation(int stationIdx) { getStartUpManager().setCustomDefaultStation(stationIdx); }

    public void setCurrentStationIdx(int idx) { getStartUpManager().setCurrentStationIdx(idx); }

    public ATStartup.CMP getCMP() { return getStartUpManager().getCMP(); }

    public void startLivePlayback(ATStartup.Station station) {
        if (station != null) setCurrentStationIdx(getStationIdxById(station.id));
        stopOnDemand();
        startStreaming();
    }

    /** Location comes with the location services (Step 12); nothing to start without them. */
    public void startLocation() {
    }

    public boolean hasFirebaseLogin() { return getStartUpManager().hasFirebaseLogin(); }

    public boolean hasNineGroupSSOLogin() { return getStartUpManager().hasNineGroupSSOLogin(); }

    public boolean isFirebaseLoginRequired() { return Boolean.TRUE.equals(getStartUpManager().isLoginRequired()); }

    public ObservableField<Boolean> getLoginObservable() {
        return hasFirebaseLogin() ? com.renvolia.framework.firebaseauth.AFBAuth.getInstance().getLoginObservable() : null;
    }

    public void logout() { com.renvolia.framework.firebaseauth.AFBAuth.getInstance().logout(); }

    /** Forgets the AIM Radio package the start-up was loaded for. */
    public void logoutAIMRadio() {
        settings.set("StartupPackageId", (String) null);
        settings.save();
    }

    /** Stops playback and drops the loaded start-up, so the next launch starts afresh. */
    public void clean() {
        cancelSleepTimer();
        stopStreaming();
        stopOnDemand();
        getStartUpManager().cleanUp();
    }

    public Boolean isLoginAgeRequested() { return getStartUpManager().isLoginAgeRequested(); }

    public boolean isLoginAgeRequired() { return getStartUpManager().isLoginAgeRequired(); }

    public Boolean isLoginGenderRequested() { return getStartUpManager().isLoginGenderRequested(); }

    public boolean isLoginGenderRequired() { return getStartUpManager().isLoginGenderRequired(); }

    public Boolean isLoginMarketingRequested() { return getStartUpManager().isLoginMarketingRequested(); }

    public boolean isLoginMarketingRequired() { return getStartUpManager().isLoginMarketingRequired(); }

    public String getLoginMarketingText() { return getStartUpManager().getLoginMarketingText(); }

    public ATStartup.LoginAgeFormat getLoginAgeFormat() { return getStartUpManager().getLoginAgeFormat(); }

    public String getLoginImageUrl() { return getStartUpManager().getLoginImageUrl(); }

    public boolean hasLoginIdpGoogle() { return getStartUpManager().hasLoginIdpGoogle(); }

    public boolean hasLoginIdpFacebook() { return getStartUpManager().hasLoginIdpFacebook(); }

    public boolean hasLoginIdpEmail() { return getStartUpManager().hasLoginIdpEmail(); }

    public String getLoginIntroText() { return getStartUpManager().getLoginIntroText(); }

    /** The login framework opens the template's login screens; after login the intro routes home. */
    protected void initLogin() {
        com.renvolia.framework.firebaseauth.AFBAuth.getInstance().init(new com.renvolia.framework.firebaseauth.model.AFBAuthInit(
                com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATLoginSignUpActivity.class,
                com.renvolia.apptemplate.controller.activity.login.ATLoginActivities.ATEmailVerifActivity.class,
                introActivityClass), this);
    }

    /** Opens the login screens (or email verification). */
    public void startLoginProcess(boolean finishByLaunchingHome) {
        com.renvolia.framework.firebaseauth.AFBAuth.getInstance().startLoginProcess(finishByLaunchingHome);
    }

    public void showLoginSignUp() { startLoginProcess(false); }
}
