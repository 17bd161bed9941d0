/*
 * Runs the station's first home screen end to end. start writes a start-up configuration for one
 * station with a home feature and eight home sections, and serves it, its styles and each feed
 * from a MockWebServer dispatcher. It then launches through the intro's start-up and opens the
 * home with the intent that returns. The home fragment adds its sections lazily: five at first,
 * then one more each time the content is scrolled to the bottom. So tests scroll before using
 * later sections, which they read by index from the fragment's content wrapper. A tap clicks a
 * pager page's click area, and the screen it opened is read from the home's shadow.
 */
package com.renvolia.apptemplate.controller.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.feature.ATFeatureActivity;
import com.renvolia.apptemplate.controller.activity.home.ATHomeActivity;
import com.renvolia.apptemplate.controller.activity.login.loginsignup.ATLoginSignUpActivity;
import com.renvolia.apptemplate.controller.activity.schedule.ATScheduleDetailActivity;
import com.renvolia.apptemplate.views.TrackableNestedScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import fr.beltetia.sweetfm.LocalDevice;
import fr.beltetia.sweetfm.OnDemandService;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ATHomeFragmentTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The application instance; start-up, feeds and on-demand playback are all reached through it.
     */
    private final ATApplication app = ATApplication.getInstance();
    private ATHomeActivity home;
    private TrackableNestedScrollView scroll;
    private ATHomeFragment fragment;

    @After
    public void tearDown() throws Exception {
        app.getTracksFeed().stopFeed(); // restarted by the tracks section
        // The refresh work the launch scheduled is cancelled before the server it polls is shut
        // down.
        StartUpServer.cancelRefreshWork(app);
        server.shutdown();
    }

    /**
     * Now plus offsetMs, in the feeds' yyyy-MM-dd HH:mm:ss pattern; for example, -600000 is ten
     * minutes before the test runs, so track and schedule times stay relative to the run.
     */
    private static String time(long offsetMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + offsetMs));
    }

    /** Start-up (with or without login), styles and the station's feeds from the local server, then the home the intro opens. */
    private void start(final String login, final String newsVisibility) throws Exception {
        // Every feed URL in the configuration points back at this server's port, so all requests
        // land in the dispatcher below.
        final String base = "http://127.0.0.1:" + server.getPort();
        // login is spliced in as a leading JSON member with its own trailing comma, or is empty.
        // newsVisibility becomes the news section's loginFeatureVisiblity, spelled as the
        // configuration spells it.
        final String startup = "{" + login + "\"autoplayEnabledByDefault\":false,\"stations\":[{\"id\":\"s1\",\"name\":\"One\",\"style\":\"light\",\"contact\":{\"telephone\":\"0123\"},\"features\":["
                + "{\"type\":\"home\",\"id\":\"home\",\"layout\":\"theme1\",\"defaultHeroImages\":[{\"type\":\"nowplaying_theme1\"}]},"
                + "{\"type\":\"rss\",\"id\":\"homenews\",\"title\":\"News\",\"showOnHomePage\":true,\"loginFeatureVisiblity\":\"" + newsVisibility + "\",\"feeds\":[{\"id\":\"n1\",\"url\":\"" + base + "/news\"}]},"
                + "{\"type\":\"tracks\",\"id\":\"tracks\",\"title\":\"Tracks\",\"showOnHomePage\":true,\"url\":\"" + base + "/tracks\"},"
                + "{\"type\":\"schedule\",\"id\":\"schedule\",\"title\":\"Coming up\",\"showOnHomePage\":true,\"url\":\"" + base + "/schedule\"},"
                + "{\"type\":\"stations\",\"id\":\"stations\",\"title\":\"Stations\",\"showOnHomePage\":true},"
                + "{\"type\":\"contact\",\"id\":\"contact\",\"title\":\"Contact\",\"showOnHomePage\":true},"
                + "{\"type\":\"ondemand\",\"id\":\"homepods\",\"title\":\"Podcasts\",\"showOnHomePage\":true,\"feeds\":[{\"id\":\"p1\",\"url\":\"" + base + "/pods\"}]},"
                + "{\"type\":\"youtube\",\"id\":\"homevideos\",\"title\":\"Videos\",\"showOnHomePage\":true,\"feeds\":[{\"id\":\"y1\",\"url\":\"" + base + "/videos\"}]},"
                + "{\"type\":\"web\",\"id\":\"links\",\"title\":\"Links\",\"showOnHomePage\":true,\"loginFeatureVisiblity\":\"whenLoggedIn\",\"links\":[{\"title\":\"Site\",\"url\":\"http://localhost/site\"}]}"
                + "]},{\"id\":\"s2\",\"name\":\"Two\"},{\"id\":\"s3\",\"name\":\"Three\"}]}";
        // Track A started 10 minutes ago and lasts 180 s, so it has ended. B started 1 minute ago
        // and lasts 300 s, so it is still playing.
        final String tracks = "{\"nowplaying\":[{\"title\":\"A\",\"artist\":\"X\",\"time\":\"" + time(-600000) + "\",\"duration\":\"180\"},"
                + "{\"title\":\"B\",\"artist\":\"Y\",\"time\":\"" + time(-60000) + "\",\"duration\":\"300\"}]}";
        // The episode "now" runs from 30 minutes ago to 30 minutes ahead, and "next" starts as it
        // ends and lasts another 30 minutes.
        final String schedule = "{\"episodes\":[{\"id\":\"now\",\"title\":\"Now\",\"startTime\":\"" + time(-1800000) + "\",\"endTime\":\"" + time(1800000) + "\"},"
                + "{\"id\":\"next\",\"title\":\"Next\",\"startTime\":\"" + time(1800000) + "\",\"endTime\":\"" + time(3600000) + "\"}]}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are matched exactly; any other request gets a 404.
                switch (request.getRequestUrl().encodedPath()) {
                    case "/startup.json": return new MockResponse().setBody(startup);
                    case "/styles.json": return new MockResponse().setBody("{\"light\":{\"primaryBackgroundColor\":\"#FFFFFF\",\"secondaryBackgroundColor\":\"#EEEEEE\",\"rssTitleTextColor\":\"#000000\",\"trackArtistTextColor\":\"#000000\",\"highlightedPanelColor\":\"#FF0000\"}}");
                    case "/news": return new MockResponse().setBody("<rss><channel><title>News</title><item><title>Headline</title><link>http://localhost/h1</link><guid>h1</guid>"
                            + "<pubDate>Wed, 11 Jun 2003 04:00:00 GMT</pubDate></item></channel></rss>");
                    case "/videos": return new MockResponse().setBody("<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns=\"http://www.w3.org/2005/Atom\">"
                            + "<entry><yt:videoId>v1</yt:videoId><published>2020-01-02T03:04:05+00:00</published><media:group><media:title>Clip</media:title><media:content url=\"https://www.youtube.com/v/v1\"/></media:group></entry></feed>");
                    case "/pods": return new MockResponse().setBody("<rss><channel><title>Pods</title><item><title>Episode</title><guid>e1</guid>"
                            + "<pubDate>01 Jan 2021 08:00:00 GMT</pubDate><enclosure url=\"" + base + "/e1.mp3\" type=\"audio/mpeg\" length=\"60\"/></item></channel></rss>");
                    case "/tracks": return new MockResponse().setBody(tracks);
                    case "/schedule": return new MockResponse().setBody(schedule);
                    default: return new MockResponse().setResponseCode(404);
                }
            }
        });
        LocalDevice.prepare(app, base); // the configuration's start-up and styles are on the local server
        Intent next = StartUpServer.launch(); // the launcher's tap: the intro's start-up builds the station's feeds
        app.getStartUpManager().scheduleFeed.stopMonitoringCurrentShow();

        home = Robolectric.buildActivity(ATHomeActivity.class, next).setup().get();
        // One second on the main looper lets the home attach its fragment and fill the first
        // sections.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll = home.findViewById(R.id.lytContentFrame);
        // The scroll view and the home fragment share the lytContentFrame id: one is the view, the
        // other the fragment placed in it.
        fragment = (ATHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.lytContentFrame);
    }

    /** What the user's tap opened: the next screen the home started. */
    private Intent opened() {
        return shadowOf(home).getNextStartedActivity();
    }

    private ViewGroup section(int idx) {
        // Sections are the content wrapper's children in configuration order, leaving out the home
        // feature itself, so News is 0 and Links is 7.
        return (ViewGroup) fragment.binding.lytFeatureContentWrapper.getChildAt(idx);
    }

    private String title(int idx) {
        return ((TextView) section(idx).findViewById(R.id.txtVwTitle)).getText().toString();
    }

    /** Scrolls to the bottom of the home content, once per section to load. */
    private void scrollDown(int times) {
        for (int i = 1; i <= times; i++) {
            // Each pass aims past any content height (100000 × i), and the rising target stays
            // beyond the content added by the previous pass.
            scroll.scrollTo(0, 100000 * i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the click area of a page of the section's pager. */
    private void tap(int sectionIdx, int page) {
        ViewGroup pager = section(sectionIdx).findViewById(R.id.vwPager);
        // page is a child index of the pager's view group, not an adapter position.
        pager.getChildAt(page).findViewById(R.id.vwClickArea).performClick();
    }

    @Test
    public void sectionsLoadFiveThenOneMorePerScrollAndTapsOpenTheirContent() throws Exception {
        start("", "always");
        assertEquals(5, fragment.binding.lytFeatureContentWrapper.getChildCount());
        assertEquals("News", title(0));
        assertEquals("Tracks", title(1));
        assertEquals("Coming up", title(2));
        assertEquals("Stations", title(3));
        assertEquals("Contact", title(4));

        // Two scrolls add Podcasts and Videos, giving 7 sections.
        scrollDown(2);
        assertEquals(7, fragment.binding.lytFeatureContentWrapper.getChildCount());
        assertEquals("Podcasts", title(5));
        assertEquals("Videos", title(6));

        tap(0, 0);
        assertEquals("http://localhost/h1", opened().getStringExtra("url"));
        tap(2, 0);
        // The schedule's first page is the upcoming episode, "next", not the one on air.
        assertEquals("next", opened().getStringExtra(ATScheduleDetailActivity.EXTRA_EPISODE_ID));
        tap(4, 0);
        assertEquals("tel:0123", opened().getDataString());
        tap(6, 0);
        // A video tap opens the media content URL as intent data, not an in-app screen.
        assertEquals("https://www.youtube.com/v/v1", opened().getDataString());
        section(0).findViewById(R.id.txtVwSeeMore).performClick();
        assertEquals(ATFeatureActivity.class.getName(), opened().getComponent().getClassName());

        // Android's part: the on-demand service the app binds to is created and handed to it
        LocalDevice.connect(app, OnDemandService.class);
        // With the service connected, tapping the podcast page starts its episode; stopOnDemand
        // ends it before the next step.
        tap(5, 0);
        assertEquals("Episode", app.currentOnDemand.title);
        app.stopOnDemand();

        // The stations section's first page switches to index 1, not to the current station at 0.
        tap(3, 0);
        assertTrue(home.isFinishing());
        assertEquals(1, opened().getIntExtra("switch_to_station", -1));
    }

    @Test
    public void sectionsLoadAgainWhenTheHomeViewIsRecreated() throws Exception {
        start("", "always");
        assertEquals(5, fragment.binding.lytFeatureContentWrapper.getChildCount());
        // Detaching and attaching again destroys and rebuilds the fragment's view while keeping
        // the fragment, so the sections must be built afresh: still 5, neither doubled nor
        // missing.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, fragment.binding.lytFeatureContentWrapper.getChildCount());
        assertEquals("News", title(0));
    }

    @Test
    public void aTrackLikedOnTheHomeSelectsItsButtonUntilUnliked() throws Exception {
        start("", "always");
        // The like button on the first page of the tracks section.
        View like = ((ViewGroup) section(1).findViewById(R.id.vwPager)).getChildAt(0).findViewById(R.id.imgBtLike);
        like.performClick();
        // The button's selected state follows the like, and a second click clears it.
        assertTrue(like.isSelected());
        like.performClick();
        assertFalse(like.isSelected());
    }

    @Test
    public void loginLockedItemsAskForLoginAndLoggedInOnlySectionsHide() throws Exception {
        // Login is optional for the app, and the news feature is locked.
        start("\"login\":{\"loginApp\":\"optional\"},", "locked");
        // A locked section shows its lock icon.
        assertEquals(View.VISIBLE, section(0).findViewById(R.id.imgVwLockIcon).getVisibility());
        tap(0, 0);
        assertEquals(ATLoginSignUpActivity.class.getName(), opened().getComponent().getClassName());

        // Three scrolls bring in the eighth section, Links.
        scrollDown(3);
        assertEquals("Links", title(7));
        // Links is visible only when logged in, so it is added but hidden.
        assertEquals(View.GONE, section(7).getVisibility());
    }
}
