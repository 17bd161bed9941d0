/*
 * Serves a full app configuration from a local server and launches the app against it. The
 * start-up declares one station with an on-demand feature of two RSS feeds plus a search URL, and
 * a schedule feature. The server also answers languages, styles, analytics, the feeds, search, the
 * schedule and audio files. The constructor starts the server, points LocalDevice at its address
 * and only then launches, so every request made by start-up reaches this dispatcher. Tests call
 * bindOnDemandService once the app has bound the on-demand service, and call shutdown at the end.
 */
package com.renvolia.apptemplate.controller.activity;



import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.StartUpServer;

import com.renvolia.framework.player.PlayerTestSupport;

import fr.beltetia.sweetfm.LocalDevice;
import fr.beltetia.sweetfm.OnDemandService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Start-up, languages, podcast and schedule feeds served from a local server; the app is launched and its intro loads them.
 */
public class ScreenFeeds {

    /**
     * Started on a free loopback port in the constructor; every URL the dispatcher writes uses
     * that port.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * The application instance that LocalDevice is prepared with and that the on-demand service is
     * bound to.
     */
    public final ATApplication app = ATApplication.getInstance();
    /** The episodes the first channel's feed serves. */
    public volatile String[] shows = {"Monday show", "Tuesday show"};

    /**
     * Builds an RSS body with one item per title. The guid equals the title, and the enclosure
     * points at base/i.wav, which the dispatcher's .wav branch serves.
     */
    private static String rss(String base, String... titles) {
        StringBuilder xml = new StringBuilder("<rss><channel><title>Podcast</title>");
        for (int i = 0; i < titles.length; i++) {
            // The pubDate day is "0" followed by i + 1, so the first item gets day 01 and the
            // second gets day 02, and the items stay in order by date.
            xml.append("<item><title>").append(titles[i]).append("</title><guid>").append(titles[i]).append("</guid><pubDate>0")
                    .append(i + 1).append(" Jan 2021 08:00:00 GMT</pubDate><enclosure url=\"").append(base).append("/").append(i)
                    .append(".wav\" type=\"audio/wav\" length=\"60\"/></item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    /** Today at the given time, so the current episode spans the whole day at any hour of a run. */
    private static String time(String hms) {
        // Uses the JVM's default time zone, so time("23:59:59") is the last second of the local
        // day on which the test runs.
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.ENGLISH).format(new Date()) + hms;
    }

    /** Android's part of the on-demand service: created and bound to the app, ready for the intent the app starts it with. */
    public ServiceController<OnDemandService> bindOnDemandService() {
        // Creates the service and calls onBind directly, because Robolectric does not connect
        // bound services by itself.
        Intent bind = new Intent(app, OnDemandService.class);
        ServiceController<OnDemandService> service = Robolectric.buildService(OnDemandService.class, bind).create();
        IBinder binder = service.get().onBind(bind);
        // Hands the same binder to every connection the app has registered, so this must run after
        // the app has called bindService, or no connection receives it.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, OnDemandService.class), binder);
        }
        // Returned so the test can drive the rest of the service's life cycle, such as the start
        // intent.
        return service;
    }

    /** The test's end: start-up's pending refresh work cancelled, then the server stopped. */
    public void shutdown() throws Exception {
        // Cancelled before the server stops, so that pending refresh work does not request URLs on
        // a closed port.
        StartUpServer.cancelRefreshWork(app);
        server.shutdown();
    }

    public ScreenFeeds() throws Exception {
        // Matches on path prefixes in order. Anything unmatched gets a 404, so a request the
        // configuration does not expect shows up as a failed load and not as a made-up body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Rebuilt on every request from the bound port, so the URLs written into responses
                // always point back to this server.
                String base = "http://127.0.0.1:" + server.getPort();
                // The second feed has no downloadParameters. The #QUERY# placeholder in searchUrl
                // is what the /search branch reads back as the q parameter.
                if (path.startsWith("/startup")) return new MockResponse().setBody("{\"languageCode\":\"en\",\"login\":{\"loginApp\":\"optional\"},\"stations\":[{\"id\":\"s1\",\"features\":["
                        + "{\"type\":\"ondemand\",\"id\":\"screen-od\",\"title\":\"Podcasts\",\"searchUrl\":\"" + base + "/search?q=#QUERY#\",\"feeds\":["
                        + "{\"title\":\"Shows\",\"url\":\"" + base + "/shows.xml\",\"downloadParameters\":\"src=app\"},{\"title\":\"News\",\"url\":\"" + base + "/news.xml\"}]},"
                        + "{\"type\":\"schedule\",\"id\":\"sc\",\"title\":\"Schedule\",\"url\":\"" + base + "/schedule.json\"}]}]}");
                if (path.startsWith("/languages")) return new MockResponse().setBody("{\"languages\":[{\"code\":\"en\",\"strings\":{\"podcasts_episodes\":\"episodes\","
                        + "\"schedule_programme_onair\":\"On air\",\"catchup_latest_episodes\":\"Latest\",\"day_today\":\"Today\",\"day_yesterday\":\"Yesterday\",\"day_tomorrow\":\"Tomorrow\"}}]}");
                if (path.startsWith("/styles") || path.startsWith("/analytics")) return new MockResponse().setBody("{}");
                // Reads the volatile field on each request, so a test can change the episodes
                // between refreshes and the server thread sees the new array.
                if (path.startsWith("/shows")) return new MockResponse().setBody(rss(base, shows));
                if (path.startsWith("/news")) return new MockResponse().setBody(rss(base, "Headlines"));
                // Echoes the query, so searching for "x" returns one episode titled "Found x".
                if (path.startsWith("/search")) return new MockResponse().setBody(rss(base, "Found " + request.getRequestUrl().queryParameter("q")));
                // "old" lasts one second from midnight and "now" runs from 00:00:01 to 23:59:59
                // today, so at any time of day except the first second, "Lunch" is the episode on
                // air and "Breakfast" is already past.
                String schedule = "{\"episodes\":[{\"id\":\"old\",\"title\":\"Breakfast\",\"seriesId\":\"s\",\"catchupAudioUrl\":\"" + base + "/old.wav\",\"startTime\":\""
                        + time("00:00:00") + "\",\"endTime\":\"" + time("00:00:01") + "\"},{\"id\":\"now\",\"title\":\"Lunch\",\"seriesId\":\"s\",\"description\":\"Midday show\",\"catchupAudioUrl\":\"" + base + "/now.wav\",\"startTime\":\""
                        + time("00:00:01") + "\",\"endTime\":\"" + time("23:59:59") + "\"}]}";
                if (path.startsWith("/schedule")) return new MockResponse().setBody(schedule);
                // Every path ending in .wav gets the same short WAV from PlayerTestSupport, which
                // covers both the feed enclosures and the schedule's catch-up URLs.
                if (path.endsWith(".wav")) return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(PlayerTestSupport.INSTANCE.wav(4, 8000)))
                        .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END); // the player's connection doesn't outlive the test's server
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port, which server.getPort() then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Must run before launch, so the app's start-up requests go to this server.
        LocalDevice.prepare(app, "http://127.0.0.1:" + server.getPort());
        StartUpServer.launch();
    }
}
