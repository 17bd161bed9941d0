/*
 * Checks the three places the startup feed can load from, in the order a startup tries them. A
 * mock server answers first with a small JSON body and then with a 500. The first feed is parsed
 * from the network, and the second from the copy the first one left cached. The third points at a
 * path that is never served after shutdown, so it falls back to the bundled resource. The enqueued
 * responses are used in order, so the calls must keep this sequence.
 */
package com.renvolia.apptemplate.model.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATStartupFeedTest {

    @Test
    public void startupLoadsWithAuthThenFromCacheThenFromTheBundledFile() throws Exception {
        ATApplication app = ATApplication.getInstance();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"autoplayEnabledByDefault\":false,\"stations\":[{\"id\":\"s1\","
                + "\"features\":[{\"type\":\"tracks\",\"url\":\"http://localhost/t\"}],\"adverts\":[{\"type\":\"banner\",\"id\":\"7\",\"source\":\"aimadserver\"}]}]}"));
        // The second feed's loadFeed receives this 500, and the test then expects the cached
        // startup rather than an error.
        server.enqueue(new MockResponse().setResponseCode(500));
        String url = server.url("/startup.json").toString();

        ATStartupFeed feed = ATStartupFeed.newInstance(app, url);
        feed.loadFeed();
        // takeRequest returns the first recorded request, so this checks that the first loadFeed
        // sent basic credentials built from the two literal values.
        assertEquals(Credentials.basic("YOUR_AUTH_USER", "YOUR_AUTH_KEY"), server.takeRequest().getHeader("Authorization"));
        ATStartup.Station station = feed.startup.stations.get(0);
        assertEquals(ATStartup.FeatureType.TRACK, station.features.get(0).type);
        assertEquals("7", feed.getAdvertsBySource(ATStartup.AdvertSource.AIM_AD_SERVER, 0).get(0).id);
        assertFalse(feed.autoplayEnabledByDefault());

        ATStartupFeed cached = ATStartupFeed.newInstance(app, url);
        cached.loadFeed(); // 500: the cached copy is used
        assertEquals("s1", cached.startup.stations.get(0).id);

        server.shutdown();
        // With the server shut down nothing answers, so loadFeed is expected to throw IOException;
        // the assertion below then relies on this new path having nothing cached before the
        // resource fallback.
        ATStartupFeed offline = ATStartupFeed.newInstance(app, server.url("/other.json").toString());
        try {
            offline.loadFeed();
        } catch (IOException expected) {
            assertFalse(offline.loadFromCache());
            offline.loadFromResource();
        }
        assertEquals("sweetfm", offline.startup.stations.get(0).id);
        assertTrue(offline.startup.live);
    }
}
