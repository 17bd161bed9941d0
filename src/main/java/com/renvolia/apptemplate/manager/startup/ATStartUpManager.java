/*
 * Runs app startup in two phases, then serves as the main read-only gateway to the loaded
 * configuration. startupTemplate waits for the resource manager. It then registers the startup,
 * styles, languages and analytics feeds in startUpFeeds as not loaded and starts them on a
 * background thread, trying the cache first where allowed. Each feed reports back through
 * update(), which flips its flag; when all four core flags are true it initialises analytics, ads,
 * area, deep links, TTS, casting and consent. It then picks a station, waiting up to five seconds
 * for a location when needed, and configures and starts that station's content feeds in the same
 * map. When no flag is false the StartupListener gets startupComplete(true), cache-served feeds
 * are fetched again from the network and deferred feeds start, while most getters below read
 * startupFeed or a content feed and fall back to null, false, zero or a default when it is absent.
 */
package com.renvolia.apptemplate.manager.startup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.cmp.CMPInitCallback;
import com.renvolia.apptemplate.manager.cmp.commandersact.CommandersAct;
import com.renvolia.apptemplate.manager.cmp.didomi.DidomiManager;
import com.renvolia.apptemplate.manager.deeplink.DeepLinkManager;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.manager.tealium.TealiumManager;
import com.renvolia.apptemplate.model.advert.ATAdvertFeed;
import com.renvolia.apptemplate.model.analytics.ATAnalyticsMap;
import com.renvolia.apptemplate.model.analytics.ATAnalyticsMapFeed;
import com.renvolia.apptemplate.model.favourites.ATFavouriteManager;
import com.renvolia.apptemplate.model.hero.ATExternalHeroSlideDefFeed;
import com.renvolia.apptemplate.model.hero.ATExternalHeroSlides;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.languages.ATLanguagesFeed;
import com.renvolia.apptemplate.model.login.ATLoginLanguageStrings;
import com.renvolia.apptemplate.model.mgs.ATMGSFeed;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.schedule.ATScheduleFeed;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.social.ATSocialFeed;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.startup.ATStartupFeed;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.styles.ATStylesFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.apptemplate.model.websso.ATNineGroupSSOLogin;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.apptemplate.receiver.ATConnectionReceiver;
import com.renvolia.apptemplate.service.ATAppMonitorService;
import com.renvolia.apptemplate.service.ATFirebaseMessagingService;
import com.renvolia.apptemplate.utils.ATConnectivity;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.apptemplate.utils.ATImageDownloader;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.StringUtils;
import com.renvolia.framework.utils.tts.TextToSpeechManager;
import com.renvolia.apptemplate.workmanager.ATStartupUpdateWorker;
import com.renvolia.framework.analytics.GAAnalytics;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBAuthInit;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.player.MediaButtonConfig;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single shared instance. It observes every feed it starts through update() and is itself
 * observed by anyone interested in external hero slide changes, which are the only events it
 * republishes through setChanged and notifyObservers.
 */
public class ATStartUpManager extends Observable implements Observer {

    /**
     * Handed to StartupListener.getLocation during station selection. onLocationRequested arms the
     * location timeout and onLocationChanged ends the wait. Whichever of onLocationChanged or the
     * timeout first wins the compareAndSet on locationCheckHandled starts the content feeds; the
     * other returns without effect.
     */
    public interface StartupLocationListener {
        void onLocationRequested();

        void onLocationChanged(Location location);
    }

    /**
     * Callbacks for the host UI. startupFileLoaded fires once the core feeds are in and a station
     * is chosen, just before content feeds are configured. startupComplete carries true from
     * stationLoadSuccess and false from stationLoadFailed. getLocation is called only when station
     * URLs contain lat/lon parameters or station selection uses location.
     */
    public interface StartupListener {
        void startupFileLoaded();

        void startupComplete(boolean success);

        void getLocation(StartupLocationListener startupLocationListener);
    }

    //region private constants
    private static final int MINIMUM_FEEDS_TO_LOAD = 1;
    /**
     * Milliseconds startup waits after a location request before it chooses a station without a
     * location; see setLocationCheckTimer.
     */
    private static final int LOCATION_CHECK_TIMEOUT_MSEC = 5000;
    //endregion

    //region public constants
    public static final String ACTION_DEFERRED_FEEDS_LOADED = "deferred_feeds_loaded";
    //endregion


