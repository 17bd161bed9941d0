/*
 * Checks that the RSS and YouTube detail screens open the item chosen by the intent's index and
 * show its content, with feeds served by a local MockWebServer. Each test puts the feed bodies it
 * needs into a path-to-body map and runs the app's start-up against them with TestStartup.startUp.
 * It then builds the detail activity from the intent that detail() makes. The tear-down cancels
 * start-up's refresh work before it stops the server.
 */
package com.renvolia.apptemplate.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.TestStartup;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.rss.ATRSSDetailActivity;
import com.renvolia.apptemplate.controller.activity.youtube.ATYoutubeDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATDetailActivitiesTest {

    /**
     * One server per test instance, so each test gets its own server, and the tear-down always
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Refresh work is cancelled first, so that no scheduled refresh runs against a server that
        // has already stopped.
        com.renvolia.apptemplate.StartUpServer.cancelRefreshWork(com.renvolia.apptemplate.controller.ATApplication.getInstance());
        server.shutdown();
    }

    /**
     * Builds the intent the detail screens read: feed 0 of the feature at featureIdx, opened at
     * item 1. The tests' asserts show that index 1 picks the second item, "Second" in the article
     * test and "Two" in the video test.
     */
    private static Intent detail(Class<?> activity, int featureIdx) {
        return new Intent(ATApplication.getInstance(), activity).putExtra("start_idx", 1).putExtra("feed_idx", 0).putExtra("feature_idx", featureIdx);
    }

    @Test
    public void anArticleOpensInFullAtItsIndex() throws Exception {
        HashMap<String, String> bodies = new HashMap<>();
        // The first item has only a title, while the second has author, link and description, so
        // the asserts can only pass if the screen opens at index 1 and not at 0.
        bodies.put("/news.xml", "<rss><channel><title>News</title><item><title>First</title></item>"
                + "<item><title>Second</title><author>Ann</author><link>http://localhost/a2</link><description>Body two</description></item></channel></rss>");
        TestStartup.startUp(server, bodies);
        ATRSSDetailActivity activity = Robolectric.buildActivity(ATRSSDetailActivity.class, detail(ATRSSDetailActivity.class, 0)).setup().get();
        assertEquals("Second", ((TextView) activity.findViewById(R.id.txtVwTitle)).getText().toString());
        // The description is not put in a TextView; the screen loads it into the WebView with
        // loadDataWithBaseURL, whose last data the shadow records.
        assertEquals("Body two", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webVwDescription)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aVideoOpensInTheYouTubePlayer() throws Exception {
        HashMap<String, String> bodies = new HashMap<>();
        bodies.put("/youtube.xml", "<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<entry><yt:videoId>v1</yt:videoId><media:group><media:title>One</media:title></media:group></entry>"
                + "<entry><yt:videoId>v2</yt:videoId><media:group><media:title>Two</media:title></media:group></entry></feed>");
        TestStartup.startUp(server, bodies);
        // The YouTube feed fills in asynchronously. The loop idles the main looper every 20 ms
        // until both entries are present or 5 seconds have passed, so a slow load makes the
        // asserts fail and does not hang the test.
        for (long end = System.currentTimeMillis() + 5000; com.renvolia.apptemplate.model.youtube.ATYouTubeFeed.getAllItems().size() < 2 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ATYoutubeDetailActivity activity = Robolectric.buildActivity(ATYoutubeDetailActivity.class, detail(ATYoutubeDetailActivity.class, 1)).setup().get();
        // Idling lets the posted fragment transaction run, so the player fragment is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Two", ((TextView) activity.findViewById(R.id.txtVwTitle)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.player) != null);
    }
}
