/*
 * Points the given mock server at an inline start-up whose feed URLs lead back to the same server,
 * then prepares the device and launches the app's intro. The caller's map supplies the feed
 * bodies. The start-up, styles, languages and analytics bodies are added to it here, overwriting
 * any the caller put for those paths. Each request is looked up in the map when it arrives, with
 * its query stripped, and unmatched paths get 404.
 */
package com.renvolia.apptemplate;

import com.renvolia.apptemplate.controller.ATApplication;

import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves a start-up (login optional; two stations; contacts and news, videos, social, tracks,
 * other-apps and login-locked news features on the first) from a local server, with the other
 * bodies keyed by path, and launches the app, whose intro loads it and the first station's feeds.
 */
public class TestStartup {

    public static void startUp(MockWebServer server, final Map<String, String> bodies) throws Exception {
        final ATApplication app = ATApplication.getInstance();
        // The trailing slash is removed so host + "/news.xml" gives a single slash.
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
        // Added after the dispatcher is set, which works because the map is read per request and
        // nothing is requested before launch.
        bodies.put("/styles.json", "{}");
        bodies.put("/languages.json", "{}");
        bodies.put("/analytics.json", "{}");
        fr.beltetia.sweetfm.LocalDevice.prepare(app, host);
        // The intent that launch returns is dropped here.
        StartUpServer.launch();
    }
}
