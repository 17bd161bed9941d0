/*
 * Drives comScore's user-experience activity signals. init runs only when the startup config has a
 * publisher ID and a secret. It registers a publisher client, sets the log level, starts the SDK,
 * sets the usage-property update mode and then raises the initialised flag. Every other method
 * checks that flag first. sendEvent maps stream, podcast and track-preview starts to
 * notifyUxActive and their duration events to notifyUxInactive.
 */
package com.renvolia.apptemplate.analytics;

import android.content.Context;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.utils.Utils;

import java.util.HashMap;

public class ATComScoreAnalyticModule implements ATAnalyticsModuleType {

    private static ATComScoreAnalyticModule instance;

    private final ATAnalytics analytics;

    /**
     * Set only as the last step of a successful init, so if any earlier SDK call throws, the
     * module stays inert.
     */
    private boolean initialised;

    public ATComScoreAnalyticModule(final ATAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Later calls return the first instance and ignore their argument.
     */
    public static ATComScoreAnalyticModule getInstance(final ATAnalytics analytics) {
        if (instance == null) {
            instance = new ATComScoreAnalyticModule(analytics);
        }
        return instance;
    }

    public void init(final Context context, final ATStartup.Analytics analytics) {

        // Both the ID and the secret must be non-empty. If either is missing, nothing is
        // registered and initialised stays false.
        if (analytics == null || Utils.isEmpty(analytics.publisherId) || Utils.isEmpty(analytics.publisherSecret))
            return;

        final PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId(analytics.publisherId)
                .build();

        // The client is added before Analytics.start runs.
        Analytics.getConfiguration().addClient(myPublisherConfig);
        // comScore log level
        Analytics.setLogLevel(30004);

        Analytics.start(context);

        // comScore usage properties auto update mode
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20501);

        initialised = true;

    }

    @Override
    public void setUserHasOptedIn() {
        if (!initialised) return;
        // Before a successful init this returns without setting the label.
        Analytics.getConfiguration().setPersistentLabel("cs_ucfr", "1");
    }

    /**
     * Re-checks the flag so the helper stays inert even if it is called from somewhere else.
     */
    private void notifyUxActive() {
        if (!initialised) return;
        Analytics.notifyUxActive();
    }

    private void notifyUxInActive() {
        if (!initialised) return;
        Analytics.notifyUxInactive();
    }

    @Override
    public void sendEvent(final String eventName, final ATAnalytics.EventType type, final HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, final HashMap<String, String> params) {
        if (eventName == null || type == null || placeHolders == null || params == null || !initialised) return;

        // For example, STREAM_START calls notifyUxActive, PODCAST_DURATION calls notifyUxInactive,
        // and PAGE_VIEW falls to default and does nothing.
        switch (type) {
            case STREAM_DURATION:
            case PODCAST_DURATION:
            case TRACK_PREVIEW_DURATION:
                notifyUxInActive();
                break;
            case STREAM_START:
            case PODCAST_START:
            case TRACK_PREVIEW_START:
                notifyUxActive();
                break;
            default:
                break;
        }

    }
}
