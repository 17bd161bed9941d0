/*
 * Checks which analytics events the app emits, using StartUpServer for the start-up and a tailored
 * analytics mapping. The first test shows a mapped screen, binds the streaming service by hand and
 * plays the current station live until it is playing. It then stops the stream and expects exactly
 * the view, start and stop names in order. The second adds a tracker entry to the start-up, serves
 * the local server's own analytics mapping, and reads the tracker's last logged screen view for
 * the tracks feature.
 */
package com.renvolia.apptemplate.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.alarm.ATAlarmActivity;
import com.renvolia.apptemplate.controller.activity.feature.ATFeatureActivity;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import fr.beltetia.sweetfm.StreamingService;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ATAnalyticsTest {

    private final ATApplication app = ATApplication.getInstance();

    @Test
    public void aShownScreenSendsItsMappedPageViewAndALivePlayItsStartAndDuration() throws Exception {
        StartUpServer server = new StartUpServer();
        LocalServer streams = new LocalServer(LocalServer.FILES);
        // Stream URLs are moved from the start-up server to the LocalServer that serves the stream
        // files; the "\/" escapes are undone first so the URL prefix can match.
        server.bodies.put("/startup.json", server.bodies.get("/startup.json").replace("\\/", "/").replace(server.host + "/streams/", streams.baseUrl() + "/streams/"));
        // #SCREEN_NAME# and #STATION_NAME# are filled in by the app: ATAlarmActivity maps to the
        // screen name "alarm", giving the event "view alarm".
        server.bodies.put("/analytics.json", "{\"screen_names\":{\"ATAlarmActivity\":{\"name\":\"alarm\"}},\"providers\":{\"firebase\":{\"event_mappings\":{"
                + "\"screen_view\":{\"name\":\"view #SCREEN_NAME#\"},\"stream_start\":{\"name\":\"start #STATION_NAME#\"},\"stream_duration\":{\"name\":\"stop\"}}}}}");
        try {
            assertEquals(Boolean.TRUE, server.startUp());
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
            // Only events logged after this point are compared, so start-up's own events do not
            // count.
            int before = firebase.loggedEvents.size();
            Robolectric.buildActivity(ATAlarmActivity.class).setup();

            // Android's part: the live service that the app binds
            Intent bind = new Intent(app, StreamingService.class);
            IBinder binder = Robolectric.buildService(StreamingService.class, bind).create().get().onBind(bind);
            // Every connection the app has bound is handed this service instance's binder, so the
            // app talks to the service built here.
            for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
                connection.onServiceConnected(new ComponentName(app, StreamingService.class), binder);
            }
            app.startLivePlayback(app.getCurrentStation());
            // At most 400 rounds, each advancing looper time 10 ms and sleeping 5 ms of real time.
            for (int i = 0; i < 400 && app.getPlayerState() != PlayerState.PLAYING; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the player's clock runs with the main looper's
                Thread.sleep(5);
            }
            app.stopStreaming();

            // Exactly these three names in this order; the station name in the start event comes
            // from the bundled start-up's first station.
            assertEquals(Arrays.asList("view alarm", "start Sweet FM", "stop"), firebase.loggedEvents.subList(before, firebase.loggedEvents.size()));
        } finally {
            server.shutdown();
            streams.stop();
        }
    }

    @Test
    public void aFeatureScreenGoesToAnalyticsUnderTheFeaturesNameThatTheLocalServersMapGivesIt() throws Exception {
        StartUpServer server = new StartUpServer();
        // Adds one tracker of type atInternet to the start-up so the app sends screen views to it.
        server.bodies.put("/startup.json", new JSONObject(server.bodies.get("/startup.json")).put("analytics", new JSONArray("[{\"type\":\"atInternet\",\"accountId\":\"600000\"}]")).toString());
        // LocalServer.content is given this server's host, so the mapping it returns, feature
        // names included, refers to this server.
        server.bodies.put("/analytics.json", new String(LocalServer.content(LocalServer.FILES, "/analytics.json", server.host), StandardCharsets.UTF_8));
        try {
            assertEquals(Boolean.TRUE, server.startUp());
            // The activity is opened on the tracks feature's index in the loaded start-up.
            Robolectric.buildActivity(ATFeatureActivity.class, new Intent(app, ATFeatureActivity.class)
                    .putExtra(ATFeatureActivity.EXTRA_FEATURE_IDX, app.getIndexOfFeature(app.getFeature(ATStartup.FeatureType.TRACK)))).setup();
            List<ShadowLog.LogItem> views = ShadowLog.getLogsForTag("ATInternet"); // the tracker's screen views
            // Only the last message under the tag is checked: the one logged when the feature
            // screen was shown.
            assertEquals("sendView Titres", views.get(views.size() - 1).msg);
        } finally {
            server.shutdown();
        }
    }
}
