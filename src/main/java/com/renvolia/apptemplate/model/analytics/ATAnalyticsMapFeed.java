package com.renvolia.apptemplate.model.analytics;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

/** The analytics mapping file the app names (getAnalyticsMappingFileUrl). */
public class ATAnalyticsMapFeed extends ATGsonFeed<ATAnalyticsMap> {

    public ATAnalyticsMap map;

    public ATAnalyticsMapFeed() {
        super(ATAnalyticsMap.class);
    }

    public static ATAnalyticsMapFeed newInstance(ATApplication app) {
        ATAnalyticsMapFeed feed = new ATAnalyticsMapFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUrl(app.getAnalyticsMappingFileUrl());
        return feed;
    }

    @Override
    protected void onParsed(ATAnalyticsMap parsed) {
        result = map = parsed;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app);
    }
}
