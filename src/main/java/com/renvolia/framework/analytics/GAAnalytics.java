/*
 * Fans Google Analytics hits out to every tracker in a static list shared by all instances, so
 * trackers made through one instance also receive hits sent through another. Trackers come from
 * configuration IDs or resource IDs, and each send stamps the builder with this instance's custom
 * dimensions before building. The stream, on-demand and advert helpers map onto sendAnalyticsEvent
 * with fixed categories and actions and a value of 0.
 */
package com.renvolia.framework.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvolia.framework.model.okhttp3.ConfigFeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Analytics back end: screen views and events go to every tracker made, each hit with the
 * custom dimensions set so far.
 */
public class GAAnalytics {

    /**
     * Public and static; each configureGoogleAnalytics call with a usable ID appends a new
     * tracker, even for an ID already in the list.
     */
    public static List<Tracker> trackers = new ArrayList<>();
    /**
     * Caches trackers by resource ID across instances, so a resource yields one tracker however
     * often it is asked for.
     */
    private static final Map<Integer, Tracker> resourceTrackers = new HashMap<>();

    private final Context context;
    /**
     * Per instance, unlike the trackers; a dimension stays on all later hits until the same index
     * is set again.
     */
    private final HashMap<Integer, String> customDimensions = new HashMap<>();
    /**
     * Appended to the OnDemand category, so "Video" gives "OnDemandVideo"; empty by default,
     * leaving plain "OnDemand".
     */
    private String podcastType = "";

    public GAAnalytics(Context context) {
        this.context = context;
    }

    /**
     * Section "analytics": googleAnalyticsEnabled ("true") and googleAnalyticsId.
     */
    public void configureAnalytics(ConfigFeed feed) {
        // Only the text "true", in any case, enables tracking; a missing value or anything else
        // leaves it off.
        configureGoogleAnalytics("true".equalsIgnoreCase(feed.getValue("analytics", "googleAnalyticsEnabled")),
                feed.getValue("analytics", "googleAnalyticsId"));
    }

    public void configureGoogleAnalytics(boolean enabled, String googleAnalyticsId) {
        // A false flag or a null or empty ID adds nothing.
        if (enabled && googleAnalyticsId != null && !googleAnalyticsId.isEmpty()) {
            trackers.add(GoogleAnalytics.getInstance(context).newTracker(googleAnalyticsId));
        }
    }

    public Tracker getGATracker() {
        // The first tracker added, however it was made; null when none exist.
        return trackers.isEmpty() ? null : trackers.get(0);
    }

    public Tracker getGATracker(int resourceId) {
        Tracker tracker = resourceTrackers.get(resourceId);
        if (tracker == null) {
            // A tracker made from a resource also joins the shared list, so it receives every
            // later hit.
            tracker = GoogleAnalytics.getInstance(context).newTracker(resourceId);
            resourceTrackers.put(resourceId, tracker);
            trackers.add(tracker);
        }
        return tracker;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        for (Tracker tracker : trackers) tracker.enableAdvertisingIdCollection(enabled);
    }

    public void setPodcastType(String type) {
        podcastType = type;
    }

    public void setCustomDimension(int index, String value) {
        customDimensions.put(index, value);
    }

    public void sendAnalyticsPageView(String activityName, HashMap<String, String> commData) {
        sendAnalyticsPageView(activityName, activityName, commData);
    }

    public void sendAnalyticsPageView(String screenName, String activityName, HashMap<String, String> commData) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // commData entries are set first as raw hit parameters, then &dp is set to the activity
        // name, overriding any &dp they held.
        if (commData != null) for (Map.Entry<String, String> e : commData.entrySet()) builder.set(e.getKey(), e.getValue());
        builder.set("&dp", activityName);
        for (Tracker tracker : trackers) {
            // The screen name is set on the tracker itself, so it also rides on that tracker's
            // later hits until changed.
            tracker.setScreenName(screenName);
            // withDimensions writes into the one builder for each tracker, setting the same values
            // each time before building.
            tracker.send(withDimensions(builder).build());
        }
    }

    public void sendAnalyticsStartActivity(Activity activity) {
        // The activity's simple class name serves as both screen name and &dp.
        sendAnalyticsPageView(activity.getClass().getSimpleName(), null);
    }

    /**
     * Google Analytics counts a screen from its view alone, so leaving one sends nothing.
     */
    public void sendAnalyticsStopActivity(Activity activity) {
    }

    public void sendAnalyticsEvent(String category, String action, String label, long value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).setValue(value);
        // Every tracker receives its own copy of the event, with this instance's dimensions.
        for (Tracker tracker : trackers) tracker.send(withDimensions(builder).build());
    }

    public void sendAnalyticsSocial(String network, String action, String target) {
        HitBuilders.SocialBuilder builder = new HitBuilders.SocialBuilder()
                .setNetwork(network).setAction(action).setTarget(target);
        for (Tracker tracker : trackers) tracker.send(withDimensions(builder).build());
    }

    public void sendAnalyticsStreamStart(String streamUrl) {
        // These helpers always send a value of 0 and put the URL or name in the label.
        sendAnalyticsEvent("Stream", "Start", streamUrl, 0);
    }

    public void sendAnalyticsStreamStop(String streamUrl) {
        sendAnalyticsEvent("Stream", "Stop", streamUrl, 0);
    }

    public void sendAnalyticsStreamError(String streamUrl) {
        sendAnalyticsEvent("Stream", "Error", streamUrl, 0);
    }

    public void sendAnalyticsOnDemandStart(String podcastName) {
        sendAnalyticsEvent("OnDemand" + podcastType, "Start", podcastName, 0);
    }

    public void sendAnalyticsOnDemandStop(String podcastName) {
        sendAnalyticsEvent("OnDemand" + podcastType, "Stop", podcastName, 0);
    }

    public void sendAnalyticsAdvertAppear(String advertId) {
        sendAnalyticsEvent("Advert", "Appear", advertId, 0);
    }

    public void sendAnalyticsAdvertClick(String advertId, String advertLink) {
        // Id and link are joined with a space here, where AimAnalytics joins them with "|".
        sendAnalyticsEvent("Advert", "Click", advertId + " " + advertLink, 0);
    }

    /**
     * Copies every stored dimension into the builder and returns the same builder for chaining;
     * with none stored it comes back unchanged.
     */
    private <T extends HitBuilders.HitBuilder<T>> T withDimensions(T builder) {
        for (Map.Entry<Integer, String> e : customDimensions.entrySet()) builder.setCustomDimension(e.getKey(), e.getValue());
        return builder;
    }
}
