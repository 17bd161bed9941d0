/*
 * Logs events to Firebase through the firebaseAnalytics field inherited from FAAnalytics.
 * sendEvent copies every param into a Bundle as a string extra and logs that Bundle under
 * eventName. The event type and placeholders are only null-checked and do not change what is sent.
 */
package com.renvolia.apptemplate.analytics;

import android.os.Bundle;

import com.renvolia.firebaseanalytics.FAAnalytics;

import java.util.HashMap;
import java.util.Map;

public class ATFirebaseAnalyticsModule extends FAAnalytics implements ATAnalyticsModuleType {

    private static ATFirebaseAnalyticsModule instance;

    private final ATAnalytics analytics;

    public ATFirebaseAnalyticsModule(final ATAnalytics analytics) {
        this.analytics = analytics;
    }

    public static ATFirebaseAnalyticsModule getInstance(final ATAnalytics analytics) {
        if (instance == null) {
            instance = new ATFirebaseAnalyticsModule(analytics);
        }
        return instance;
    }

	@Override
	public void setUserHasOptedIn() {

	}

	@Override
	public void sendEvent(final String eventName, final ATAnalytics.EventType type, final HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, final HashMap<String, String> params) {
		// While the inherited firebaseAnalytics is null, events are dropped.
		if (eventName == null || type == null || placeHolders == null || params == null || firebaseAnalytics == null) return;
		final Bundle eventBundle = new Bundle();
		// For example, params {screen=Home, id=7} become the string extras "screen" -> "Home" and
		// "id" -> "7".
		for (final Map.Entry<String, String> param : params.entrySet()) {
			eventBundle.putString(param.getKey(), param.getValue());
		}
		firebaseAnalytics.logEvent(eventName, eventBundle);
	}

}
