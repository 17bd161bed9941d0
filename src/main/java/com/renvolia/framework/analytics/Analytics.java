/*
 * Acts as a single front for two analytics back ends: a Google Analytics wrapper (GAAnalytics) and
 * an AIM client (AimAnalytics). Calls made before setup either do nothing or reach a default AIM
 * instance. configureAnalytics must run first with a config feed: it builds the GA wrapper,
 * switches AIM on when the feed's aimAnalyticsEnabled value is "true", and sends the start event.
 * Stream and podcast calls record start times so a later stop can report elapsed seconds, and
 * every AIM media event carries the current audio mode.
 */
package com.renvolia.framework.analytics;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.analytics.Tracker;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.Date;
import java.util.HashMap;

public class Analytics implements AimAnalyicsType {

    public static enum AnalyticsVersion
    {
        ANALYTICS_V1,
        ANALYTICS_V2
    }
    public static AnalyticsVersion analyticsVersion = AnalyticsVersion.ANALYTICS_V2;

    // Start times used to compute stream and podcast durations
    public Date streamStartTime = null;
    /**
     * Both start times are null while nothing is playing. The matching stop method returns early
     * on null and resets its time to null after reporting, so a second stop sends nothing.
     */
    public Date podcastStartTime = null;

    /**
     * Stays null until configureAnalytics creates it. Every GA call in this class checks for null
     * first, so GA calls made before configuration are silently dropped.
     */
    private GAAnalytics gaAnalyics;
    protected String appName;
    private String stationName;

    protected Context appContext;

    /**
     * Set only by configureAnalytics. Methods that check this flag send nothing to AIM until the
     * feed enables it, while methods that only check aimAnalytics for null still reach the default
     * instance below.
     */
    public boolean useAimAnalytics = false;
    /**
     * Starts as an instance built with the no-argument constructor and is replaced by a
     * URL-configured one when AIM is enabled. This class never sets it to null, so the session and
     * page methods forward to it even while useAimAnalytics is false.
     */
    public AimAnalytics aimAnalytics = new AimAnalytics();

    /**
     * Only stored here and read back through getStandardEventsEnabled.
     */
    private boolean standardEventsEnabled = false;

    public Analytics(Context context) {
        appContext = context;
    }

    public void setAppName(String name) {
        appName = name;
    }

    public void setStationName(String name) {
        stationName = name;
    }

    public void setPodcastType(String type) {
        if (gaAnalyics != null) gaAnalyics.setPodcastType(type);
    }

    public void setCustomDimension(final int index, final String value) {
        if (gaAnalyics == null) return;
        gaAnalyics.setCustomDimension(index, value);
    }

    /**
     * Returns null until configureAnalytics has created the GA wrapper, so callers must handle a
     * null tracker.
     */
    public Tracker getGATracker() {
        if (gaAnalyics == null) {
            return null;
        }
        return gaAnalyics.getGATracker();
    }

    public Tracker getGATracker(final int resourceId) {
        if (gaAnalyics == null) {
            return null;
        }
        return gaAnalyics.getGATracker(resourceId);
    }

    public void setStandardEvents(final boolean enabled) {
        standardEventsEnabled = enabled;
    }

    public boolean getStandardEventsEnabled() {
        return standardEventsEnabled;
    }

