/*
 * Builds analytics events as JSON and posts them on one background thread, holding them in memory
 * until dispatch starts. Every public event method ends in send, which drops the event when there
 * is no URL or its type is filtered out, stamps it with the shared state and either queues or
 * posts it. startDispatch flushes the queue once; later events post at once. appStart sets the
 * version and package used by all later events, so events built before it lack them.
 */
package com.renvolia.framework.analytics;

import android.content.Context;
import android.location.Location;

import com.renvolia.framework.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AIM analytics back end: each event is a JSON object (event, timestamp, app, page, data, audio
 * mode, last location) POSTed to the configured URL. Events wait in a queue until startDispatch;
 * without a URL nothing is sent. initEnabledEventTypes limits the events to those named.
 */
public class AimAnalytics {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final OkHttpClient client;
    /**
     * One thread runs the posts in the order they were handed over; each is an independent request
     * with no retry.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Guarded together with dispatching by its own lock; nothing caps its size before
     * startDispatch runs.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * Null means every event type is allowed.
     */
    private Set<String> enabledEventTypes = null;
    private boolean dispatching = false;
    private String appVersion;
    private String packageName;
    private String currentPage;
    private Location currentLocation;

    public AimAnalytics() {
        this(null, null);
    }

    /**
     * The context is not kept; client is null only when url is, and send returns early on a null
     * url, so post never runs without a client.
     */
    public AimAnalytics(String url, Context context) {
        this.url = url;
        this.client = url == null ? null : new OkHttpClient();
    }

    public void initEnabledEventTypes(String commaList) {
        // Spaces are removed before splitting, so "app_start, page_appear" allows exactly
        // app_start and page_appear; a null list lifts the filter again.
        enabledEventTypes = commaList == null ? null : new HashSet<>(Arrays.asList(commaList.replace(" ", "").split(",")));
    }

    public void appStart(String version, String packageName) {
        this.appVersion = version;
        this.packageName = packageName;
        // app_start passes the same filter and queue as any other event, so before startDispatch
        // it simply waits in the queue.
        send("app_start", null, null);
    }

    public void startDispatch() {
        List<JSONObject> pending;
        // Copying and clearing under the lock, then posting outside it, means each event is posted
        // once; a send racing with this may still reach the executor before some queued events.
        synchronized (queue) {
            dispatching = true;
            pending = new ArrayList<>(queue);
            queue.clear();
        }
        for (JSONObject event : pending) post(event);
    }

    public void appStop() { send("app_stop", null, null); }
    public void sessionStart() { send("session_start", null, null); }
    public void sessionStop(String data) { send("session_stop", data, null); }
    public void appEnterBackground() { send("app_enter_background", null, null); }
    public void appEnterForeground() { send("app_enter_foreground", null, null); }
    public void appCrash(String data) { send("app_crash", data, null); }
    public void buttonPress(String buttonName) { send("button_press", buttonName, null); }
    public void advertAppear(String advertId) { send("advert_appear", advertId, null); }
    /**
     * Two-part data is joined with "|" into one data string, so advert a1 with link L sends
     * "a1|L".
     */
    public void advertClick(String advertId, String advertLink) { send("advert_click", advertId + "|" + advertLink, null); }
    public void volumeUp(float amount) { send("volume_up", String.valueOf(amount), null); }
    public void volumeDown(float amount) { send("volume_down", String.valueOf(amount), null); }
    public void social(String network, String target) { send("social", network + "|" + target, null); }
    public void dataSourceError(String dataSource, String errorMessage) { send("data_source_error", dataSource + "|" + errorMessage, null); }

    public void pageDidAppear(String page) {
        // Set before the event is built, so page_appear and every later event carry this page;
        // pageWillDisappear does not clear it.
        currentPage = page;
        send("page_appear", page, null);
    }

    public void pageWillDisappear(String page) {
        send("page_disappear", page, null);
    }

    /**
     * Changes only the location attached to later events; nothing is sent.
     */
    public void setCurrentLocation(Location location) {
        currentLocation = location;
    }

    public void locationUpdate(Location location) {
        currentLocation = location;
        send("location_update", null, null);
    }

    public void streamStart(String streamUrl, AudioMode mode) { send("stream_start", streamUrl, mode); }
    public void streamStop(String duration, AudioMode mode) { send("stream_stop", duration, mode); }
    public void streamError(String streamUrl, String station, AudioMode mode) { send("stream_error", streamUrl + "|" + station, mode); }
    public void podcastStart(String podcastName, AudioMode mode) { send("podcast_start", podcastName, mode); }
    public void podcastStop(String duration, AudioMode mode) { send("podcast_stop", duration, mode); }

    private void send(String eventType, String data, AudioMode mode) {
        // The URL and filter checks come before any JSON work, so dropped events cost nothing.
        if (url == null || (enabledEventTypes != null && !enabledEventTypes.contains(eventType))) return;
        JSONObject event = new JSONObject();
        try {
            // org.json removes a key when its value is null, so missing version, package, page,
            // data or audio mode leave those keys out rather than sending null.
            event.put("event", eventType)
                    .put("timestamp", System.currentTimeMillis())
                    .put("app_version", appVersion)
                    .put("package", packageName)
                    .put("page", currentPage)
                    .put("data", data)
                    .put("audio_mode", mode == null ? null : mode.name());
            // The last known location is attached to every later event, not only to
            // location_update.
            if (currentLocation != null) {
                event.put("latitude", currentLocation.getLatitude()).put("longitude", currentLocation.getLongitude());
            }
        } catch (JSONException e) {
            Log.e("AIM analytics event " + eventType, e);
            return;
        }
        // Checks dispatching under the lock startDispatch uses, so no event can be queued after
        // the queue was copied and cleared.
        synchronized (queue) {
            if (!dispatching) {
                queue.add(event);
                return;
            }
        }
        post(event);
    }

    private void post(JSONObject event) {
        sender.execute(() -> {
            // Each event is one POST of its JSON text, built on the sender thread.
            Request request = new Request.Builder().url(url).post(RequestBody.create(event.toString(), JSON)).build();
            try (Response response = client.newCall(request).execute()) {
                // Failed responses and IO errors are only logged; the event is dropped, not queued
                // again.
                if (!response.isSuccessful()) Log.w("AIM analytics: HTTP " + response.code());
            } catch (IOException e) {
                Log.w("AIM analytics not sent: " + e.getMessage());
            }
        });
    }
}
