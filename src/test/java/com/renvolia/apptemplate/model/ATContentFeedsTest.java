/*
 * Exercises the content feed parsers one by one against a mock HTTP server. It covers track and
 * schedule timing, RSS placeholder filling and ordering, video, social, games, advert, hero slide,
 * style and language feeds. Each feed is created with newInstance on a URL whose body was queued
 * by serve, then loadFeed is called. The parsed results are read back straight away, so loadFeed
 * is relied on to have finished when it returns. Track and schedule times are generated relative
 * to the current clock, so the on-air and just-played logic runs against real time.
 */
package com.renvolia.apptemplate.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import fr.beltetia.sweetfm.LocalDevice;
import android.provider.Settings;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.advert.ATAdvertFeed;
import com.renvolia.apptemplate.model.hero.ATExternalHeroSlideDefFeed;
import com.renvolia.apptemplate.model.hero.ATExternalHeroSlides;
import com.renvolia.apptemplate.model.languages.ATLanguagesFeed;
import com.renvolia.apptemplate.model.mgs.ATMGSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleFeed;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.social.ATSocialFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.styles.ATStylesFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ATContentFeedsTest {

    private final MockWebServer server = new MockWebServer();
    private final ATApplication app = ATApplication.getInstance();

    @Before
    public void setUp() { // the feeds keep their items in static maps, keyed by feature id, that earlier tests may have filled
        ATRSSFeed.feedFeatureMap.clear();
        ATRSSFeed.feedFeatureMapSorted.clear();
        ATYouTubeFeed.clearDown();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one response and returns a URL on the server. The mock server answers in queue order
     * whatever the path, so each serve call pairs with the next request made.
     */
    private String serve(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return server.url("/feed").toString();
    }

    private static String time(long offsetMs) {
        // Formats local time, shifted by the given offset, in the pattern the track and schedule
        // feeds read; a negative offset lies in the past.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + offsetMs));
    }

    private static String track(String title, long offsetMs, int seconds) {
        return "{\"title\":\"" + title + "\",\"artist\":\"X\",\"time\":\"" + time(offsetMs) + "\",\"duration\":\"" + seconds + "\"}";
    }

    @Test
    public void tracksResolveNowPlayingAndScheduleTheEpisodeOnAir() throws Exception {
        // A ran from 10 to 7 minutes ago. B started 1 minute ago and lasts 5, so it runs until 4
        // minutes from now and is now playing. C starts in 5 minutes, so it has not played yet.
        String tracks = "{\"nowplaying\":[" + track("A", -600000, 180) + "," + track("B", -60000, 300) + "," + track("C", 300000, 200) + "]}";
        ATTracksFeed tracksFeed = ATTracksFeed.newInstance(app, serve(tracks));
        tracksFeed.loadFeed();
        assertEquals("B", tracksFeed.getNowPlayingTrack().title);
        assertEquals("A", tracksFeed.getJustPlayedItems(false).get(0).title);
        assertEquals(2, tracksFeed.getJustPlayedItems(true).size());
        ATTracksFeed delayed = ATTracksFeed.newInstance(app, serve(tracks));
        // Delayed by two minutes, the feed's "now" falls after A ended at minus 7 minutes and
        // before B starts at minus 1, so no track is on air.
        delayed.setFeedDelay(120000); // two minutes behind: between A and B
        delayed.loadFeed();
        assertNull(delayed.getNowPlayingTrack());

        long hour = 3600000;
        // Three episodes: "old" ran from 25 to 24 hours ago and has a series and a catch-up URL,
        // "now" spans 30 minutes either side of now, and "next" runs from 30 to 60 minutes ahead.
        String schedule = "{\"episodes\":[{\"id\":\"old\",\"seriesId\":\"s1\",\"catchupAudioUrl\":\"http://localhost/c.mp3\",\"startTime\":\"" + time(-25 * hour)
                + "\",\"endTime\":\"" + time(-24 * hour) + "\"},{\"id\":\"now\",\"startTime\":\"" + time(-hour / 2) + "\",\"endTime\":\"" + time(hour / 2)
                + "\"},{\"id\":\"next\",\"startTime\":\"" + time(hour / 2) + "\",\"endTime\":\"" + time(hour) + "\"}]}";
        ATScheduleFeed scheduleFeed = ATScheduleFeed.newInstance(app, serve(schedule), null, null, 0);
        scheduleFeed.loadFeed();
        scheduleFeed.stopMonitoringCurrentShow();
        assertEquals("now", scheduleFeed.getOnAirEpisode().id);
        assertEquals("next", scheduleFeed.getShowsCummingUp(3).get(0).id);
        assertEquals("old", scheduleFeed.getEpisodesForSeries("s1").get(0).id);
        // Only "old" has ended and has a catch-up URL, so it heads both the series list and the
        // recent catch-up list.
        assertEquals("old", scheduleFeed.getRecentCatchupEpisodes(3).get(0).id);
        // The on-air episode started 30 minutes ago, so its day is taken from that moment. Just
        // after midnight this differs from today's day of year.
        Calendar onAirStart = Calendar.getInstance();
        onAirStart.add(Calendar.MINUTE, -30);
        ArrayList<ATScheduleItem.Episode> day = scheduleFeed.getEpisodesForDay(onAirStart.get(Calendar.DAY_OF_YEAR));
        assertEquals("now", day.get(0).id);
    }

    @Test
    public void rssFillsUrlPlaceholdersAndYouTubeParsesVideos() throws Exception {
        ATStartup.Station station = new ATStartup.Station();
        station.id = "s1";
        ATStartup.Station.Feature feature = new ATStartup.Station.Feature();
        feature.id = "news";
        // Feed is an inner class, so it has to be created from a Feature instance.
        ATStartup.Station.Feature.Feed news = feature.new Feed();
        // "Old" comes first in the document, but "New" has the later date. The first item is
        // expected to be "New", so items come out newest first, and the enclosure URL becomes
        // hqUrl.
        server.enqueue(new MockResponse().setBody("<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>News</title>"
                + "<item><title>Old</title><pubDate>Tue, 10 Jun 2003 04:00:00 GMT</pubDate></item>"
                + "<item><title>New</title><pubDate>Wed, 11 Jun 2003 04:00:00 GMT</pubDate><guid>n2</guid>"
                + "<enclosure url=\"http://localhost/n2.mp3\" type=\"audio/mpeg\" length=\"12\"/></item></channel></rss>"));
        // Each placeholder is expected to be filled before the request: area name from the current
        // app area, latitude and longitude from the device location, and the device id from
        // ANDROID_ID.
        news.url = "http://" + server.getHostName() + ":" + server.getPort() + "/news.xml?area=#AREANAME#&lat=#LAT#&lon=#LONG#&device=#DEVICEID#";
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        // Area is an inner class of AreaConfig, which is itself inner to ATStartup, hence the
        // chained new.
        ATStartup.AreaConfig.Area area = new ATStartup().new AreaConfig().new Area();
        area.name = "North";
        app.getCurrentAppAreaObservable().set(area);
        LocalDevice.locate(app, 48.5, 2.25);

        ATRSSFeed rss = ATRSSFeed.newInstance(app, station, feature, news, 0);
        rss.loadFeed();
        // takeRequest returns the single request the RSS load made, so its filled-in query can be
        // checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("North", request.getRequestUrl().queryParameter("area"));
        assertEquals("48.5", request.getRequestUrl().queryParameter("lat"));
        assertEquals("2.25", request.getRequestUrl().queryParameter("lon"));
        assertEquals("dev1", request.getRequestUrl().queryParameter("device"));
        ArrayList<ATRSSItem> items = ATRSSFeed.getItemsForFeature(feature);
        assertEquals("New", items.get(0).title);
        assertEquals("http://localhost/n2.mp3", items.get(0).hqUrl);
        assertEquals(2, items.size());

        ATStartup.Station.Feature.Feed videos = feature.new Feed();
        // The video parser reads the id from yt:videoId, the title from media:title and contentUrl
        // from the url of media:content.
        videos.url = serve("<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<entry><yt:videoId>v1</yt:videoId><published>2020-01-02T03:04:05+00:00</published>"
                + "<media:group><media:title>Clip</media:title><media:content url=\"http://localhost/v1\"/></media:group></entry></feed>");
        ATYouTubeFeed youTube = ATYouTubeFeed.newInstance(app, station, feature, videos, 1);
        youTube.loadFeed();
        // Video items are stored per feature and feed, so the same pair is used to read them back.
        ATYouTubeItem video = ATYouTubeFeed.getItemsForFeatureFeed(feature, videos).get(0);
        assertEquals("v1", video.id);
        assertEquals("Clip", video.title);
        assertEquals("http://localhost/v1", video.contentUrl);
    }

    @Test
    public void socialGamesAdvertsAndHeroSlidesParse() throws Exception {
        // The second post has only an id, yet it must still be counted, so missing fields do not
        // drop an item.
        ATSocialFeed social = ATSocialFeed.newInstance(app, serve("[{\"id\":\"p1\",\"text\":\"Hello\",\"type\":\"twitter\"},{\"id\":\"p2\"}]"), null, null, 0);
        social.loadFeed();
        assertEquals(2, social.socialItems.size());
        assertEquals("Hello", social.socialItems.get(0).text);

        // The games feed takes its URL from setUrl rather than newInstance, and its requests carry
        // an API key header and a signature.
        ATMGSFeed games = ATMGSFeed.newInstance(app, "key", "secret", "sender");
        games.setUrl(serve("{\"games\":[{\"id\":\"g1\",\"title\":\"Quiz\"}]}"));
        games.loadFeed();
        assertEquals("Quiz", games.gamesList.get(0).title);
        // Requests come back in the order they were made, so the social feed's request is taken
        // first to reach the games one. Only the signature's length is checked, not its value.
        server.takeRequest(); // social
        RecordedRequest gamesRequest = server.takeRequest();
        assertEquals("key", gamesRequest.getHeader("X-Api-Key"));
        assertEquals(64, gamesRequest.getHeader("X-Signature").length());

        ATAdvertFeed adverts = ATAdvertFeed.newInstance(app);
        adverts.setUrl(serve("{\"adverts\":[{\"type\":\"banner\",\"id\":\"12\"},{\"type\":\"mpu\",\"id\":\"13\"}]}"));
        adverts.loadFeed();
        // Lookup goes by the enum's string form, which must match the feed's lowercase "banner".
        // An absent type gives an empty array rather than null.
        assertEquals("12", adverts.getAdvertsByType(ATStartup.AdvertType.BANNER.toString()).getJSONObject(0).getString("id"));
        assertEquals(0, adverts.getAdvertsByType("native").length());

        ATExternalHeroSlideDefFeed hero = ATExternalHeroSlideDefFeed.newInstance(app);
        hero.setUrl(serve("{\"stations\":[{\"stationId\":\"s1\",\"defaultHeroImages\":[{\"type\":\"home2_now_playing\",\"url\":\"http://localhost/h.jpg\"}]}]}"));
        final Object[] slides = new Object[1];
        // The hero feed hands its parsed slides to observers as the argument; the array captures
        // them for the checks below.
        hero.addObserver((o, arg) -> slides[0] = arg);
        hero.loadFeed();
        ATExternalHeroSlides.Station heroStation = ((ATExternalHeroSlides) slides[0]).stations.get(0);
        assertEquals("s1", heroStation.stationId);
        // The type string "home2_now_playing" has to map onto the HOME_TWO_NOW_PLAYING enum
        // constant.
        assertEquals(ATStartup.HeroType.HOME_TWO_NOW_PLAYING, heroStation.defaultHeroImages.get(0).type);
        assertEquals("http://localhost/h.jpg", heroStation.defaultHeroImages.get(0).url);
    }

    @Test
    public void stylesAndLanguagesParse() throws Exception {
        ATStylesFeed styles = ATStylesFeed.newInstance(app, serve("{\"light\":{\"primaryBackgroundColor\":\"#FFFFFF\"},\"dark\":{\"primaryBackgroundColor\":\"#000000\"}}"));
        styles.loadFeed();
        assertEquals("#000000", styles.getStyle(ATStyles.StyleType.DARK).primaryBackgroundColor);
        assertEquals("#FFFFFF", styles.getStyle(ATStyles.StyleType.LIGHT).primaryBackgroundColor);

        ATLanguagesFeed languages = ATLanguagesFeed.newInstance(app, serve("{\"languages\":[{\"code\":\"en\",\"strings\":{\"ok\":\"OK\"}},{\"code\":\"fr\",\"strings\":{\"ok\":\"D'accord\"}}]}"));
        languages.loadFeed();
        // "FR" finds the "fr" entry, so the language lookup ignores case. A language absent from
        // the feed gives null.
        assertEquals("D'accord", languages.getLanguage("FR").strings.ok);
        assertNull(languages.getLanguage("de"));
    }

    @Test
    public void withNothingCachedTheLanguagesComeFromTheBundledFileWithTheConsentTexts() {
        // Port 1 on the loopback address is not served here, so this URL yields no remote data.
        ATLanguagesFeed languages = ATLanguagesFeed.newInstance(app, "http://127.0.0.1:1/languages.json");
        // With both flags true, nothing is found in the cache, so the languages must come from the
        // bundled resource, loaded on the calling thread.
        assertFalse(languages.loadFromCache(true, true));
        languages.loadFromResourceSingleThread(app, languages.getBundledResource(app));
        assertEquals("J'accepte", languages.getLanguage("fr").strings.privacy_consent_accept);
        assertEquals("Aujourd'hui", languages.getLanguage("fr").strings.day_today);
    }
}
