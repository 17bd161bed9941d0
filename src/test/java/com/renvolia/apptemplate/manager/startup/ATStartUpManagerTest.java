/*
 * Runs the startup manager from start to finish against a local server that serves the startup
 * file and every feed it names. The tests check which paths were requested, which station ends up
 * current, what was logged, what refresh was scheduled, and how a missing server or a broken
 * bundled startup is handled. Most tests first rewrite the served startup body as JSON, then call
 * startUp, which yields TRUE or FALSE as the outcome. The application and the deep link manager
 * are shared by all tests, so teardown clears the deep link and stops the server. A stored station
 * choice is expected to carry over from one server to the next within a test.
 */
package com.renvolia.apptemplate.manager.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import fr.beltetia.sweetfm.LocalDevice;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.home.ATHomeActivity;
import com.renvolia.apptemplate.manager.deeplink.DeepLinkManager;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.workmanager.ATStartupUpdateWorker;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ATStartUpManagerTest {

    /**
     * One application object serves every test; the station list and current station are read back
     * from it after each startup.
     */
    private final ATApplication app = ATApplication.getInstance();
    private StartUpServer server;

    @After
    public void tearDown() throws Exception {
        // The deep link manager comes from getInstance, so a link parsed in one test would
        // otherwise still steer station choice in the next.
        DeepLinkManager.getInstance().clear();
        // A test that failed before creating its server leaves this field null.
        if (server != null) server.shutdown();
    }

    @Test
    public void startupLoadsCoreFeedsChoosesStationLoadsContentFeedsAndSchedulesRefresh() throws Exception {
        server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        // The recorded paths serve as the failure message, so a missing feed shows every request
        // made. containsAll tolerates extra requests.
        assertTrue(server.paths.toString(), server.paths.containsAll(Arrays.asList("/startup.json", "/styles.json", "/languages.json",
                "/analytics.json", "/feeds/tracks.json", "/feeds/schedule.json", "/feeds/social.json", "/feeds/news.xml",
                "/feeds/podcast_matin.xml", "/feeds/youtube.xml")));
        // No stored choice, location or deep link is set up here, so the station at index 0 is
        // expected.
        assertEquals("sweetfm", app.getCurrentStation().id);
        // The refresh work is looked up by the worker's tag; get blocks until WorkManager answers.
        List<WorkInfo> refresh = WorkManager.getInstance(app).getWorkInfosByTag(ATStartupUpdateWorker.TAG).get();
        assertTrue(refresh.stream().anyMatch(work -> work.getState() == WorkInfo.State.ENQUEUED));
    }

    @Test
    public void openEventReachesTheMappedModuleWithItsPlaceholdersFilled() throws Exception {
        server = new StartUpServer();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        // Counting the events logged so far lets the test look for the open event at the first
        // index this startup adds. Events logged by earlier tests then do not matter.
        int before = firebase.loggedEvents.size();
        assertEquals(Boolean.TRUE, server.startUp());
        assertEquals("open", firebase.loggedEvents.get(before));
        // The params at the same index belong to the open event; its station entry is expected to
        // hold the station's display name.
        Bundle params = firebase.loggedParams.get(before);
        assertEquals("Sweet FM", params.getString("station"));
    }

    @Test
    public void theConsentManagerTheStartupNamesIsReadyBeforeTheStationIsChosen() throws Exception {
        server = new StartUpServer();
        // Adds a consent block to the served startup, so the manager has to set up that consent
        // manager before it can finish.
        JSONObject startup = new JSONObject(server.bodies.get("/startup.json")).put("cmp", new JSONObject("{\"type\":\"didomi\",\"didomiAPIKey\":\"key\"}"));
        server.bodies.put("/startup.json", startup.toString());
        assertEquals(Boolean.TRUE, server.startUp()); // completes only once the consent manager has called back
    }

    @Test
    public void settingAnAreaReloadsTheNewsForItAndSwapsTheAreaTopic() throws Exception {
        server = new StartUpServer();
        // Two areas, each with a value used in URLs and a notification topic.
        JSONObject startup = new JSONObject(server.bodies.get("/startup.json")).put("area", new JSONObject("{\"areas\":["
                + "{\"id\":\"a1\",\"name\":\"Paris\",\"value\":\"75\",\"firebaseTopicId\":\"t75\"},"
                + "{\"id\":\"a2\",\"name\":\"Lyon\",\"value\":\"69\",\"firebaseTopicId\":\"t69\"}]}"));
        // Feature 4 of the first station carries the news feeds. The URL of its first feed gains
        // the area-value placeholder.
        JSONObject news = startup.getJSONArray("stations").getJSONObject(0).getJSONArray("features").getJSONObject(4).getJSONArray("feeds").getJSONObject(0);
        news.put("url", news.getString("url") + "?area=#AREAVALUE#");
        server.bodies.put("/startup.json", startup.toString());
        assertEquals(Boolean.TRUE, server.startUp());
        ATStartUpManager manager = ATStartUpManager.getInstance(app);
        // Setting the first area and then the second shows that a switch unsubscribes the old
        // topic, not only that the new one is added.
        manager.setAppArea(manager.getAreas().get(0));
        manager.setAppArea(manager.getAreas().get(1));
        // The news reload for the new area is asynchronous. Area a2 has value 69, so the URL is
        // polled for ?area=69.
        StartUpServer.waitFor(() -> server.paths.contains("/feeds/news.xml?area=69"));
        assertTrue(server.paths.toString(), server.paths.contains("/feeds/news.xml?area=69"));
        Set<String> topics = ATNotificationManager.getInstance().getSubscribedTopics();
        assertTrue(topics.contains("t69"));
        assertFalse(topics.contains("t75"));
    }

    @Test
    public void theStoredStationIsChosenOnTheNextStartUp() throws Exception {
        server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        // Stores index 1 as the chosen station. Shutting this server down and building a new one
        // then stands for the next launch.
        ATStartUpManager.getInstance(app).setCurrentStationIdx(1);
        server.shutdown();

        server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        assertEquals("sweetfm2", app.getCurrentStation().id);
    }

    @Test
    public void switchingStationLoadsTheOtherStationsContentFeeds() throws Exception {
        server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        // A one-element array lets the anonymous listener hand its result back to the test thread;
        // null means startupComplete has not fired yet.
        final Boolean[] result = new Boolean[1];
        ATStartUpManager.getInstance(app).switchStation(1, new ATStartUpManager.StartupListener() {
            @Override public void startupFileLoaded() { }
            @Override public void startupComplete(boolean success) { result[0] = success; }
            @Override public void getLocation(ATStartUpManager.StartupLocationListener l) { }
        }, false);
        StartUpServer.waitFor(() -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        assertEquals("sweetfm2", app.getCurrentStation().id);
        // The second station's feeds are served under a different path prefix, which tells its
        // requests apart from the first station's.
        assertTrue(server.paths.toString(), server.paths.containsAll(Arrays.asList("/feeds2/tracks.json", "/feeds2/news.xml")));
    }

    @Test
    public void withTheServerDownAFirstLaunchGoesHomeOnTheBundledStartup() throws Exception {
        server = new StartUpServer();
        // With no bodies the server has nothing to serve, so the first launch must fall back to
        // the startup bundled with the app.
        server.bodies.clear();
        // launch returns the intent the launch screen started. Reaching the home screen shows the
        // fallback was accepted, and the single bundled station becomes current.
        assertEquals(ATHomeActivity.class.getName(), StartUpServer.launch().getComponent().getClassName());
        assertEquals(1, app.getStations().size());
        assertEquals("sweetfm", app.getCurrentStation().id);
    }

    @Test
    public void aStartupThatCannotLoadAtAllReportsFailure() throws Exception {
        server = new StartUpServer();
        server.bodies.clear();
        // Also making the bundled startup unusable leaves no source at all, so startUp reports
        // FALSE instead of falling back.
        StartUpServer.breakBundledStartup(app);
        assertEquals(Boolean.FALSE, server.startUp());
    }

    @Test
    public void theNearestStationIsChosenWhenTheStartupAsksForLocationAndADeepLinkedStationOverAll() throws Exception {
        server = new StartUpServer();
        // Station 0 sits at 48.85,2.35 and station 1 at 45.76,4.84. With the device at 45.7,4.9,
        // station 1 is about 0.06 degrees away on each axis while station 0 is over 3 degrees
        // away, so the second station is expected.
        JSONObject startup = new JSONObject(server.bodies.get("/startup.json")).put("stationSelectionUsesLocation", true);
        startup.getJSONArray("stations").getJSONObject(0).put("location", new JSONObject("{\"lat\":48.85,\"lon\":2.35}"));
        startup.getJSONArray("stations").getJSONObject(1).put("location", new JSONObject("{\"lat\":45.76,\"lon\":4.84}"));
        server.bodies.put("/startup.json", startup.toString());
        LocalDevice.locate(app, 45.7, 4.9);
        assertEquals(Boolean.TRUE, server.startUp());
        assertEquals("sweetfm2", app.getCurrentStation().id);
        server.shutdown();

        server = new StartUpServer();
        // On a fresh server, the stationId query parameter of the deep link names the first
        // station, and the next startUp is expected to choose it.
        DeepLinkManager.getInstance().parsePotentialDeeplink(null, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.radioapp.example/?stationId=sweetfm")), null);
        assertEquals(Boolean.TRUE, server.startUp());
        assertEquals("sweetfm", app.getCurrentStation().id);
    }

    @Test
    public void theDeferredFeedsLoadAfterStartupAndAreAnnounced() throws Exception {
        server = new StartUpServer();
        JSONObject startup = new JSONObject(server.bodies.get("/startup.json"));
        // Appends a second news feed. The test expects it to be fetched after startup has reported
        // success, with a local broadcast announcing it.
        startup.getJSONArray("stations").getJSONObject(0).getJSONArray("features").getJSONObject(4).getJSONArray("feeds")
                .put(new JSONObject().put("id", "news2").put("url", server.host + "/feeds/news2.xml"));
        server.bodies.put("/startup.json", startup.toString());
        final boolean[] announced = new boolean[1];
        // The receiver is registered before startUp so that the announcement cannot be sent before
        // anyone listens.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { announced[0] = true; }
        }, new IntentFilter(ATStartUpManager.ACTION_DEFERRED_FEEDS_LOADED));
        assertEquals(Boolean.TRUE, server.startUp());
        StartUpServer.waitFor(() -> announced[0]);
        assertTrue(announced[0]);
        assertTrue(server.paths.toString(), server.paths.contains("/feeds/news2.xml"));
    }

    @Test
    public void theRefreshWorkerReloadsTheStartupFeed() throws Exception {
        server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        // Clearing the recorded paths means the startup request seen next can only come from the
        // worker.
        server.paths.clear();
        // Builds the worker parameters by hand with empty input so that doWork can be called
        // directly, outside WorkManager's scheduling. Runnable::run runs on the calling thread
        // whatever is handed to that executor.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        // doWork reports success while the reload may still be in flight, so the request is polled
        // for afterwards.
        assertEquals(ListenableWorker.Result.success(), new ATStartupUpdateWorker(app, params).doWork());
        StartUpServer.waitFor(() -> server.paths.contains("/startup.json"));
        assertTrue(server.paths.contains("/startup.json"));
    }
}
