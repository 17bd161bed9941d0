/*
 * A Gson feed for the analytics mapping. newInstance applies the feed defaults and picks the URL,
 * and onParsed mirrors each parsed or cached map into the public map field.
 */
package com.renvolia.apptemplate.model.analytics;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

/** The analytics mapping file: the configuration's api/analytics_mapping, else the one the app names. */
public class ATAnalyticsMapFeed extends ATGsonFeed<ATAnalyticsMap> {

    public ATAnalyticsMap map;

    public ATAnalyticsMapFeed() {
        super(ATAnalyticsMap.class);
    }

    public static ATAnalyticsMapFeed newInstance(ATApplication app) {
        ATAnalyticsMapFeed feed = new ATAnalyticsMapFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        // Without a config, or without that key, the app's own mapping URL is used.
        String configured = app.config == null ? null : app.config.getValue("api", "analytics_mapping");
        feed.setUrl(configured != null ? configured : app.getAnalyticsMappingFileUrl());
        return feed;
    }

    @Override
    protected void onParsed(ATAnalyticsMap parsed) {
        // Both fields point at the same object, so readers of map and of result see one value.
        result = map = parsed;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        // Builds a new feed each time, so the URL is chosen again from the current config.
        return newInstance(app);
    }
}
