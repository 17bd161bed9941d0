/*
 * Contract that every analytics module implements: record the user's opt-in and forward one typed
 * event.
 */
package com.renvolia.apptemplate.analytics;

import java.util.HashMap;

public interface ATAnalyticsModuleType {

	void setUserHasOptedIn();

	void sendEvent(String eventName, ATAnalytics.EventType type, HashMap<ATAnalytics.PlaceHolderType, String> placeHolders, HashMap<String, String> params);

}
