/*
 * Sends Google Analytics hits to every tracker created through init, one tracker per call.
 * sendEvent loops over all trackers. A PAGE_VIEW sets the SCREEN_NAME placeholder as the screen
 * name and sends a screen view. Any other type sends an event hit: the category is eventName, the
 * action and label come from params with "" as the default, and the value is parsed from params as
 * a long. With no trackers, sendEvent sends nothing.
 */
package com.renvolia.apptemplate.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class ATGoogleGenericAnalyticModule implements ATAnalyticsModuleType {

    private static ATGoogleGenericAnalyticModule instance;


    /**
     * Each init call with a non-null ID appends a new tracker. Calling init twice with the same ID
     * therefore sends every hit twice.
     */
    private ArrayList<Tracker> trackers = new ArrayList<Tracker>();

    /**
     * The constructor is private, so getInstance is the only way to get a module, and its argument
     * is not stored.
     */
    private ATGoogleGenericAnalyticModule(final ATAnalytics analytics) {
    }

    public static ATGoogleGenericAnalyticModule getInstance(final ATAnalytics analytics) {
        if (instance == null) {
            instance = new ATGoogleGenericAnalyticModule(analytics);
        }
        return instance;
    }

	@Override
	public void setUserHasOptedIn() {

	}

	@Override
	public void sendEvent(final String eventName, final ATAnalytics.EventType type, final HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, final HashMap<String, String> params) {
		if (eventName == null || type == null || placeHolders == null || params == null) return;
		// Read once for all trackers; it can be null when no screen name was given.
		final String sn = placeHolders.get(ATAnalytics.PlaceHolderType.SCREEN_NAME);

		if (trackers == null) return;
		for (Tracker tracker : trackers) {

			// Page views end here through continue, so they never reach the event-hit branch.
			if (type == ATAnalytics.EventType.PAGE_VIEW) {
				// Set screen name.
				tracker.setScreenName(sn);
				// Send a screen view.
				tracker.send(new HitBuilders.ScreenViewBuilder().build());
				continue;
			}

			if (tracker == null) continue;

			final String action = params.get("action");
			final String label = params.get("label");

			final String value = params.get("value");

			// A missing or unparseable value is sent as 0
			long parsedValue = 0;
			if (value != null) {
				try {
					// For example, "42" becomes 42, while "4.5" or "abc" logs an error and leaves
					// the value at 0.
					parsedValue = Long.parseLong(value);

				} catch (NumberFormatException ne) {
					Log.e("Could not parse value");
				}
			}

			// A missing action or label is sent as an empty string, not left unset.
			tracker.send(new HitBuilders.EventBuilder()
					.setCategory(eventName)
					.setAction(action != null ? action : "")
					.setLabel(label != null ? label : "")
					.setValue(parsedValue)
					.build());
		}

	}

    public void init(final String trackingID) {

        // Logs before the null check, so a null ID is still logged.
        Log.d("Google Analytics [New Tracker for "+trackingID+"]");

        if (trackingID == null) return;

        // Get tracker.
        Tracker tracker = GoogleAnalytics.getInstance(MainApplication.getInstance()).newTracker(trackingID);
        // Trackers are only added, never removed.
        trackers.add(tracker);

    }

}
