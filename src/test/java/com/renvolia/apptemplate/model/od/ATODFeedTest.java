/*
 * Loads podcast channels into the on-demand feed and checks the items kept per channel and the
 * most recent items across channels. It also checks that a search fills its URL template and that
 * a channel whose reload fails still shows the episodes it had before. Episodes are generated by
 * podcast, which queues one body per call on a single mock server. The requests are later taken in
 * the order the loads made them.
 */
package com.renvolia.apptemplate.model.od;

import static org.junit.Assert.assertEquals;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATODFeedTest {

    private final MockWebServer server = new MockWebServer();
    private final ATApplication app = ATApplication.getInstance();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A podcast feed with one episode per given day of January 2021, in document order. */
    private String podcast(int... days) throws Exception {
        StringBuilder xml = new StringBuilder("<rss><channel><title>Podcast</title>");
        for (int day : days) {
            xml.append("<item><title>Day ").append(day).append("</title><guid>g").append(day).append("</guid><pubDate>")
                    .append(String.format("%02d", day)).append(" Jan 2021 08:00:00 GMT</pubDate>")
                    .append("<enclosure url=\"http://localhost/").append(day).append(".mp3\" type=\"audio/mpeg\" length=\"60\"/></item>");
        }
        server.enqueue(new MockResponse().setBody(xml.append("</channel></rss>").toString()));
        // The server is started on the loopback address only when it has no port yet, so later
        // calls reuse the same server.
        if (server.getPort() < 0) server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server.url("/od.xml").toString();
    }

    @Test
    public void itemsPerChannelWithTheMostRecentAndSearchFillsTheQuery() throws Exception {
        ATStartup.Station station = new ATStartup.Station();
        station.id = "s1";
        ATStartup.Station.Feature feature = new ATStartup.Station.Feature();
        feature.id = "od";
        ATStartup.Station.Feature.Feed shows = feature.new Feed();
        shows.url = podcast(1, 2, 3, 4);
        ATODFeed.newInstance(app, station, feature, shows, 0).loadFeed();
        ATStartup.Station.Feature.Feed news = feature.new Feed();
        // The days come out of order so that document order can be told apart from date order.
        news.url = podcast(7, 5, 6);
        ATODFeed.newInstance(app, station, feature, news, 1).loadFeed();

        // Channel lists keep document order: "Day 1" comes first for shows, and "Day 7" for news.
        ArrayList<ATODItem> showItems = ATODFeed.getItemsForChannel(feature, shows);
        assertEquals(4, showItems.size());
        assertEquals("Day 1", showItems.get(0).title);
        assertEquals("http://localhost/1.mp3", showItems.get(0).hqUrl);
        assertEquals("Day 7", ATODFeed.getItemsForChannel(feature, news).get(0).title);
        // The most recent list merges both channels newest first and keeps five of the seven
        // items: 7, 6, 5, 4, 3.
        ArrayList<ATODItem> recent = ATODFeed.getMostRecentItems(feature);
        assertEquals(5, recent.size());
        assertEquals("Day 7", recent.get(0).title);
        assertEquals("Day 3", recent.get(4).title);
        assertEquals("Day 7", ATODFeed.getMostRecentItem().title);

        // #QUERY# is replaced by the search text. The ampersand in "rock & roll" must be encoded,
        // or it would split the query into a separate parameter; queryParameter decodes it back.
        feature.searchUrl = server.url("/search").toString() + "?q=#QUERY#&page=1";
        podcast(2);
        ATODSearchFeed search = ATODSearchFeed.newInstance(app, feature, "rock & roll");
        search.loadFeed();
        // The two channel loads made the first two requests, so the third is the search.
        server.takeRequest();
        server.takeRequest();
        HttpUrl searched = server.takeRequest().getRequestUrl();
        assertEquals("rock & roll", searched.queryParameter("q"));
        assertEquals("1", searched.queryParameter("page"));
        assertEquals("Day 2", search.items.get(0).title);
        assertEquals(feature, search.items.get(0).feature);
    }

    @Test
    public void aChannelThatFailsToLoadShowsItsCachedEpisodes() throws Exception {
        ATStartup.Station station = new ATStartup.Station();
        ATStartup.Station.Feature feature = new ATStartup.Station.Feature();
        ATStartup.Station.Feature.Feed shows = feature.new Feed();
        shows.url = podcast(1, 2);
        ATODFeed.newInstance(app, station, feature, shows, 0).loadFeed();
        // The reload gets a server error, and clearDown empties the stored items. The episodes
        // seen afterwards can only come from what was cached by the first load.
        server.enqueue(new MockResponse().setResponseCode(500));
        ATODFeed.clearDown();
        ATODFeed.newInstance(app, station, feature, shows, 0).loadFeed();

        ArrayList<ATODItem> items = ATODFeed.getItemsForChannel(feature, shows);
        assertEquals("Day 2", items.get(1).title);
        assertEquals("http://localhost/2.mp3", items.get(1).hqUrl);
        // A cached episode still has its hqUrl and stays linked to the feed it came from.
        assertEquals(shows, items.get(1).feed);
    }
}
