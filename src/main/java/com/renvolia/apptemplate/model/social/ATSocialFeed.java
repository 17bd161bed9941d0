/*
 * Loads a station's social posts as a top-level JSON array. onParsed keeps socialItems non-null,
 * and getNewFeed rebuilds the feed with the same URL, station, feature and feed index.
 */
package com.renvolia.apptemplate.model.social;

import com.google.gson.reflect.TypeToken;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;

/** A station's social posts, a JSON array of ATSocialItem. */
public class ATSocialFeed extends ATGsonFeed<ArrayList<ATSocialItem>> {

    public ArrayList<ATSocialItem> socialItems = new ArrayList<>();
    private final ATStartup.Station station;
    private final ATStartup.Station.Feature feature;
    private final int feedIdx;

    public ATSocialFeed(ATStartup.Station station, ATStartup.Station.Feature feature, int feedIdx) {
        // A TypeToken is used because a class literal cannot carry the list's element type to
        // Gson.
        super(new TypeToken<ArrayList<ATSocialItem>>() {}.getType());
        this.station = station;
        this.feature = feature;
        this.feedIdx = feedIdx;
    }

    public static ATSocialFeed newInstance(ATApplication app, String url, ATStartup.Station station, ATStartup.Station.Feature feature, int feedIdx) {
        ATSocialFeed feed = new ATSocialFeed(station, feature, feedIdx);
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUpdateInterval(app.getContentFeedUpdateRate());
        feed.setUrl(url);
        return feed;
    }

    @Override
    protected void onParsed(ArrayList<ATSocialItem> parsed) {
        result = parsed;
        // socialItems is never null after a parse; a null array becomes an empty list.
        socialItems = parsed != null ? parsed : new ArrayList<>();
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, url, station, feature, feedIdx);
    }
}
