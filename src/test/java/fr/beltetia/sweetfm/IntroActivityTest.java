/*
 * Drives the app's intro screen end to end under Robolectric against a local mock server that
 * serves the startup configuration, feeds and streams. Each test can swap the startup file or
 * patch its text, then launches the intro and runs the main looper until it starts the next
 * screen. Some tests go on to build that screen and exercise the privacy consent, splash adverts,
 * tapped notifications, app links, alarms, autoplay and casting. Setup points the app's
 * configuration at the server. Teardown stops background work, streams and singleton state before
 * shutting the server, because the application instance and static state carry over between tests.
 */
package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.content.IntentFilter;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.home.ATHomeActivity;
import com.renvolia.apptemplate.controller.activity.home.ATHomeTwoActivity;
import com.renvolia.apptemplate.controller.activity.rss.ATRSSDetailActivity;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.controller.activity.gdpr.ATPrivacyPolicyActivity;
import com.renvolia.apptemplate.controller.activity.splashadd.ATSplashAddActivity;
import com.renvolia.apptemplate.controller.fragment.gdpr.ATPrivacyPolicyUninstallFragment;
import com.renvolia.apptemplate.manager.alarm.ATAlarmProvider;
import com.renvolia.apptemplate.manager.alarm.ATAlarmReceiver;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.service.ATFirebaseMessagingService;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.StreamingServiceBinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Each test instance gets its own server, so each test has its own port and base URL.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The application singleton is shared by every screen and service that the tests build.
     */
    private final ATApplication app = ATApplication.getInstance();
    /**
     * A pair of texts: the first is replaced by the second in every startup.json body served, so a
     * test can change one setting without a separate file.
     */
    private String[] startupEdit = {"", ""};
    /**
     * The dispatcher appends from the server's threads while the test reads on its own thread,
     * hence the copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * The file that answers requests for /startup.json.
     */
    private String startupFile = "/startup.json";

    @Before
    public void setUp() throws Exception {
        // The recorded path includes the query, but files are looked up by the encoded path alone.
        // A request for /feeds/news.xml?for=love is recorded whole and served from
        // /feeds/news.xml.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    paths.add(request.getPath());
                    String path = request.getRequestUrl().encodedPath();
                    byte[] body = LocalServer.content(LocalServer.FILES, path.equals("/startup.json") ? startupFile : path, base());
                    // A path that the lookup does not find gets a 404.
                    if (body == null) return new MockResponse().setResponseCode(404);
                    // The edit is applied after the lookup, so it also reaches whichever file
                    // startupFile selects.
                    if (path.equals("/startup.json")) body = new String(body).replace(startupEdit[0], startupEdit[1]).getBytes();
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (Exception e) {
                    // Any failure while building the answer becomes a 500, and the exception goes
                    // no further.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        // base() reads the port, so it is only usable after this start; prepare relies on it next.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        LocalDevice.prepare(app, base());
    }

    @After
    public void tearDown() throws Exception {
        // Background work, app state and players are stopped before the server goes, so nothing is
        // still reading from it when it shuts down.
        StartUpServer.cancelRefreshWork(app);
        app.clean(); // the app's feeds keep their items in static maps that outlive this test's process
        ATNotificationManager.getInstance().setPendingNotificationData(null); // a launch's notification that no home took
        app.stopOnDemand();
        stopLive(); // a stream still playing would keep its connection to the server open
        server.shutdown();
    }

    private String base() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Runs the main looper until the activity starts another one or finishes; the started intent, if any. */
    private static Intent runUntilNext(Activity activity) throws InterruptedException {
        // Up to 1500 rounds, each advancing the looper by 100 ms and sleeping 10 ms. That is at
        // most 150 s of looper time and about 15 s of real sleep, and the loop ends early once the
        // activity is finishing.
        for (int i = 0; i < 1500 && !activity.isFinishing(); i++) {
            // Peeking leaves the intent queued; the final get takes it, and gives null when the
            // activity finished without starting anything.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        // Null-safe, so a test can assert that no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ActivityController<IntroActivity> launch(Intent intent) {
        // setClass retargets the given intent at the intro while keeping its action, data and
        // extras; setup runs create, start and resume.
        return Robolectric.buildActivity(IntroActivity.class, intent.setClass(app, IntroActivity.class)).setup();
    }

    @Test
    public void launchShowsTheVersionRunsTheStartupAndGoesHome() throws Exception {
        IntroActivity intro = launch(new Intent(Intent.ACTION_MAIN).putExtra("type", "web").putExtra("url", "http://localhost/n1")).get();
        assertEquals("v20.5.454.0 : 200101", ((TextView) intro.findViewById(R.id.txtVersion)).getText().toString());
        // The extras of the launch intent are kept as the pending notification as soon as the
        // intro is created, before the startup has run.
        assertEquals("http://localhost/n1", ATNotificationManager.getInstance().getPendingNotificationData().url);

        Intent next = runUntilNext(intro);
        assertTrue(app.isAppInitialised());
        assertEquals("sweetfm_love", app.getStationId(1));
        assertEquals(com.renvolia.apptemplate.controller.activity.home.ATHomeActivity.class.getName(), name(next));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void withTheStartupFailingTheIntroShowsTheErrorAndFinishes() throws Exception {
        // Every "{" in the served startup becomes "x", so a body beginning {"a" is served as x"a"
        // and cannot be parsed. With breakBundledStartup applied as well, the intro starts
        // nothing, shows the startup error and finishes.
        startupEdit = new String[]{"{", "x"};
        StartUpServer.breakBundledStartup(app);
        IntroActivity intro = launch(new Intent(Intent.ACTION_MAIN)).get();
        assertNull(name(runUntilNext(intro)));
        assertTrue(intro.isFinishing());
        assertEquals(app.getString(R.string.error_during_startup), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNotificationNamingAFeedMakesTheStartupLoadItToo() throws Exception {
        // The feed entry gains a url on the local server. A plain launch must not request it,
        // while a launch whose "from" names the feed's topic must.
        startupEdit = new String[]{"\"sweetfm_love_news\"", "\"sweetfm_love_news\", \"url\": \"" + base() + "/feeds/news.xml?for=love\""};
        runUntilNext(launch(new Intent(Intent.ACTION_MAIN)).get());
        assertFalse(paths.contains("/feeds/news.xml?for=love"));

        IntroActivity tapped = launch(new Intent(Intent.ACTION_MAIN).putExtra("from", "/topics/sweetfm_love_news")).get();
        Intent next = runUntilNext(tapped);
        // The list of recorded requests is the failure message, to show what was fetched instead.
        assertTrue(paths.toString(), paths.contains("/feeds/news.xml?for=love"));
        assertEquals(ATHomeActivity.class.getName(), name(next));
    }

    @Test
    public void theHome2ThemeGoesToTheSecondHomeWithTheSwipeableFeaturesAsTabs() throws Exception {
        startupFile = "/startup_home2.json";
        Intent next = runUntilNext(launch(new Intent(Intent.ACTION_MAIN)).get());
        assertEquals(ATHomeTwoActivity.class.getName(), name(next));

        ATHomeTwoActivity home = Robolectric.buildActivity(ATHomeTwoActivity.class, next).setup().get();
        // Gives the second home time to build its pager and tabs before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Titres", tabs.getTabAt(1).getText().toString());
        ViewPager pages = home.findViewById(R.id.mainViewPager);
        // Page 2 is the third tab; moving to it must show a visible RSS fragment.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ATRSSFragment && f.isVisible()));
    }

    @Test
    public void consentRequiredShowsThePrivacyScreenAndAcceptingMovesOn() throws Exception {
        // Flipping the consent flag in the served startup makes the intro open the privacy screen
        // before any home.
        startupEdit = new String[]{"\"privacyConsentRequired\": false", "\"privacyConsentRequired\": true"};
        IntroActivity intro = launch(new Intent(Intent.ACTION_MAIN)).get();
        Intent privacy = runUntilNext(intro);
        assertEquals(ATPrivacyPolicyActivity.class.getName(), name(privacy));

        ATPrivacyPolicyActivity screen = Robolectric.buildActivity(ATPrivacyPolicyActivity.class, privacy).setup().get();
        // A first decline swaps in the uninstall explanation instead of closing; declining twice
        // is tested separately below.
        screen.findViewById(com.renvolia.apptemplate.R.id.btnPrivacyDecline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.lytPrivacyContent) instanceof ATPrivacyPolicyUninstallFragment);
        screen.findViewById(R.id.btnPrivacyAccept).performClick();
        assertTrue(app.haveAcceptedPrivacyPolicy());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The privacy screen was built on its own, so its result is handed back to the intro here;
        // after that the intro goes on and finishes.
        shadowOf(intro).receiveResult(privacy, Activity.RESULT_OK, null);
        runUntilNext(intro);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        // Built with no intent and no startup, since declining only involves the screen itself.
        ATPrivacyPolicyActivity screen = Robolectric.buildActivity(ATPrivacyPolicyActivity.class).setup().get();
        screen.findViewById(R.id.btnPrivacyDecline).performClick();
        screen.findViewById(R.id.btnPrivacyDecline).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aSplashAdvertShowsTheSplashScreenFirst() throws Exception {
        // Puts a splash advert with a 2 s timeout first in the adverts array, so the intro opens
        // the splash screen before home.
        startupEdit = new String[]{"\"adverts\": [", "\"adverts\": [{\"type\": \"splashscreen\", \"id\": \"20\", \"source\": \"aimadserver\", \"timeout\": 2},"};
        IntroActivity intro = launch(new Intent(Intent.ACTION_MAIN)).get();
        Intent splash = runUntilNext(intro);
        assertEquals(ATSplashAddActivity.class.getName(), name(splash));

        ATSplashAddActivity screen = Robolectric.buildActivity(ATSplashAddActivity.class, splash).setup().get();
        // Advancing the looper by the advert's 2 s timeout must end the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTappedNotificationOpensItsArticleASwitchedOffCategoryStaysOffAndEachLinkIsRead() throws Exception {
        runUntilNext(launch(new Intent(Intent.ACTION_MAIN)).get());
        Bundle message = new Bundle();
        message.putString("from", "/topics/sweetfm_news");
        message.putString("type", "rss");
        message.putString("guid", "n2");
        Robolectric.buildService(ATFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is unwrapped to the intent it would start, and that
        // intent is launched through the intro as a tap would.
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Intent next = runUntilNext(launch(tapped).get());
        // The home class is whatever the intro chose, so it is loaded by name.
        Activity home = Robolectric.buildActivity(Class.forName(name(next)).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home, given the tapped notification's data, starts the article screen itself.
        ATRSSDetailActivity article = Robolectric.buildActivity(ATRSSDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Météo douce ce week-end", ((TextView) article.findViewById(R.id.txtVwTitle)).getText().toString());

        ATNotificationManager topics = ATNotificationManager.getInstance();
        topics.setTopicEnabled(topics.getTopics().stream().filter(t -> t.topicId.equals("sweetfm_news")).findFirst().get(), false);
        // A relaunch after clean must keep the switched-off topic out of the subscriptions, and
        // the same message must then add no second notification.
        app.clean(); // the app closed, then started again
        runUntilNext(launch(new Intent(Intent.ACTION_MAIN)).get());
        assertFalse(topics.getSubscribedTopics().contains("sweetfm_news"));
        Robolectric.buildService(ATFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radioapp.example/?stationId=nowhere"));
        assertEquals(IntroActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // A link naming an unknown station must still go through the intro without failing. The
        // next link must select the station at index 1.
        runUntilNext(launch(link).get());
        runUntilNext(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radioapp.example/?stationId=sweetfm_love"))).get());
        assertEquals(1, app.getCurrentStationIdx());
    }

    /** Android's part: the live service that the app binds. */
    private StreamingServiceBinder bindLiveService() {
        // The service is created and its binder given to the app's connections; the app keeps it
        // in streamingServiceBinder.
        LocalDevice.connect(app, StreamingService.class);
        return app.streamingServiceBinder;
    }

    /** The home screen that the intro opens, shown. */
    private Activity home(Intent launch) throws Exception {
        Intent next = runUntilNext(launch(launch).get());
        // The intro's chosen home is built, then given 500 ms of looper time to load its content.
        Activity home = Robolectric.buildActivity(Class.forName(name(next)).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    private void stopLive() throws InterruptedException {
        app.stopStreaming();
        // About 300 ms of real time and of looper time, so the stopped player has let go of its
        // connection before teardown shuts the server.
        for (int i = 0; i < 30; i++) { // the player lets go of its connection
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void aFiredAlarmOpensTheAppAndPlaysTheCurrentStation() throws Exception {
        StreamingServiceBinder live = bindLiveService();
        // Alarm 0 fires; the receiver starts an activity on the application, which the next line
        // launches through the intro.
        new ATAlarmReceiver().onReceive(app, new Intent().putExtra(ATAlarmProvider.EXTRA_ALARM_ID, 0));
        java.lang.reflect.Field provider = ATAlarmProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null); // a singleton that would keep this test's application
        home(shadowOf(app).getNextStartedActivity());
        assertTrue(app.isPlaying());
        // The high-quality stream URL comes from the rewritten configuration, so it points at this
        // server.
        assertEquals(base() + "/streams/sweetfm_hq.wav", live.streamUrlHQ);
        stopLive();
    }

    @Test
    public void withAutoplayOnTheNextStartPlays() throws Exception {
        bindLiveService();
        Activity home = home(new Intent(Intent.ACTION_MAIN));
        assertFalse(app.isPlaying());
        // Autoplay applies only to a later start: the first home did not play, the second must.
        app.setAutoPlayOnStartup(true); // the settings' switch
        home.finish();
        home(new Intent(Intent.ACTION_MAIN));
        assertTrue(app.isPlaying());
        stopLive();
    }

    @Test
    public void withAChromecastReceiverTheHomeHasTheRouteButtonAndASessionCastsTheStation() throws Exception {
        // Adds a receiver to the live settings by appending it after the "live" flag.
        startupEdit = new String[]{"\"live\": true", "\"live\": true, \"chromecastReceiver\": {\"receiverId\": \"default\"}"};
        // A media route whose control filter carries the default receiver's cast category, so the
        // route button has a device to offer.
        IntentFilter cast = new IntentFilter(); // the host's part: a cast device on the network
        cast.addCategory(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID));
        MediaRouteProvider device = new MediaRouteProvider(app) { };
        device.setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("tv", "Salon").addControlFilter(cast).build()).build());
        MediaRouter.getInstance(app).addProvider(device);
        bindLiveService();
        Activity home = home(new Intent(Intent.ACTION_MAIN));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        View routeButton = null;
        // The last MediaRouteButton among the toolbar's children is kept. If there is none,
        // routeButton stays null and the next assertion throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof MediaRouteButton) routeButton = toolbar.getChildAt(i);
        assertEquals(View.VISIBLE, routeButton.getVisibility());

        CastSession session = mock(CastSession.class); // the Cast SDK's part: a session on the device
        RemoteMediaClient client = mock(RemoteMediaClient.class);
        when(session.getRemoteMediaClient()).thenReturn(client);
        // Starting a session must start the cast streaming service, which is then created and
        // started here so that it loads the station on the mocked client.
        AimChromecast.getInstance().onSessionStarted(session, "s1");
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent().getClassName().equals(ChromecastStreamingService.class.getName())));
        Robolectric.buildService(ChromecastStreamingService.class).create().startCommand(0, 1);
        ArgumentCaptor<MediaLoadRequestData> load = ArgumentCaptor.forClass(MediaLoadRequestData.class);
        verify(client).load(load.capture());
        assertEquals(base() + "/streams/sweetfm_hq.wav", load.getValue().getMediaInfo().getContentId());
        assertEquals("audio/wav", load.getValue().getMediaInfo().getContentType());
        // Ending the session and removing the route keeps the cast singleton and router from
        // carrying this device into later tests.
        AimChromecast.getInstance().onSessionEnded(session, 0);
        MediaRouter.getInstance(app).removeProvider(device);
    }
}
