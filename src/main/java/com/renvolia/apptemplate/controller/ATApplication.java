package com.renvolia.apptemplate.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;

import com.google.android.gms.location.LocationListener;
import com.renvolia.apptemplate.manager.deeplink.DeepLinkManager;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.utils.Log;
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
        instance = this; // set first: MainApplication.onCreate asks getIntroActivityClass(), which reads it
        super.onCreate();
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
    public ATStartup getStartup() { return getStartUpManager().getStartup(); }

    public String getStationId(int idx) { return getStartUpManager().getStationId(idx); }

    public void setCurrentStationIdx(int idx) { getStartUpManager().setCurrentStationIdx(idx); }

    public boolean isAppInitialised() { return getStartUpManager().isAppInitialised(); }

    public boolean isLive() { return getStartUpManager().isLive(); }

    public boolean isAreaCodeValid() { return getStartUpManager().isAreaCodeValid(); }

    public ATStartup.CMP getCMP() { return getStartUpManager().getCMP(); }

    public boolean isPrivacyConsentRequired() { return getStartUpManager().isPrivacyConsentRequired(); }

    public boolean haveAcceptedPrivacyPolicy() { return getStartUpManager().haveAcceptedPrivacyPolicy(); }

    public void setHaveAcceptedPrivacyPolicy() { getStartUpManager().setHaveAcceptedPrivacyPolicy(); }

    public boolean shouldAutoPlayOnStartup() { return getStartUpManager().shouldAutoPlayOnStartup(); }

    public boolean hasFirebaseLogin() { return getStartUpManager().hasFirebaseLogin(); }

    public boolean isFirebaseLoggedIn() { return AFBAuth.getInstance().isLoggedInAndVerified(); }

    public void setUserHasOptedIn() {
        if (analytics != null) analytics.setUserHasOptedIn();
    }

    /** Counts launches and keeps the first launch time, for the rating prompt (ATStartup.Rating). */
    public void updatedLaunchStats() {
        contextualRating.set("launch_count", contextualRating.getInt("launch_count") + 1);
        if (!contextualRating.contains("date_first_launch")) contextualRating.set("date_first_launch", System.currentTimeMillis());
        contextualRating.saveAsync();
    }

    public void sendButtonPress(String label) {
        Log.i("button press: " + label);
    }

    /** Stops playback and drops the start-up state, as when the app is closed. */
    public void clean() {
        stopStreaming();
        stopOnDemand();
        getStartUpManager().cleanUp();
        frameworkInitialised = false;
    }

    /** Routes the media buttons to the app's receiver. */
    public void setRemoteControl(Class receiverClass) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null && receiverClass != null)
            audioManager.registerMediaButtonEventReceiver(new ComponentName(this, receiverClass));
    }

    /**
     * The feed that a tapped push message names (its topic, "from" = /topics/&lt;firebaseTopicId&gt;),
     * made from the current start-up so that start-up loads it too; null when none matches.
     */
    public ATFeedUtils.FeedType generateNotificationFeedsFromExtras(Bundle extras) {
        String from = extras == null ? null : extras.getString("from");
        if (from == null || getStations() == null) return null;
        String topic = from.startsWith("/topics/") ? from.substring("/topics/".length()) : from;
        for (ATStartup.Station station : getStations()) {
            for (ATStartup.Station.Feature feature : station.features) {
                List<ATStartup.Station.Feature.Feed> feeds = ATStartup.getFeatureFeeds(feature);
                for (int i = 0; feeds != null && i < feeds.size(); i++) {
                    if (!topic.equals(feeds.get(i).firebaseTopicId)) continue;
                    switch (feature.type) {
                        case ON_DEMAND: return ATODFeed.newInstance(this, station, feature, feeds.get(i), i);
                        case RSS: return ATRSSFeed.newInstance(this, station, feature, feeds.get(i), i);
                        case YOUTUBE: return ATYouTubeFeed.newInstance(this, station, feature, feeds.get(i), i);
                        default: return null;
                    }
                }
            }
        }
        return null;
    }

    /** True when a deep link names (?odId=) an on-demand item that the loaded feeds hold. */
    public boolean handleOnDemandDeepLink() {
        DeepLinkManager.DeepLink link = DeepLinkManager.getInstance().getDeepLink();
        String id = link == null ? null : link.getQueryValueFor("odId");
        if (id == null) return false;
        for (ATODItem item : ATODFeed.getAllItems()) if (id.equals(item.id)) return true;
        return false;
    }

    /**
     * Switches to the station a deep link names (?stationId=) when it is not the current one, then
     * starts home from the activity; false when there is nothing to switch.
     */
    public boolean stationChangedFromDeepLink(final Activity activity) {
        DeepLinkManager.DeepLink link = DeepLinkManager.getInstance().getDeepLink();
        String stationId = link == null ? null : link.getQueryValueFor("stationId");
        final int idx = stationId == null ? -1 : getStationIdxById(stationId);
        if (idx < 0 || idx == getCurrentStationIdx()) return false;
        DeepLinkManager.getInstance().clear();
        final Bundle extras = activity.getIntent().getExtras();
        getStartUpManager().switchStation(idx, new ATStartUpManager.StartupListener() {
            @Override public void startupComplete(boolean success) {
                checkForLoginAndStartHomeActivity(activity, extras);
                activity.finish();
            }
            @Override public void startupFileLoaded() { }
            @Override public void getLocation(ATStartUpManager.StartupLocationListener listener) { listener.onLocationChanged(currentLocation); }
        }, false);
        return true;
    }

    /** The home screen for this app's layout; null until the home screens are in the build. */
    public Class getHomeActivityClass() {
        return null;
    }

    /**
     * Starts home with the launch extras; when the start-up requires login and nobody is logged
     * in, the login screens come first and finish by launching home.
     */
    public void checkForLoginAndStartHomeActivity(Activity activity, Bundle extras) {
        if (hasFirebaseLogin() && Boolean.TRUE.equals(getStartUpManager().isLoginRequired()) && !isFirebaseLoggedIn()) {
            AFBAuth.getInstance().startLoginProcess(true, extras);
            return;
        }
        Class home = getHomeActivityClass();
        if (home == null) return;
        Intent intent = new Intent(activity, home);
        if (extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
    }

    private final List<LocationListener> locationListeners = new ArrayList<>();

    public void addOnLocationChangeListener(LocationListener listener) {
        if (!locationListeners.contains(listener)) locationListeners.add(listener);
    }

    public void removeOnLocationChangeListener(LocationListener listener) {
        locationListeners.remove(listener);
    }

    /** Asks the platform for one location fix; listeners hear of it and currentLocation keeps it. */
    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        final LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (lm == null || checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
        String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        lm.requestSingleUpdate(provider, new android.location.LocationListener() {
            @Override public void onLocationChanged(Location location) {
                currentLocation = location;
                for (LocationListener l : new ArrayList<>(locationListeners)) l.onLocationChanged(location);
            }
            @Override public void onStatusChanged(String p, int status, Bundle b) { }
            @Override public void onProviderEnabled(String p) { }
            @Override public void onProviderDisabled(String p) { }
        }, Looper.getMainLooper());
    }
}