    //region member variables
    private static ATStartUpManager instance;
    /**
     * Taken from the application in the constructor. It stays null if the manager was built with a
     * null application, which is why the settings-backed methods test it first.
     */
    private Settings settings;
    /**
     * May be null when getInstance was first called with null; many methods return early in that
     * case. Startup paths such as configureContentFeeds and onFeedUpdate's follow-up steps
     * dereference it, so they need a non-null application.
     */
    private final ATApplication atApp;
    /**
     * Set true by startupTemplate and cleared by both stationLoadSuccess and stationLoadFailed;
     * public, so callers may read or write it directly as well as through the accessors.
     */
    public boolean appInitialising;
    /**
     * Becomes true on the first stationLoadSuccess and is reset only by cleanUp. While it is
     * false, a success also sends the open-application event and restarts the periodic startup
     * worker.
     */
    public boolean appInitialised;
    /**
     * Created anew in each startupTemplate call; loadImages uses it, so content feeds must not be
     * configured online before startupTemplate has run.
     */
    private ATImageDownloader imageDownloader;
    /**
     * Last value returned by getCurrentShow, kept so getCurrentShowCached can answer without
     * querying the schedule feed.
     */
    private ATScheduleItem.Episode currentShowCached;
    private ATExternalHeroSlideDefFeed externalHeroSlidesFeed;
    /**
     * Replaced in the constructor by the object the application returns from
     * getCurrentAppAreaObservable; the initial instance remains only when the application is null.
     */
    private ObservableField<ATStartup.AreaConfig.Area> appArea = new ObservableField<>();
    /**
     * Per-station content feed lists, filled in feature order by configureContentFeeds and emptied
     * by cleanUpContentFeeds. Each feed in them is also a key of either startUpFeeds or
     * deferredFeeds.
     */
    public ArrayList<ATRSSFeed> rssFeeds = new ArrayList<>();
    public ArrayList<ATODFeed> odFeeds = new ArrayList<>();
    public ArrayList<ATYouTubeFeed> ytFeeds = new ArrayList<>();
    /**
     * Single-instance content feeds for the current station, set by configureContentFeeds when the
     * station has that feature type and nulled by cleanUpContentFeeds.
     */
    public ATSocialFeed socialFeed;
    public ATScheduleFeed scheduleFeed;
    public ATTracksFeed tracksFeed;
    /**
     * Stays -1 until a station is chosen. setCurrentStationIdx ignores negative values, so once
     * set it remains non-negative.
     */
    private int currentStationIdx = -1;
    /**
     * Login state observable captured by configureLogin; kept so cleanUp can detach
     * onLoginStateChangeCallback from it.
     */
    private ObservableField<Boolean> loginObservable;
    /**
     * Re-reads the captured loginObservable on each change rather than using the sender argument.
     */
    private androidx.databinding.Observable.OnPropertyChangedCallback onLoginStateChangeCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            handleNewLoginState(loginObservable);
        }
    };

    private Boolean loggedIn;

    /**
     * Pushes the logged-in user id from the application into the uid field of every non-null
     * analytics tracker. It runs once when login is configured and again on each login change;
     * with no tracker list it returns before recording loggedIn.
     */
    private void handleNewLoginState(final ObservableField<Boolean> observableField) {
        if (observableField == null || GAAnalytics.trackers == null) return;

        loggedIn = observableField.get();
        for (Tracker track : GAAnalytics.trackers) {
            if (track != null) {
                track.set("&uid", ATApplication.getInstance().getLoggedInUserId());
            }
        }
    }

    /**
     * Content feeds held out of the startup wait, keyed by feed; only the keys matter. Entries
     * leave as each deferred feed reports, and the map emptying sends the
     * ACTION_DEFERRED_FEEDS_LOADED broadcast.
     */
    private ConcurrentHashMap<Feed, Boolean> deferredFeeds = new ConcurrentHashMap<>();
    //endregion

    //region startup feeds
    private ConcurrentHashMap<ATFeedUtils.FeedType, Boolean> startUpFeeds = new ConcurrentHashMap<>();
    /**
     * Alongside startUpFeeds (feed to loaded flag), this list holds the feeds whose startup data
     * came from disk cache or a bundled file rather than the network. stationLoadSuccess fetches
     * each again from the network, and the entry is removed when that fetch reports.
     * Copy-on-write, so removals from feed callbacks do not disturb a loop running over it.
     */
    private CopyOnWriteArrayList<ATFeedUtils.FeedType> startupFeedsLoadedFromCache = new CopyOnWriteArrayList<>();
    //endregion

    //region public feed objects
    public ATMGSFeed mgsFeed;
    /**
     * Parsed startup configuration; almost every getter below delegates to it. It is null before
     * the resource manager finishes and after cleanUp, and then those getters return their
     * defaults.
     */
    public ATStartupFeed startupFeed;
    public ATStylesFeed stylesFeed;
    public ATLanguagesFeed languagesFeed;
    /**
     * Advert feed for the current station: created by setupContentFeeds and switchStation, given
     * its URL by generateAimAdvertFeed and nulled by cleanUpContentFeeds.
     */
    private ATAdvertFeed aimAdverts;
    /**
     * Analytics map feed. It is one of the four core feeds and always takes the cache path in
     * beginStartupFeeds.
     */
    public ATAnalyticsMapFeed analyticsFeed;
    //endregion

    //region
    private boolean switchingStation;
    /**
     * Listener for the startup or station switch in progress. It is nulled once success or failure
     * is reported, so each listener hears startupComplete at most once from those paths.
     */
    private StartupListener startupListener;
    /**
     * Main-thread handler that holds the pending location timeout task.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time in milliseconds at which the current startup or station switch began; used for the
     * elapsed time logged on success.
     */
    private long appStart;
    //endregion


    //region on demand feed exception
    public class OnDemandFeedException extends Exception {
        /**
         * Checked exception carrying only a message.
         */
        public OnDemandFeedException(String msg) {
            super(msg);
        }
    }
    //endregion

    private ATStartUpManager(ATApplication atApp) {
        // Keeps the application even when null, then stops, leaving settings null and the default
        // area field in place.
        this.atApp = atApp;
        if (atApp == null) return;
        this.settings = atApp.settings;
        this.appArea = atApp.getCurrentAppAreaObservable();
    }

    //region get instance
    public static ATStartUpManager getInstance(ATApplication app) {
        // Lazily creates the single instance; the app argument is used only on the first call and
        // ignored afterwards.
        if (instance == null) {
            instance = new ATStartUpManager(app);
        }
        return instance;
    }
    //endregion

    //region is deferred feeds loaded
    public boolean deferredFeedsLoaded() {
        if (deferredFeeds == null) return false;
        // True when no deferred feeds remain. That includes before any have been configured and
        // right after cleanUpContentFeeds clears them.
        return deferredFeeds.size() == 0;
    }
    //endregion

    //region is app initialised
    public boolean isAppInitialised() {
        return appInitialised;
    }
    //endregion

    //region is app initialising
    public boolean isAppInitialising() {
        return appInitialising;
    }
    //endregion

    //region setAppInitialising
    public void setAppInitialising(boolean appStatus) {
        appInitialising = appStatus;
    }
    //endregion

    //region setAppInitialised
    public void setAppInitialised(boolean appStatus) {
        appInitialised = appStatus;
    }
    //endregion

    //region get main app notification topic
    public String getMainAppNotificationTopic() {
        if (atApp == null) return null;
        // The topic name is the package name followed by _android; null without an application.
        return atApp.getPackageName() + "_android";
    }
    //endregion

    //region start up template
    public void startupTemplate(final StartupListener startupListener, boolean prioritiseCache, final List<ATFeedUtils.FeedType> additionalFeeds) {

        Log.d("startupTemplate()");
        Log.i("App_Init_Started");

        // One start time serves both the elapsed-time log and the application's session start.
        appStart = System.currentTimeMillis();
        ATApplication.appSessionStartUtc = appStart;
        // Marks initialisation as in progress until stationLoadSuccess or stationLoadFailed clears
        // it.
        appInitialising = true;
        // Seeds the connection receiver's flag with the current connectivity; true means startup
        // began offline.
        ATConnectionReceiver.wasDisconnected = !ATConnectivity.isConnected(ATApplication.getInstance());

        // A fresh downloader for each startup; loadImages later fetches the menu icons through it.
        imageDownloader = new ATImageDownloader(atApp);
        this.startupListener = startupListener;

        // Posted to the main thread, so download metadata observation starts after this method
        // returns.
        startObservingDownloadMetadata();

        atApp.setApplyImageToRemoteControl(false);

        // Favourites are initialised before any feed loads; cleanUp undoes this.
        ATFavouriteManager.getInstance().init();

        // Registered before init() below so the resource manager's completion notification cannot
        // be missed.
        ATResourceManager.getInstance(atApp).addObserver(new Observer() {
            @Override
            public void update(Observable o, final Object arg) {

                // One-shot: the observer removes itself on its first notification, so later
                // resource updates do not rebuild the core feeds.
                ATResourceManager.getInstance(atApp).deleteObserver(this);
                // Core feeds are built on the main thread; beginStartupFeeds then moves their
                // loading to a separate thread.
                new Handler(atApp.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Must come before the puts below, because instantiateCoreFeeds assigns
                        // the four fields that are used as map keys.
                        instantiateCoreFeeds();
                        // core feeds start out as not yet loaded
                        startUpFeeds.put(analyticsFeed, false);
                        startUpFeeds.put(startupFeed, false);
                        startUpFeeds.put(stylesFeed, false);
                        startUpFeeds.put(languagesFeed, false);

                        // Caller-supplied extra feeds join the core wait. Null entries are
                        // skipped, and a feed already present is simply reset to not loaded.
                        if (!ATUtils.isEmpty(additionalFeeds)) {
                            for (ATFeedUtils.FeedType feed : additionalFeeds) {
                                if (feed == null) continue;
                                startUpFeeds.put(feed, false);
                            }
                        }

                        // Starts every feed in startUpFeeds, core and additional alike.
                        beginStartupFeeds(prioritiseCache);
                    }
                });
            }
        });

        // Starts the resource manager; the observer above carries startup on once it notifies.
        ATResourceManager.getInstance(atApp).init();

        // The monitor service is started only while the app is in the foreground.
        if (ATApplication.isForeground()) {
            atApp.startService(new Intent(atApp, ATAppMonitorService.class));
        }

        // Loads the saved default-station choice into its observable. This runs synchronously,
        // before any feed has loaded.
        restoreCustomDefaultStation();
    }
    //endregion

    //region init notifications
    private void initNotifications() {

        if (atApp == null) return;

        // The current station's primary colour, or the fallback string when no startup feed
        // exists, is shared by all three notification styles below.
        String primaryColour = getPrimaryColor();

        // On Demand notification setup
        MediaButtonConfig mbc = new MediaButtonConfig();
        // On-demand notifications get four buttons: skip back, play, pause and skip forward. The
        // skip labels are fixed English strings, while play and pause use localised framework
        // strings.
        mbc.addButton("Skip Backward, Button", ".action.PREVIOUS", R.drawable.ic_notification_skip_prev_48dp);
        mbc.addButton(atApp.getString(com.renvolia.framework.R.string.talkback_play_button), ".action.PLAY", R.drawable.play_button_notification);
        mbc.addButton(atApp.getString(com.renvolia.framework.R.string.talkback_pause_button), ".action.PAUSE_ONDEMAND", R.drawable.pause_button_notification);
        mbc.addButton("Skip Forward, Button", ".action.NEXT", R.drawable.ic_notification_skip_next_48dp);

        // Live notification setup
        MediaButtonConfig mbcLive = new MediaButtonConfig();
        // Live notifications carry only play and stop.
        mbcLive.addButton(atApp.getString(com.renvolia.framework.R.string.talkback_play_button), ".action.PLAY", R.drawable.play_button_notification);
        mbcLive.addButton(atApp.getString(com.renvolia.framework.R.string.talkback_stop_button), ".action.STOP", R.drawable.stop_button_notification);

        atApp.setODNotificationColor(primaryColour);
        atApp.setODMediaButtonConfig(mbc);

        atApp.setLiveNotificationColor(primaryColour);
        atApp.setLiveMediaButtonConfig(mbcLive);

        // Cast notifications
        atApp.setCCMediaButtonLiveConfig(mbcLive);
        // Cast notifications reuse the same two button sets and the same colour.
        atApp.setCCMediaButtonODConfig(mbc);
        atApp.setCCNotificationColor(primaryColour);

        // Topic setup needs the current area and every feed with a topic id across all stations,
        // not only the current one.
        ATNotificationManager.getInstance().initTopics(getAppArea(), getAllAppTopicFeeds());
    }
    //endregion

    //region get all app topic feeds
    public List<ATStartup.Station.Feature.Feed> getAllAppTopicFeeds() {

        // Gathers the feature feeds that have a non-empty topic id across every station's
        // features, in station then feature order. The result is an empty list when there are no
        // stations.
        List<ATStartup.Station.Feature.Feed> allFeeds = new ArrayList<>();

        List<ATStartup.Station.Feature> features = getAllAppFeatures();
        for (ATStartup.Station.Feature feature : features) {
            if (feature == null || ATUtils.isEmpty(feature.feeds)) continue;
            for (ATStartup.Station.Feature.Feed feed : feature.feeds) {
                if (feed == null || ATUtils.isEmpty(feed.firebaseTopicId)) continue;
                // we have a valid firebase topic id
                allFeeds.add(feed);
            }

        }

        return allFeeds;
    }
    //endregion

    //region get all app features
    private List<ATStartup.Station.Feature> getAllAppFeatures() {

        // Flattens the features of every station into one list; it is empty when the startup feed
        // has no stations.
        List<ATStartup.Station.Feature> allFeatures = new ArrayList<>();

        ArrayList<ATStartup.Station> stations = getStations();
        if (ATUtils.isEmpty(stations)) return allFeatures;

        for (ATStartup.Station station : stations) {
            // Expects each station and its features list to be non-null.
            allFeatures.addAll(station.features);
        }

        return allFeatures;
    }
    //endregion

    //region instantiate core feeds
    private void instantiateCoreFeeds() {
        // create startup feed
        startupFeed = getStartupFeed(getStartupUrl());

        // create styles feed
        stylesFeed = ATStylesFeed.newInstance(atApp, getStylesUrl());

        // create languages feed
        languagesFeed = ATLanguagesFeed.newInstance(atApp, getLanguagesUrl());

        // create analytics feed
        analyticsFeed = ATAnalyticsMapFeed.newInstance(atApp);
    }
    //endregion

    //region get startup feed
    private ATStartupFeed getStartupFeed(String url) {
        // Fills the new feed's last-modified value from the bundled startup resource, but only
        // when the feed has none and the bundled resource has one; an existing value is left
        // untouched.
        ATStartupFeed startupFeed = ATStartupFeed.newInstance(atApp, url);

        String lastModifiedForBundledResource = ATResourceManager
                .getInstance(atApp)
                .getBundledResourceLastModifiedForName(atApp, getStartupBundleName());

        if (Utils.isEmpty(startupFeed.getLastModified()) && !Utils.isEmpty(lastModifiedForBundledResource)) {
            startupFeed.setLastModified(lastModifiedForBundledResource);
        }
        return startupFeed;
    }
    //endregion

    //region get startup bundle name
    private String getStartupBundleName() {
        // Resource name used to look up the bundled startup file's last-modified value; null
        // without an application.
        if (atApp == null) return null;
        return "startup";
    }
    //endregion

    //region begin startup feeds

    private void beginStartupFeeds(final boolean prioritiseCache) {

        // Requires an application. Without one no feed is started, so no completion is ever
        // reported.
        if (atApp == null) return;

        // Runs on a new thread, so the cache and bundled-file loads below execute off the caller's
        // thread, which for startupTemplate is the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Iterates a live view of the concurrent map, so feeds added while the loop runs
                // may or may not be visited.
                for (ATFeedUtils.FeedType feedType : startUpFeeds.keySet()) {

                    Feed feed = feedType.getFeed();
                    if (feed != null) {
                        // The observer and interceptor are attached before any load, so a load
                        // that completes at once still reaches update().
                        feed.addObserver(ATStartUpManager.this);
                        feed.addInterceptor(atApp.getNewInterceptor());

                        // Analytics map feeds always take the cache path, whatever prioritiseCache
                        // says.
                        if (prioritiseCache || feed instanceof ATAnalyticsMapFeed) {
                            Log.d("Prioritise cache : loading:- " + feedType.getClass().getSimpleName());

                            // Added before the attempt and removed again below if neither cache
                            // nor bundled file can serve the feed. The list is left holding only
                            // feeds that were actually served locally, which get the later network
                            // refresh.
                            startupFeedsLoadedFromCache.add(feedType);

                            // Network-only feeds skip the cache attempt and fall through to the
                            // network branch.
                            if (!shouldOnlyUseNetwork(feedType)
                                    && loadFeedFromCache(feedType)) {
                                Log.d("Prioritise cache : loaded from cache:- " + feedType.getClass().getSimpleName());
                            } else {

                                if (feedType == startupFeed)
                                    Log.d("Prioritise cache : is startup and loading from network" + feedType.getClass().getSimpleName());
                                else
                                    Log.d("Prioritise cache : failed loading from network:- " + feedType.getClass().getSimpleName());

                                Log.d("Load from network : loading:- " + feedType.getClass().getSimpleName());
                                startupFeedsLoadedFromCache.remove(feedType);
                                // Network load; its completion or error arrives in update().
                                feed.startFeed();
                            }
                        } else {
                            Log.d("Load from network : loading:- " + feedType.getClass().getSimpleName());
                            // Cache not preferred, so the feed goes straight to the network.
                            feed.startFeed();
                        }
                    }
                }
            }
        }).start();
    }
    //endregion

    //region
    private boolean shouldOnlyUseNetwork(ATFeedUtils.FeedType feed) {
        // && binds tighter than ||. The startup feed is network-only unless offline mode is on,
        // and the tracks feed is always network-only. Example: the startup feed online gives true,
        // the startup feed offline gives false, and the tracks feed gives true either way.
        return feed == startupFeed && !isOfflineMode() || feed instanceof ATTracksFeed;
    }

    private boolean isOfflineMode() {
        if (atApp == null) return false;
        return atApp.isOfflineMode();
    }
    //endregion

    //region load feed from cache
    private boolean loadFeedFromCache(ATFeedUtils.FeedType feedType) {

        if (atApp == null) return false;

        if (feedType == null) return false;

        Feed feed = feedType.getFeed();
        if (feed == null) return false;

        // Tries the disk cache first; a true result from it ends the search.
        if (feed.loadFromCache(true, true)) {
            return true;
        }

        Log.d("Prioritise cache : couldn't find in disk cache loading from bundled file:- " + feedType.getClass().getSimpleName());
        // Falls back to a file bundled with the app; the feed type supplies the resource id.
        int resource_id = feedType.getBundledResource(atApp);
        // Only ids above zero count as found. Zero or a negative id means no bundled copy, so
        // false is returned and the caller goes to the network.
        if (resource_id > 0) {
            // Loaded synchronously on the calling thread; finding the resource is enough for a
            // true result.
            feed.loadFromResourceSingleThread(atApp, resource_id);
            return true;
        }
        return false;
    }

    //endregion

    //region feed update rate getters
    public int getContentFeedUpdateRateConfig() {
        // Reads the content feed refresh period in seconds from the feed section of the app
        // config. A missing config, a missing key or a non-numeric value gives the default.
        // Example: a value of 60 gives 60, while abc is caught as NumberFormatException and gives
        // the default.
        if (atApp == null || atApp.config == null) return Constants.DEFAULT_FEED_UPDATE_RATE;

        if (!atApp.config.hasValue("feed", "content_feed_update_rate_seconds")) {
            return Constants.DEFAULT_FEED_UPDATE_RATE;
        }
        String updaterate = atApp.config.getValue("feed", "content_feed_update_rate_seconds");
        try {
            return Integer.parseInt(updaterate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return Constants.DEFAULT_FEED_UPDATE_RATE;
        }
    }

    /**
     * Same lookup as above for the startup feed's period, with its own key and its own default.
     */
    public int getStartupFeedUpdateRateConfig() {
        if (atApp == null || atApp.config == null) return Constants.DEFAULT_STARTUP_FEED_UPDATE_INTERVAL;

        if (!atApp.config.hasValue("feed", "startup_feed_update_rate_seconds")) {
            return Constants.DEFAULT_STARTUP_FEED_UPDATE_INTERVAL;
        }
        String updaterate = atApp.config.getValue("feed", "startup_feed_update_rate_seconds");
        try {
            return Integer.parseInt(updaterate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return Constants.DEFAULT_STARTUP_FEED_UPDATE_INTERVAL;
        }
    }
    //endregion

    //region get api urls
    public String getStartupUrl() {
        String url = null;
        if (atApp != null && atApp.config != null
                && atApp.config.hasValue("api", "startup")) {
            url = atApp.config.getValue("api", "startup");
            // In the com.renvolia.aimradio package a stored StartupPackageId replaces the bundle
            // id placeholder. Every other app uses its own package name. With no "startup" config
            // entry the result is null.
            if (atApp.getPackageName().equalsIgnoreCase("com.renvolia.aimradio") && settings.contains("StartupPackageId")) {
                url = url.replace("#StaticBind:bundleId#", settings.getString("StartupPackageId"));
            } else {
                url = url.replace("#StaticBind:bundleId#", atApp.getPackageName());
            }
        }
        return url;
    }

    /**
     * Raw config value with no placeholder substitution; null when the app, config or key is
     * missing.
     */
    public String getStylesUrl() {
        if (atApp != null && atApp.config != null
                && atApp.config.hasValue("api", "styles")) {
            return atApp.config.getValue("api", "styles");
        }
        return null;
    }

    /**
     * Same lookup as getStylesUrl, for the languages URL.
     */
    public String getLanguagesUrl() {
        if (atApp != null && atApp.config != null
                && atApp.config.hasValue("api", "languages")) {
            return atApp.config.getValue("api", "languages");
        }
        return null;
    }
    //endregion

    //region setup content feeds
    public void setupContentFeeds(final StartupListener startupListener) {

        Log.d("setupContentFeeds()");
        // Stored so that completion of the content feeds is reported to this listener.
        this.startupListener = startupListener;

        // Stops and detaches the previous station's feeds before new ones are built, so their late
        // results no longer reach update().
        cleanUpContentFeeds();

        // create adverts feed
        aimAdverts = ATAdvertFeed.newInstance(atApp);
        // Also published to the application. switchStation builds its advert feed directly instead
        // of calling this method.
        if (atApp != null) {
            atApp.aimAdverts = aimAdverts;
        }

        configureContentFeeds(startupListener);
    }
    //endregion

    //region clean up content feeds
    public void cleanUpContentFeeds() {

        // A pending location timeout must not fire after the feeds are torn down.
        stopLocationCheckTimer();
        // Feeds are stopped before their observers are dropped.
        stopContentFeeds();

        // stop monitoring the current show
        if (scheduleFeed != null) {
            scheduleFeed.stopMonitoringCurrentShow();
        }

        // Static clear-down on each feed class, separate from the instance lists cleared below.
        ATODFeed.clearDown();
        ATRSSFeed.clearDown();
        ATYouTubeFeed.clearDown();

        // Must run before the lists and fields are cleared, because it walks them to find the
        // feeds.
        deleteContentFeedObservers();

        // The old station's deferred feeds are forgotten, so deferredFeedsLoaded reports true
        // until new ones are configured.
        if (deferredFeeds != null) {
            deferredFeeds.clear();
        }

        // clean the feeds
        if (rssFeeds != null) {
            rssFeeds.clear();
        }
        if (odFeeds != null) {
            odFeeds.clear();
        }
        if (ytFeeds != null) {
            ytFeeds.clear();
        }
        socialFeed = null;
        scheduleFeed = null;
        tracksFeed = null;
        // aimAdverts is nulled here, so a caller that needs it afterwards must create it again, as
        // setupContentFeeds and switchStation do.
        aimAdverts = null;
    }
    //endregion

    //region delete content feed observers
    private void deleteContentFeedObservers() {

        // deleteObservers removes every observer of each feed, including UI observers added
        // through addRSSObserver and the like, not only this manager.
        if (rssFeeds != null) {
            for (int i = 0; i < rssFeeds.size(); i++) {
                ATRSSFeed rssFeed = rssFeeds.get(i);
                if (rssFeed != null) {
                    rssFeed.deleteObservers();
                }
            }
        }

        if (odFeeds != null) {
            for (int i = 0; i < odFeeds.size(); i++) {
                ATODFeed odFeed = odFeeds.get(i);
                if (odFeed != null) {
                    odFeed.deleteObservers();
                }
            }
        }

        if (ytFeeds != null) {
            for (int i = 0; i < ytFeeds.size(); i++) {
                ATYouTubeFeed ytFeed = ytFeeds.get(i);
                if (ytFeed != null) {
                    ytFeed.deleteObservers();
                }
            }
        }

        if (socialFeed != null) {
            socialFeed.deleteObservers();
        }
        if (scheduleFeed != null) {
            scheduleFeed.deleteObservers();
        }
        if (tracksFeed != null) {
            tracksFeed.deleteObservers();
        }
        if (aimAdverts != null) {
            aimAdverts.deleteObservers();
        }
    }
    //endregion

    //region configure content feeds
    private void configureContentFeeds(final StartupListener startupListener) {

        Log.d("configureContentFeeds()");
        this.startupListener = startupListener;

        // Menu icons are prefetched only when not in offline mode.
        if (!atApp.isOfflineMode()) {
            loadImages();
        }

        ATAdvertFeed adFeed;

        // see if this station has AIMAdServer Ads
        ArrayList<ATStartup.Station.Advert> adverts = getAdvertsBySource(ATStartup.AdvertSource.AIM_AD_SERVER, getCurrentStationIdx());
        // Adverts sourced from the AIM ad server decide whether an advert feed joins the startup
        // wait; in offline mode none is built.
        if (adverts != null && adverts.size() > 0) {
            // We have AIM adverts for this station - check if we are offline
            if (!atApp.isOfflineMode()) {
                // Fills in the URL of the existing aimAdverts feed and returns that same feed, so
                // the field must already have been set by setupContentFeeds or switchStation.
                adFeed = generateAimAdvertFeed(adverts);
                if (adFeed != null) {
                    atApp.aimAdverts = adFeed;
                    // The advert feed is then waited for like any other startup feed.
                    startUpFeeds.put(adFeed, false);
                }
            }
        }

        // Both the station and its features follow currentStationIdx, so the station must be
        // chosen before this runs.
        ATStartup.Station currentStation = getCurrentStation();
        ArrayList<ATStartup.Station.Feature> features = getFeaturesForCurrentStation();
        ArrayList<ATStartup.Station.Feature.Feed> featureFeeds;
        if (features != null) {
            for (ATStartup.Station.Feature feature : features) {
                // Null features and features without a type are skipped; types with no case fall
                // to default and are ignored.
                if (feature == null || feature.type == null) continue;
                switch (feature.type) {
                    case TRACK:
                        // The tracks feed object is always created, but in offline mode it is not
                        // waited for.
                        tracksFeed = ATTracksFeed.newInstance(atApp, feature.url);
                        if (!atApp.isOfflineMode()) startUpFeeds.put(tracksFeed, false);
                        break;
                    case SCHEDULE:
                        // Schedule and social feeds are waited for even in offline mode, unlike
                        // tracks and MGS.
                        scheduleFeed = ATScheduleFeed.newInstance(atApp, feature.url, currentStation, feature, 0);
                        startUpFeeds.put(scheduleFeed, false);
                        break;
                    case SOCIAL:
                        socialFeed = ATSocialFeed.newInstance(atApp, feature.url, currentStation, feature, 0);
                        startUpFeeds.put(socialFeed, false);
                        break;
                    case RSS:
                        featureFeeds = ATStartup.getFeatureFeeds(feature);
                        // continue inside the switch moves on to the next feature, skipping the
                        // break.
                        if (featureFeeds == null || startUpFeeds == null) continue;
                        for (int i = 0; i < featureFeeds.size(); i++) {
                            ATStartup.Station.Feature.Feed feed = featureFeeds.get(i);
                            ATRSSFeed rssFeed = ATRSSFeed.newInstance(atApp, currentStation, feature, feed, i);
                            // A feed is deferred only when its index reaches both the feature's
                            // startup count and MINIMUM_FEEDS_TO_LOAD, so index 0 always loads at
                            // startup. Example: a count of 2 with four feeds puts indices 0 and 1
                            // in the wait and defers 2 and 3; a count of 0 still keeps index 0 in
                            // the wait.
                            if (i >= feature.numFeedsToLoadAtStartup && i >= MINIMUM_FEEDS_TO_LOAD) {
                                deferredFeeds.put(rssFeed, false);
                            } else {
                                startUpFeeds.put(rssFeed, false);
                            }

                            // Every feed goes into the list whether or not it is deferred, so
                            // lookups such as getRSSFeed find deferred ones too.
                            rssFeeds.add(rssFeed);
                        }
                        break;
                    case ON_DEMAND:
                        featureFeeds = ATStartup.getFeatureFeeds(feature);
                        if (featureFeeds == null || startUpFeeds == null) continue;
                        for (int i = 0; i < featureFeeds.size(); i++) {
                            ATStartup.Station.Feature.Feed feed = featureFeeds.get(i);
                            // On-demand feeds follow the same deferral rule as RSS.
                            ATODFeed odFeed = ATODFeed.newInstance(atApp, currentStation, feature, feed, i);
                            if (i >= feature.numFeedsToLoadAtStartup && i >= MINIMUM_FEEDS_TO_LOAD) {
                                deferredFeeds.put(odFeed, false);
                            } else {
                                startUpFeeds.put(odFeed, false);
                            }
                            odFeeds.add(odFeed);
                        }
                        break;
                    case YOUTUBE:
                        featureFeeds = ATStartup.getFeatureFeeds(feature);
                        if (featureFeeds == null || startUpFeeds == null) continue;
                        for (int i = 0; i < featureFeeds.size(); i++) {
                            ATStartup.Station.Feature.Feed feed = featureFeeds.get(i);
                            // YouTube feeds follow the same deferral rule.
                            ATYouTubeFeed ytFeed = ATYouTubeFeed.newInstance(atApp, currentStation, feature, feed, i);
                            if (i >= feature.numFeedsToLoadAtStartup && i >= MINIMUM_FEEDS_TO_LOAD) {
                                deferredFeeds.put(ytFeed, false);
                            } else {
                                startUpFeeds.put(ytFeed, false);
                            }
                            ytFeeds.add(ytFeed);
                        }
                        break;
                    case MGS:
                        // The MGS feed is built only outside offline mode and then joins the wait;
                        // it takes the feature's keys and the sender id from the startup feed.
                        if (!atApp.isOfflineMode()) {
                            mgsFeed = ATMGSFeed.newInstance(atApp, feature.apiKey, feature.hmacKey, getSenderId());
                            startUpFeeds.put(mgsFeed, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // The external hero slide feed joins the wait whenever the startup config enables the
        // dynamic API; its results later set the home feature's dynamic hero slides.
        if (isDynamicApiEnabled()) {
            externalHeroSlidesFeed = ATExternalHeroSlideDefFeed.newInstance(atApp);
            startUpFeeds.put(externalHeroSlidesFeed, false);
        }
    }
    //endregion

    //region start content feeds
    public void startContentFeeds(StartupListener startupListener, boolean prioritiseCache, final List<ATFeedUtils.FeedType> additionalFeeds) {
        // A null map counts as a failed station load.
        if (startUpFeeds == null) {
            stationLoadFailed(startupListener);
            return;
        }

        // Extra feeds join the wait with their flag reset to not loaded.
        if (!ATUtils.isEmpty(additionalFeeds)) {
            for (ATFeedUtils.FeedType feed : additionalFeeds) {
                if (feed == null) continue;
                startUpFeeds.put(feed, false);
            }
        }

        // Nothing to wait for means immediate success, without starting any feed.
        if (startUpFeeds.size() == 0) {
            stationLoadSuccess(startupListener);
        } else {
            // add observers, set timeouts and start feeds
            for (ATFeedUtils.FeedType feed : startUpFeeds.keySet()) {
                feed.getFeed().addObserver(this);

                Log.d("TIME startFeed(): " + feed.getClass().getSimpleName());
                // Content timeouts are applied to every feed in the wait.
                feed.getFeed().setReadTimeout(Constants.CONTENT_FEEDS_READ_TIMEOUT);
                feed.getFeed().setWriteTimeout(Constants.CONTENT_FEEDS_WRITE_TIMEOUT);
                feed.getFeed().setConnectTimeout(Constants.CONTENT_FEEDS_CONNECTION_TIMEOUT);
                feed.getFeed().setLoadTimeout(Constants.CONTENT_FEEDS_LOAD_TIMEOUT);
            }

            // Loads every waiting feed, from the cache first when prioritiseCache is set.
            beginStartupFeeds(prioritiseCache);
        }
    }
    //endregion

    //region stop feeds
    private void stopFeeds() {
        // Stops the startup, styles and languages feeds, then every content feed.
        if (startupFeed != null) {
            startupFeed.stopFeed();
        }
        if (stylesFeed != null) {
            stylesFeed.stopFeed();
        }
        if (languagesFeed != null) {
            languagesFeed.stopFeed();
        }
        stopContentFeeds();
    }
    //endregion

    //region stop content feeds
    public void stopContentFeeds() {
        // Stops feeds without removing their observers; cleanUpContentFeeds does both.
        if (rssFeeds != null) {
            for (int i = 0; i < rssFeeds.size(); i++) {
                ATRSSFeed rssFeed = rssFeeds.get(i);
                if (rssFeed != null) {
                    rssFeed.stopFeed();
                }
            }
        }

        if (odFeeds != null) {
            for (int i = 0; i < odFeeds.size(); i++) {
                ATODFeed odFeed = odFeeds.get(i);
                if (odFeed != null) {
                    odFeed.stopFeed();
                }
            }
        }

        if (ytFeeds != null) {
            for (int i = 0; i < ytFeeds.size(); i++) {
                ATYouTubeFeed ytFeed = ytFeeds.get(i);
                if (ytFeed != null) {
                    ytFeed.stopFeed();
                }
            }
        }

        if (socialFeed != null) {
            socialFeed.stopFeed();
        }
        if (scheduleFeed != null) {
            scheduleFeed.stopFeed();
        }
        if (tracksFeed != null) {
            tracksFeed.stopFeed();
        }
        if (aimAdverts != null) {
            aimAdverts.stopFeed();
        }
    }
    //endregion

    //region generate aim advert feed
    private ATAdvertFeed generateAimAdvertFeed(ArrayList<ATStartup.Station.Advert> adverts) {
        Log.d("generateAimAdvertFeed(ArrayList<ATStartup.Station.Advert> adverts)");
        // Without config no URL is set and the current field is returned unchanged.
        if (atApp == null || atApp.config == null) return null;

        // Template URL from the ads config section; its placeholders are filled in below. Without
        // it nothing is set and the current field is returned.
        String advertsUrl = atApp.config.getValue("ads", "templateAdvertsUrl");
        if (advertsUrl != null) {
            // prefer the SIM country, then the network country, then the device locale
            String countryCode = Locale.getDefault().getCountry();
            TelephonyManager tm = (TelephonyManager) atApp.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String simCountryCode = tm.getSimCountryIso();
                // Only two-letter codes are accepted. An empty or malformed SIM value falls
                // through to the network country, and then to the locale.
                if (simCountryCode != null && simCountryCode.length() == 2) {
                    countryCode = simCountryCode;
                } else {
                    String networkCountryCode = tm.getNetworkCountryIso();
                    if (networkCountryCode != null && networkCountryCode.length() == 2) {
                        countryCode = networkCountryCode;
                    }
                }
            }
            // The country code is lower-cased; for example GB from the locale becomes gb.
            advertsUrl = advertsUrl.replace("#COUNTRY_CODE#", countryCode.toLowerCase());
            advertsUrl = advertsUrl.replace("#BUNDLE_ID#", atApp.getPackageName());
            advertsUrl = advertsUrl.replace("#PLATFORM#", "android");

            // With no advertising id the id placeholders stay in the URL.
            AdvertisingIdClient.Info aaid = atApp.getAndroidAdvertisingId();
            if (aaid != null) {
                // The same advertising id fills both #AAID# and #IID#, and the limit-tracking flag
                // becomes the text true or false.
                advertsUrl = advertsUrl.replace("#AAID#", aaid.getId());
                advertsUrl = advertsUrl.replace("#AAID_LIMIT_TRACKING#", String.valueOf(aaid.isLimitAdTrackingEnabled()));
                advertsUrl = advertsUrl.replace("#IID#", aaid.getId());
            }

            // Builds a comma-separated id list from AIM ad server adverts only, skipping nulls.
            // Example: adverts with ids a, b and c give a,b,c.
            String advertIds = "";
            for (ATStartup.Station.Advert advert : adverts) {
                if (advert == null || advert.source != ATStartup.AdvertSource.AIM_AD_SERVER) continue;
                advertIds += advertIds.length() > 0 ? "," + advert.id : advert.id;
            }
            advertsUrl = advertsUrl.replace("#ADVERT_IDS#", advertIds);

            // The device type comes from the isTablet boolean resource.
            advertsUrl = advertsUrl.replace("#DEVICE#", atApp.getResources().getBoolean(R.bool.isTablet) ? "tablet" : "phone");
            try {
                // The filled URL is URL-decoded once as UTF-8; if that throws, the undecoded
                // string is kept.
                advertsUrl = URLDecoder.decode(advertsUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(android.util.Log.getStackTraceString(e));
            }

            // Every space is then removed, including any produced when decoding turned a plus sign
            // or %20 into a space.
            advertsUrl = advertsUrl.replace(" ", "");

            // Needs aimAdverts to be non-null; the same feed is also handed to the advert manager.
            aimAdverts.setUrl(advertsUrl);
            AimAdvertManager.getInstance().setAdvertFeed(aimAdverts);
        }
        return aimAdverts;
    }
    //endregion

    //region update
    @Override
    public void update(Observable o, Object arg) {
        // Logs any runtime failure from feed handling and rethrows it, so it still reaches the
        // thread that notified.
        try {
            onFeedUpdate(o, arg);
        } catch (RuntimeException e) {
            Log.e("update() failed", e);
            throw e;
        }
    }

    private void onFeedUpdate(Observable o, Object arg) {

        Log.d("update()");
        // Needs the application; without it every notification is ignored, including the observer
        // removal further down.
        if (atApp == null) return;

        // Tracks updates refresh the live notification on the main thread, but only during live
        // playback and not in the middle of a station switch.
        if (o == tracksFeed) {
            new Handler(atApp.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!switchingStation && atApp != null && atApp.currentPlaybackType == ATApplication.PlayBackType.LIVE) {
                        atApp.updateNotification(atApp.getNotificationDetail());
                    }
                }
            });
        }

        // if the startup feed errors, fall back to the bundled resource
        if (arg instanceof Exception && o == startupFeed) {
            // Swaps this manager for a one-shot observer so the result of the bundled fallback is
            // handled exactly once.
            startupFeed.deleteObserver(this);
            startupFeed.addObserver(new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    // Restores normal observation before handling the result. A second error fails
                    // the station load, and a success is passed to update() as an ordinary
                    // completion.
                    startupFeed.deleteObserver(this);
                    startupFeed.addObserver(ATStartUpManager.this);
                    if (arg instanceof Exception) {
                        stationLoadFailed(startupListener);
                    } else {
                        ATStartUpManager.this.update(o, arg);
                    }
                }
            });
            // Loads the bundled startup file; its result arrives in the observer above.
            startupFeed.loadFromResource();
            // Returns so the error notification does not count the startup feed as loaded.
            return;
        }

        boolean removeObserver = true;
        if (o instanceof Feed) {
            Log.d("Feed complete: " + o.getClass().toString());

            // general startup feed observing
            if (startUpFeeds.containsKey(o)) {
                // Any notification, success or error, marks the feed loaded. An error from a feed
                // other than the startup feed therefore does not stop startup.
                startUpFeeds.put((ATFeedUtils.FeedType) o, true);
                Feed feed = (Feed) o;
                // Feeds with an update interval of 0 or -1 are one-off and stopped once loaded;
                // others keep refreshing.
                if (feed.getUpdateInterval() == 0 || feed.getUpdateInterval() == -1) {
                    feed.stopFeed();
                }

                // Only a core feed's own notification can trigger this, and only once all four
                // core flags are true. resetCoreFeedMap then removes those entries, so the block
                // runs once per startup.
                if (isCoreFeed(o) && coreFeedsLoaded()) {
                    resetCoreFeedMap();

                    // Initialisation that needs the startup config: analytics, legacy download
                    // migration, the ads SDK, the saved area, deep links and the SSO login.
                    atApp.initATAnalytics();
                    migrateLegacyDownloads();

                    setupAdMob();
                    // The area guid saved in settings is matched against the areas in the new
                    // startup config.
                    initAppArea(getAppAreaGuidFromCache());
                    setupDeepLinks();
                    ATNineGroupSSOLogin.init(getNineGroupSSOLogin());

                    // TTS, FM and casting setup run later on the main thread, not on the thread
                    // that delivered this update.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initTTS();
                            atApp.setupFM();

                            setupChromecast();

                        }
                    });

                    // Station selection waits for the consent manager to finish initialising, or
                    // runs straight away when no CMP of a known type is configured.
                    initCMP(new CMPInitCallback() {
                        @Override
                        public void onComplete() {
                            ATStartup startup = getStartup();
                            // With no parsed startup config nothing further happens here.
                            if (startup == null) return;
                            // choose a station
                            // station selection doesn't use location and doesn't require location to be determined based on radius in URLs
                            if (startup.checkStationUrlsForLatLonParameters() || stationSelectionUsesLocation()) {
                                // A location is requested only when a listener exists; otherwise
                                // selection goes ahead at once.
                                if (startupListener != null) {
                                    // Reset before each request, so the first of location or
                                    // timeout wins this round.
                                    locationCheckHandled.set(false);
                                    startupListener.getLocation(new StartupLocationListener() {
                                        @Override
                                        public void onLocationRequested() {
                                            // The timeout starts only once the UI reports that it
                                            // has asked for a location.
                                            setLocationCheckTimer();
                                        }

                                        @Override
                                        public void onLocationChanged(Location location) {
                                            // Returns at once if the timeout has already claimed
                                            // this round.
                                            if (!locationCheckHandled.compareAndSet(false, true)) return;
                                            stopLocationCheckTimer();
                                            // Selection reads the application's current location.
                                            initialiseStationIdxAndStartContentFeeds();
                                        }
                                    });
                                } else {
                                    initialiseStationIdxAndStartContentFeeds();
                                }
                            } else {
                                initialiseStationIdxAndStartContentFeeds();
                            }
                        }
                    });
                }
            }

            // deferred feeds
            if (deferredFeeds.containsKey(o)) {
                // Each deferred feed counts once; when the last one reports, a local broadcast
                // goes out.
                deferredFeeds.remove(o);
                if (deferredFeeds.size() == 0) {
                    Intent intent = new Intent(ACTION_DEFERRED_FEEDS_LOADED); // a broadcast to let anyone who is interested know
                    LocalBroadcastManager.getInstance(atApp).sendBroadcast(intent);
                }
            }
        }

        // if an internal feed gets an event, don't remove it the observers list
        // unless it is completely finished updating
        if (o == tracksFeed || o instanceof ATExternalHeroSlideDefFeed) {
            removeObserver = false;
        }

        // This manager stops observing a one-off feed after its first report; the tracks and hero
        // slide feeds keep it.
        if (removeObserver) {
            o.deleteObserver(this);
        }

        // Core feed reports never reach the completion check; the core block above handles them.
        if (!isCoreFeed(o)) {
            if (o instanceof ATExternalHeroSlideDefFeed) {
                if (arg instanceof Exception) {
                    clearDynamicHeroSlides();
                } else {
                    // Non-error hero results are cast to the slide model and applied to matching
                    // stations; an error clears all dynamic slides instead.
                    setHeroSlidesFromExternal((ATExternalHeroSlides) arg);
                }

                // Observers of this manager learn that hero slides changed and receive the feed as
                // the argument.
                setChanged();
                notifyObservers(o);
            }

            // Success needs a non-empty map with no false flag. Example: schedule true, RSS true
            // and social false keeps waiting; once social reports, all flags are true, the map is
            // cleared and success runs once.
            if (startUpFeeds.size() > 0 && !startUpFeeds.containsValue(false)) {
                // all results are in
                Log.d("All feeds processed");
                startUpFeeds.clear();
                stationLoadSuccess(startupListener);
            }
        }
    }
    //endregion

    //region init CMP
    private void initCMP(final CMPInitCallback cmpCallback) {
        // Runs on the main thread. A configured CMP of a known type is handed the callback to call
        // when it is done, while no CMP or another type completes immediately.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ATStartup.CMP cmp = getCMP();
                if (cmp != null) {
                    if (cmp.type == ATStartup.CMPType.COMMANDERS_ACT) {
                        CommandersAct.getInstance(atApp).init(cmp, getLanguageCode(), settings, cmpCallback);
                    } else if (cmp.type == ATStartup.CMPType.DIDOMI) {
                        DidomiManager.getInstance(atApp).init(cmp, getLanguageCode(), cmpCallback);
                    } else if (cmpCallback != null) {
                        cmpCallback.onComplete();
                    }
                } else if (cmpCallback != null) {
                    cmpCallback.onComplete();
                }
            }
        });
    }
    //endregion

    //region migrate legacy downloads
    private void migrateLegacyDownloads() {
        // Copies the values of the legacy downloaded-item map. Each item whose hashed file name
        // resolves to a legacy file path gets that path as its URI, and the items are passed to
        // the download manager in one batch. Items without a file are left out, and nothing is
        // sent when none qualify.
        ArrayList<ATODItem> legacyItems = new ArrayList<>(ATODFeed.readDownloadedItemsLegacy().values());
        ArrayList<ATODItem> migratedItems = new ArrayList<>();
        String downloadedFileUri = null;

        if (ATUtils.isEmpty(legacyItems)) {
            return;
        }

        for (ATODItem odItem : legacyItems) {
            downloadedFileUri = ATODFeed.getFilePathForLegacyDownload(odItem.generateHashFileName());

            if (ATUtils.isEmpty(downloadedFileUri)) {
                // if an OD item has no downloaded file uri, we are not going to migrate this item
                continue;
            }

            // set the legacy downloaded file uri on the OD item
            // that is going to be sent to DownloadManager
            odItem.downloadedFileUri = Uri.parse(downloadedFileUri);
            migratedItems.add(odItem);
        }

        if (!ATUtils.isEmpty(migratedItems)) {
            DownloadManager.INSTANCE.addToMetadata(migratedItems);
        }
    }
    //endregion

    //region start worker task
    private void startWorkerTask() {

        if (atApp == null) return;

        Log.d("Start ATStartupUpdateWorker");

        // Interval in seconds, read through the application. WorkManager raises any periodic
        // interval below its 15-minute minimum to that minimum.
        int updateInterval = atApp.getStartupFeedUpdateRate();

        // No constraints, so the worker runs whatever the network or charging state.
        Constraints workerTaskConstraints = new Constraints.Builder().build();

        PeriodicWorkRequest workerTask = new PeriodicWorkRequest.Builder(ATStartupUpdateWorker.class,
                updateInterval, TimeUnit.SECONDS)
                .addTag(ATStartupUpdateWorker.TAG)
                .setConstraints(workerTaskConstraints)
                .build();

        // A plain enqueue adds a new request on every call; stationLoadSuccess cancels by tag just
        // before, so only one request carries the tag.
        WorkManager.getInstance(atApp).enqueue(workerTask);
    }
    //endregion

    //region stop worker task
    private void stopWorkerTask() {

        if (atApp == null) return;

        Log.d("Stop StartupUpdateWorker");
        // Cancels every request tagged with the worker's tag.
        WorkManager.getInstance(atApp).cancelAllWorkByTag(ATStartupUpdateWorker.TAG);
    }
    //endregion

    //region initialise station index and content feeds
    private void initialiseStationIdxAndStartContentFeeds() {
        // Chooses the station first, then starts the station's content feeds only from the init
        // callback of the manager below.
        initialiseStationIndex(stationSelectionUsesLocation(), atApp.currentLocation);

        TealiumManager.getInstance(atApp).init(new TealiumManager.TealiumInitCallback() {
            @Override
            public void onComplete() {
                startStationContentFeeds();
            }
        });
    }
    //endregion

    //region set location check timer
    private final AtomicBoolean locationCheckHandled = new AtomicBoolean();

    /**
     * Location timeout task. If no location has claimed the flag yet, it chooses a station without
     * waiting any longer.
     */
    private Runnable cancelLocationCheckTask = new Runnable() {
        @Override
        public void run() {
            Log.d("LOC cancelLocationCheckTask()");
            if (!locationCheckHandled.compareAndSet(false, true)) return;
            initialiseStationIdxAndStartContentFeeds();
        }
    };

    private void setLocationCheckTimer() {
        Log.d("LOC setLocationCheckTimer()");
        if (handler != null) {
            // Removing first means a repeated request restarts the five-second window instead of
            // adding a second timer.
            handler.removeCallbacks(cancelLocationCheckTask);
            handler.postDelayed(cancelLocationCheckTask, LOCATION_CHECK_TIMEOUT_MSEC);
        }
    }
    //endregion

    //region stop location check timer
    private void stopLocationCheckTimer() {
        Log.d("LOC stopLocationCheckTimer()");
        try {
            // Cancels any pending timeout; an exception is logged and swallowed.
            handler.removeCallbacks(cancelLocationCheckTask);
        } catch (Exception e) {
            Log.e("LOC Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
    //endregion

    //region start station content feeds
    private void startStationContentFeeds() {
        // Without a listener the station's content feeds are not started.
        if (startupListener == null) return;
        // The UI is told the startup file is in before content loading begins.
        startupListener.startupFileLoaded();

        setupContentFeeds(startupListener);
        // Content feeds use the launch cache setting from Constants and no extra feeds.
        startContentFeeds(startupListener, Constants.LOAD_FROM_CACHE_FIRST_ON_LAUNCH, null);
    }
    //endregion

    //region setup deepLink
    private void setupDeepLinks() {

        // Builds a dynamic link from fixed values and only logs its URI; nothing else here uses
        // the result.
        DynamicLink dl = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.radioapp.example"))
                .setDomainUriPrefix("https://links.radioapp.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        Uri dynamicLink = dl.getUri();

        Log.d(dynamicLink.toString());
    }
    //endregion

    //region check core feeds
    private boolean isCoreFeed(Observable o) {
        // Core sources are compared by identity: the four core feed fields plus the resource
        // manager.
        return o == startupFeed
                || o == stylesFeed
                || o == languagesFeed
                || o == ATResourceManager.getInstance(atApp)
                || o == analyticsFeed;
    }

    /**
     * Removes the four core entries, leaving only content feeds in the station wait and stopping
     * the core block from running again.
     */
    private void resetCoreFeedMap() {
        if (startUpFeeds == null) return;
        startUpFeeds.remove(startupFeed);
        startUpFeeds.remove(languagesFeed);
        startUpFeeds.remove(stylesFeed);
        startUpFeeds.remove(analyticsFeed);
    }

    private boolean coreFeedsLoaded() {

        // All four entries must be present and true; a missing entry, for example after
        // resetCoreFeedMap, gives false.
        if (startUpFeeds == null) return false;

        if (startUpFeeds.containsKey(startupFeed) &&
                startUpFeeds.containsKey(languagesFeed) &&
                startUpFeeds.containsKey(stylesFeed) &&
                startUpFeeds.containsKey(analyticsFeed)) {

            // The Boolean values are unboxed here; their presence was checked just above.
            boolean startupFeedLoaded = startUpFeeds.get(startupFeed);
            boolean languagesFeedLoaded = startUpFeeds.get(languagesFeed);
            boolean stylesFeedLoades = startUpFeeds.get(stylesFeed);
            boolean analyticsFeedLoaded = startUpFeeds.get(analyticsFeed);

            return startupFeedLoaded && languagesFeedLoaded && stylesFeedLoades && analyticsFeedLoaded;
        }
        return false;
    }
    //endregion

    //region
    private void initialiseStationIndex(boolean useLocation, Location currentLocation) {

        // Resolution order: the primary station or the last saved station, then a deep-link
        // station id that overrides either, then the fallbacks below.
        int station = -1;
        // check the preference for the first station
        if (launchOnPrimaryStation()) {
            station = getPrimaryStation();
        } else {
            // open to last station
            if (settings.contains("current_station_id")) {
                // An unknown saved id maps to -1 and falls through to the fallback.
                station = getStationIdxById(settings.getString("current_station_id"));
            }
        }

        // check deep links - this takes precedence
        DeepLinkManager dlm = DeepLinkManager.getInstance();
        if (dlm.hasLink()) {
            String deepLinkStationId = dlm.getDeepLink().getQueryValueFor("stationId");
            // An empty stationId query value keeps the earlier choice; an unknown id gives -1.
            if (!Utils.isEmpty(deepLinkStationId)) {
                station = getStationIdxById(deepLinkStationId);
            }
        }

        // no value/default or invalid value for station
        if (station < 0) {
            // With location-based selection the nearest station is chosen, otherwise the first.
            // Example: no saved station and no deep link, with location off, gives 0.
            if (useLocation) {
                station = getClosestStationForLocation(currentLocation);
            } else {
                station = 0;
            }
        } else {
            // handle stations added to startup.json after first initialisation
            if (station >= getNumberOfStations()) {
                station = 0;
            }
        }

        // Persists the chosen station's id for the next launch.
        setCurrentStationIdx(station);
    }
    //endregion

    //region get primary station
    private int getPrimaryStation() {
        // Without settings the first station counts as primary.
        if (settings == null) {
            return 0;
        }
        // A negative stored value is clamped to 0.
        return Math.max(settings.getInt("default_custom_station"), 0);
    }
    //endregion

    //region
    private int getClosestStationForLocation(Location currentLocation) {
        // Returns the index of the nearest station that has coordinates. It returns 0 when there
        // is no location, no stations, or no station with both coordinates non-zero.
        int currentStation = 0;

        if (currentLocation != null) {
            List<ATStartup.Station> stations = getStations();
            if (Utils.isEmpty(stations)) {
                return currentStation;
            }

            // Starts at the largest float, so the first station with coordinates always wins the
            // first comparison.
            float shortestDistance = Float.MAX_VALUE;
            for (int i = 0; i < stations.size(); i++) {
                ATStartup.Station station = stations.get(i);
                if (station == null) {
                    continue;
                }
                Location stationLocation = new Location("");
                float stationLat = station.getLat();
                float stationLon = station.getLong();

                // Stations with a zero latitude or zero longitude are skipped as having no
                // position.
                if (Math.abs(stationLat) > 0 && Math.abs(stationLon) > 0) {
                    stationLocation.setLatitude(stationLat);
                    stationLocation.setLongitude(stationLon);

                    // Distance in metres from the platform Location API. A strict less-than keeps
                    // the earlier station on ties.
                    float distance = currentLocation.distanceTo(stationLocation);
                    if (distance < shortestDistance) {
                        shortestDistance = distance;
                        currentStation = i;
                    }
                }
            }
        }
        return currentStation;
    }
    //endregion

    //region init TTS
    private void initTTS() {
        // Initialises text-to-speech in the startup locale; the init status is not used.
        TextToSpeechManager.getInstance().init(atApp, new TextToSpeechManager.TextToSpeechManagerInitListener() {
            @Override
            public void onInit(int status) {
            }
        }, getAppLocale());
    }
    //endregion

    //region use google Advertising features
    public boolean googleAdvertisingFeaturesEnabled() {
        return startupFeed != null
                && startupFeed.googleAdvertisingFeaturesEnabled();
    }

    public ATStartup.Analytics getStartupAnalytics(ATStartup.AnalyticsType analyticsType) {
        if (startupFeed == null) {
            return null;
        }
        return startupFeed.getAnalytics(analyticsType);
    }
    //endregion

    //region setup Chromecast
    private void setupChromecast() {

        // Casting is set up only when the startup config enables it.
        if (!isChromecastEnabled()) return;

        String chromeCastAppId = getChromecastAppId();
        // The literal app id default selects the default receiver by passing a null id; any other
        // value, including null, is passed through as is.
        if (chromeCastAppId != null && chromeCastAppId.equals("default")) {
            //Use default Chromecast receiver
            AimChromecast
                    .getInstance()
                    .initialise(atApp, null, atApp.chromecastServiceClass);
        } else {
            AimChromecast
                    .getInstance()
                    .initialise(atApp, chromeCastAppId, atApp.chromecastServiceClass);
        }
        // The application is registered for cast events and audio events; cleanUp removes only the
        // audio listener.
        AimChromecast.getInstance().addObserver(atApp);
        AimChromecast.getInstance().addAudioEventListener(atApp);
    }
    //endregion

    //region set up admob
    private void setupAdMob() {

        // Initialises the ads SDK with the first ADMOB-sourced advert's publisher id for the
        // station index current at this moment, or skips it when there is none.
        ArrayList<ATStartup.Station.Advert> adverts = getAdvertsBySource(ATStartup.AdvertSource.ADMOB, currentStationIdx);
        if (adverts != null && adverts.size() > 0) {
            MobileAds.initialize(atApp, adverts.get(0).publisherId);
        }
    }
    //endregion

    //region load images
    private void loadImages() {
        Log.d("loadImages()");

        // Collects menu icon URLs: alarm features give both alarm icons, every other feature gives
        // its menu image, and the startup config adds the shared alarm and settings icons.
        ArrayList<String> images = new ArrayList<>();
        ArrayList<ATStartup.Station.Feature> features = getFeaturesForCurrentStation();
        if (features != null) {
            for (ATStartup.Station.Feature feature : features) {
                if (feature == null || feature.type == null) continue;

                if (feature.type == ATStartup.FeatureType.ALARM) {
                    images.add(feature.menuAlarmDisabledIconUrl);
                    images.add(feature.menuAlarmEnabledIconUrl);
                } else {
                    images.add(feature.menuImageUrl);
                }
            }
        }

        ATStartup.Images additionalImages = getAdditionalImages();
        if (additionalImages != null) {
            images.add(additionalImages.menuAlarmDisabledIconUrl);
            images.add(additionalImages.menuAlarmEnabledIconUrl);
            images.add(additionalImages.menuSettingsIconUrl);
        }

        // Downloads with the flag set to true, then registers this manager. update() unregisters
        // it after the first notification, because the downloader is neither the tracks feed nor a
        // hero feed.
        imageDownloader.download(images, true);
        imageDownloader.addObserver(this);
    }

    public ATStartup.Images getAdditionalImages() {
        if (startupFeed == null) return null;
        return startupFeed.getAdditionalImages();
    }

    public String getMenuAlarmEnabledIconUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getMenuAlarmEnabledIconUrl();
    }

    public String getMenuAlarmDisabledIconUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getMenuAlarmDisabledIconUrl();
    }

    public String getMenuSettingsIconUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getMenuSettingsIconUrl();
    }
    //endregion

    //region get metadata structure
    public String getMetadataStructure() {
        // Metadata structure of the current station's tracks feature; null when there is none.
        ATStartup.Station.Feature feature = getFeature(ATStartup.FeatureType.TRACK);
        if (feature == null) return null;
        return feature.metadataStructure;
    }
    //endregion

    //region is metadata sync enabled
    public boolean isMetadataSyncEnabled() {
        ATStartup.Station.Feature feature = getFeature(ATStartup.FeatureType.TRACK);
        return feature != null && feature.enableMetadataSync;
    }

    public boolean isChromecastEnabled() {
        return startupFeed != null && startupFeed.isChromecastEnabled();
    }

    public String getChromecastAppId() {
        if (startupFeed == null) return null;
        return startupFeed.getChromecastAppId();
    }

    public String getUserAgent() {
        if (startupFeed == null) return null;
        return startupFeed.getUserAgent();
    }
    //endregion

    //region stations
    public ArrayList<ATStartup.Station> getStations() {
        if (startupFeed == null) return null;
        return startupFeed.getStations();
    }

    public String getSenderId() {
        if (startupFeed == null) return null;
        return startupFeed.getGCMSenderId();
    }

    public boolean hasPushNotifications() {
        // Checks whether the package has a service that resolves for the messaging service class.
        PackageManager pm = atApp.getPackageManager();
        Intent intent = new Intent(atApp, ATFirebaseMessagingService.class);
        List<ResolveInfo> list = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public boolean pushNotificationsEnabled() {
        if (settings == null) return false;
        // An unset key means enabled, so push stays on until the user turns it off.
        if (!settings.contains("push_notifications_enabled")) {
            return true;
        }
        return settings.getBoolean("push_notifications_enabled");
    }

    public void setPushNotificationsEnabled(boolean isEnabled) {
        boolean current = pushNotificationsEnabled();
        // No change means no work: nothing is saved and subscriptions are left alone.
        if ((current && isEnabled) || (!current && !isEnabled)) {
            return;
        }
        if (settings != null) {
            // Saved synchronously before the subscriptions change.
            settings.set("push_notifications_enabled", isEnabled);
            settings.save();
        }
        // unsubscribe from all topics if notifications are disabled in settings
        if (!isEnabled) {
            ATNotificationManager.getInstance().unsubscribeFromAllTopics();
        } else {
            ATNotificationManager.getInstance().restoreNotificationSubscriptions();
        }
    }

    public boolean displayPushTopicsScreen() {
        if (startupFeed == null) return false;
        return startupFeed.displayPushTopicsScreen();
    }

    public void setHaveShownSettingScreen() {
        if (settings == null) return;
        settings.set("have_shown_topic_screen", true);
        settings.save();
    }

    public boolean haveShownTopicsScreen() {
        if (settings == null) {
            return false;
        }
        return settings.getBoolean("have_shown_topic_screen");
    }

    public String pushTopicsScreenTitle() {
        if (startupFeed == null) return null;
        return startupFeed.pushTopicsScreenTitle();
    }

    public String pushTopicsScreenDescription() {
        if (startupFeed == null) return null;
        return startupFeed.pushTopicsScreenDescription();
    }

    public String getTwitterHandle(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getTwitterHandle(stationIdx);
    }

    public String getFacebookPageUserName(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getFacebookPageUserName(stationIdx);
    }

    public String getInstagramId(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getInstagramId(stationIdx);
    }

    public String getYoutubeId(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getYoutubeId(stationIdx);
    }

    public String getPrimaryColor() {
        // Fallback colour string used when there is no startup feed; otherwise the current
        // station's colour.
        if (startupFeed == null) return "-16777216";
        return startupFeed.getPrimaryColor(getCurrentStationIdx());
    }

    public int getNumberOfStations() {
        return startupFeed == null
                ? 0
                : startupFeed.getNumberOfStations();
    }

    public ATStartup.Station getStationById(String stationId) {
        if (startupFeed == null) return null;
        return startupFeed.getStationById(stationId);
    }

    public ATStartup.Station getStationAtIdx(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getStation(stationIdx);
    }

    public String getLanguageCode() {
        if (startupFeed == null) return null;
        return startupFeed.getLanguageCode();
    }

    public String getStationHeaderLogo(int stationIdx) {
        ATStartup.Station station = getStationAtIdx(stationIdx);
        return station == null ? null : station.headerLogoUrl;
    }

    public String getStationSwitcherLogo(int stationIdx) {
        ATStartup.Station station = getStationAtIdx(stationIdx);
        return station == null ? null : station.switcherSelectedLogoUrl;
    }

    public String getCurrentStationHeaderLogo() {
        return getStationHeaderLogo(getCurrentStationIdx());
    }

    public String getCurrentStationSwitcherLogo() {
        return getStationSwitcherLogo(getCurrentStationIdx());
    }
    //endregion

    //region features
    public ArrayList<ATStartup.Station.Feature> getFeaturesForCurrentStation() {
        if (startupFeed == null) return null;
        // Every current-station getter in this region resolves through currentStationIdx.
        return startupFeed.getStationFeatures(getCurrentStationIdx());
    }

    public ATStartup.Station.Feature getFeatureByIdForCurrentStation(String featureId) {
        ArrayList<ATStartup.Station.Feature> features = getFeaturesForCurrentStation();
        if (ATUtils.isEmpty(features)) return null;

        // The first feature whose id matches wins; the result is null when nothing matches or the
        // list is empty.
        for (int i = 0; i < features.size(); i++) {
            ATStartup.Station.Feature feature = features.get(i);
            if (feature != null && ATUtils.safeStringCompare(feature.id, featureId)) {
                return feature;
            }
        }

        return null;
    }

    public ATStartup.LayoutType getFeatureLayout(ATStartup.FeatureType featureType) {
        ATStartup.Station.Feature feature = getFeature(featureType);
        // A missing feature or a feature without a layout uses LIST.
        if (feature == null || feature.layout == null) {
            return ATStartup.LayoutType.LIST;
        } else {
            return feature.layout;
        }
    }

    public ATStartup.Station getCurrentStation() {
        if (startupFeed == null) return null;
        return startupFeed.getStation(getCurrentStationIdx());
    }

    /**
     * Position in the current station's list of the feature with the same id. It compares ids, not
     * object identity, and returns -1 for a null feature, a null id or no match.
     */
    public int getIndexOfFeature(ATStartup.Station.Feature feature) {
        if (feature == null || feature.id == null) return -1;

        ArrayList<ATStartup.Station.Feature> features = getFeaturesForCurrentStation();
        if (features == null) return -1;

        for (int i = 0; i < features.size(); i++) {
            ATStartup.Station.Feature otherFeature = features.get(i);
            if (otherFeature != null && otherFeature.id != null && otherFeature.id.equals(feature.id)) {
                return i;
            }
        }

        return -1;
    }

    public ATStartup.Station.Feature getFeature(int idx) {
        // Bounds-checked: a negative or too-large index gives null rather than an exception.
        if (idx < 0) return null;
        ArrayList<ATStartup.Station.Feature> features = getFeaturesForCurrentStation();
        return features != null && idx < features.size()
                ? features.get(idx)
                : null;
    }

    public ATStartup.Station.Feature getFeature(ATStartup.FeatureType featureType) {
        if (startupFeed == null) return null;
        return startupFeed.getFeatureByType(getCurrentStationIdx(), featureType);
    }

    public ATStartup.Station.Feature getFeature(ATStartup.Station station, ATStartup.FeatureType featureType) {
        if (startupFeed == null || station == null) return null;
        // The station is turned back into an index through the application before the type lookup.
        return startupFeed.getFeatureByType(atApp.getStationIdxById(station.id), featureType);
    }

    public ATStartup.Station.Feature.Feed getFeedForFeature(ATStartup.FeatureType featureType, int feedIdx) {
        ATStartup.Station.Feature f = getFeature(featureType);
        if (f == null) return null;
        return f.getFeed(feedIdx);
    }

    public String getPrivacyUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getPrivacyUrl();
    }

    public String getTermsUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getTermsUrl();
    }

    /**
     * HOME takes precedence over HOME2 when both exist; the next two methods use the same rule.
     */
    public ATStartup.Station.Feature.HeroSlide getDefaultHeroSlide(ATStartup.HeroType heroImageType) {
        ATStartup.Station.Feature f = getFeature(ATStartup.FeatureType.HOME);
        ATStartup.Station.Feature f2 = getFeature(ATStartup.FeatureType.HOME2);
        if (f == null && f2 == null) return null;
        return f != null ? f.getDefaultHeroSlide(heroImageType) : f2.getDefaultHeroSlide(heroImageType);
    }

    public String getDefaultHeroImage(ATStartup.HeroType heroImageType) {
        ATStartup.Station.Feature f = getFeature(ATStartup.FeatureType.HOME);
        ATStartup.Station.Feature f2 = getFeature(ATStartup.FeatureType.HOME2);
        if (f == null && f2 == null) return null;
        return f != null ? f.getDefaultHeroImage(heroImageType) : f2.getDefaultHeroImage(heroImageType);
    }

    /**
     * Resolves a bundled resource by name. Example: station id abc and a slide type named X look
     * up station_abc_default_hero_x_image. The result is -1 when the slide, its type or the
     * station is missing.
     */
    public int getDefaultHeroImageRes(ATStartup.HeroType heroImageType) {
        ATStartup.Station.Feature f = getFeature(ATStartup.FeatureType.HOME);
        ATStartup.Station.Feature f2 = getFeature(ATStartup.FeatureType.HOME2);
        if (f == null && f2 == null) return -1;
        ATStartup.Station.Feature.HeroSlide slide = f != null ? f.getDefaultHeroSlide(heroImageType) : f2.getDefaultHeroSlide(heroImageType);
        ATStartup.Station station = getCurrentStation();
        return slide == null || slide.type == null || station == null
                ? -1
                : ATResourceManager.getInstance(atApp).getBundledResourceIdForName(
                atApp,
                "station_" + station.id + "_default_hero_" + slide.type.name().toLowerCase() + "_image");
    }

    public List<ATStartup.Station.Feature.HeroSlide> getHeroSlides(ATStartup.FeatureType featureType) {
        ATStartup.Station.Feature f = getFeature(featureType);
        if (f == null) return null;

        return f.getHeroSlides();
    }

    /**
     * Matches external slide stations to configured stations by id, and each match replaces that
     * station's HOME dynamic slides. Stations with no match keep their current dynamic slides.
     */
    private void setHeroSlidesFromExternal(ATExternalHeroSlides externalHeroSlides) {
        if (externalHeroSlides == null) return;
        List<ATStartup.Station> stations = atApp.getStations();
        if (ATUtils.isEmpty(stations)) return;

        if (ATUtils.isEmpty(externalHeroSlides.stations)) return;

        for (ATStartup.Station station : stations) {
            if (station == null) continue;
            for (ATExternalHeroSlides.Station externalHeroSlideStation : externalHeroSlides.stations) {
                if (externalHeroSlideStation == null) continue;
                if (ATUtils.safeStringCompare(station.id, externalHeroSlideStation.stationId)) {
                    // match
                    setDynamicHeroSlides(station, externalHeroSlideStation.defaultHeroImages);
                }
            }
        }
    }

    /**
     * Only the HOME feature receives dynamic slides; HOME2 is not touched.
     */
    private void setDynamicHeroSlides(ATStartup.Station station, List<ATStartup.Station.Feature.HeroSlide> slides) {
        if (station == null) return;

        ATStartup.Station.Feature feature = getFeature(station, ATStartup.FeatureType.HOME);
        if (feature == null) return;

        feature.setDynamicHeroSlides(slides);
    }

    /**
     * Sets the dynamic slides of every station's HOME feature to null; used when the hero feed
     * reports an error.
     */
    private void clearDynamicHeroSlides() {
        List<ATStartup.Station> stations = getStations();
        if (ATUtils.isEmpty(stations)) return;

        for (ATStartup.Station station : stations) {
            ATStartup.Station.Feature feature = getFeature(station, ATStartup.FeatureType.HOME);
            if (feature == null) continue;

            feature.setDynamicHeroSlides(null);
        }
    }

    public boolean isDynamicApiEnabled() {
        if (startupFeed == null) return false;
        return startupFeed.isDynamicApiEnabled();
    }

    public String getDynamicHeroApiUrl() {
        if (atApp == null) return null;
        // Joins base URL, startup package id and .json; for example, base B/ and id p give
        // B/p.json.
        return getDynamicHeroApiBaseUrl() + getStartupPackageId() + ".json";
    }

    private String getDynamicHeroApiBaseUrl() {
        if (atApp == null || atApp.config == null) return null;
        return atApp.config.getValue("urls", "dynamicHeroApiBaseUrl");
    }

    public String getStationId(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationId(idx);
    }

    public String getStationEmail(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationEmail(idx);
    }

    public String getStationTelephone(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationTelephone(idx);
    }

    public String getStationWhatsApp(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationWhatsApp(idx);
    }

    public ATStartup.Station.Contact.SMS getStationSMS(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationSMS(idx);
    }

    @Deprecated
    public String getRecordAudioEmail(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getRecordAudioUrl(idx);
    }

    public String[] getRecordAudioEmails(int idx) {
        // Returns an empty array, not null, when there is no startup feed.
        if (startupFeed == null) return new String[]{};
        return startupFeed.getRecordAudioEmails(idx);
    }

    public String getStationName(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationName(idx);
    }

    public String getStationAnalyticId(int idx) {
        if (startupFeed == null) return null;
        return startupFeed.getStationAnalyticId(idx);
    }

    public String getPlayStoreUrl() {
        if (startupFeed == null) return null;
        return startupFeed.getPlayStoreUrl();
    }
    //endregion

    //region adverts
    public String getAdvertId(ATStartup.AdvertType advertType, int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getAdvertId(advertType, stationIdx);
    }

    public boolean hasAimAdvert(ATStartup.AdvertType advertType, int stationIdx) {
        // True whenever the startup feed has an advert id for that type and station.
        return getAdvertId(advertType, stationIdx) != null;
    }

    public ATStartup.Station.Advert getAdvertByType(ATStartup.AdvertType advertType, int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getAdvertByType(advertType, stationIdx);
    }

    public ArrayList<ATStartup.Station.Advert> getAdvertsBySource(ATStartup.AdvertSource advertSource, int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getAdvertsBySource(advertSource, stationIdx);
    }

    public ArrayList<ATStartup.Station.Advert> getAdverts(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getAdverts(stationIdx);
    }
    //endregion

    //region live

    public boolean isLive() {
        return startupFeed != null && startupFeed.isLive();
    }
    //endregion

    //region rating
    public ATStartup.Rating getRating() {
        if (startupFeed == null) return null;
        return startupFeed.getRating();
    }
    //endregion

    //region other apps
    public ArrayList<ATStartup.Station.Feature.App> getOtherApps(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getOtherApps(stationIdx);
    }

    public ATStartup.LayoutType getMenuLayout(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getMenuLayout(stationIdx);
    }

    public String getLockScreenLogo(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getLockScreenLogo(stationIdx);
    }

    public boolean shouldDisplayAlbumArtOnLockScreen() {
        return startupFeed != null && startupFeed.shouldDisplayAlbumArtOnLockScreen();
    }

    public ATStartup getStartup() {
        return startupFeed == null ? null : startupFeed.getStartup();
    }

    public void setStartup(ATStartup startup) {
        if (startupFeed == null) return;
        startupFeed.setStartup(startup);
    }

    public boolean isNewStartupPending() {
        return startupFeed != null
                && startupFeed.isNewStartupPending();
    }

    public ATStartup getPendingStartup() {
        return startupFeed == null ? null : startupFeed.getPendingStartup();
    }

    public void setPendingStartup(ATStartup startup) {
        if (startupFeed == null) return;
        startupFeed.setPendingStartup(startup);
    }

    public String getStartupPackageId() {
        // Other apps use the package name, or an empty string without an application; the
        // isAimRadio app reads the stored package id from settings instead.
        if (!isAimRadio()) {
            return atApp == null ? "" : atApp.getPackageName();
        } else {
            return settings.getString("StartupPackageId");
        }
    }

    public boolean isAimRadio() {
        // Requires settings as well as a package name that matches, compared ignoring case.
        return atApp != null && settings != null
                && atApp.getPackageName() != null
                && atApp.getPackageName().equalsIgnoreCase("com.renvolia.aimradio");
    }

    public boolean hasTermsUrl() {
        return !StringUtils.isEmpty(getTermsUrl());
    }

    public boolean hasPrivacyUrl() {
        return !StringUtils.isEmpty(getPrivacyUrl());
    }

    public void setTermsUrl(String termsUrl) {
        if (startupFeed == null) return;
        startupFeed.setTermsUrl(termsUrl);
    }

    public void setPrivacyUrl(String privacyUrl) {
        if (startupFeed == null) return;
        startupFeed.setPrivacyUrl(privacyUrl);
    }

    public boolean shouldAutoPlayOnStartup() {
        if (settings == null) return true;

        // A stored choice always wins, and with none stored the config default applies. Example:
        // nothing stored and autoplay on by default gives true; nothing stored and autoplay off by
        // default gives whatever settings.getBoolean returns for a missing key.
        if (settings.contains("auto_play_on_startup") || !autoplayEnabledByDefault()) {
            return settings.getBoolean("auto_play_on_startup");
        } else {
            return true;
        }
    }

    public void setAutoPlayOnStartup(boolean autoPlay) {
        if (settings == null) return;
        settings.set("auto_play_on_startup", autoPlay);
        // Saved asynchronously, unlike the station and push settings.
        settings.saveAsync();
    }

    public Boolean shouldUseHQStream() {
        if (settings == null) return false;
        // Off unless explicitly stored as true.
        return settings.contains("use_hq_stream_on_mobile")
                && settings.getBoolean("use_hq_stream_on_mobile");
    }

    public void setUseHQStreamOnMobile(boolean use) {
        if (settings == null) return;
        settings.set("use_hq_stream_on_mobile", use);
        settings.saveAsync();
    }

    public int getCurrentStationIdx() {
        return currentStationIdx;
    }

    public void setCurrentStationIdx(int idx) {
        // A negative index is ignored entirely: neither the field nor settings change.
        if (idx < 0) return;
        currentStationIdx = idx;
        // The station id, not the index, is stored, so a reordered station list still restores the
        // same station.
        if (settings != null && getStationAtIdx(idx) != null) {
            settings.set("current_station_id", getStationAtIdx(idx).id);
            settings.save();
        }
    }

    public int getIndexForStation(ATStartup.Station station) {
        if (startupFeed == null) return -1;
        return startupFeed.getIndexForStation(station);
    }

    public int getStationIdxById(String id) {
        if (startupFeed == null) return -1;
        // Two lookups, id to station and then station to index; -1 when either fails.
        ATStartup.Station station = getStationById(id);
        return station == null ? -1 : getIndexForStation(station);
    }

    public ArrayList<ATStartup.Station.Feature.Frequency> getFrequencies(int stationIdx) {
        if (startupFeed == null) return null;
        return startupFeed.getFrequencies(stationIdx);
    }

    public void switchStation(int stationIdx, StartupListener startupListener, boolean restartStreaming) {
        // Restarts the elapsed-time clock used by the success log.
        appStart = System.currentTimeMillis();

        // An out-of-range index reports failure at once, leaving the current station and feeds as
        // they are.
        if (stationIdx >= getNumberOfStations() || stationIdx < 0) {
            stationLoadFailed(startupListener);
            return;
        }

        // Suppresses live notification updates from the tracks feed until the switch succeeds or
        // fails.
        switchingStation = true;
        setCurrentStationIdx(stationIdx);
        atApp.hideOnDemandNotification();
        atApp.hideStreamingNotification();
        // Streaming restarts only when asked to and when the area requirement is met.
        if (restartStreaming && isAreaCodeValid()) {
            atApp.startStreamingWithDelay(2, 1000);
        }

        // cleanupContentFeeds and configure
        cleanUpContentFeeds();
        // A fresh advert feed, with background update and cache enabled, replaces the one
        // cleanUpContentFeeds nulled; generateAimAdvertFeed fills in its URL.
        aimAdverts = new ATAdvertFeed(atApp);
        aimAdverts.setBackgroundUpdate(true);
        aimAdverts.setCache(atApp, true);

        // Clears the wait map so only the new station's feeds count.
        if (startUpFeeds != null) startUpFeeds.clear();
        configureContentFeeds(startupListener);
        startContentFeeds(startupListener, Constants.LOAD_FROM_CACHE_FIRST_ON_LAUNCH, null);
    }
    //endregion

    //region
    private void stationLoadFailed(StartupListener startupListener) {
        // Clears both progress flags and drops the stored listener after notifying the one passed
        // in.
        switchingStation = false;
        appInitialising = false;

        if (startupListener != null) {
            startupListener.startupComplete(false);
        }
        this.startupListener = null;
    }
    //endregion

    //region station loadSuccess
    private void stationLoadSuccess(StartupListener startupListener) {
        // First success only: sends the open-application event and replaces the periodic worker.
        if (!appInitialised) {
            atApp.sendAnalyticEvent(new ATAnalytics.Event.Builder().setEventType(ATAnalytics.EventType.OPEN_APPLICATION).build());

            // stop & start background tasks
            stopWorkerTask();
            startWorkerTask();
        }

        switchingStation = false;
        appInitialised = true;
        appInitialising = false;
        // The stored listener is dropped before the callbacks run; the parameter is still notified
        // below.
        this.startupListener = null;

        // Notifications and login are configured on every success, including each station switch.
        initNotifications();
        configureLogin();

        Log.i("App_Initialised :- " + (System.currentTimeMillis() - appStart) + "ms");
        if (startupListener != null) {
            startupListener.startupComplete(true);
        }

        // Outside offline mode, cache-served feeds are fetched again from the network and the
        // deferred content feeds start.
        if (!atApp.isOfflineMode()) {
            loadFromNetworkForNextLaunch();
            startDeferredFeeds();
        }
    }
    //endregion

    //region configure login
    private void configureLogin() {
        // Skipped unless the startup config enables the login.
        if (!hasFirebaseLogin()) return;

        AFBAuthInit init = AFBAuth.getInstance().getAuthInit();
        if (init != null) {
            // The email verification deadline comes from the startup config, or 0 without one.
            init.setEmailVerificationDeadline(getEmailVerificationDeadline());
        }

        AFBAuth.getInstance().setLanguageStrings(new ATLoginLanguageStrings(atApp));
        loginObservable = AFBAuth.getInstance().getLoginObservable();
        if (loginObservable != null) {
            // Applies the current login state at once, then follows later changes through the
            // callback.
            handleNewLoginState(loginObservable);
            loginObservable.addOnPropertyChangedCallback(onLoginStateChangeCallback);
        }
    }
    //endregion

    //region
    private void loadFromNetworkForNextLaunch() {

        if (startupFeedsLoadedFromCache != null) {

            for (int i = 0; i < startupFeedsLoadedFromCache.size(); i++) {
                // Indexed loop over the copy-on-write list; removals made by completion callbacks
                // do not disturb it.
                final ATFeedUtils.FeedType feed = startupFeedsLoadedFromCache.get(i);
                if (feed == null) continue;

                Log.d("Prioritise cache : loading " + feed.getClass().getSimpleName() + " for app and cache in preparation for the next launch");

                Feed f = feed.getFeed();
                if (f != null) {
                    // On any report from the feed, success or error, the feed leaves the list.
                    f.addObserver(new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            // feed has finished loading, remove it from the loaded-from-cache list
                            startupFeedsLoadedFromCache.remove(feed);
                        }
                    });
                    // Starts the network fetch for this feed.
                    f.startFeed();
                }
            }
        }
    }
    //endregion

    //region start deferred feeds
    public void startDeferredFeeds() {

        if (deferredFeeds == null) return;

        // Starts each deferred feed with this manager observing, so its report reaches the
        // deferred branch of update().
        for (Feed feed : deferredFeeds.keySet()) {
            feed.addObserver(this);
            Log.d("TIME startFeed(): " + feed.getClass().getSimpleName());
            feed.startFeed();
        }
    }
    //endregion

    //region start observing download metadata
    private void startObservingDownloadMetadata() {
        // Posted to the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ATODFeed.startObservingDownloadMetadata();
            }
        });
    }
    //endregion

    //region
    public void addOnDemandObserver(Observer o) {
        // Adds the observer to every on-demand feed that exists now; feeds created by a later
        // station switch do not get it.
        if (odFeeds == null || o == null) return;
        for (ATODFeed odFeed : odFeeds) {
            odFeed.addObserver(o);
        }
    }

    public void removeOnDemandObserver(Observer o) {
        if (odFeeds == null || o == null) return;
        for (ATODFeed odFeed : odFeeds) {
            odFeed.deleteObserver(o);
        }
    }
    //endregion

    //region
    public Feed getODFeedFromChannel(ATStartup.Station.Feature.Feed channel) {
        // Matches on exact URL equality; the first match wins, and the result is null otherwise.
        if (odFeeds != null && channel != null) {
            for (Feed feed : odFeeds) {
                if (feed != null) {
                    String feedUrl = feed.getUrl();
                    String channelUrl = channel.url;

                    if (feedUrl != null && channelUrl != null && feedUrl.equals(channelUrl)) {
                        return feed;
                    }
                }
            }
        }

        return null;
    }

    public boolean odFeedsContain(Observable o) {
        return odFeeds != null
                && odFeeds.contains(o);
    }
    //endregion

    //region
    public void addSocialObserver(Observer o) {
        if (socialFeed == null || o == null) return;
        socialFeed.addObserver(o);
    }

    public void removeSocialObserver(Observer o) {
        if (socialFeed == null || o == null) return;
        socialFeed.deleteObserver(o);
    }

    public ArrayList<ATSocialItem> getSocialItems() {
        return socialFeed == null
                ? null
                : socialFeed.socialItems;
    }
    //endregion

    //region
    public Feed getYoutubeFeed(ATStartup.Station.Feature.Feed channel) {
        // Same URL match as getODFeedFromChannel, over the YouTube feeds.
        if (ytFeeds != null && channel != null) {
            for (Feed feed : ytFeeds) {
                if (feed != null) {
                    String feedUrl = feed.getUrl();
                    String channelUrl = channel.url;

                    if (feedUrl != null && channelUrl != null && feedUrl.equals(channelUrl)) {
                        return feed;
                    }
                }
            }
        }

        return null;
    }
    //endregion

    //region add MGS Observer
    public void addMGSObserver(Observer o) {
        if (mgsFeed == null || o == null) return;
        mgsFeed.addObserver(o);
    }
    //endregion

    //region
    public void removeMGSObserver(Observer o) {
        if (mgsFeed == null || o == null) return;
        mgsFeed.deleteObserver(o);
    }

    public ArrayList<ATMGSGame> getMGSGames() {
        return mgsFeed == null
                ? null
                : mgsFeed.gamesList;
    }
    //endregion

    //region
    public void addRSSObserver(Observer o) {
        if (rssFeeds == null || o == null) return;
        // As with addOnDemandObserver, only feeds that exist now get the observer.
        for (ATRSSFeed rssFeed : rssFeeds) {
            rssFeed.addObserver(o);
        }
    }

    public void removeRSSObserver(Observer o) {
        if (rssFeeds == null || o == null) return;
        for (ATRSSFeed rssFeed : rssFeeds) {
            rssFeed.deleteObserver(o);
        }
    }

    /**
     * Unlike the URL lookups, RSS feeds are matched on the feature feed id.
     */
    public Feed getRSSFeed(ATStartup.Station.Feature.Feed channel) {
        if (rssFeeds != null && channel != null) {
            for (ATRSSFeed rssFeed : rssFeeds) {
                if (rssFeed != null
                        && rssFeed.featureFeed != null) {
                    String feedId = rssFeed.featureFeed.id;
                    String channelId = channel.id;

                    if (feedId != null && channelId != null && Utils.safeStringCompare(feedId, channelId)) {
                        return rssFeed;
                    }
                }
            }
        }

        return null;
    }

    public boolean rssFeedsContain(Observable o) {
        return rssFeeds != null
                && rssFeeds.contains(o);
    }
    //endregion

    //region
    public ATStyles.Style getStyle(int stationIdx) {

        // Falls back to the default style when either feed is missing or the index is negative, as
        // it is before a station is chosen.
        if (startupFeed == null || stylesFeed == null) {
            return ATStyles.defaultStyle;
        }

        if (stationIdx < 0) {
            return ATStyles.defaultStyle;
        }
        // The startup feed gives the station's style type, and the styles feed maps that type to a
        // style.
        return stylesFeed.getStyle(startupFeed.getStyleTypeForStation(stationIdx));
    }

    public ATStyles.StyleType getStyleType() {
        return startupFeed == null
                ? ATStartupFeed.DEFAULT_STYLE_TYPE
                : startupFeed.getStyleTypeForStation(getCurrentStationIdx());
    }

    public ATStyles.StyleType getStyleTypeForIdx(int stationIdx) {
        return startupFeed == null
                ? ATStartupFeed.DEFAULT_STYLE_TYPE
                : startupFeed.getStyleTypeForStation(stationIdx);
    }
    //endregion

    //region
    public ATLanguages.Language getLanguage() {
        // Looks up the language for the startup config's language code.
        return languagesFeed == null
                ? null
                : languagesFeed.getLanguage(getInstance(atApp).getLanguageCode());
    }

    public Locale getAppLocale() {
        return startupFeed == null
                ? Locale.getDefault()
                : startupFeed.getAppLocale();
    }
    //endregion

    //region
    public void initBearers() {
        if (startupFeed == null) return;
        startupFeed.initBearers();
    }
    //endregion

    //region
    public boolean isFourteenDaySchedule() {
        return scheduleFeed != null
                && scheduleFeed.isFourteenDaySchedule();
    }

    public void addScheduleObserver(Observer o) {
        if (scheduleFeed == null || o == null) return;
        scheduleFeed.addObserver(o);
    }

    public void removeScheduleObserver(Observer o) {
        if (scheduleFeed == null || o == null) return;
        scheduleFeed.deleteObserver(o);
    }

    public ATScheduleItem.Episode getEpisodeById(String episodeId) {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getEpisodeById(episodeId);
    }

    public ArrayList<ATScheduleItem.Episode> getScheduleEpisodes() {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getEpisodes();
    }

    public ArrayList<ATScheduleItem.Episode> getScheduleEpisodesForSeries(String seriesId) {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getEpisodesForSeries(seriesId);
    }

    public ArrayList<ATScheduleItem.Episode> getScheduleEpisodesForDay(int dayIdx) {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getEpisodesForDay(dayIdx);
    }

    public ATScheduleItem.Episode getCurrentShow() {
        // Each call also updates currentShowCached.
        return scheduleFeed == null
                ? null
                : (currentShowCached = scheduleFeed.getOnAirEpisode());
    }

    public ATScheduleItem.Episode getCurrentShowCached() {
        return currentShowCached;
    }

    public ArrayList<ATScheduleItem.Episode> getShowsCummingUp(int numberOfEpisodes) {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getShowsCummingUp(numberOfEpisodes);
    }

    public ArrayList<ATScheduleItem.Episode> getRecentCatchupEpisodes(int numberOfEpisodes) {
        return scheduleFeed == null
                ? null
                : scheduleFeed.getRecentCatchupEpisodes(numberOfEpisodes);

    }

    public void addCurrentEpisodeObserver(androidx.databinding.Observable.OnPropertyChangedCallback o) {
        if (scheduleFeed == null) return;
        scheduleFeed.addCurrentEpisodeObserver(o);
    }

    public void removeCurrentEpisodeObserver(androidx.databinding.Observable.OnPropertyChangedCallback o) {
        if (scheduleFeed == null) return;
        scheduleFeed.removeCurrentEpisodeObserver(o);
    }
    //endregion

    //region
    public void setTracksFeedDelay(long delay) {
        if (tracksFeed == null) return;
        tracksFeed.setFeedDelay(delay);
    }

    public void setAdditionalBufferDelay(long delay) {
        if (tracksFeed == null) return;
        tracksFeed.setAdditionalBufferDelay(delay);
    }

    public void startTracksFeed() {
        // Starts only when the feed has a URL.
        if (tracksFeed != null && tracksFeed.getUrl() != null) {
            tracksFeed.startFeed();
        }
    }

    public void stopTracksFeed() {
        if (tracksFeed == null) return;
        tracksFeed.stopFeed();
    }

    public void addTracksObserver(Observer o) {
        if (tracksFeed == null || o == null) return;
        tracksFeed.addObserver(o);
    }

    public void removeTracksObserver(Observer o) {
        if (tracksFeed == null || o == null) return;
        tracksFeed.deleteObserver(o);
    }

    public ArrayList<ATTracksItem.NowPlaying> getTracks() {
        return tracksFeed == null
                ? null
                : tracksFeed.getJustPlayedItems(true);
    }

    public ArrayList<ATTracksItem.NowPlaying> getTracksExcludingNowPlaying() {
        return tracksFeed == null
                ? null
                : tracksFeed.getJustPlayedItems(false);
    }

    public ATTracksItem.NowPlaying getNowPlayingTrack() {
        return tracksFeed == null
                ? null
                : tracksFeed.getNowPlayingTrack();
    }
    //endregion


    //region area
    private void initAppArea(String areaGuid) {

        // Does nothing when the config has no areas or no guid is saved.
        if (!hasAreas()) return;

        if (areaGuid != null) {
            List<ATStartup.AreaConfig.Area> areas = getAreas();
            // If several areas share the guid, the last one wins; no match leaves the area
            // unchanged.
            for (ATStartup.AreaConfig.Area area : areas) {
                if (area == null) continue;
                if (ATUtils.safeStringCompare(area.id, areaGuid)) {
                    appArea.set(area);
                }
            }
        }
    }

    public void addAreaObserver(androidx.databinding.Observable.OnPropertyChangedCallback o) {
        if (appArea == null) return;
        appArea.addOnPropertyChangedCallback(o);
    }

    public void removeAreaObserver(androidx.databinding.Observable.OnPropertyChangedCallback o) {
        if (appArea == null) return;
        appArea.removeOnPropertyChangedCallback(o);
    }

    public boolean hasAreas() {
        return startupFeed != null
                && startupFeed.hasAreas();
    }

    public ATStartup.AreaConfig getAreaConfig() {
        return startupFeed == null
                ? null
                : startupFeed.getAreaConfig();
    }

    public List<ATStartup.AreaConfig.Area> getAreas() {
        return startupFeed == null
                ? null
                : startupFeed.getAreas();
    }

    public ObservableField<ATStartup.AreaConfig.Area> getAppAreaObservable() {
        return appArea;
    }

    public String getAppAreaGuidFromCache() {
        return settings == null ? null : settings.getString("app_area_guid");
    }

    public void setAppArea(final ATStartup.AreaConfig.Area area) {
        // The previous area is read first so its topic can be dropped.
        ATStartup.AreaConfig.Area currentArea = appArea.get();
        appArea.set(area);
        // we have switched area so unsubscribe from any firebase topics for the old area
        if (currentArea != null && area != currentArea) {
            // Compares by reference, so setting the same object again skips this, while a null new
            // area still unsubscribes from the old topic.
            ATNotificationManager.getInstance()                     // unsubscribe from area topic first
                    .unsubscribeFromTopic(currentArea.firebaseTopicId,
                            null, true);
        }

        // Setting null clears the area without subscribing or saving.
        if (area != null) {
            // subscribe to new area topic
            ATNotificationManager
                    .getInstance()
                    .subscribeToTopic(area.firebaseTopicId,
                            new ATNotificationManager.TopicSubscriptionCallback() {
                                @Override
                                public void onComplete(boolean success) {
                                    // re-initialise topics for the new area and all feature/feed topic ids
                                    ATNotificationManager.getInstance().initTopics(area, getAllAppTopicFeeds());
                                }
                            },
                            true);
            // The new area's id is saved so initAppArea can restore it on the next startup.
            if (settings != null) {
                settings.set("app_area_guid", area.id);
                settings.saveAsync();
            }
        }
    }

    public boolean isAreaCodeValid() {

        // if the config does not have areas it is valid, or if it has, is area != null
        return !hasAreas() || getAppArea() != null;
    }

    public ATStartup.AreaConfig.Area getAppArea() {

        if (appArea == null) return null;
        return appArea.get();
    }

    //endregion


    //region clean up
    public void cleanUp() {
        // The close event is sent first, while the application is still available.
        if (atApp != null) {
            atApp.sendAnalyticEvent(new ATAnalytics.Event.Builder().setEventType(ATAnalytics.EventType.CLOSE_APPLICATION).build());
        }

        startupListener = null;

        // Content feeds are torn down before the core feeds stop.
        cleanUpContentFeeds();
        stopFeeds();

        // From here every startup-backed getter returns its default until startupTemplate runs
        // again.
        startupFeed = null;
        languagesFeed = null;
        stylesFeed = null;

        appInitialised = false;
        appInitialising = false;

        // Runs after the fields are nulled and cleans whatever entries remain in the two startup
        // collections.
        clearStartupFeeds();

        // Only the audio listener is removed here.
        AimChromecast.getInstance().removeAudioEventListener(atApp);

        if (loginObservable != null) {
            loginObservable.removeOnPropertyChangedCallback(onLoginStateChangeCallback);
        }

        ATFavouriteManager.getInstance().cleanUp();
    }
    //endregion

    //region privacy policy
    public boolean isPrivacyConsentRequired() {
        return startupFeed != null
                && startupFeed.isPrivacyConsentRequired();
    }

    public void setHaveAcceptedPrivacyPolicy() {
        if (settings == null) return;
        settings.set("have_agreed_privacy_policy", true);
        settings.saveAsync();
    }

    public boolean haveAcceptedPrivacyPolicy() {
        // False without settings; otherwise the stored flag.
        return settings != null
                && settings.getBoolean("have_agreed_privacy_policy");
    }
    //endregion

    //region Firebase auth
    public boolean hasFirebaseLogin() {
        return startupFeed != null
                && startupFeed.hasFirebaseLogin();
    }

    /**
     * False when there is no startup feed; otherwise the startup config's value.
     */
    public Boolean isLoginRequired() {
        return startupFeed != null
                ? startupFeed.isFirebaseLoginRequired()
                : false;
    }

    public boolean hasLoginIdpGoogle() {
        return startupFeed != null
                && startupFeed.hasLoginIdpGoogle();
    }

    public boolean hasLoginIdpFacebook() {
        return startupFeed != null
                && startupFeed.hasLoginIdpFacebook();
    }

    public boolean hasLoginIdpEmail() {
        return startupFeed != null
                && startupFeed.hasLoginIdpEmail();
    }

    public String getLoginIntroText() {
        return startupFeed == null
                ? null
                : startupFeed.getLoginIntroText();
    }

    public Boolean isLoginAgeRequested() {
        return startupFeed != null
                ? startupFeed.isLoginAgeRequested()
                : false;
    }

    public Boolean isLoginGenderRequested() {
        return startupFeed != null
                ? startupFeed.isLoginGenderRequested()
                : false;
    }

    public Boolean isLoginMarketingRequested() {
        return startupFeed != null
                ? startupFeed.isLoginMarketingRequested()
                : false;
    }

    public boolean isLoginAgeRequired() {
        return startupFeed != null &&
                startupFeed.isLoginAgeRequired();
    }

    public boolean isLoginGenderRequired() {
        return startupFeed != null &&
                startupFeed.isLoginGenderRequired();
    }

    public boolean isLoginMarketingRequired() {
        return startupFeed != null &&
                startupFeed.isLoginMarketingRequired();
    }

    public String getLoginMarketingText() {
        return startupFeed == null
                ? null
                : startupFeed.getLoginMarketingText();
    }

    public ATStartup.LoginAgeFormat getLoginAgeFormat() {
        return startupFeed == null
                ? null
                : startupFeed.getLoginAgeFormat();
    }

    public int getEmailVerificationDeadline() {
        return startupFeed == null
                ? 0
                : startupFeed.getEmailVerificationDeadline();
    }



    public String getLoginImageUrl() {
        return startupFeed == null
                ? null
                : startupFeed.getLoginImageUrl();
    }

    public boolean stationSelectionUsesLocation() {
        return startupFeed != null
                && startupFeed.stationSelectionUsesLocation();
    }

    public String getIOSBundleId() {
        return startupFeed == null
                ? ""
                : startupFeed.getIOSBundleId();
    }

    public ATStartup.DynamicLink getDynamicLink() {
        return startupFeed == null
                ? null
                : startupFeed.getDynamicLink();
    }

    public boolean autoplayEnabledByDefault() {
        return startupFeed != null
                && startupFeed.autoplayEnabledByDefault();
    }

    public boolean launchOnPrimaryStation() {
        return startupFeed != null && startupFeed.launchOnPrimaryStation();
    }
    //endregion

    //region mask menu icons
    public boolean maskMenuIcons() {
        return startupFeed != null && startupFeed.maskMenuIcons();
    }

    public boolean hasUserSelectDefaultStation() {
        return startupFeed != null
                && startupFeed.hasUserSelectDefaultStation();
    }

    /**
     * Default-station index held as an observable; restored from settings in startupTemplate and
     * updated by setCustomDefaultStation.
     */
    private ObservableField<Integer> customDefaultStationIdxObs = new ObservableField<>();

    public ObservableField<Integer> getCustomDefaultStationIdxObs() {
        return customDefaultStationIdxObs;
    }

    private void restoreCustomDefaultStation() {
        // 0 without settings; otherwise whatever settings holds for the key.
        int defaultStation = settings != null ? settings.getInt("default_custom_station") : 0;
        customDefaultStationIdxObs.set(defaultStation);
    }

    public void setCustomDefaultStation(int defaultStationIdx) {
        customDefaultStationIdxObs.set(defaultStationIdx);
        if (settings != null) {
            // Written through the application's settings, the object this manager's settings field
            // was copied from in the constructor.
            atApp.settings.set("default_custom_station", defaultStationIdx);
            atApp.settings.save();
        }
    }

    public boolean userHasSelectedDefaultStation() {
        // Any stored value of 0 or more counts as a choice.
        return settings != null && settings.getInt("default_custom_station") >= 0;
    }

    public ATStartup.UserSelectDefaultStation getUserSelectDefaultStation() {
        return startupFeed == null
                ? null
                : startupFeed.getUserSelectDefaultStation();
    }
    //endregion

    //region clean up startup feeds
    private void clearStartupFeeds() {
        if (startUpFeeds == null) return;
        // Each remaining feed cleans itself up against the application and the map is emptied; the
        // cache-served list gets the same treatment below.
        for (Map.Entry<ATFeedUtils.FeedType, Boolean> entry : startUpFeeds.entrySet()) {
            ATFeedUtils.FeedType feed = entry.getKey();
            if (feed == null) {
                continue;
            }
            feed.cleanUp(atApp);
        }
        startUpFeeds.clear();

        for (int i = 0; i < startupFeedsLoadedFromCache.size(); i++) {
            ATFeedUtils.FeedType feed = startupFeedsLoadedFromCache.get(i);
            if (feed == null) continue;
            feed.cleanUp(atApp);
        }
        startupFeedsLoadedFromCache.clear();
    }
    //endregion

    //region analytics map
    public boolean isAdobeAnalyticsEnabled() {
        // Fixed at true.
        return true;
    }

    public ATAnalyticsMap getAnalyticsMap() {
        return analyticsFeed == null ? null : analyticsFeed.map;
    }
    //endregion

    //region consent
    public ATStartup.CMP getCMP() {
        return startupFeed == null
                ? null
                : startupFeed.getCMP();
    }
    //endregion

    //region 9group Login
    public boolean hasNineGroupSSOLogin() {
        return startupFeed != null
                && startupFeed.hasNineGroupSSOLogin();
    }

    /**
     * Read once core feeds load, to initialise the SSO login.
     */
    private ATStartup.NineGroupSSOLogin getNineGroupSSOLogin() {
        return startupFeed == null
                ? null
                : startupFeed.getNineGroupSSOLogin();
    }
    //endregion
}
