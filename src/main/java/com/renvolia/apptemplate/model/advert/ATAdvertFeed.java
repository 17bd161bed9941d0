/*
 * Reads the whole body into a string, checks that it parses as a JSON object, and keeps the raw
 * text. That text is what observers receive and what the cache stores, and a cached copy restores
 * it. getAdvertsByType parses the kept text again on every call and filters it by the type field.
 */
package com.renvolia.apptemplate.model.advert;

import android.content.Context;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The AIM ad server's adverts, {"adverts":[{"type":"banner",...},...]}. Observers get the JSON
 * text, or the exception when it can't be read.
 */
public class ATAdvertFeed extends JSONFeed<String> implements ATFeedUtils.FeedType {

    private String json;

    /** Refreshed at the app's content feed rate. */
    public ATAdvertFeed(ATApplication app) {
        // With a null app the feed keeps its default interval.
        if (app != null) setUpdateInterval(app.getContentFeedUpdateRate());
    }

    public static ATAdvertFeed newInstance(ATApplication app) {
        ATAdvertFeed feed = new ATAdvertFeed(app);
        feed.setCache(app, true);
        return feed;
    }

    @Override
    public void parseData(InputStream is) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reading stops when read returns 0 or -1, the stream's end marker.
            for (int n; (n = is.read(buffer)) > 0; ) out.write(buffer, 0, n);
            String text = out.toString(StandardCharsets.UTF_8.name());
            // Parsing here only checks that the text is valid JSON; a top-level array fails, and
            // on any failure json keeps its previous text.
            new JSONObject(text);
            json = text;
        } catch (IOException | JSONException e) {
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(json);
    }

    @Override
    protected void onCachedResult(String cached) {
        if (cached != null) json = cached;
        setChanged();
        // On a cache miss, json keeps its earlier value and observers get an exception instead of
        // text.
        notifyObservers(cached != null ? cached : new Exception("No cached adverts"));
    }

    @Override
    protected String getResultForCache() {
        return json;
    }

    /** The adverts of that type, in feed order; empty when there are none. */
    public JSONArray getAdvertsByType(String type) {
        JSONArray matches = new JSONArray();
        // Before any data has arrived this returns an empty array, never null.
        if (json == null) return matches;
        try {
            JSONArray adverts = new JSONObject(json).optJSONArray("adverts");
            for (int i = 0; adverts != null && i < adverts.length(); i++) {
                JSONObject advert = adverts.optJSONObject(i);
                // optString returns "" when type is missing, so those adverts never match a
                // non-empty type; the match ignores case, so "Banner" matches "banner", and a null
                // type matches nothing.
                if (advert != null && advert.optString("type").equalsIgnoreCase(type)) matches.put(advert);
            }
        } catch (JSONException e) {
            return matches;
        }
        return matches;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        ATAdvertFeed feed = newInstance(app);
        // The copy fetches from the same URL as this feed.
        feed.setUrl(url);
        return feed;
    }

    @Override
    public int getBundledResource(Context context) {
        return 0;
    }

    @Override
    public void cleanUp(ATApplication app) {
        stopFeed();
        deleteObservers();
    }
}
