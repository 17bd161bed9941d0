/*
 * Feeds an analytics config into Analytics and checks that a stream start is sent both to the
 * configured HTTP endpoint and to the Google Analytics tracker. ConfigFeed parses XML that points
 * the event URL at a mock server on the loopback address. Configuring is expected to post an app
 * start event first, so two empty responses cover that event and the stream start, read back in
 * order. The tracker's last recorded hit is then checked for the tracking id, category and action.
 */
package com.renvolia.framework.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;
import com.renvolia.framework.model.okhttp3.ConfigFeed;

import org.json.JSONObject;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTest {

    @Test
    public void streamStartReachesAimServerAndGoogleTracker() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            // Port 0 picks a free port, and the URL is built after start so that it carries the
            // real one.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            ConfigFeed feed = new ConfigFeed();
            // The flags are spelled TRUE and true, so both spellings must be read as enabled.
            feed.parseData(new InputSource(new ByteArrayInputStream(("<config><analytics aimAnalyticsEnabled=\"TRUE\" aimAnalyticsUrl=\""
                    + server.url("/events") + "\" googleAnalyticsEnabled=\"true\" googleAnalyticsId=\"UA-1\"/></config>").getBytes())));

            Analytics analytics = new Analytics(RuntimeEnvironment.getApplication());
            analytics.configureAnalytics(feed);
            analytics.sendAnalyticsStreamStart("http://localhost/live");

            // With a timeout, takeRequest fails the test after five seconds instead of blocking if
            // an event is never sent.
            JSONObject start = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("app_start", start.getString("event"));
            JSONObject stream = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            assertEquals("stream_start", stream.getString("event"));
            assertEquals("http://localhost/live", stream.getString("data"));
            // DEFAULT_MODE is expected because nothing in the test changes the audio mode.
            assertEquals("DEFAULT_MODE", stream.getString("audio_mode"));

            Tracker tracker = analytics.getGATracker();
            // The stream start was the latest event, so its hit is the last entry in sentHits.
            Map<String, String> hit = tracker.sentHits.get(tracker.sentHits.size() - 1);
            assertEquals("UA-1", hit.get("&tid"));
            assertTrue("Stream".equals(hit.get("&ec")) && "Start".equals(hit.get("&ea")));
        }
    }
}
