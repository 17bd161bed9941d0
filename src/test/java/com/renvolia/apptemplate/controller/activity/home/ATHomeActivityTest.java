/*
 * Robolectric tests of the home screens against a local MockWebServer. Before each test, a
 * dispatcher serves a start-up with two stations, their tracks feed, games, styles and languages,
 * and the device is pointed at the server. startTemplate then runs the app's start-up through
 * StartUpServer and checks that it leads to ATHomeActivity. Some tests first change the home or
 * tracks strings to vary what the server sends. Together the tests cover the hero, toolbar, play
 * bar and live stream, station switching, navigation from the drawer entries and the belts, and
 * the contact screen's microphone permission flow. After each test the refresh work is cancelled
 * and the server shut down.
 */
package com.renvolia.apptemplate.controller.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying.ATHeroNowPlayingTheme1Fragment;
import com.renvolia.apptemplate.StartUpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.renvolia.apptemplate.controller.activity.alarm.ATAlarmActivity;
import com.renvolia.apptemplate.controller.activity.feature.ATFeatureActivity;
import com.renvolia.apptemplate.controller.activity.schedule.ATScheduleActivity;
import com.renvolia.apptemplate.controller.activity.settings.ATSettingsActivity;
import com.renvolia.apptemplate.controller.activity.schedule.ATScheduleDetailActivity;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATHomeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and
     * dispatcher.
     */
    private final MockWebServer server = new MockWebServer();
    private final ATApplication app = ATApplication.getInstance();

    /**
     * The home feature's JSON. Tests that replace it must do so before the start-up runs, since
     * station() reads the field while answering the request.
     */
    private String home = "{\"type\":\"home\",\"defaultHeroImages\":[{\"type\":\"nowplaying_theme1\"}]}";

    /**
     * Builds one station's JSON. The stream and tracks URLs use the server's own base URL, so the
     * app's requests come back to the dispatcher. station("s1", ...) gets base + "tracks/s1",
     * which the "/tracks" prefix matches.
     */
    private String station(String id, String name) {
        String base = server.url("").toString();
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"headerLogoUrl\":\"http://localhost:1/" + id + ".png\","
                + "\"audioStreams\":[{\"type\":\"hq\",\"url\":\"" + base + "live.mp3\"},{\"type\":\"lq\",\"url\":\"" + base + "live.mp3\"}],"
                + "\"features\":[" + home + ",{\"type\":\"tracks\",\"url\":\"" + base + "tracks/" + id + "\"},"
                + "{\"type\":\"mgs\",\"id\":\"jeux\",\"title\":\"Jeux\",\"showOnHomePage\":true,\"apiKey\":\"key\",\"hmacKey\":\"secret\"},"
                + "{\"type\":\"contact\",\"id\":\"contact\",\"title\":\"Contact\"},{\"type\":\"record\",\"id\":\"record\",\"title\":\"Message\"}]}";
    }

    /**
     * An empty now-playing list by default. Like home, it is read at request time, so a test can
     * set a current track before starting.
     */
    private String tracks = "{\"nowplaying\":[]}";

    /** A local server that the app's configuration points at: the start-up, its stations' tracks, the games and the stream. */
    @Before
    public void startUp() throws Exception {
        // Routes by path prefix, and any other path gets a 404, so an unexpected request fails
        // visibly rather than getting a body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/startup.json"))
                    return new MockResponse().setBody("{\"live\":true,\"autoplayEnabledByDefault\":false,\"languageCode\":\"en\",\"stations\":[" + station("s1", "Sweet One") + "," + station("s2", "Sweet Two") + "]}");
                if (path.startsWith("/styles")) return new MockResponse().setBody("{}");
                if (path.startsWith("/languages"))
                    return new MockResponse().setBody("{\"languages\":[{\"code\":\"en\",\"strings\":{\"android_permissions_record_audio_denied\":\"No microphone\"}}]}");
                if (path.startsWith("/tracks")) return new MockResponse().setBody(tracks);
                if (path.startsWith("/mgs")) return new MockResponse().setBody("{\"games\":[{\"title\":\"Quiz\",\"url\":\"http://localhost/quiz\"}]}");
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port, bound to 127.0.0.1.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The base URL's trailing slash is removed before it is handed to the device setup.
        fr.beltetia.sweetfm.LocalDevice.prepare(app, server.url("").toString().replaceAll("/$", ""));
    }

    /** The launcher's tap: the app's intro runs the start-up, its station's feeds included, and goes home. */
    private void startTemplate() throws Exception {
        // StartUpServer.launch returns the intent of the screen the start-up goes to, and the test
        // requires it to be the home activity.
        assertEquals(ATHomeActivity.class.getName(), StartUpServer.launch().getComponent().getClassName());
    }

    @After
    public void tearDown() throws Exception {
        // Cancels the app's refresh work before stopping the server, so no queued refresh runs
        // against a closed server.
        StartUpServer.cancelRefreshWork(app);
        server.shutdown();
    }

    private ATHomeActivity open(Intent intent) {
        // setup runs create, start and resume. Idling 100 ms afterwards lets delayed work on the
        // main looper run before the test looks at views.
        ActivityController<ATHomeActivity> controller = Robolectric.buildActivity(ATHomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.get();
    }

    /**
     * Finds the fragment whose view sits directly in the hero pager, or null if no page is
     * attached.
     */
    private Fragment hero(androidx.fragment.app.FragmentActivity home) {
        ViewPager pager = home.findViewById(R.id.pgrHero);
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().getParent() == pager).findFirst().orElse(null);
    }

    /** The stream's request once the app has asked for it, or the last one made within two seconds. */
    private RecordedRequest awaitLiveStream() throws InterruptedException {
        RecordedRequest request = null;
        // Each round idles the looper 10 ms and waits up to 5 ms for a request, stopping once
        // /live.mp3 is seen. 200 rounds give 2 s of looper time, and if the stream never comes,
        // the last request taken, possibly null, is returned.
        for (int i = 0; i < 200 && (request == null || !request.getPath().equals("/live.mp3")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            request = server.takeRequest(5, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    @Test
    public void homeOpensWithTheStationsHeroAndToolbar() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        assertNotNull(home.getSupportActionBar());
        // The default hero type nowplaying_theme1 must produce this fragment class.
        assertTrue(hero(home) instanceof ATHeroNowPlayingTheme1Fragment);
        // The play bar shows the first station's name.
        assertEquals("Sweet One", ((TextView) home.findViewById(R.id.txtVwPlaybarTitle)).getText().toString());
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame));
    }

    @Test
    public void heroShowsTheCurrentTrackOfTheTracksFeed() throws Exception {
        // The track started one minute ago and lasts 300 seconds, so the current time falls inside
        // it. The time is formatted in the default time zone without a zone mark.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 60000));
        tracks = "{\"nowplaying\":[{\"title\":\"Sugar\",\"artist\":\"Band\",\"time\":\"" + now + "\",\"duration\":\"300\"}]}";
        startTemplate();
        View hero = hero(open(new Intent())).getView();
        assertEquals("Sugar", ((TextView) hero.findViewById(R.id.txtVwTitle)).getText().toString());
        assertEquals("Band", ((TextView) hero.findViewById(R.id.txtVwSubTitle)).getText().toString());
    }

    @Test
    public void aWeblinkHeroStillOpensItsLinkAfterTheScreenIsRecreated() throws Exception {
        // A weblink slide. After recreate, the slide has to come back from the saved instance
        // state for the button to still have its link.
        home = "{\"type\":\"home\",\"defaultHeroImages\":[{\"type\":\"weblink_theme1\",\"title\":\"News\",\"linkUrl\":\"http://localhost/news\"}]}";
        startTemplate();
        ActivityController<ATHomeActivity> controller = Robolectric.buildActivity(ATHomeActivity.class, new Intent()).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        hero(controller.get()).getView().findViewById(R.id.btnWeblink).performClick();
        Intent link = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("http://localhost/news", link.getStringExtra("url"));
    }

    @Test
    public void playBarPlaysTheLiveStream() throws Exception {
        startTemplate();
        // Android's part: the streaming service the app bound to is created and handed to it
        fr.beltetia.sweetfm.LocalDevice.connect(app, fr.beltetia.sweetfm.StreamingService.class);

        // Tapping play should make the app request /live.mp3 from the server, which
        // awaitLiveStream waits for.
        open(new Intent()).findViewById(R.id.btnPlayerPlayStop).performClick();
        RecordedRequest request = awaitLiveStream();
        assertEquals(ATApplication.PlayBackType.LIVE, app.currentPlaybackType);
        assertEquals("/live.mp3", request.getPath());
        // Stops the stream so playback does not outlive the test.
        app.stopStreaming();
    }

    @Test
    public void home2HeroPlayButtonPlaysTheLiveStream() throws Exception {
        home = "{\"type\":\"home2\",\"id\":\"home\",\"defaultHeroImages\":[{\"type\":\"home2_now_playing\"}]}";
        // A home2 start-up leads to ATHomeTwoActivity, so launch is called directly instead of
        // startTemplate, which expects ATHomeActivity.
        Intent next = StartUpServer.launch();
        assertEquals(ATHomeTwoActivity.class.getName(), next.getComponent().getClassName());
        fr.beltetia.sweetfm.LocalDevice.connect(app, fr.beltetia.sweetfm.StreamingService.class);

        ATHomeTwoActivity home2 = Robolectric.buildActivity(ATHomeTwoActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View play = hero(home2).getView().findViewById(R.id.lytPlayButtonNowPlaying);
        // isShown and a non-zero size check that the button is really visible after layout, not
        // just present in the view tree.
        assertTrue(play.isShown() && play.getWidth() > 0 && play.getHeight() > 0);
        play.performClick();
        RecordedRequest request = awaitLiveStream();
        assertEquals("/live.mp3", request.getPath());
        app.stopStreaming();
    }

    @Test
    public void theme3HeroPlayButtonPlaysThenStopsTheLiveStream() throws Exception {
        home = "{\"type\":\"home\",\"defaultHeroImages\":[{\"type\":\"nowplaying_theme3\"}]}";
        startTemplate();
        fr.beltetia.sweetfm.LocalDevice.connect(app, fr.beltetia.sweetfm.StreamingService.class);

        // the button of the hero's shown part: the current track's, the show's or the default one
        View hero = hero(open(new Intent())).getView();
        // Only one of the three buttons is expected to be shown, depending on what the hero
        // displays; the first shown one is used.
        View play = java.util.stream.Stream.<Integer>of(R.id.lytPlayButtonNowPlaying, R.id.lytPlayButtonShow, R.id.lytPlayButtonDefault)
                .map(id -> hero.<View>findViewById(id)).filter(View::isShown).findFirst().get();
        assertTrue(play.getWidth() > 0 && play.getHeight() > 0);
        play.performClick();
        RecordedRequest request = awaitLiveStream();
        assertEquals("/live.mp3", request.getPath());
        assertTrue(app.isPlaying());
        // A second tap on the same button stops the stream.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!app.isPlaying());
    }

    @Test
    public void stationSwitcherSwitchesStation() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        ViewPager switcher = home.findViewById(R.id.pgrStationSwitcher);
        FrameLayout page = new FrameLayout(home);
        // Instantiating position 1 into a throwaway FrameLayout gives the second station's
        // switcher page, whose first child is tapped.
        switcher.getAdapter().instantiateItem(page, 1);
        page.getChildAt(0).performClick();
        // Switching finishes this home screen and starts a new one with switch_to_station set to
        // 1.
        assertTrue(home.isFinishing());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("switch_to_station", -1));
        ATHomeActivity switched = open(next);
        assertEquals("Sweet Two", app.getCurrentStation().name);
        // Waits up to 500 rounds of 10 ms looper time plus 5 ms real sleep while the app is still
        // switching, so background work can finish before the play bar is read.
        for (int i = 0; i < 500 && app.switchingStation; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals("Sweet Two", ((TextView) switched.findViewById(R.id.txtVwPlaybarTitle)).getText().toString());
    }

    @Test
    public void seeAllAndAnEpisodeOpenTheScheduleScreens() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        ATStartup.Station.Feature schedule = new ATStartup.Station.Feature();
        schedule.type = ATStartup.FeatureType.SCHEDULE;
        // A bare Feature with only its type set is enough for seeMore to pick the screen to open.
        home.seeMore(schedule);
        assertEquals(ATScheduleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        schedule.type = ATStartup.FeatureType.ALARM; // the drawer's alarm and settings entries
        home.seeMore(schedule);
        assertEquals(ATAlarmActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        schedule.type = ATStartup.FeatureType.SETTINGS;
        home.seeMore(schedule);
        assertEquals(ATSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ATScheduleItem.Episode episode = new ATScheduleItem.Episode();
        episode.id = "ep1";
        // episodeSelected passes the episode's id to the schedule detail screen as an extra.
        home.episodeSelected(episode, null);
        assertEquals("ep1", shadowOf(home).getNextStartedActivity().getStringExtra(ATScheduleDetailActivity.EXTRA_EPISODE_ID));
    }

    @Test
    public void aTappedGameOpensItsPageInTheBrowser() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the belts load after 500 ms
        ViewGroup games = home.findViewById(R.id.vwPager);
        // The first belt page's click area should open the game's URL in a browser view intent.
        games.getChildAt(0).findViewById(R.id.vwClickArea).performClick();
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("http://localhost/quiz", game.getDataString());
    }

    @Test
    public void seeMoreOpensTheGamesScreenWhoseGamesOpenAsTheBelts() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        // getFeature(MGS) returns the start-up's games feature, titled "Jeux", which becomes the
        // feature screen's title.
        home.seeMore(app.getFeature(ATStartup.FeatureType.MGS));
        ATFeatureActivity screen = Robolectric.buildActivity(ATFeatureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jeux", screen.getTitle().toString());
        ViewGroup games = screen.findViewById(R.id.recyclerMGS);
        assertEquals("Quiz", ((TextView) games.getChildAt(0).findViewById(R.id.txtVwTitle)).getText().toString());
        games.getChildAt(0).performClick();
        assertEquals("http://localhost/quiz", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theContactsMessageCellOpensTheRecordScreenOnceTheMicrophoneIsGrantedAndTellsARefusal() throws Exception {
        startTemplate();
        ATHomeActivity home = open(new Intent());
        home.seeMore(app.getFeature(ATStartup.FeatureType.CONTACT));
        ATFeatureActivity contact = Robolectric.buildActivity(ATFeatureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first contact cell is the message cell, whose tap asks for the microphone.
        View message = ((ViewGroup) contact.findViewById(R.id.recyclerContact)).getChildAt(0).findViewById(R.id.vwClickArea);

        message.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(contact).getLastRequestedPermission();
        shadowOf(contact).clearNextStartedActivities(); // Android's dialog, where the user refuses the microphone
        // A denied result should show the language's refusal text as a toast and start no screen.
        contact.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No microphone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());

        message.performClick();
        asked = shadowOf(contact).getLastRequestedPermission();
        shadowOf(contact).clearNextStartedActivities(); // the dialog again, where the user allows it
        // The permission is granted on the shadow before the result arrives, so a permission check
        // by the activity also sees it granted.
        shadowOf(contact).grantPermissions(asked.requestedPermissions);
        contact.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The record screen is another ATFeatureActivity, opened with the record-audio feature.
        ATFeatureActivity record = Robolectric.buildActivity(ATFeatureActivity.class, shadowOf(contact).getNextStartedActivity()).setup().get();
        assertEquals(ATStartup.FeatureType.RECORD_AUDIO, record.getFeature().type);
        assertNotNull(record.findViewById(R.id.btnRecord));
    }
}
