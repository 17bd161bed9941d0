package com.renvolia.apptemplate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.startup.ATStartupFeed;

import com.renvolia.apptemplate.utils.ATImageDownloader;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Loads a start-up (login optional; two stations; contacts and news, videos, social, tracks,
 * other-apps and login-locked news features on the first) from a local server, then switches to
 * the first station so its content feeds load from the server's bodies, keyed by path.
 */
public class TestStartup {

    public static void startUp(MockWebServer server, final Map<String, String> bodies) throws Exception {
        final ATApplication app = ATApplication.getInstance();
        final String host = server.url("").toString().replaceAll("/$", "");
        bodies.put("/startup.json", "{\"login\":{\"loginApp\":\"optional\"},\"stations\":[{\"id\":\"s1\",\"name\":\"One\","
                + "\"contact\":{\"telephone\":\"0123\",\"whatsApp\":\"336\",\"email\":\"a@b.c\",\"sms\":{\"prefix\":\"GO\",\"number\":\"456\"},\"recordAudioEmail\":\"rec@b.c\"},\"features\":["
                + "{\"id\":\"news\",\"type\":\"rss\",\"feeds\":[{\"id\":\"n\",\"url\":\"" + host + "/news.xml\"}]},"
                + "{\"id\":\"videos\",\"type\":\"youtube\",\"feeds\":[{\"id\":\"v\",\"url\":\"" + host + "/youtube.xml\"}]},"
                + "{\"id\":\"social\",\"type\":\"social\",\"url\":\"" + host + "/social.json\"},"
                + "{\"id\":\"tracks\",\"type\":\"tracks\",\"url\":\"" + host + "/tracks.json\"},"
                + "{\"id\":\"apps\",\"type\":\"apps\",\"apps\":[{\"title\":\"Other\",\"androidPackageId\":\"com.example.other\",\"googlePlayUrl\":\"https://play.google.com/store/apps/details?id=com.example.other\"}]},"
                + "{\"id\":\"locked\",\"type\":\"rss\",\"loginFeatureVisiblity\":\"locked\",\"feeds\":[{\"id\":\"l\",\"url\":\"" + host + "/news.xml\"}]}]},"
                + "{\"id\":\"s2\",\"name\":\"Two\",\"features\":[]}]}");
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                String body = bodies.get(request.getPath().replaceAll("\\?.*", ""));
                return body != null ? new MockResponse().setBody(body) : new MockResponse().setResponseCode(404);
            }
        });
        final boolean[] done = new boolean[1];
        ATStartUpManager.StartupListener listener = new ATStartUpManager.StartupListener() {
            @Override public void startupFileLoaded() { }
            @Override public void startupComplete(boolean success) { done[0] = true; }
            @Override public void getLocation(ATStartUpManager.StartupLocationListener l) { l.onLocationChanged(null); }
        };
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        fr.beltetia.sweetfm.LocalDevice.workManager(app);
        ATStartUpManager manager = app.getStartUpManager();
        // what startupTemplate would have made before the station's feeds are configured
        Field downloader = ATStartUpManager.class.getDeclaredField("imageDownloader");
        downloader.setAccessible(true);
        downloader.set(manager, new ATImageDownloader(app));
        manager.startupFeed = ATStartupFeed.newInstance(app, host + "/startup.json");
        manager.startupFeed.loadFeed();
        manager.switchStation(0, listener, false);
        for (long end = System.currentTimeMillis() + 10000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