    /**
     * Attempt to configure all the productive analytics models
     *
     * @param feed containing *String* info
     */
    public void configureAnalytics(final ConfigFeed feed) {
        // A null feed returns before anything is touched, leaving any earlier configuration in
        // place.
        if (feed == null) {
            return;
        }

        Log.d("configureAnalytics()");

        try {

            // Each call builds a fresh GA wrapper, replacing any wrapper from an earlier call.
            gaAnalyics = new GAAnalytics(appContext);
            gaAnalyics.configureAnalytics(feed);

            String enabledString = feed.getValue("analytics", "aimAnalyticsEnabled");
            Log.d("AIM Analytics [aimAnalyticsEnabled == " + enabledString + "]");

            // Only the text "true", in any letter case, turns AIM on. A missing or different value
            // leaves useAimAnalytics as it was, so a later call cannot switch AIM off.
            if (enabledString != null && enabledString.equalsIgnoreCase("true")) {

                String analyticsUrl = feed.getValue("analytics", "aimAnalyticsUrl");
                aimAnalytics = new AimAnalytics(analyticsUrl, appContext);
                useAimAnalytics = true;
            }

            // Runs after the flag is set, so the AIM start event is sent by this same call.
            sendAnalyticsStart();
        }
        catch (Exception e) {
            // Reached on any exception in the steps above. gaAnalyics may already be assigned by
            // then, so GA can end up set up while AIM setup and the start event are skipped.
            Log.e("Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Call this after configureAnalytics. Enabling AIM replaces aimAnalytics with a new object,
     * and a list set on the earlier instance stays on that old object.
     */
    public void initEnabledEventTypes(String commaList) {
        if (aimAnalytics == null) {
            return;
        }

        aimAnalytics.initEnabledEventTypes(commaList);
    }

    public void configureGoogleAnalytics(boolean enabled, String googleAnalyticsId) {
        if (gaAnalyics == null) return;
        gaAnalyics.configureGoogleAnalytics(enabled, googleAnalyticsId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        if (gaAnalyics == null) return;
        gaAnalyics.enableAdvertisingIdCollection(enabled);
    }

    public void sendAnalyticsStart() {

        try {

            if (useAimAnalytics) {
                // Sends the app version and package name as the AIM start event, then starts
                // dispatch. Any exception is discarded with no log.
                aimAnalytics.appStart(
                        Utils.getVersionName(appContext, this.getClass()),
                        appContext.getPackageName()
                );

                aimAnalytics.startDispatch();
            }
        }
        catch (Exception e) {
            ;
        }
    }

    /**
     * Page views go to GA only; AIM learns about pages through sendAnalyticsStartActivity or
     * pageDidAppear.
     */
    public void sendAnalyticsPageView(String activityName, HashMap<String, String> commData) {
        try {
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsPageView(activityName, commData);
        } catch (Exception e) {}
    }

    public void sendAnalyticsPageView(String screenName, String activityName, HashMap<String, String> commData) {
        try {
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsPageView(screenName, activityName, commData);
        } catch (Exception e) {}
    }

    public void sendAnalyticsStartActivity(Activity activity) {
        try {
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsStartActivity(activity);

            if (useAimAnalytics) {
                // Uses the activity's simple class name as the AIM page name, so two activities
                // named MainActivity in different packages report as the same page.
                aimAnalytics.pageDidAppear(activity.getClass().getSimpleName());
            }
        }
        catch (Exception e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }
    }

    public void sendAnalyticsStopActivity(Activity activity) {
        try {
            // GA is called first, so an exception from GA skips the AIM page event; the catch only
            // logs it.
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsStopActivity(activity);

            if (useAimAnalytics) {
                aimAnalytics.pageWillDisappear(activity.getClass().getSimpleName());
            }
        }
        catch (Exception e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

    }

    public void sendAnalyticsStop() {
        try {
            if (useAimAnalytics) {
                aimAnalytics.appStop();
            }
        }
        catch (Exception e)
        {
            ;
        }
    }

    /**
     * Unlike the media methods, this and the methods below check only for a null aimAnalytics, not
     * useAimAnalytics, so they reach the AIM client even when the feed has not enabled it.
     */
    public void sessionStop(final String data) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.sessionStop(data);
    }

    public void appEnterBackground() {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.appEnterBackground();
    }

    public void sessionStart() {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.sessionStart();
    }

    public void appEnterForeground() {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.appEnterForeground();
    }

    public void dataSourceError(final String dataSource, final String errorMessage) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.dataSourceError(dataSource, errorMessage);
    }

    public void pageDidAppear(final String data) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.pageDidAppear(data);
    }

    public void pageWillDisappear(final String data) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.pageWillDisappear(data);
    }

    public void setCurrentLocation(final Location location) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.setCurrentLocation(location);
    }

