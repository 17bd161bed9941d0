/*
 * Forwards events to Adobe Mobile analytics. init hands the context to the SDK's Config, turns on
 * debug logging and registers a data callback whose switch acts on no event yet. sendEvent logs
 * each accepted event, then sends PAGE_VIEW as a tracked state named after the SCREEN_NAME
 * placeholder. Every other type goes out as a tracked action named after eventName, and in both
 * cases params is passed as the SDK's context data.
 */
package com.renvolia.apptemplate.analytics;

import android.content.Context;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.renvolia.apptemplate.model.startup.ATStartup;

import java.util.HashMap;
import java.util.Map;

public class ATAdobeAnalyticsModule implements ATAnalyticsModuleType {

    private static ATAdobeAnalyticsModule instance;

    private final ATAnalytics analytics;

    public ATAdobeAnalyticsModule(final ATAnalytics analytics) {
        this.analytics = analytics;
    }

    public static ATAdobeAnalyticsModule getInstance(final ATAnalytics analytics) {
        if (instance == null) {
            instance = new ATAdobeAnalyticsModule(analytics);
        }
        return instance;
    }

    public void init(final Context context, final ATStartup.Analytics analytics) {
        // With a null startup config, no Config call is made.
        if (analytics == null) return;

        Config.setContext(context);

        // Enabling debug logging
        Config.setDebugLogging(true);

        // Global handler for Adobe data events; no event is acted upon yet
        Config.registerAdobeDataCallback(new Config.AdobeDataCallback() {
            @Override
            public void call(Config.MobileDataEvent event, Map<String, Object> data) {
                switch (event) {
                    case MOBILE_EVENT_LIFECYCLE:
                    case MOBILE_EVENT_ACQUISITION_INSTALL:
                    case MOBILE_EVENT_ACQUISITION_LAUNCH:
                        break;
                    default:
                        break;
                }
            }
        });
    }

	@Override
	public void setUserHasOptedIn() {

	}

	@Override
	public void sendEvent(final String eventName, final ATAnalytics.EventType type, final HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, final HashMap<String, String> params) {
		if (eventName == null || type == null || placeHolders == null || params == null) return;

		// Logs the name, the type's name field and every param entry for each event that passes
		// the null check.
		Log.d(getClass().getSimpleName(),
				"\nEventName :- " + eventName +
						"\nEventType :- " + type.name
						+ "\nParams :- " + params.entrySet());

		switch (type) {
			case PAGE_VIEW:
				final String sn = placeHolders.get(ATAnalytics.PlaceHolderType.SCREEN_NAME);
				// The raw Map cast is needed because a HashMap<String, String> is not assignable
				// to Map<String, Object> under Java generics. A page view with no screen name
				// sends nothing, and it is not turned into an action.
				if (sn != null) Analytics.trackState(sn, (Map) params);
				break;
			default:
				// For example, a non-page event named "play" with params {a=b} becomes the action
				// "play" with context data {a=b}.
				Analytics.trackAction(eventName, (Map) params);
				break;
		}

	}

}
