/*
 * Application singleton of the template. onCreate loads the settings and contextual-rating stores
 * and the raw android_config, then initialises login. Almost every content query is forwarded to
 * the ATStartUpManager singleton and answers only once start-up has loaded. Playback is either
 * live, streaming or FM, or on demand, tracked through currentPlaybackType, currentOnDemand and
 * playerState; audioEventReceived keeps these in step with the player services. Subclasses supply
 * the concrete service, receiver and activity classes.
 */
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
import com.renvolia.apptemplate.Constants;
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

    /**
     * startLivePlayback sets LIVE, and playOnDemand and toggleOnDemand set ON_DEMAND;
     * currentPlaybackType stays null until one of them runs.
     */
    public enum PlayBackType { LIVE, ON_DEMAND }

    /**
     * Wall-clock milliseconds taken in onCreate, just after MainApplication.onCreate has returned.
     */
    public static long appProcessStartUtc;
    public static long appSessionStartUtc;

    /**
     * Assigned at the very start of onCreate, so getInstance returns null before the application
     * is created.
     */
    private static ATApplication instance;

    /**
     * Loaded from the "settings" store in onCreate; it holds fm_enabled, fm_only_on_mobile and
     * StartupPackageId.
     */
    public Settings settings;
    /**
     * Loaded from the "contextual_rating" store; updatedLaunchStats keeps launch_count and
     * date_first_launch in it.
     */
    public Settings contextualRating;
    /**
     * Null when the raw android_config cannot be read or parsed; getContentFeedUpdateRate then
     * uses its default.
     */
    public Config config;
    public PlayBackType currentPlaybackType;
    public Location currentLocation;
    public Class chromecastServiceClass;
    public ATAdvertFeed aimAdverts;
    public boolean switchingStation;
    public MediaButtonConfig odMediaButtonConfig, liveMediaButtonConfig, ccMediaButtonLiveConfig, ccMediaButtonODConfig;
    public String odNotificationColor, liveNotificationColor, ccNotificationColor;
    public boolean applyImageToRemoteControl = true;
    /**
     * Null until initATAnalytics, so sendAnalyticEvent and setUserHasOptedIn do nothing before
     * then.
     */
    private ATAnalytics analytics;

    /**
     * Changed through setAppArea. ObservableField notifies only when a different object is set, so
     * setting the same area again notifies nobody.
     */
    private final ObservableField<ATStartup.AreaConfig.Area> currentAppArea = new ObservableField<>();
    /**
     * Starts STOPPED; audioEventReceived copies every event state into it except PROGRESS, NEXT
     * and PREVIOUS.
     */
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
        // The stores are loaded synchronously here, before anything in the app can read them.
        settings = new Settings();
        settings.load(this, "settings");
        contextualRating = new Settings();
        contextualRating.load(this, "contextual_rating");
        // try-with-resources closes the raw stream, and any exception from opening or parsing
        // leaves config null.
        try (InputStream in = getResources().openRawResource(R.raw.android_config)) {
            config = Config.Companion.parse(in);
        } catch (Exception e) {
            config = null;
        }
        // Stored before initLogin, which passes introActivityClass to the login framework.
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
        // A value such as "900" gives 900. A missing value and an unparseable one such as "90s"
        // both give DEFAULT_FEED_UPDATE_RATE, while a negative number is returned as it is.
        String rate = config == null ? null : config.getValue("feed", "content_feed_update_rate_seconds");
        try {
            return rate == null ? Constants.DEFAULT_FEED_UPDATE_RATE : Integer.parseInt(rate);
        } catch (NumberFormatException e) {
            return Constants.DEFAULT_FEED_UPDATE_RATE;
        }
    }

    public ObservableField<ATStartup.AreaConfig.Area> getCurrentAppAreaObservable() {
        return currentAppArea;
    }

    /**
     * The field lives as long as the application, so a screen must remove its callback with
     * removeAreaObserver, passing the same instance.
     */
    public void addAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.addOnPropertyChangedCallback(callback);
    }

    public void removeAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.removeOnPropertyChangedCallback(callback);
    }

    /** Blocks on the Play services call, so not for the main thread; null when unavailable. */
    public AdvertisingIdClient.Info getAndroidAdvertisingId() {
        // Any exception, for instance Play services being unavailable, gives null.
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        // PROGRESS events never change playerState.
        if (event != null && event.state != null && event.state != StreamingApplication.PlayerState.PROGRESS) {
            // NEXT and PREVIOUS leave playerState alone; playlistIdx must then lie inside the
            // binder's playlist, or get throws.
            if (event.state != StreamingApplication.PlayerState.NEXT && event.state != StreamingApplication.PlayerState.PREVIOUS) {
                playerState = event.state;
            } else if (onDemandServiceBinder != null && onDemandServiceBinder.playlist != null) {
                // the on-demand service moved along its playlist: the current episode follows, before the screens hear of it
                setCurrentOnDemand(onDemandServiceBinder.playlist.get(onDemandServiceBinder.playlistIdx));
            }
        }
        // The flags are recomputed on every event, progress events included; progressPercent reads
        // 0 when the extras lack it.
        if (event != null && currentOnDemand instanceof com.renvolia.apptemplate.model.od.ATODItem) {
            // the episode's own flags and progress, which its screens (schedule detail, podcast hero, lists) show
            com.renvolia.apptemplate.model.od.ATODItem episode = (com.renvolia.apptemplate.model.od.ATODItem) currentOnDemand;
            episode.isPlaying = isOnDemandPlaying();
            episode.isPaused = isOnDemandPaused();
            if (event.state == StreamingApplication.PlayerState.PROGRESS && event.extras != null) {
                episode.playbackProgress = event.extras.getInt("progressPercent");
            }
        }
        // Passed on to MainApplication only after playerState, currentOnDemand and the episode
        // flags are updated, so whatever it reads sees the new values.
        super.audioEventReceived(event);
    }

    /** Makes item the current episode; the one it replaces is no longer marked playing or paused. */
    private void setCurrentOnDemand(com.renvolia.framework.player.OnDemandItem item) {
        // Choosing the item that is already current keeps its flags; a previous item that is not
        // an ATODItem has no flags to clear.
        if (currentOnDemand != item && currentOnDemand instanceof com.renvolia.apptemplate.model.od.ATODItem) {
            ((com.renvolia.apptemplate.model.od.ATODItem) currentOnDemand).isPlaying = false;
            ((com.renvolia.apptemplate.model.od.ATODItem) currentOnDemand).isPaused = false;
        }
        currentOnDemand = item;
    }

    public StreamingApplication.PlayerState getPlayerState() {
        return playerState;
    }

    public static boolean isForeground() {
        // getMyMemoryState fills in the importance, and lower numbers are more important, so both
        // foreground and visible count as true.
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public ATStartUpManager getStartUpManager() {
        // Fetches the manager singleton on every call; every delegating method below depends on
        // it.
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

    /**
     * Uses the current station's index, so the style follows station switches.
     */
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
        // No connectivity service, no active network and a network that is not connected all count
        // as offline; a connected network without internet access does not.
        return ni == null || !ni.isConnected();
    }

    /** Adds the app's user agent to each feed request. */
    public Interceptor getNewInterceptor() {
        // The package name followed by " Android"; header replaces any User-Agent already on the
        // request.
        final String agent = getPackageName() + " Android";
        return chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }

    public String getLoggedInUserId() {
        // Reads Firebase directly, so the result does not depend on hasFirebaseLogin.
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void initATAnalytics() {
        // Replaces any earlier instance; the constructor reads start-up state once, so call this
        // after start-up has loaded the analytics map and station data.
        analytics = new ATAnalytics(this, getStartUpManager().getAnalyticsMap());
    }

    public ATAnalytics getAnalytics() { return analytics; }

    public void sendAnalyticEvent(ATAnalytics.Event event) {
        // Does nothing until initATAnalytics has run.
        if (analytics != null) analytics.sendEvent(event);
    }

    {
        // Runs during construction, before onCreate, so both player listener fields are set before
        // any player service can bind. The live stream and episodes each get their own instance
        // and their own playing state.
        streamingServiceListener = new PlaybackAnalytics(ATAnalytics.EventType.STREAM_START, ATAnalytics.EventType.STREAM_DURATION);
        onDemandServiceListener = new PlaybackAnalytics(ATAnalytics.EventType.PODCAST_START, ATAnalytics.EventType.PODCAST_DURATION);
    }

    /** Hears a player: its start event once it plays, its duration event once it stops. */
    private class PlaybackAnalytics implements com.renvolia.framework.player.StreamingServiceBinder.StreamingServiceListener,
            com.renvolia.framework.player.OnDemandServiceBinder.OnDemandServiceListener {
        private final ATAnalytics.EventType start, duration;
        private boolean playing;

        PlaybackAnalytics(ATAnalytics.EventType start, ATAnalytics.EventType duration) {
            this.start = start;
            this.duration = duration;
        }

        @Override
        public void setState(StreamingApplication.PlayerState state) {
            // The state toggles only on PLAYING while stopped and on STOPPED while playing. So
            // PLAYING sends the start event, PAUSED and a repeated PLAYING are ignored, and
            // STOPPED sends the duration event. The events carry only their type.
            if (playing ? state != StreamingApplication.PlayerState.STOPPED : state != StreamingApplication.PlayerState.PLAYING) return;
            playing = !playing;
            sendAnalyticEvent(new ATAnalytics.Event.Builder().setEventType(playing ? start : duration).build());
        }

        /**
         * These callbacks carry nothing that the analytics use.
         */
        @Override public void setPlaylistIdx(int playlistIdx) { }
        @Override public void setError(String error) { }
        @Override public void setBufferPercent(int percent) { }
        @Override public void setProgressPercent(int percent) { }
    }

    /** The live notification's text: the now-playing track, else the station name. */
    public String getNotificationDetail() {
        com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying np = getStartUpManager().getNowPlayingTrack();
        ATStartup.Station station = getCurrentStation();
        // A known track wins even when no station is set, so artist "A" and title "B" give "A -
        // B".
        if (np != null) return np.getTheArtist() + " - " + np.getTitle();
        return station == null ? null : station.name;
    }

    public void updateNotification(String detail) {
        if (streamingServiceBinder != null) streamingServiceBinder.updateNotification();
    }

    public void hideStreamingNotification() {
        // Does nothing while the streaming service is not bound; the same holds for the on-demand
        // notification below.
        if (streamingServiceBinder != null) streamingServiceBinder.hideNotification();
    }

    public void hideOnDemandNotification() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.hideNotification();
    }

    /** Restarts the live stream: stops it, then starts it after delayMs, trying up to attempts times. */
    public void startStreamingWithDelay(final int attempts, final int delayMs) {
        // With attempts 3 and delayMs 2000, the stream stops now and starts about 2 s later. If it
        // is not playing by then, it stops and waits again, for at most three starts. isPlaying is
        // read right after startStreaming returns.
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

    @Override
    public MediaButtonConfig getODMediaButtonConfig() { return odMediaButtonConfig; }

    public void setLiveMediaButtonConfig(MediaButtonConfig config) { liveMediaButtonConfig = config; }

    public void setCCMediaButtonLiveConfig(MediaButtonConfig config) { ccMediaButtonLiveConfig = config; }

    public void setCCMediaButtonODConfig(MediaButtonConfig config) { ccMediaButtonODConfig = config; }

    /** Starts the FM service when FM is enabled; it tunes the station or falls back to streaming. */
    public void setupFM() {
        // startService delivers a new start command to a service that is already running.
        if (isFMEnabled()) startService(new android.content.Intent(this, getFmServiceClass()));
    }

    /** The tuner while the FM service plays the station on it (ATFmService). */
    public com.drarotor.fmradiomanager.IFMService fmTuner;

    /**
     * False once stopFM has cleared fmTuner, even before the service has stopped.
     */
    public boolean isFMPlaying() { return fmTuner != null && fmTuner.isFMOn(); }

    /** Stops the FM service, which powers the tuner down. */
    public void stopFM() {
        // Cleared first so that isFMPlaying turns false at once. The STOPPED event then updates
        // playerState and reaches MainApplication as any player stop would.
        fmTuner = null;
        stopService(new Intent(this, getFmServiceClass()));
        audioEventReceived(new AudioEvent(StreamingApplication.PlayerState.STOPPED, null));
    }

    /** Chromecast state changes (AimChromecast observers). */
    @Override
    public void update(java.util.Observable o, Object arg) {
    }

    //  Home screens and hero

    public int sleepTimerSecondsRemaining;

    /** The home screen: the TV home on a TV, the second home when the start-up has the HOME2 feature, else the first. */
    public Class getHomeActivityClass() {
        if (isTV()) return com.renvolia.apptemplate.tv.controller.activity.ATTVHomeActivity.class;
        if (getFeature(ATStartup.FeatureType.HOME2) == null) return com.renvolia.apptemplate.controller.activity.home.ATHomeActivity.class;
        // Loaded by name, so a build without that class falls back to ATHomeActivity.
        try {
            return Class.forName("com.renvolia.apptemplate.controller.activity.home.ATHomeTwoActivity");
        } catch (ClassNotFoundException e) {
            return com.renvolia.apptemplate.controller.activity.home.ATHomeActivity.class;
        }
    }

    public void switchStation(int stationIdx, ATStartUpManager.StartupListener listener, boolean restartStreaming) {
        getStartUpManager().switchStation(stationIdx, listener, restartStreaming);
    }

    public ATStyles.Style getStyle(int stationIdx) { return getStartUpManager().getStyle(stationIdx); }

    public ATStyles.StyleType getStyleType() { return getStartUpManager().getStyleType(); }

    public String getCurrentStationHeaderLogo() { return getStartUpManager().getCurrentStationHeaderLogo(); }

    public ATStartup.Station.Feature.HeroSlide getDefaultHeroSlide(ATStartup.HeroType type) { return getStartUpManager().getDefaultHeroSlide(type); }

    public String getDefaultHeroImage(ATStartup.HeroType type) { return getStartUpManager().getDefaultHeroImage(type); }

    public int getDefaultHeroImageRes(ATStartup.HeroType type) { return getStartUpManager().getDefaultHeroImageRes(type); }

    public void addExternalHeroSlideFeedObserver(java.util.Observer observer) { getStartUpManager().addObserver(observer); }

    public void removeExternalHeroSlideFeedObserver(java.util.Observer observer) { getStartUpManager().deleteObserver(observer); }

    public String getStationEmail(int idx) { return getStartUpManager().getStationEmail(idx); }

    public String getStationTelephone(int idx) { return getStartUpManager().getStationTelephone(idx); }

    public String getStationWhatsApp(int idx) { return getStartUpManager().getStationWhatsApp(idx); }

    public ATStartup.Station.Contact.SMS getStationSMS(int idx) { return getStartUpManager().getStationSMS(idx); }

    public String[] getRecordAudioEmails(int idx) { return getStartUpManager().getRecordAudioEmails(idx); }

    public String getCurrentAppAreaName() {
        // Reads the observable, which setAppArea updates.
        ATStartup.AreaConfig.Area area = currentAppArea.get();
        return area == null ? null : area.name;
    }

    //  Now playing: track (tracks feed), show on air (schedule feed), episode on demand

    public com.renvolia.apptemplate.model.tracks.ATTracksFeed getTracksFeed() { return getStartUpManager().tracksFeed; }

    public com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying getNowPlayingTrack() { return getStartUpManager().getNowPlayingTrack(); }

    public String getNowPlayingTrackTitle() {
        com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying np = getNowPlayingTrack();
        return np == null ? null : np.getTitle();
    }

    public String getNowPlayingTrackArtist() {
        com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying np = getNowPlayingTrack();
        return np == null ? null : np.getTheArtist();
    }

    public String getNowPlayingTrackImage() {
        com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying np = getNowPlayingTrack();
        return np == null ? null : np.imageUrl;
    }

    /** The TRACK feature's default image (and bundled "station_<id>_default_tracks_image"). */
    public String getDefaultTracksImage() {
        // Null when the station has no TRACK feature.
        ATStartup.Station.Feature feature = getFeature(ATStartup.FeatureType.TRACK);
        return feature == null ? null : feature.defaultImageUrl;
    }

    public int getDefaultTracksImageRes() {
        ATStartup.Station station = getCurrentStation();
        // -1 without a station; station id "7" looks up "station_7_default_tracks_image".
        return station == null ? -1 : com.renvolia.apptemplate.manager.resource.ATResourceManager.getInstance(this)
                .getBundledResourceIdForName(this, "station_" + station.id + "_default_tracks_image");
    }

    public void toggleTrackLiked(com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying track) {
        androidx.databinding.ObservableMap<String, com.renvolia.apptemplate.model.favourites.ATFavouriteTrack> liked =
                com.renvolia.apptemplate.model.favourites.ATFavouriteManager.getInstance().getFavouriteTracks();
        // Keyed by the track's uid: an existing entry is removed, otherwise a new ATFavouriteTrack
        // wrapping the track is added. The ObservableMap notifies its observers either way.
        if (liked.containsKey(track.getUid())) liked.remove(track.getUid());
        else liked.put(track.getUid(), new com.renvolia.apptemplate.model.favourites.ATFavouriteTrack(track));
    }

    public String getCurrentShowTitle() {
        com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
        return show == null ? null : show.title;
    }

    public String getSquareShowImageUrl() {
        com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
        return show == null ? null : show.getSquareShowImageUrl();
    }

    /** Liking tracks is offered when the station enables track rating or has the favourites feature. */
    public boolean isTrackRatingEnable() {
        ATStartup.Station station = getCurrentStation();
        // && binds tighter than ||, so the FAVOURITES feature enables liking even when no station
        // is current.
        return station != null && station.enableTrackRating || getFeature(ATStartup.FeatureType.FAVOURITES) != null;
    }

    public String getCurrentShowDescription() {
        com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
        return show == null ? null : show.description;
    }

    public String getCurrentShowImageUrl() {
        com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
        return show == null ? null : show.getDownloadImageUrl();
    }

    public String getCurrentShowStartTimeStr() {
        // An unparseable show time gives null, as does having no show.
        try {
            com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
            return show == null ? null : show.getStartTimeStr();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public String getCurrentShowEndTimeStr() {
        try {
            com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
            return show == null ? null : show.getEndTimeStr();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** How far the show on air has run, 0 to 100. */
    public int getCurrentShowProgress() {
        try {
            com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode show = getStartUpManager().getCurrentShow();
            if (show == null) return 0;
            long start = show.getStartTime().getTime(), end = show.getEndTime().getTime();
            // With start 0, end 7200000 and now 5400000 (ms), the result is 100 * 5400000 /
            // 7200000 = 75. Times before the start clamp to 0 and times after the end to 100, and
            // end <= start returns 0 before any division by zero.
            return end <= start ? 0 : (int) Math.max(0, Math.min(100, 100 * (System.currentTimeMillis() - start) / (end - start)));
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    public String getCurrentOdTitle() { return currentOnDemand == null ? null : currentOnDemand.title; }

    /**
     * Only ATODItem carries a publication date; other item types give null.
     */
    public String getCurrentOdDate() { return currentOnDemand instanceof com.renvolia.apptemplate.model.od.ATODItem ? ((com.renvolia.apptemplate.model.od.ATODItem) currentOnDemand).pubDate : null; }

    public String getODDescription() { return currentOnDemand == null ? null : currentOnDemand.description; }

    public String getODImage(com.renvolia.apptemplate.model.od.ATODItem item) { return item == null ? null : item.getDownloadImageUrl(); }

    public String getDefaultImageForFeed(ATStartup.Station.Feature.Feed feed) { return feed == null ? null : feed.thumbnailImageUrl; }

    public int getDefaultODImageRes(com.renvolia.apptemplate.model.od.ATODItem item) {
        ATStartup.Station station = getCurrentStation();
        // -1 without a station, item or item feature; otherwise the name is
        // station_<id>_<featureId>_default_image.
        return station == null || item == null || item.feature == null ? -1 : com.renvolia.apptemplate.manager.resource.ATResourceManager.getInstance(this)
                .getBundledResourceIdForName(this, "station_" + station.id + "_" + item.feature.id + "_default_image");
    }

    public int getDefaultFeedImageRes(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed feed) {
        ATStartup.Station station = getCurrentStation();
        // For station "7" and feature "news", feed "f" gives station_7_news_f_default_image, and
        // no feed gives station_7_news_default_image.
        return station == null || feature == null ? -1 : com.renvolia.apptemplate.manager.resource.ATResourceManager.getInstance(this)
                .getBundledResourceIdForName(this, "station_" + station.id + "_" + feature.id + (feed != null ? "_" + feed.id : "") + "_default_image");
    }

    /** The schedule episode an on-demand item is the catch-up of, if any. */
    public com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode getEpisodeFromOnDemandItem(com.renvolia.framework.player.OnDemandItem item) {
        // A schedule episode is already its own episode; any other item is looked up by id, and a
        // null item or id gives null.
        if (item instanceof com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode)
            return (com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode) item;
        return item == null || item.id == null ? null : getStartUpManager().getEpisodeById(item.id);
    }

    public boolean isOnDemandStopped() { return !isOnDemandPlaying() && !isOnDemandPaused(); }

    /** Plays the live stream of the station (stopping any episode), over FM when FM is enabled. */
    public void startLivePlayback(ATStartup.Station station) {
        // Any episode stops first. With FM enabled the FM service takes over and streaming is
        // never started; otherwise a running FM tuner stops before streaming starts.
        stopOnDemand();
        currentPlaybackType = PlayBackType.LIVE;
        if (isFMEnabled()) {
            setupFM();
            return;
        }
        if (isFMPlaying()) stopFM();
        startStreaming();
    }

    /** Plays item from the list items on demand (stopping the live stream). */
    public void playOnDemand(com.renvolia.apptemplate.model.od.ATODItem item, List<? extends com.renvolia.apptemplate.model.od.ATODItem> items) {
        // Nothing happens while the on-demand service is not bound.
        if (onDemandServiceBinder == null) return;
        stopStreaming();
        currentPlaybackType = PlayBackType.ON_DEMAND;
        // Made current before the playlist changes, so the previous episode's flags are already
        // cleared.
        setCurrentOnDemand(item);
        // With items [a, b, c] and item b, the playlist is the list and the index 1. If the list
        // lacks the item or is null, the playlist is just the item, at index 0.
        onDemandServiceBinder.playlist = items != null && items.contains(item) ? items : java.util.Collections.singletonList(item);
        onDemandServiceBinder.playlistIdx = onDemandServiceBinder.playlist.indexOf(item);
        onDemandServiceBinder.startStreaming();
    }

    // Home content sections (ATHomeFragment and its pager adapters)
    public ObservableField<Boolean> getLoginObservable() {
        // Null when start-up enables no Firebase login, so callers must check before observing.
        return hasFirebaseLogin() ? com.renvolia.framework.firebaseauth.AFBAuth.getInstance().getLoginObservable() : null;
    }

    public boolean hasFirebaseLogin() { return getStartUpManager().hasFirebaseLogin(); }

    public boolean isFirebaseLoggedIn() {
        // False whenever start-up enables no Firebase login, whatever the Firebase session says.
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

    public ArrayList<com.renvolia.apptemplate.model.rss.ATRSSItem> getRSSItemsForFeature(ATStartup.Station.Feature feature) {
        return com.renvolia.apptemplate.model.rss.ATRSSFeed.getItemsForFeature(feature);
    }

    public ArrayList<com.renvolia.apptemplate.model.od.ATODItem> getMostRecentODItems(ATStartup.Station.Feature feature) {
        // Null for a null feature, where the RSS and YouTube lookups pass the feature through as
        // it is.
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

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getShowsCummingUp(int numberOfEpisodes) {
        return getStartUpManager().getShowsCummingUp(numberOfEpisodes);
    }

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getRecentCatchupEpisodes(int numberOfEpisodes) {
        return getStartUpManager().getRecentCatchupEpisodes(numberOfEpisodes);
    }

    /** The other stations, in start-up order. */
    public List<ATStartup.Station> getStationsExcludingCurrent() {
        List<ATStartup.Station> stations = new ArrayList<>();
        // Start-up order is kept. The current index is read on every pass, so a current index of
        // -1 keeps every station, and no stations give an empty list.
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
        // Order: call, WhatsApp, email, SMS. Empty strings are skipped, and SMS needs a number.
        if (c != null) {
            if (c.telephone != null && !c.telephone.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.CALL, c.telephone));
            if (c.whatsApp != null && !c.whatsApp.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.WHATSAPP, c.whatsApp));
            if (c.email != null && !c.email.isEmpty()) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.EMAIL, c.email));
            if (c.sms != null && c.sms.number != null) contacts.add(new com.renvolia.apptemplate.model.contact.Contact(com.renvolia.apptemplate.model.contact.Contact.Type.SMS, c.sms.number));
        }
        ATStartup.Station.Feature record = getFeature(ATStartup.FeatureType.RECORD_AUDIO);
        // Added even when the station has no contact details, and it carries the feature's title
        // rather than a number.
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
        // The feature id is the kind, so a feature "schedule" on station "7" looks up
        // station_7_default_schedule_image.
        return feature == null ? 0 : getBundledDefaultImageRes(feature.id);
    }

    public String getDefaultScheduleImage() {
        ATStartup.Station.Feature feature = getFeature(ATStartup.FeatureType.SCHEDULE);
        return feature == null ? null : feature.defaultImageUrl;
    }

    /**
     * 0 when there is no SCHEDULE feature.
     */
    public int getDefaultScheduleImageRes() { return getFeatureDefaultImageRes(getFeature(ATStartup.FeatureType.SCHEDULE)); }

    public String getDefaultImage(com.renvolia.apptemplate.model.od.ATODItem item) {
        return item == null || item.feature == null ? null : item.feature.defaultImageUrl;
    }

    /** Fills the area, device and advertising id placeholders of an advert's custom parameter. */
    public String replaceCustomParamPlaceholders(String value) {
        if (value == null) return null;
        ATStartup.AreaConfig.Area area = getCurrentAppAreaObservable().get();
        // Missing values become empty strings, so "area=#AREANAME#" with area north gives
        // "area=north" and with no area gives "area=".
        value = value.replace("#AREANAME#", area == null || area.name == null ? "" : area.name);
        String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        value = value.replace("#DEVICEID#", deviceId == null ? "" : deviceId);
        // Blocks on Play services, so this method must not run on the main thread either.
        AdvertisingIdClient.Info adId = getAndroidAdvertisingId();
        return value.replace("#ADVERTISINGID#", adId == null || adId.getId() == null ? "" : adId.getId());
    }

    /** A DFP MPU for the advert with the given targeting; null when it can't be loaded. */
    public com.google.android.gms.ads.doubleclick.PublisherAdView loadAdvert(android.content.Context context, ATStartup.Station.Advert advert, int sectionIndex, java.util.Map<String, String> params) {
        if (context == null || advert == null) return null;
        com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(context);
        // Offers the standard 320x50, 300x250 and 320x100 sizes plus 300x600.
        adView.setAdSizes(com.google.android.gms.ads.AdSize.BANNER, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE,
                com.google.android.gms.ads.AdSize.LARGE_BANNER, new com.google.android.gms.ads.AdSize(300, 600));
        adView.setAdUnitId(advert.publisherId);
        com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder builder = new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder();
        // params must be non-null; each entry becomes one custom targeting key and value.
        for (java.util.Map.Entry<String, String> param : params.entrySet()) builder.addCustomTargeting(param.getKey(), param.getValue());
        try {
            adView.loadAd(builder.build());
            return adView;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    // On demand and schedule (podcast and schedule screens)

    public interface DynamicLinkCallback {
        /**
         * generateWithFb is false, with a null link, when no link could be built.
         */
        void onComplete(boolean generateWithFb, String link);
    }

    /** The on-demand item last started through toggleOnDemand. */
    public com.renvolia.framework.player.OnDemandItem currentOnDemand;

    public ATStartup.Station.Feature getFeature(int featureIdx) { return getStartUpManager().getFeature(featureIdx); }

    public String getStationName(int stationIdx) { return getStartUpManager().getStationName(stationIdx); }

    public String getPlayStoreUrl() { return getStartUpManager().getPlayStoreUrl(); }

    public ArrayList<ATStartup.Station.Feature.Feed> getODChannels(ATStartup.Station.Feature feature) { return com.renvolia.apptemplate.model.od.ATODFeed.getChannels(feature); }

    public ArrayList<com.renvolia.apptemplate.model.od.ATODItem> getODItemsForChannel(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed channel) {
        return com.renvolia.apptemplate.model.od.ATODFeed.getItemsForChannel(feature, channel);
    }

    public com.renvolia.framework.model.okhttp3.Feed getODFeedFromChannel(ATStartup.Station.Feature.Feed channel) { return getStartUpManager().getODFeedFromChannel(channel); }

    public ArrayList<com.renvolia.apptemplate.model.od.ATODItem> getOnDemandDownloads() { return com.renvolia.apptemplate.model.od.ATODFeed.getDownloads(); }

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getScheduleEpisodesForDay(int dayOfTheYear) { return getStartUpManager().getScheduleEpisodesForDay(dayOfTheYear); }

    public ArrayList<com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode> getScheduleEpisodesForSeries(String seriesId) { return getStartUpManager().getScheduleEpisodesForSeries(seriesId); }

    private int getStationImageRes(String name) {
        ATStartup.Station station = getCurrentStation();
        return station == null ? -1 : com.renvolia.apptemplate.manager.resource.ATResourceManager.getInstance(this).getBundledResourceIdForName(this, "station_" + station.id + "_" + name);
    }

    /**
     * Plays item with items as the playlist through the on-demand service, or pauses/resumes it when
     * it is the item already started. Catch-up episodes play their catch-up audio.
     */
    public void toggleOnDemand(com.renvolia.framework.player.OnDemandItem item, List<? extends com.renvolia.framework.player.OnDemandItem> items) {
        if (item == null) return;
        // Tapping the current item while it is playing or paused only toggles pause; a stopped
        // current item plays again from the start.
        if (item == currentOnDemand && (isOnDemandPlaying() || isOnDemandPaused())) {
            pauseResumeOnDemand();
            return;
        }
        // items must be non-null. Schedule episodes without an hqUrl get their catch-up audio URL
        // written into hqUrl in place, so later calls already find it set.
        for (com.renvolia.framework.player.OnDemandItem od : items) {
            if (od instanceof com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode && (od.hqUrl == null || od.hqUrl.isEmpty())) {
                od.hqUrl = ((com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode) od).catchupAudioUrl;
            }
        }
        stopStreaming();
        setCurrentOnDemand(item);
        currentPlaybackType = PlayBackType.ON_DEMAND;
        // The playlist is set only while the service is bound. An item missing from items gets
        // index 0, so the first item plays.
        if (onDemandServiceBinder != null) {
            onDemandServiceBinder.stopStreaming();
            onDemandServiceBinder.playlist = items;
            onDemandServiceBinder.playlistIdx = Math.max(0, items.indexOf(item));
        }
        // The action is the service class's package name followed by ACTION_PLAY; the service
        // starts even when not bound.
        startService(new android.content.Intent(this, getOnDemandServiceClass())
                .setAction(getOnDemandServiceClass().getPackage().getName() + com.renvolia.framework.player.AudioService.ACTION_PLAY));
    }

    /**
     * A Firebase dynamic link to the item (station, feature, feed and guid as query values) under the
     * start-up's dynamic-link domain; without that domain or a fallback or store URL the callback gets false and no link.
     */
    public void getOdDynamicLink(android.app.Activity activity, com.renvolia.apptemplate.model.od.ATODItem item, DynamicLinkCallback callback) {
        ATStartup.DynamicLink config = getStartUpManager().getDynamicLink();
        ATStartup.Station station = getCurrentStation();
        // The fallback URL wins over the store URL; if both are missing there is no base and the
        // callback gets false.
        String base = config == null || config.fallbackUrl == null ? getPlayStoreUrl() : config.fallbackUrl;
        if (config == null || config.domainPrefix == null || station == null || base == null) {
            callback.onComplete(false, null);
            return;
        }
        android.net.Uri.Builder link = android.net.Uri.parse(base).buildUpon()
                .appendQueryParameter("stationId", station.id);
        if (item.feature != null) link.appendQueryParameter("featureId", item.feature.id);
        if (item.feed != null) link.appendQueryParameter("feedUrl", item.feed.url);
        // Shared links carry the guid when there is one, otherwise the id, which
        // handleOnDemandDeepLink matches against either.
        link.appendQueryParameter("guid", item.guid != null ? item.guid : item.id);
        com.google.firebase.dynamiclinks.DynamicLink dynamicLink = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(link.build())
                .setDomainUriPrefix(config.domainPrefix)
                .setAndroidParameters(new com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();
        // buildDynamicLink builds the long link locally, so the callback runs synchronously,
        // before this method returns.
        callback.onComplete(true, dynamicLink.getUri().toString());
    }

    public androidx.databinding.ObservableMap<String, com.renvolia.apptemplate.model.favourites.ATFavouriteTrack> getFavouriteTracks() {
        return com.renvolia.apptemplate.model.favourites.ATFavouriteManager.getInstance().getFavouriteTracks();
    }

    public ArrayList<ATStartup.Station.Feature.App> getOtherApps(int stationIdx) { return getStartUpManager().getOtherApps(stationIdx); }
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

    public void setUserHasOptedIn() {
        if (analytics != null) analytics.setUserHasOptedIn();
    }

    /** Counts launches and keeps the first launch time, for the rating prompt (ATStartup.Rating). */
    public void updatedLaunchStats() {
        // The count goes up by one on every call, while the first-launch time is written only
        // once; saveAsync writes both later.
        contextualRating.set("launch_count", contextualRating.getInt("launch_count") + 1);
        if (!contextualRating.contains("date_first_launch")) contextualRating.set("date_first_launch", System.currentTimeMillis());
        contextualRating.saveAsync();
    }

    public void sendButtonPress(String label) {
        Log.i("button press: " + label);
    }

    /** Stops playback and drops the start-up state, as when the app is closed. */
    public void clean() {
        // Both players stop before cleanUp drops the start-up state that they read from.
        stopStreaming();
        stopOnDemand();
        getStartUpManager().cleanUp();
        frameworkInitialised = false;
    }

    /** Routes the media buttons to the app's receiver. */
    public void setRemoteControl(Class receiverClass) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Does nothing without an audio service or a receiver class.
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
        // "/topics/news" becomes "news"; a value without the prefix is used whole.
        String topic = from.startsWith("/topics/") ? from.substring("/topics/".length()) : from;
        for (ATStartup.Station station : getStations()) {
            for (ATStartup.Station.Feature feature : station.features) {
                List<ATStartup.Station.Feature.Feed> feeds = ATStartup.getFeatureFeeds(feature);
                for (int i = 0; feeds != null && i < feeds.size(); i++) {
                    // The first feed whose topic matches decides; if its feature is not ON_DEMAND,
                    // RSS or YOUTUBE, the result is null without searching further. Its index i is
                    // passed on to the feed.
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

    /**
     * True when a deep link names (?odId= or a shared link's ?guid=) an on-demand item that the
     * loaded feeds hold; it becomes the pending notification data that home plays once loaded.
     */
    public boolean handleOnDemandDeepLink() {
        DeepLinkManager.DeepLink link = DeepLinkManager.getInstance().getDeepLink();
        // odId takes precedence over guid. The link is not cleared here.
        String id = link == null ? null : link.getQueryValueFor("odId") != null ? link.getQueryValueFor("odId") : link.getQueryValueFor("guid");
        if (id == null) return false;
        for (ATODItem item : ATODFeed.getAllItems()) {
            // Only items already loaded into ATODFeed can match; the pending data keeps the id
            // exactly as the link gave it.
            if (id.equals(item.id) || id.equals(item.guid)) {
                com.renvolia.apptemplate.manager.notification.ATNotificationManager.getInstance().setPendingNotificationData(
                        new com.renvolia.apptemplate.manager.notification.ATNotificationManager.PendingNotificationData("od", null, id));
                return true;
            }
        }
        return false;
    }

    /**
     * Switches to the station a deep link names (?stationId=) when it is not the current one, then
     * starts home from the activity; false when there is nothing to switch. The link is handled
     * either way, so it is cleared and a later link is read.
     */
    public boolean stationChangedFromDeepLink(final Activity activity) {
        DeepLinkManager.DeepLink link = DeepLinkManager.getInstance().getDeepLink();
        String stationId = link == null ? null : link.getQueryValueFor("stationId");
        final int idx = stationId == null ? -1 : getStationIdxById(stationId);
        // Cleared before the checks, so an unknown station id or the current station still
        // consumes the link.
        DeepLinkManager.getInstance().clear();
        if (idx < 0 || idx == getCurrentStationIdx()) return false;
        // The extras are read now, before switching, so home receives the launch extras.
        final Bundle extras = activity.getIntent().getExtras();
        getStartUpManager().switchStation(idx, new ATStartUpManager.StartupListener() {
            // Runs whether or not the switch succeeded, and finishes the activity after home is
            // started.
            @Override public void startupComplete(boolean success) {
                checkForLoginAndStartHomeActivity(activity, extras);
                activity.finish();
            }
            @Override public void startupFileLoaded() { }
            // Hands over the last known location, which is null if no fix has arrived yet.
            @Override public void getLocation(ATStartUpManager.StartupLocationListener listener) { listener.onLocationChanged(currentLocation); }
        }, false);
        return true;
    }

    /**
     * Starts home with the launch extras; when the start-up requires login and nobody is logged
     * in, the login screens come first and finish by launching home; with web SSO and no session,
     * the web login comes first.
     */
    public void checkForLoginAndStartHomeActivity(Activity activity, Bundle extras) {
        // isLoginRequired is a Boolean, and Boolean.TRUE.equals treats null as not required.
        if (hasFirebaseLogin() && Boolean.TRUE.equals(getStartUpManager().isLoginRequired()) && !isFirebaseLoggedIn()) {
            AFBAuth.getInstance().startLoginProcess(true, extras);
            return;
        }
        Class home = hasNineGroupSSOLogin() && !com.renvolia.apptemplate.model.websso.ATNineGroupSSOLogin.isLoggedInForCurrentSession
                ? com.renvolia.apptemplate.controller.activity.login.ATWebLoginActivity.class : getHomeActivityClass();
        // A guard that home cannot trip in the shown paths, since both choices are non-null.
        if (home == null) return;
        Intent intent = new Intent(activity, home);
        if (extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
    }

    private final List<LocationListener> locationListeners = new ArrayList<>();

    public void addOnLocationChangeListener(LocationListener listener) {
        // A listener added twice is kept once.
        if (!locationListeners.contains(listener)) locationListeners.add(listener);
    }

    public void removeOnLocationChangeListener(LocationListener listener) {
        locationListeners.remove(listener);
    }

    /** Asks the platform for one location fix; listeners hear of it and currentLocation keeps it. */
    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        final LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Nothing is requested without fine location permission or a location service.
        if (lm == null || checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
        // The network provider is preferred when enabled; otherwise GPS is used whether or not it
        // is enabled.
        String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        lm.requestSingleUpdate(provider, new android.location.LocationListener() {
            @Override public void onLocationChanged(Location location) {
                currentLocation = location;
                // A copy is iterated, so a listener may remove itself while being called.
                for (LocationListener l : new ArrayList<>(locationListeners)) l.onLocationChanged(location);
            }
            @Override public void onStatusChanged(String p, int status, Bundle b) { }
            @Override public void onProviderEnabled(String p) { }
            @Override public void onProviderDisabled(String p) { }
        }, Looper.getMainLooper());
    }

    // Settings, login and sleep timer
    private final Handler sleepTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable sleepTimerTick = new Runnable() {
        @Override
        public void run() {
            // The value is decremented before it is tested. Starting at 3, ticks 1 and 2
            // reschedule, and tick 3 reaches 0 and stops playback about 3 s after the start.
            if (--sleepTimerSecondsRemaining > 0) {
                sleepTimerHandler.postDelayed(this, 1000);
                return;
            }
            sleepTimerSecondsRemaining = 0;
            stopStreaming();
            stopOnDemand();
            if (isFMPlaying()) stopFM();
        }
    };

    /** Counts down once a second; at zero live and on-demand playback stop. */
    public void startSleepTimer(int seconds) {
        // Clears any pending tick first, so a restart never runs two countdowns at once; 0 or a
        // negative value just cancels.
        sleepTimerHandler.removeCallbacks(sleepTimerTick);
        sleepTimerSecondsRemaining = seconds;
        if (seconds > 0) sleepTimerHandler.postDelayed(sleepTimerTick, 1000);
    }


    public boolean isAimRadio() { return getStartUpManager().isAimRadio(); }

    public boolean isFMAvailable(ATStartup.Station station) {
        // Needs an FM service class, a bearer on the station and a tuner that RadioResolver
        // recognises.
        return getFmServiceClass() != null && station != null && station.getBestAvailableBearer() != null
                && com.drarotor.fmradiomanager.RadioResolver.resolveRadio(this) != null;
    }

    /**
     * False while settings is still null, before onCreate has loaded it.
     */
    public boolean isFMEnabled() { return settings != null && settings.getBoolean("fm_enabled"); }

    public void setFMEnabled(boolean enabled) {
        // settings must already be loaded; saveAsync writes the change later.
        settings.set("fm_enabled", enabled);
        settings.saveAsync();
    }

    public boolean useFMOnMobileOnly() { return settings != null && settings.getBoolean("fm_only_on_mobile"); }

    public boolean hasTermsUrl() { return getStartUpManager().hasTermsUrl(); }

    public boolean hasPrivacyUrl() { return getStartUpManager().hasPrivacyUrl(); }

    public String getTermsUrl() { return getStartUpManager().getTermsUrl(); }

    public String getPrivacyUrl() { return getStartUpManager().getPrivacyUrl(); }

    public void setAutoPlayOnStartup(boolean autoPlay) { getStartUpManager().setAutoPlayOnStartup(autoPlay); }

    public boolean shouldUseHQStream() { return getStartUpManager().shouldUseHQStream(); }

    public void setUseHQStreamOnMobile(boolean use) { getStartUpManager().setUseHQStreamOnMobile(use); }

    public ATStartup.AreaConfig getAreaConfig() { return getStartUpManager().getAreaConfig(); }

    public boolean hasAreas() { return getStartUpManager().hasAreas(); }

    public List<ATStartup.AreaConfig.Area> getAreas() { return getStartUpManager().getAreas(); }

    public ATStartup.AreaConfig.Area getAppArea() { return getStartUpManager().getAppArea(); }

    public void setAppArea(ATStartup.AreaConfig.Area area) {
        // Stored through the manager first, so observers notified by the set below already read
        // the new area from getAppArea.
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
            // With no area, or an area without a topic, every topic is offered.
            if (area == null || !t.topicId.equals(area.firebaseTopicId)) topics.add(t);
        }
        return topics;
    }

    public boolean hasUserSelectDefaultStation() { return getStartUpManager().hasUserSelectDefaultStation(); }

    public boolean launchOnPrimaryStation() { return getStartUpManager().launchOnPrimaryStation(); }

    public ObservableField<Integer> getCustomDefaultStationIdxObs() { return getStartUpManager().getCustomDefaultStationIdxObs(); }

    public void setCustomDefaultStation(int stationIdx) { getStartUpManager().setCustomDefaultStation(stationIdx); }

    public boolean hasNineGroupSSOLogin() { return getStartUpManager().hasNineGroupSSOLogin(); }

    /**
     * A null answer from start-up counts as not required.
     */
    public boolean isFirebaseLoginRequired() { return Boolean.TRUE.equals(getStartUpManager().isLoginRequired()); }

    public void logout() { com.renvolia.framework.firebaseauth.AFBAuth.getInstance().logout(); }

    /** Forgets the AIM Radio package the start-up was loaded for. */
    public void logoutAIMRadio() {
        // Saved synchronously, unlike the other setting changes.
        settings.set("StartupPackageId", (String) null);
        settings.save();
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
        // introActivityClass must be set before this runs, which is why onCreate assigns it just
        // before.
        com.renvolia.framework.firebaseauth.AFBAuth.getInstance().init(new com.renvolia.framework.firebaseauth.model.AFBAuthInit(
                com.renvolia.apptemplate.controller.activity.login.loginsignup.ATLoginSignUpActivity.class,
                com.renvolia.apptemplate.controller.activity.login.emailverif.ATEmailVerifActivity.class,
                introActivityClass), this);
    }

    public void showLoginSignUp() { startLoginProcess(false); }

    public int getIndexOfFeature(ATStartup.Station.Feature feature) { return getStartUpManager().getIndexOfFeature(feature); }

    /** News articles open in the app's own article view when the station's RSS feature says so. */
    public boolean getRssShowNativeView() {
        ATStartup.Station.Feature rss = getFeature(ATStartup.FeatureType.RSS);
        // False when the station has no RSS feature.
        return rss != null && rss.useNativeView;
    }

    /** The current station's streams and name; the HQ stream on mobile too when the setting asks for it. */
    @Override
    public void prepareLiveStream(com.renvolia.framework.player.StreamingServiceBinder binder) {
        ATStartup.Station station = getCurrentStation();
        // && binds tighter than ||: the binder is left untouched without a station or when both
        // streams are null, and a single missing stream is written as null.
        if (station == null || station.getHQStream() == null && station.getLQStream() == null) return;
        binder.streamUrlHQ = station.getHQStream();
        binder.streamUrlLQ = station.getLQStream();
        binder.mimeTypeHQ = station.getHQMimeValue();
        binder.notificationLine1 = station.name;
        binder.notificationLine2 = getNotificationDetail();
        // This method only ever sets highQuality to true, so a true already on the binder stays
        // true when the setting is off.
        if (shouldUseHQStream()) binder.highQuality = true;
    }
}