    public void locationUpdate(final Location location) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.locationUpdate(location);
    }

    public void sendAnalyticsEvent(String sCategory, String sAction, String sLabel, long longValue) {
        try {
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsEvent(sCategory, sAction, sLabel, longValue);
        } catch (Exception e) {}
    }

    /**
     * Not wrapped in try, so an exception from either back end reaches the caller.
     */
    public void sendAnalyticsSocial(String sNetwork, String sAction, String sTarget) {
        if (gaAnalyics != null) gaAnalyics.sendAnalyticsSocial(sNetwork, sAction, sTarget);
        if (useAimAnalytics) aimAnalytics.social(sNetwork, sTarget);
    }

    public void sendAnalyticsStreamStart(String streamUrl) {
        // Overwrites stationName with the stream URL, so a later stream error reports that URL as
        // the station name unless setStationName runs again.
        stationName = streamUrl;

        streamStartTime = new Date();

        if (gaAnalyics != null) gaAnalyics.sendAnalyticsStreamStart(streamUrl);

        if (useAimAnalytics) aimAnalytics.streamStart(streamUrl, currentAudioMode);
    }

    public void sendAnalyticsStreamStop(String streamUrl) {
        if (streamStartTime == null) {
            return;
        }

        Date now = new Date();
        // Elapsed milliseconds since sendAnalyticsStreamStart. Integer division truncates, so a
        // stream of 90,999 ms reports a duration of 90.
        long diff = now.getTime() - streamStartTime.getTime();

        long duration = diff / 1000;
        streamStartTime = null;

        if (gaAnalyics != null) gaAnalyics.sendAnalyticsStreamStop(streamUrl);

        // AIM receives the duration as a string of whole seconds, while GA receives only the URL.
        if (useAimAnalytics) aimAnalytics.streamStop(String.valueOf(duration), currentAudioMode);
    }

    public void sendAnalyticsStreamError(String streamUrl) {
        if (gaAnalyics != null) gaAnalyics.sendAnalyticsStreamError(streamUrl);
        if (useAimAnalytics) aimAnalytics.streamError(streamUrl, stationName, currentAudioMode);
    }

    public void sendAnalyticsOnDemandStart(String podcastName) {
        // Overwrites any unfinished start, so two starts followed by one stop report the time
        // since the second start.
        podcastStartTime = new Date();

        if (gaAnalyics != null) gaAnalyics.sendAnalyticsOnDemandStart(podcastName);
        if (useAimAnalytics) aimAnalytics.podcastStart(podcastName, currentAudioMode);
    }

    public void sendAnalyticsOnDemandStop(String podcastName) {
        if (podcastStartTime == null) {
            return;
        }

        Date now = new Date();
        long diff = now.getTime() - podcastStartTime.getTime();

        long duration = diff / 1000;
        podcastStartTime = null;

        if (gaAnalyics != null) gaAnalyics.sendAnalyticsOnDemandStop(podcastName);
        // Uses the same truncation as streams: 59,500 ms is sent as "59".
        if (useAimAnalytics) aimAnalytics.podcastStop(String.valueOf(duration), currentAudioMode);
    }

    public void sendVolumeUp(float amount) {
        // Volume and button events go to AIM only, and only once AIM is enabled.
        if (useAimAnalytics) aimAnalytics.volumeUp(amount);
    }

    public void sendVolumeDown(float amount) {
        if (useAimAnalytics) aimAnalytics.volumeDown(amount);
    }

    public void sendButtonPress(final String buttonName) {
        if (useAimAnalytics) aimAnalytics.buttonPress(buttonName);
    }

    public void sendAnalyticsAdvertAppear(String advertId) {
        try {
            // AIM is called first here, so an exception from it skips the GA call, and the catch
            // discards that exception.
            if (useAimAnalytics) aimAnalytics.advertAppear(advertId);
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsAdvertAppear(advertId);
        } catch (Exception e) {}
    }

    public void sendAnalyticsAdvertClick(String advertId, String advertLink) {
        try {
            if (useAimAnalytics) aimAnalytics.advertClick(advertId, advertLink);
            if (gaAnalyics != null) gaAnalyics.sendAnalyticsAdvertClick(advertId, advertLink);
        } catch (Exception e) {}
    }

    // Current audio mode
    private AudioMode currentAudioMode = AudioMode.DEFAULT_MODE;

    /**
     * Every later AIM stream and podcast event carries this mode; until this is called, the field
     * initializer keeps it at DEFAULT_MODE.
     */
    public void setCurrentAudioMode(AudioMode currentAudioMode) {
        this.currentAudioMode = currentAudioMode;
    }

    public AudioMode getCurrentAudioMode() {
        return this.currentAudioMode;
    }

    /**
     * Forwards crash data to the AIM client whether or not useAimAnalytics is set.
     */
    public void appCrash(final String data) {
        if (aimAnalytics == null) {
            return;
        }
        aimAnalytics.appCrash(data);
    }

}
