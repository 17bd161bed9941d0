/*
 * Test helper that serves a modified copy of the app's bundled start-up from a MockWebServer and
 * runs the app's start-up against it. The constructor rewrites the bundled start-up's local base
 * URL to the server's. It also gives the first station a bearer, adds a second station cloned from
 * it with its feeds moved to /feeds2/, and fills the path-keyed bodies; any other path gets 404.
 * Tests may change bodies afterwards, since each request looks its body up afresh. paths records
 * every request.
 */
package com.renvolia.apptemplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.work.WorkManager;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.workmanager.ATStartupUpdateWorker;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import fr.beltetia.sweetfm.IntroActivity;
import fr.beltetia.sweetfm.LocalDevice;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The host's part for start-up tests: a local server with the bundled start-up (a second station
 * and an FM bearer added) and the feeds it names, the device (LocalDevice), and startupTemplate run
 * until it reports.
 */
public class StartUpServer {

    /**
     * Written from the server's dispatcher threads while the test reads them, hence the
     * thread-safe list and map.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final MockWebServer web = new MockWebServer();
    /**
     * Declared after web because field initializers run in order; the trailing slash is cut so
     * paths can be appended as host + "/...".
     */
    public final String host = web.url("").toString().replaceAll("/$", "");
    private final ATApplication app = ATApplication.getInstance();

    public StartUpServer() throws Exception {
        JSONObject startup;
        try (InputStream in = app.getResources().openRawResource(R.raw.startup)) {
            // The \A delimiter makes next() return the whole stream as one string.
            startup = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("http://localhost:8080", host));
        }
        JSONObject first = startup.getJSONArray("stations").getJSONObject(0);
        first.put("bearers", new org.json.JSONArray("[{\"frequency\":\"10150\",\"cost\":1}]"));
        // The first station is reserialised and its "\/" escapes undone so "/feeds/" can match,
        // then copied under a new id and name.
        JSONObject second = new JSONObject(first.toString().replace("\\/", "/").replace("/feeds/", "/feeds2/")).put("id", "sweetfm2").put("name", "Sweet FM 2");
        startup.getJSONArray("stations").put(second);
        bodies.put("/startup.json", startup.toString());
        bodies.put("/styles.json", "{}");
        bodies.put("/languages.json", "{}");
        bodies.put("/analytics.json", "{\"providers\":{\"firebase\":{\"event_mappings\":{\"session_start\":"
                + "{\"name\":\"open\",\"parameters\":{\"station\":\"#STATION_NAME#\"}}}}}}");
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // The query string is stripped before lookup, so "/startup.json?x=1" is served the
                // /startup.json body.
                String body = bodies.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });

        LocalDevice.prepare(app, host); // the configuration's api entries point at this server
    }

    public void shutdown() throws Exception {
        cancelRefreshWork(app);
        web.shutdown();
    }

    /**
     * For a test's end: start-up's refresh work has its first run at once, and one left pending would
     * restart (and so break) the next start-up's feed mid-load.
     */
    public static void cancelRefreshWork(ATApplication app) throws Exception {
        // Blocks until the cancellation has taken effect, then idles the main looper so queued
        // follow-up work runs before the next test.
        WorkManager.getInstance(app).cancelAllWorkByTag(ATStartupUpdateWorker.TAG).getResult().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bundled start-up that no longer parses: the application's resources serve R.raw.startup unreadable. */
    public static void breakBundledStartup(ATApplication app) throws Exception {
        Resources real = app.getResources();
        // Replaces the base context's private mResources field, so every later getResources call
        // on that context sees the override; nothing here restores it.
        Field resources = app.getBaseContext().getClass().getDeclaredField("mResources");
        resources.setAccessible(true);
        resources.set(app.getBaseContext(), new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override public InputStream openRawResource(int id) {
                // Only R.raw.startup is swapped for the bytes of "not json"; every other id goes
                // to the real resources.
                return id == R.raw.startup ? new ByteArrayInputStream("not json".getBytes()) : super.openRawResource(id);
            }
        });
    }

    /** Runs the start-up as the intro does; returns what startupComplete reported, null if it never did. */
    public Boolean startUp() throws Exception {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals.
        final Boolean[] result = new Boolean[1];
        app.startupTemplate(new ATStartUpManager.StartupListener() {
            @Override public void startupFileLoaded() { }
            @Override public void startupComplete(boolean success) { result[0] = success; }
            // Answers the location request at once with null, so start-up does not wait for a real
            // location.
            @Override public void getLocation(ATStartUpManager.StartupLocationListener l) { l.onLocationChanged(null); }
        }, false, null);
        // If startupComplete never comes, this gives up after 20 seconds and null is returned.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /**
     * The launcher's tap on a device prepared by LocalDevice: the app's intro runs its start-up;
     * returns the intent of the screen the intro goes on to, null if it finished without one.
     */
    public static Intent launch() throws InterruptedException {
        Activity intro = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs for up to 30 seconds, advancing the main looper 100 ms per round, and stops once
        // the intro is finishing or has started another activity.
        for (long end = System.currentTimeMillis() + 30000; !intro.isFinishing() && shadowOf(intro).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getNextStartedActivity also consumes the intent, unlike the peek used in the loop.
        return shadowOf(intro).getNextStartedActivity();
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper each time; it returns
     * silently on timeout, so callers must check the condition themselves.
     */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
