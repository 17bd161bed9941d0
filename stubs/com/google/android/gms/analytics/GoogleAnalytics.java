// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics, not served
// by Maven Central): hands out trackers; hits stay in memory.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        return tracker;
    }

    /**
     * The stub uses the id as the tracking id, while the real one loads that XML config.
     */
    public Tracker newTracker(int configResId) {
        return newTracker(String.valueOf(configResId));
    }
}
