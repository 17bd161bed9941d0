/*
 * Runs the whole app under Robolectric against a LocalServer back end and saves the screens it
 * reaches as PNG files under target/screens, printing what it sees rather than asserting much. run
 * starts from the launcher intent and follows each activity started until the chain stops, then
 * walks a tour: a table of steps, each naming the screen it starts from, the name to save the
 * result under, and an action. The activity that action starts, or the same one if none, becomes
 * the step's screen. Android's side (services bound and started, download progress, notification
 * taps, push messages, outside links) is played by helpers that drive Robolectric shadows.
 * startCar instead connects a MediaBrowserCompat to AndroidAutoService and prints what browsing
 * and the transport controls give. Static fields carry state between a tour's steps: the server,
 * its base URL, the on-demand service controller, the downloads counter and the episode
 * notification.
 */
package fr.beltetia.sweetfm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DownloadManager;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media.MediaBrowserServiceCompat;
import androidx.startup.InitializationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.RemoteMessage;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.service.ATFirebaseMessagingService;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.framework.download.DownloadService;
import com.renvolia.framework.feed.okhttp.FeedProvider;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.framework.player.PlayerTestSupport;
import com.renvolia.framework.player.mediasession.MediaSessionHandler;
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService;
import com.renvolia.apptemplate.controller.activity.login.ATWebLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * The README's start command (not part of the test run): the app from its launcher activity with
 * the local server as its back end; each screen reached is saved to target/screens/, then each
 * screen of the tour, opened as the app opens it from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** A screen of the tour: opened by how on the screen named from, saved as name.png. */
    private interface Open { void on(Activity from) throws Exception; }

    /**
     * A step is packed as {from, name, how}; run reads index 0 as the key of the screen to start
     * from, 1 as the saved name and 2 as the Open to call, so this order must match.
     */
    private static Object[] step(String from, String name, Open how) {
        return new Object[]{from, name, how};
    }

    /** From the home screen: the drawer's entries and the screens they lead to. */
    private static final Object[][] HOME_TOUR = {
            step("home", "live-playing", StartApp::playLive),
            step("home", "ondemand", a -> drawer(a, "Podcasts")),
            step("ondemand", "ondemand-episodes", StartApp::firstRow),
            step("ondemand-episodes", "ondemand-playing", StartApp::playFirstEpisode),
            step("ondemand-playing", "ondemand-previous", a -> notificationAction("Skip Backward, Button")),
            step("ondemand-previous", "ondemand-next", a -> notificationAction("Skip Forward, Button")),
            step("ondemand-episodes", "ondemand-downloading", a -> download(a, 0)),
            step("ondemand-downloading", "ondemand-downloaded", StartApp::finishDownload),
            step("ondemand-downloaded", "ondemand-downloads", a -> a.findViewById(R.id.imgBtnFilterDownload).performClick()),
            step("ondemand-downloads", "ondemand-downloads-playing", StartApp::playFromFile),
            step("ondemand-downloads", "ondemand-downloads-deleted", StartApp::deleteFirstDownload),
            step("ondemand-episodes", "ondemand-download-cancelled", StartApp::cancelDownload),
            step("home", "schedule", a -> drawer(a, "Programmes")),
            step("schedule", "schedule-detail", StartApp::firstRow),
            step("home", "liked", a -> {
                View like = null; // the tracks belt's first (the hero has one too)
                for (View v : findAll(a.getWindow().getDecorView(), View.class, new ArrayList<>())) {
                    // Walks up from each like button until a parent is the view pager, so only a
                    // button inside vwPager is chosen; the like == null test stops every walk once
                    // one is found, keeping the first such button in view-tree order.
                    for (View p = v; like == null && v.getId() == R.id.imgBtLike && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                        if (p.getId() == R.id.vwPager) like = v;
                    }
                }
                like.performClick();
                // isSelected shows whether the click switched the button to its liked look.
                System.out.println("track liked, its button selected: " + like.isSelected());
            }),
            step("home", "settings", a -> drawer(a, "Réglages")),
            step("settings", "areas", a -> settings(a).lytAreas.lytSettingLinkWrapper.performClick()),
            step("settings", "notification-categories", a -> settings(a).lytCategories.lytSettingLinkWrapper.performClick()),
            step("settings", "login", a -> settings(a).lytLoginLogout.lytSettingLinkWrapper.performClick()),
            step("login", "login-account-create", a -> type(a, 8, "sam@example.com", 9)),
            step("login-account-create", "login-almost-done", a -> {
                // The indexes count children of the login page: the name fields are children 2 and
                // 3, the password goes into child 4 and child 5 is pressed, so they follow the
                // page's child order and shift if it changes.
                field(a, 2).setText("Sam");
                field(a, 3).setText("Lee");
                type(a, 4, "secret1", 5);
            }),
            step("login-almost-done", "login-email-verif", a -> {
                // Both children are tapped in order on the same page, the terms first, then child
                // 6.
                page(a).getChildAt(5).performClick(); // the terms accepted
                page(a).getChildAt(6).performClick();
            }),
            step("login-email-verif", "login-email-resent", a -> {
                // Child 2 of the verification page is tapped, then the auth instance's outbox is
                // printed to show what was queued for sending.
                page(a).getChildAt(2).performClick();
                System.out.println("outbox: " + com.google.firebase.auth.FirebaseAuth.getInstance().outbox);
            }),
            step("login-email-verif", "login-verified", a -> {
                com.google.firebase.auth.FirebaseAuth.getInstance().verifyEmailLink("sam@example.com"); // the mail's link followed
                // Child 1 is tapped only after the link is marked followed, so the page goes on as
                // verified.
                page(a).getChildAt(1).performClick();
            }),
            step("settings", "settings-logged-in", a -> { }),
            step("home", "alarm", a -> drawer(a, "Réveil")),
            step("alarm", "alarm-repeat", a -> a.findViewById(R.id.lytRepeatWrapper).performClick()),
            step("home", "tracks", a -> drawer(a, "Titres")),
            step("tracks", "tracks-liked", a -> a.findViewById(R.id.imgBtnLike).performClick()),
            step("home", "news", a -> drawer(a, "Actus")),
            step("home", "youtube", a -> drawer(a, "Vidéos")),
            step("home", "social", a -> drawer(a, "Social")),
            step("home", "favourites", a -> drawer(a, "Favoris")),
            step("home", "contact", a -> drawer(a, "Contact")),
            step("contact", "contact-message", a -> tapRow(a, "Message")),
            step("home", "record", a -> drawer(a, "Message")),
            step("home", "other-apps", a -> drawer(a, "Apps")),
            step("home", "stations", a -> drawer(a, "Radios")),
            step("home", "sleep", a -> drawer(a, "Veille")),
            step("home", "games", a -> drawer(a, "Jeux")),
            // push notifications tapped (the home they land on, then what it opens) and outside links
            step("home", "push-article", a -> push(a, "from", "/topics/sweetfm_news", "type", "rss", "guid", "n2")),
            step("push-article", "push-article-open", a -> { }),
            step("home", "push-web", a -> push(a, "type", "web", "url", StartApp.base + "/terms.html")),
            step("push-web", "push-web-open", a -> { }),
            step("home", "push-podcast", a -> push(a, "type", "od", "guid", "m2")),
            step("push-podcast", "push-podcast-playing", StartApp::runOnDemandService),
            step("home", "link-unknown-station", a -> link("https://www.radioapp.example/?stationId=nowhere")),
            step("home", "link-station", a -> link("https://www.radioapp.example/?stationId=sweetfm_love")),
            step("notification-categories", "category-off", a -> {
                // The first category row is switched off before a push from the news topic is
                // sent; the printed shown or dropped tells whether the setting let it through.
                tap(((RecyclerView) a.findViewById(R.id.recyclerNotifications)).getChildAt(0));
                push(a, "from", "/topics/sweetfm_news", "type", "rss", "guid", "n1");
            }),
            step("category-off", "category-off-restarted", a -> {
                ATApplication.getInstance().clean(); // the app closed and started again from the launcher
                // The launch intent runs through to home again before the same push is sent, to
                // see whether the switched-off category outlives the restart.
                launch(ATApplication.getInstance().getPackageManager().getLaunchIntentForPackage(ATApplication.getInstance().getPackageName()));
                push(a, "from", "/topics/sweetfm_news", "type", "rss", "guid", "n1");
            }),
    };

    /**
     * Set by run before the tour walks; the push-web step names it as StartApp.base because the
     * tour table is declared above it, and it is only read when that step runs.
     */
    private static String base;
    /**
     * Kept from playFirstEpisode so that runOnDemandService and notificationAction send their
     * start intents to the same service instance.
     */
    private static ServiceController<OnDemandService> onDemandService;

    /** From the HOME2 screen: its tabs and the screens their items open. */
    private static final Object[][] HOME2_TOUR = {
            step("home", "news", a -> tab(a, "Actus")),
            step("news", "news-article", StartApp::firstRow),
            step("home", "youtube", a -> tab(a, "Vidéos")),
            step("youtube", "youtube-detail", StartApp::firstRow),
            step("home", "ondemand", a -> tab(a, "Podcasts")),
            step("ondemand", "ondemand-downloaded", a -> { download(a, 0); finishDownload(a); }),
            step("ondemand", "downloads", a -> a.findViewById(R.id.imgBtnFilterDownload).performClick()),
            step("home", "social", a -> tab(a, "Social")),
            step("home", "tracks", a -> tab(a, "Titres")),
            step("home", "favourites", a -> tab(a, "Favoris")),
            step("home", "contact", a -> tab(a, "Contact")),
            step("contact", "contact-message", a -> tapRow(a, "Message")),
            step("home", "record", a -> tab(a, "Message")),
            step("record", "record-sent", StartApp::recordAndSend),
            step("home", "other-apps", a -> tab(a, "Apps")),
            step("home", "stations", a -> tab(a, "Radios")),
            step("stations", "stations-switched", a -> ((RecyclerView) a.findViewById(R.id.recyclerStations)).getChildAt(0).findViewById(R.id.vwClickArea).performClick()),
            step("home", "sleep", a -> tab(a, "Veille")),
            step("sleep", "sleep-timer", a -> {
                // The 15-minute option is picked, the home tab shown again and, after 500 ms, the
                // first floating action button found in the tree is tapped.
                a.findViewById(R.id.rad15Mins).performClick();
                tab(a, "Accueil");
                idle(500);
                find(a.getWindow().getDecorView(), FloatingActionButton.class).performClick();
            }),
            step("home", "drawer-contact", a -> drawer(a, "Contact")),
    };

    /** The run's server, and the downloads that the app has asked Android's DownloadManager for. */
    private static LocalServer server;
    /**
     * Used as the id of the next DownloadManager request to look up: download reads request
     * downloadsAsked and then increments it, so finishDownload and cancelDownload find the latest
     * at downloadsAsked - 1.
     */
    private static long downloadsAsked;

    /** From the home screen of the web SSO start-up: settings, its logout row, and the web login the restarted app shows. */
    private static final Object[][] SSO_TOUR = {
            step("home", "settings", a -> drawer(a, "Réglages")),
            step("settings", "logout", a -> settings(a).lytLoginLogout.lytSettingLinkWrapper.performClick()),
            step("logout", "web-login", a -> idle(3000)),
    };

    /** With languages and the schedule unanswered (nothing cached): the consent page and the schedule. */
    private static final Object[][] UNANSWERED_TOUR = {
            step("home", "schedule", a -> drawer(a, "Programmes")),
            step("home", "consent", a -> a.startActivity(new Intent(a, com.renvolia.apptemplate.controller.activity.gdpr.ATPrivacyPolicyActivity.class))),
    };

    /** The episode notification as it showed while the first episode played. */
    private static android.app.Notification episodeNotification;
    /**
     * Request paths the next run's server leaves unanswered; run copies them into the server and
     * clears the set, so they apply to one run only.
     */
    private static final java.util.Set<String> UNANSWERED = new java.util.HashSet<>();

    @Test
    public void start() throws Exception {
        // The home tour runs against the default start-up, with screens saved under no prefix.
        run("/startup.json", "", HOME_TOUR);
    }

    /** On a TV, from the TV launcher: its screens are saved as tv-*.png. */
    @Test
    public void startTV() throws Exception {
        // The UI mode is set to television before run, which itself picks the leanback launch
        // intent only from the tv- prefix.
        shadowOf((android.app.UiModeManager) ATApplication.getInstance().getSystemService(android.content.Context.UI_MODE_SERVICE))
                .setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        // An empty tour: only the screens of the launch chain are saved.
        run("/startup.json", "tv-", new Object[0][]);
    }

    /** The same with languages.json and the schedule feed unanswered: its screens are saved as unanswered-*.png. */
    @Test
    public void startUnanswered() throws Exception {
        // Filled before run, which moves these paths into its server, so the app starts with
        // neither languages nor a schedule.
        UNANSWERED.add("/languages.json");
        UNANSWERED.add("/feeds/schedule.json");
        run("/startup.json", "unanswered-", UNANSWERED_TOUR);
    }

    /** The same with the start-up's theme HOME2 and a tab per feature: its screens are saved as home2-*.png. */
    @Test
    public void startHome2() throws Exception {
        run("/startup_home2_tabs.json", "home2-", HOME2_TOUR);
    }

    /** The same with a start-up that logs in by web SSO (the local server's): its screens are saved as sso-*.png. */
    @Test
    public void startWebSSO() throws Exception {
        run("/startup_sso.json", "sso-", SSO_TOUR);
    }

    /**
     * The car (the host's part): connects as Android Auto does, browses the root, the stations and a station's
     * on-demand folders, plays a station, an episode and live again through the transport controls, does one voice
     * search, and prints what it got.
     */
    @Test
    public void startCar() throws Exception {
        LocalServer server = new LocalServer(LocalServer.FILES);
        ATApplication app = ATApplication.getInstance();
        LocalDevice.prepare(app, server.baseUrl());
        // the car side's back end (res/values/templateapp_androidauto.xml) is the local server on this host
        FeedProvider.Companion.setStaticClient(FeedProvider.Companion.getStaticClient().newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().toString().replace(LocalServer.PLACEHOLDER, server.baseUrl())).build())).build());
        // The car UI mode, and below a Wi-Fi transport on the active network, are set before the
        // service is created.
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkCapabilities(app.getSystemService(ConnectivityManager.class).getActiveNetwork(), wifi);
        // Runs the androidx.startup initializers through their content provider under the app's
        // authority, as the app's own start would before the service exists.
        Robolectric.setupContentProvider(InitializationProvider.class, "fr.beltetia.sweetfm.androidx-startup");
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        // The bind intent carries the media browser service action, as a media browser's bind
        // does; onCreate runs here.
        AndroidAutoService service = Robolectric.buildService(AndroidAutoService.class, bind).create().get();
        // The session is read from the static mSession field, with a null receiver, once the
        // service has been created.
        java.lang.reflect.Field session = MediaSessionHandler.class.getDeclaredField("mSession");
        session.setAccessible(true);
        // The session is also kept in carSession so metadata() can pass its metadata on to the
        // car's controller.
        LocalDevice.deliverControllerCommands(carSession = (MediaSessionCompat) session.get(null));
        ComponentName component = new ComponentName(app, AndroidAutoService.class);
        // Binding to this component returns this service instance's binder, so the browser below
        // talks to the service just created.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(bind));
        MediaBrowserCompat browser = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        // connect is asynchronous; waitFor idles the main looper until the connection callback has
        // run.
        waitFor("connection", browser::isConnected);
        // The controller is built from the session token the browser received on connecting.
        MediaControllerCompat car = new MediaControllerCompat(app, browser.getSessionToken());

        browse(browser, browser.getRoot());
        List<MediaBrowserCompat.MediaItem> stations = browse(browser, "MEDIA_ID_STATIONS");
        // The first item of the first station is taken as that station's live item.
        MediaBrowserCompat.MediaItem live = browse(browser, stations.get(0).getMediaId()).get(0);
        // Starting from the on-demand root, the loop that follows goes down through first children
        // until the first is playable, so each level must have at least one child.
        List<MediaBrowserCompat.MediaItem> onDemand = browse(browser, "MEDIA_ID_ON_DEMAND"), episodes = onDemand;
        while (!episodes.get(0).isPlayable()) episodes = browse(browser, episodes.get(0).getMediaId()); // down to the episodes
        MediaBrowserCompat.MediaItem episode = episodes.get(0);
        play(car, "station", () -> car.getTransportControls().playFromMediaId(live.getMediaId(), null));
        play(car, "episode", () -> car.getTransportControls().playFromMediaId(episode.getMediaId(), null));
        // The custom action's name comes from AutoLibService, as the car's own button would send
        // it.
        play(car, "return to live", () -> car.getTransportControls().sendCustomAction(AutoLibService.CUSTOM_ACTION_RETURN_TO_LIVE, null));
        play(car, "voice search", () -> car.getTransportControls().playFromSearch("Sweet FM Love", null));
        // The stop is given 500 ms to reach the session before the service is unbound and the
        // server stopped.
        car.getTransportControls().stop();
        idle(500);
        service.onUnbind(bind);
        server.stop();
    }

    /**
     * Subscribes and waits for onChildrenLoaded; items gets that callback's children, so a second
     * delivery for the same subscription would add to the list. Playable items are marked in the
     * printed titles.
     */
    private static List<MediaBrowserCompat.MediaItem> browse(MediaBrowserCompat browser, String parentId) throws Exception {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // A one-element array because the anonymous callback can only capture effectively final
        // locals.
        boolean[] loaded = {false};
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                items.addAll(children);
                loaded[0] = true;
            }
        });
        waitFor(parentId, () -> loaded[0]);
        List<String> titles = new ArrayList<>();
        for (MediaBrowserCompat.MediaItem item : items) titles.add(item.getDescription().getTitle() + (item.isPlayable() ? " (playable)" : ""));
        System.out.println("car: " + parentId + " -> " + titles);
        return items;
    }

    private static MediaSessionCompat carSession;

    /** Sends what the car's controls send, then waits for the session to play another service and prints what it shows. */
    private static void play(MediaControllerCompat car, String what, Runnable send) throws Exception {
        String before = playing(car) ? playing() : ""; // any service, when the session is not playing
        // The metadata object before sending; the second wait compares by reference, so any newly
        // delivered object counts, even one with the same title.
        Object shown = metadata(car);
        send.run();
        idle(300);
        // Drains the queue of started services and stops at the first PlayerService start, binding
        // it as the system would; any other started service is taken off the queue unhandled.
        for (Intent started; (started = shadowOf(ATApplication.getInstance()).getNextStartedService()) != null; ) {
            if (PlayerService.class.getName().equals(started.getComponent().getClassName())) {
                PlayerTestSupport.INSTANCE.bindPlayerService(); // Android's part: the player's service, started and bound by the app
                break;
            }
        }
        // e.g. from a station to an episode, Player's current service title changes while the
        // session is PLAYING, which ends this wait.
        waitFor(what, () -> playing(car) && !playing().equals(before));
        waitFor(what + " metadata", () -> metadata(car) != shown);
        System.out.println("car: " + what + " -> session PLAYING " + car.getMetadata().getDescription().getTitle() + " / " + car.getMetadata().getDescription().getSubtitle());
    }

    /** What the car's controller reads, once Android has handed it the session's metadata. */
    private static Object metadata(MediaControllerCompat car) {
        try {
            // Each call hands the session's current metadata to the controller, which is why the
            // wait below calls it again on every poll.
            LocalDevice.deliverMetadata(carSession, car);
        } catch (Exception e) {
            // Wrapped as an AssertionError because a BooleanSupplier cannot throw checked
            // exceptions.
            throw new AssertionError(e);
        }
        // Returns the framework MediaController's metadata object, the one whose identity play
        // compares.
        return ((android.media.session.MediaController) car.getMediaController()).getMetadata();
    }

    private static boolean playing(MediaControllerCompat car) {
        // No playback state yet counts as not playing.
        return car.getPlaybackState() != null && car.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    private static String playing() {
        // An empty title when no service is current, matching the empty before in play.
        return Player.INSTANCE.getCurrentService() == null ? "" : Player.INSTANCE.getCurrentService().getTitle();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Polls up to 30 seconds of wall-clock time; each round idles 20 ms of looper time and
        // sleeps about 20 ms, and failure names what was awaited.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("car: no " + what);
            idle(20);
        }
    }

    private void run(String startup, String prefix, Object[][] tour) throws Exception {
        ShadowLog.stream = System.out; // the device's log, where the analytics back ends report what they send
        LocalServer server = new LocalServer(LocalServer.FILES);
        // Which start-up file the server serves, e.g. /startup_home2_tabs.json for the HOME2 tour.
        server.startup = startup;
        base = server.baseUrl();
        // Shared with playFromFile, which reads the server's request log.
        StartApp.server = server;
        // Reset so the first download asked for in this run is looked up as request 0.
        downloadsAsked = 0;
        LocalDevice.downloads(ATApplication.getInstance());
        server.unanswered.addAll(UNANSWERED);
        UNANSWERED.clear();
        ATApplication app = ATApplication.getInstance();
        LocalDevice.prepare(app, server.baseUrl());
        File screensDir = new File("target/screens");
        screensDir.mkdirs();
        // The tv- prefix alone chooses the leanback launch intent; every other run uses the
        // ordinary launcher intent.
        Intent intent = prefix.equals("tv-") ? app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName())
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Follows the launch chain for at most 10 screens, saving each as prefix, number, dash and
        // the activity's simple name, e.g. with prefix tv- the first is tv-1- followed by that
        // name.
        for (int n = 1; intent != null && n <= 10; n++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle(500);
            save(activity, new File(screensDir, prefix + n + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + activity.getClass().getName());
            // Signs in on the web login screen before waiting for the screen it starts.
            if (activity instanceof ATWebLoginActivity) LocalDevice.webSignIn(activity, "sam@example.com");
            intent = null;
            // Waits up to 300 rounds of 100 ms of looper time for the next started activity,
            // stopping early if this one finishes; one last look follows in case it was started as
            // it finished.
            for (int i = 0; i < 300 && intent == null && !activity.isFinishing(); i++) {
                idle(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        }
        Map<String, Activity> screens = new HashMap<>();
        // The last activity built, the one that started nothing more, is the home screen every
        // tour begins from.
        screens.put("home", activity);
        for (Object[] step : tour) {
            // A step may only start from home or a screen an earlier step saved, so the tour's
            // order matters; an unknown name gives null.
            Activity from = screens.get((String) step[0]);
            ((Open) step[2]).on(from);
            idle(500);
            // Read from the application's shadow; no new activity, or one without a component,
            // leaves the from screen as the step's result.
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity shown = next == null || next.getComponent() == null ? from
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A longer idle before saving, so the new screen has time to load before it is drawn.
            idle(1000);
            save(shown, new File(screensDir, prefix + step[1] + ".png"));
            System.out.println("screen " + step[1] + ": " + shown.getClass().getName());
            // A later step with the same name replaces the screen stored under it.
            screens.put((String) step[1], shown);
        }
        server.stop();
    }

    private static void drawer(Activity a, String title) {
        DrawerLayout drawer = find(a.getWindow().getDecorView(), DrawerLayout.class);
        // The DrawerLayout's child 1 is searched, the drawer panel and not the content at child 0;
        // a missing title fails the step.
        if (!click(drawer.getChildAt(1), title)) throw new AssertionError("no " + title);
    }

    private static void tab(Activity a, String title) {
        // Only the tabs view is searched, so text elsewhere on the screen is never clicked.
        if (!click(a.findViewById(R.id.tabs), title)) throw new AssertionError("no tab " + title);
    }

    /** The login page shown in the screen's content frame. */
    private static ViewGroup page(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.lytContentFrame)).getChildAt(0);
    }

    /** The text field in the page's TextInputLayout at index i. */
    private static TextView field(Activity a, int i) {
        return ((com.google.android.material.textfield.TextInputLayout) page(a).getChildAt(i)).getEditText();
    }

    /** Types text into the page's field at index field, then taps its button at index button. */
    private static void type(Activity a, int field, String text, int button) {
        field(a, field).setText(text);
        page(a).getChildAt(button).performClick();
    }

    private static ActivityAtsettingsBinding settings(Activity a) {
        // Gets the data binding of the content view's root; the result is used as the settings
        // layout's binding, which holds only on the settings screen.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Clicks the view that handles clicks on the shown text. */
    private static boolean click(View view, String text) {
        // For a TextView showing exactly the text, walks up from it to the first clickable view,
        // itself included, and returns whether that click reached a listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v.performClick();
            }
        }
        // Otherwise searches children depth-first in order; the first click that returns true ends
        // the whole search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row of a shown list that shows text (or describes a view by it), with the user's grant of the microphone first. */
    private static void tapRow(Activity a, String text) {
        shadowOf(ATApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        for (RecyclerView r : findAll(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            for (int i = 0; r.isShown() && i < r.getChildCount(); i++) {
                for (View t : findAll(r.getChildAt(i), View.class, new ArrayList<>())) {
                    // Every view in each visible row is compared, TextViews by text and others by
                    // content description; a match clicks the row's vwClickArea if it has one,
                    // else the first view with a click listener inside the row.
                    View area = r.getChildAt(i).findViewById(R.id.vwClickArea);
                    boolean shows = t instanceof TextView ? text.contentEquals(((TextView) t).getText()) : t.getContentDescription() != null && text.contentEquals(t.getContentDescription());
                    if (shows && (area != null ? area.performClick() : tap(r.getChildAt(i)))) return;
                }
            }
        }
        // Reached only when no row in any shown list matched.
        throw new AssertionError("no row " + text);
    }

    /** Records a message (the microphone granted), stops, and sends it: prints the mail that is started. */
    private static void recordAndSend(Activity a) throws Exception {
        shadowOf(ATApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View page = a.getWindow().getDecorView();
        // Record is clicked twice, to start and to stop, with 500 ms of looper time between, then
        // send.
        page.findViewById(R.id.btnRecord).performClick();
        idle(500);
        page.findViewById(R.id.btnRecord).performClick();
        idle(100);
        page.findViewById(R.id.btnSend).performClick();
        // The started activity's intent wraps the mail in EXTRA_INTENT, as a chooser does; peek
        // leaves it queued so run still opens it as the step's screen.
        Intent mail = shadowOf(ATApplication.getInstance()).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("mail: " + mail + " to " + java.util.Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)) + " with " + mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Taps the first row of the list most in view. */
    private static void firstRow(Activity a) {
        RecyclerView list = null;
        int most = 0;
        for (RecyclerView r : findAll(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            int[] at = new int[2];
            r.getLocationInWindow(at);
            Rect rect = new Rect(at[0], at[1], at[0] + r.getWidth(), at[1] + r.getHeight());
            // Keeps the shown, non-empty list with the largest area clipped to the 1080 by 1920
            // screen that save draws, e.g. a list 1080 wide at y 1800 and 400 tall counts as 1080
            // by 120, since intersect clips rect to the screen.
            if (r.isShown() && r.getChildCount() > 0 && rect.intersect(0, 0, 1080, 1920) && rect.width() * rect.height() > most) {
                most = rect.width() * rect.height();
                list = r;
            }
        }
        tap(list.getChildAt(0));
    }

    /** Taps the first episode's play button, with Android's part: the on-demand service that the app binds and starts. */
    private static void playFirstEpisode(Activity a) throws Exception {
        ATApplication app = ATApplication.getInstance();
        Intent bind = new Intent(app, OnDemandService.class);
        // Android's part of the bind: the service is built and its binder handed to every
        // connection the app has bound.
        ServiceController<OnDemandService> service = Robolectric.buildService(OnDemandService.class, bind).create();
        onDemandService = service;
        IBinder binder = service.get().onBind(bind);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, OnDemandService.class), binder);
        }
        a.findViewById(R.id.imgBtOdPlay).performClick();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The click makes the app start the service; the last started intent is then delivered to
        // it with start id 1.
        service.withIntent(started.get(started.size() - 1)).startCommand(0, 1);
        // About 15 rounds of 100 ms of looper time and 100 ms of real time let playback start;
        // only the first episode notification seen is kept, for notificationAction to tap later.
        for (int i = 0; i < 15; i++) {
            idle(100);
            Thread.sleep(80);
            if (episodeNotification == null) episodeNotification = notifications().getNotification(12345678);
        }
    }

    /** Taps the play bar's button, with Android's part: the streaming service that the app binds. */
    private static void playLive(Activity a) throws Exception {
        ATApplication app = ATApplication.getInstance();
        Intent bind = new Intent(app, StreamingService.class);
        // The streaming service is built and its binder handed to every connection the app has
        // bound before the play button is clicked.
        IBinder binder = Robolectric.buildService(StreamingService.class, bind).create().get().onBind(bind);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, StreamingService.class), binder);
        }
        a.findViewById(R.id.btnPlayerPlayStop).performClick();
        settle();
    }

    /** Android's part of a play request: the bound on-demand service runs the start that the app asked for. */
    private static void runOnDemandService(Activity a) throws Exception {
        List<Intent> started = shadowOf(ATApplication.getInstance()).getAllStartedServices();
        // Needs onDemandService from an earlier playFirstEpisode in the same tour, and sends the
        // last started intent with start id 1.
        onDemandService.withIntent(started.get(started.size() - 1)).startCommand(0, 1);
        settle();
        System.out.println("on demand: " + ATApplication.getInstance().currentOnDemand.title + ", " + ATApplication.getInstance().getPlayerState());
    }

    /** The episode list's row i. */
    private static View row(Activity a, int i) throws InterruptedException {
        idle(100);
        // Row i counts the child views laid out, not adapter positions; the 100 ms idle lets the
        // list rebind first.
        return ((RecyclerView) a.findViewById(R.id.recyclerOnDemand)).getChildAt(i);
    }

    /**
     * Taps row i's download button, with the device's part: storage allowed, the download service
     * bound, and Android's DownloadManager halfway through the file it was asked for.
     */
    private static void download(Activity a, int i) throws Exception {
        ATApplication app = ATApplication.getInstance();
        row(a, i).findViewById(R.id.btnDownload).performClick();
        idle(100);
        // Only when storage is not yet granted: the permissions the activity asked for are granted
        // and the result fed back to it, as the dialog's allow would.
        if (app.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent bind = new Intent(app, DownloadService.class).setAction(DownloadService.class.getName() + DownloadService.ACTION_START_DOWNLOAD);
        // The download service is created and bound with the start-download action.
        Robolectric.buildService(DownloadService.class, bind).create().bind();
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        // Waits up to 50 rounds of 100 ms for the request with the next expected id to appear.
        for (int n = 0; n < 50 && manager.getRequest(downloadsAsked) == null; n++) idle(100);
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(downloadsAsked++));
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        // The file is fetched from the request's URL into its destination so that it exists on
        // disk when the app looks.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setTotalSize(file.length());
        // The shadow then reports half of it done and running, e.g. a 10,000-byte file shows 5,000
        // bytes so far.
        request.setBytesSoFar(file.length() / 2);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        settle();
        System.out.println("download of " + request.getUri() + " running, row shows " + ((TextView) row(a, i).findViewById(R.id.txtVwSubTitle)).getText());
    }

    /** Android's DownloadManager reports the last download done. */
    private static void finishDownload(Activity a) throws Exception {
        ShadowDownloadManager manager = shadowOf(ATApplication.getInstance().getSystemService(DownloadManager.class));
        // Only the status changes; bytes so far stay at half, and the settle lets the poller see
        // the latest request done.
        shadowOf(manager.getRequest(downloadsAsked - 1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        settle();
    }

    /** Plays the first downloaded episode, and tells which requests the server had meanwhile. */
    private static void playFromFile(Activity a) throws Exception {
        // The server's request count before playing, so the printed sublist shows only the
        // requests made while the downloaded episode starts.
        int before = server.requests.size();
        playFirstEpisode(a);
        ATApplication app = ATApplication.getInstance();
        System.out.println("playing " + app.currentOnDemand.title + " from " + ((ATODItem) app.currentOnDemand).downloadedFileUri + " at "
                + app.onDemandServiceBinder.getPosition() + " ms; server requests meanwhile: " + server.requests.subList(before, server.requests.size()));
    }

    /** Taps the first downloaded episode's delete button. */
    private static void deleteFirstDownload(Activity a) throws Exception {
        // The file path is taken before deleting, so its existence can be printed afterwards.
        File file = new File(ATApplication.getInstance().getOnDemandDownloads().get(0).downloadedFileUri.getPath());
        row(a, 0).findViewById(R.id.btnDownload).performClick();
        settle();
        System.out.println("deleted: file " + file + " exists " + file.exists() + ", rows left " + ((RecyclerView) a.findViewById(R.id.recyclerOnDemand)).getChildCount());
    }

    /** Starts row 1's download, then taps its button again while it runs. */
    private static void cancelDownload(Activity a) throws Exception {
        download(a, 1);
        // A second tap on the same row's button while its download is running.
        row(a, 1).findViewById(R.id.btnDownload).performClick();
        settle();
        // getRequest returns null once the app has removed the request from the download manager.
        System.out.println("cancelled: Android's request removed " + (shadowOf(ATApplication.getInstance().getSystemService(DownloadManager.class)).getRequest(downloadsAsked - 1) == null)
                + ", row shows " + ((TextView) row(a, 1).findViewById(R.id.txtVwSubTitle)).getText());
    }

    /** Lets the download poller (every 500 ms) and the screens catch up. */
    private static void settle() throws InterruptedException {
        // 15 rounds of 100 ms of looper time and about 100 ms of real time, which spans several
        // ticks of a 500 ms poller.
        for (int i = 0; i < 15; i++) {
            idle(100);
            Thread.sleep(80);
        }
    }

    /** Taps the episode notification's action with that title: Android hands its intent to the service. */
    private static void notificationAction(String title) throws Exception {
        ATApplication app = ATApplication.getInstance();
        System.out.println("episode before: " + app.onDemandServiceBinder.playlistIdx);
        // Uses the notification kept by playFirstEpisode, not the current one; every action title
        // is printed and the match's saved intent goes to onDemandService with start id 2.
        for (android.app.Notification.Action action : episodeNotification.actions) {
            System.out.println("notification action: " + action.title);
            if (title.contentEquals(action.title)) onDemandService.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 2);
        }
        settle();
        System.out.println("episode after: " + app.onDemandServiceBinder.playlistIdx + " " + app.onDemandServiceBinder.playlist.get(app.onDemandServiceBinder.playlistIdx).title);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((android.app.NotificationManager) ATApplication.getInstance().getSystemService(android.content.Context.NOTIFICATION_SERVICE));
    }

    /** A push message as Firebase delivers it; when it shows a notification, the notification is tapped. */
    private static void push(Activity a, String... pairs) throws Exception {
        Bundle data = new Bundle();
        // Pairs are read as key then value, so they must come in that order and even in number.
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        List<Notification> shown = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        int before = shown.size();
        Robolectric.buildService(ATFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        shown = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        System.out.println("push " + data + ": " + (shown.size() > before ? "shown" : "dropped") + "; subscribed " + ATNotificationManager.getInstance().getSubscribedTopics());
        // A new notification is detected by the count growing across onMessageReceived; only the
        // newest is tapped, by launching the intent saved in its content intent.
        if (shown.size() > before) launch(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
    }

    /** An outside VIEW link, to the activity that the manifest resolves it to. */
    private static void link(String uri) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity finds the activity the manifest registers for the VIEW intent; its class
        // is then set explicitly so launch can build it.
        String to = ATApplication.getInstance().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        launch(intent.setClassName(ATApplication.getInstance(), to));
        System.out.println("link " + uri + ": " + to + ", station " + ATApplication.getInstance().getStationId(ATApplication.getInstance().getCurrentStationIdx()));
    }

    /** Runs intent's screen and each that it starts, as the launch does, until home is started: the tour shows that home. */
    private static void launch(Intent intent) throws Exception {
        String home = ATApplication.getInstance().getHomeActivityClass().getName();
        // Builds each activity in turn until the next intent is for the home class; home itself is
        // never built here.
        while (intent != null && !home.equals(intent.getComponent().getClassName())) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            for (int i = 0; i < 300 && intent == null && !activity.isFinishing(); i++) {
                idle(100);
                // peek leaves the intent queued, so a home start stays for run to pick up as the
                // step's screen.
                intent = shadowOf(activity).peekNextStartedActivity();
            }
            if (intent == null) intent = shadowOf(activity).peekNextStartedActivity();
            // Non-home intents are taken off the queue before the next round, so the same one is
            // not seen again.
            if (intent != null && !home.equals(intent.getComponent().getClassName())) shadowOf(activity).getNextStartedActivity();
        }
    }

    private static boolean tap(View view) {
        // Clicks the view itself when it has a click listener, else searches its children
        // depth-first; false when nothing in the subtree listens.
        if (view.hasOnClickListeners()) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static <V> V find(View root, Class<V> type) {
        // The first match in depth-first, parent-first order; throws when there is none.
        return findAll(root, type, new ArrayList<>()).get(0);
    }

    private static <V> List<V> findAll(View view, Class<V> type, List<V> found) {
        // Collects into found in pre-order, the parent before its children, so find and firstRow
        // see views in tree order.
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findAll(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static void idle(long ms) throws InterruptedException {
        // Advances the main looper's clock by ms, running what falls due, then sleeps 20 ms of
        // real time so work on other threads can catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(20);
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 1080 by 1920 before drawing, the same size firstRow
        // clips to, so each PNG is a full portrait screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
