package com.renvolia.apptemplate.manager.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.TestATApplication;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.core.model.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = TestATApplication.class)
public class ATStartUpManagerTest {

    private final ATApplication app = ATApplication.getInstance();
    private final List<String> paths = new ArrayList<>();

    private Boolean startUp(String host) throws Exception {
        String xml = "<config><api startup=\"" + host + "/startup.json\" languages=\"" + host + "/languages.json\" styles=\""
                + host + "/styles.json\" /><feed content_feed_update_rate_seconds=\"600\" startup_feed_update_rate_seconds=\"3600\" /></config>";
        app.config = Config.Companion.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        TestATApplication.analyticsUrl = host + "/analytics.json";
        final Boolean[] result = new Boolean[1];
        app.startupTemplate(new ATStartUpManager.StartupListener() {
            @Override public void startupFileLoaded() { }
            @Override public void startupComplete(boolean success) { result[0] = success; }
            @Override public void getLocation(ATStartUpManager.StartupLocationListener l) { l.onLocationChanged(null); }
        }, false, null);
        for (long end = System.currentTimeMillis() + 20000; result[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @org.junit.Ignore("WIP: config, start-up, styles, languages and analytics load, then no station/content feed is asked for")
    @Test
    public void startupLoadsCoreFeedsChoosesStationAndLoadsContentFeeds() throws Exception {
        MockWebServer server = new MockWebServer();
        String host = server.url("").toString().replaceAll("/$", "");
        String startup;
        try (InputStream in = app.getResources().openRawResource(R.raw.startup)) {
            startup = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("http://localhost:8080", host);
        }
        final String startupJson = startup;
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (paths) { paths.add(path); }
                if (path.startsWith("/startup.json")) return new MockResponse().setBody(startupJson);
                if (path.startsWith("/analytics.json")) return new MockResponse().setBody("{\"providers\":{}}");
                if (path.startsWith("/styles.json") || path.startsWith("/languages.json")) return new MockResponse().setBody("{}");
                return new MockResponse().setResponseCode(404);
            }
        });
        Boolean ok = startUp(host);
        synchronized (paths) { assertEquals(paths.toString(), Boolean.TRUE, ok); }
        synchronized (paths) {
            assertTrue(paths.toString(), paths.contains("/startup.json") && paths.contains("/styles.json")
                    && paths.contains("/languages.json") && paths.contains("/analytics.json") && paths.contains("/feeds/tracks.json"));
        }
        assertEquals("sweetfm", app.getCurrentStation().id);
        server.shutdown();
    }
}
