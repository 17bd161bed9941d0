/*
 * Fans app events out to the analytics modules named in the analytics map. The constructor
 * initialises each configured module once and keeps it with its provider settings, in insertion
 * order. sendEvent adds the screen and station placeholders to a copy of the event's values. For
 * each provider that maps the event type, it resolves a name and merged parameters by token
 * substitution and hands them to that module. Events come from Event.Builder.
 */
package com.renvolia.apptemplate.analytics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.analytics.ATAnalyticsMap;
import com.renvolia.apptemplate.model.startup.ATStartup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends each event to the providers the analytics map names. A provider gets an event only when its
 * event mappings name that event type; the mapped name and parameters (the provider's global ones
 * first) have their #PLACEHOLDER# tokens filled from the event.
 */
public class ATAnalytics {

    /**
     * The string is the key looked up among each provider's event mappings, so PAGE_VIEW uses
     * "screen_view".
     */
    public enum EventType {
        OPEN_APPLICATION("session_start"), CLOSE_APPLICATION("session_stop"), PAGE_VIEW("screen_view"),
        ARTICLE_ITEM_OPENED("rss_item_opened"), SOCIAL_ITEM_OPENED("social_item_opened"),
        OTHER_APP_ITEM_SELECTED("other_app_item_selected"), STREAM_START("stream_start"),
        STREAM_DURATION("stream_duration"), PODCAST_START("podcast_start"), PODCAST_DURATION("podcast_duration"),
        TRACK_PREVIEW_START("track_preview_start"), TRACK_PREVIEW_DURATION("track_preview_duration");

        public final String name;

        EventType(String name) {
            this.name = name;
        }
    }

    /**
     * A constant's name() is also its token: SCREEN_NAME is written #SCREEN_NAME# in mapped text.
     */
    public enum PlaceHolderType { SCREEN_NAME, FEATURE_NAME, STATION_NAME, ARTICLE_TITLE, SOCIAL_TITLE, OTHER_APP_TITLE }

    public static class Event {
        public final EventType type;
        public final HashMap<PlaceHolderType, String> placeHolders;
        public final Class page;

        private Event(Builder b) {
            type = b.type;
            // The builder's map is shared, not copied, so a later change through the same builder
            // also shows in events already built.
            placeHolders = b.placeHolders;
            page = b.page;
        }

        public static class Builder {
            private EventType type;
            private Class page;
            private final HashMap<PlaceHolderType, String> placeHolders = new HashMap<>();

            public Builder setEventType(EventType type) {
                this.type = type;
                return this;
            }

            public Builder setPage(Class page) {
                this.page = page;
                return this;
            }

            public Builder setFeature(ATStartup.Station.Feature feature) {
                // A null feature adds nothing, so no FEATURE_NAME token is filled.
                if (feature != null) placeHolders.put(PlaceHolderType.FEATURE_NAME, feature.title);
                return this;
            }

            public Builder putValue(PlaceHolderType type, String value) {
                placeHolders.put(type, value);
                return this;
            }

            public Event build() {
                return new Event(this);
            }
        }
    }

    private final ATApplication app;
    private final ATAnalyticsMap map;
    /**
     * LinkedHashMap keeps the order in which modules were added, so events reach them in that
     * fixed order.
     */
    private final Map<ATAnalyticsModuleType, ATAnalyticsMap.Providers.Provider> modules = new LinkedHashMap<>();

    public ATAnalytics(ATApplication app, ATAnalyticsMap map) {
        this.app = app;
        this.map = map;
        // With no map or no providers, no module is created and sendEvent sends nothing.
        ATAnalyticsMap.Providers p = map == null ? null : map.providers;
        if (p == null) return;
        if (p.firebase != null) {
            ATFirebaseAnalyticsModule firebase = ATFirebaseAnalyticsModule.getInstance(this);
            firebase.init(app);
            modules.put(firebase, p.firebase);
        }
        // These two modules do not need start-up data, so they are added even before start-up has
        // loaded.
        ATStartup startup = app.getStartUpManager().getStartup();
        ATStartup.Analytics google = startup == null ? null : startup.getAnalytics(ATStartup.AnalyticsType.GOOGLE);
        if (p.google != null) {
            ATGoogleGenericAnalyticModule module = ATGoogleGenericAnalyticModule.getInstance(this);
            // The module is registered even without an account id from start-up; it just stays
            // uninitialised here.
            if (google != null) module.init(google.accountId);
            modules.put(module, p.google);
        }
        // The remaining modules take their settings from start-up, so without it they are left
        // out.
        if (startup == null) return;
        if (p.adobe != null) {
            ATAdobeAnalyticsModule module = ATAdobeAnalyticsModule.getInstance(this);
            module.init(app, startup.getAnalytics(ATStartup.AnalyticsType.ADOBE));
            modules.put(module, p.adobe);
        }
        if (p.atInternet != null) {
            ATATInternetGenericAnalyticModule module = ATATInternetGenericAnalyticModule.getInstance(this);
            module.init(app, startup.getAnalytics(ATStartup.AnalyticsType.ATINTERNET));
            modules.put(module, p.atInternet);
        }
        if (p.comScore != null) {
            ATComScoreAnalyticModule module = ATComScoreAnalyticModule.getInstance(this);
            module.init(app, startup.getAnalytics(ATStartup.AnalyticsType.COMSCORE));
            modules.put(module, p.comScore);
        }
    }

    public void setUserHasOptedIn() {
        for (ATAnalyticsModuleType module : modules.keySet()) module.setUserHasOptedIn();
    }

    public void sendEvent(Event event) {
        if (event == null || event.type == null) return;
        // A copy, so the screen and station values added next never change the caller's event.
        HashMap<PlaceHolderType, String> placeHolders = new HashMap<>(event.placeHolders);
        ATAnalyticsMap.Page page = event.page == null || map == null || map.screenNames == null ? null : map.screenNames.get(event.page.getSimpleName());
        // The screen name is looked up by the page class's simple name. It is filled before
        // STATION_NAME is added, so a #STATION_NAME# token inside it stays unless the event itself
        // set that value.
        if (page != null) placeHolders.put(PlaceHolderType.SCREEN_NAME, fill(page.name, placeHolders)); // #FEATURE_NAME#, say
        ATStartup.Station station = app.getCurrentStation();
        if (station != null) placeHolders.put(PlaceHolderType.STATION_NAME, station.name);
        Gson gson = new Gson();
        for (Map.Entry<ATAnalyticsModuleType, ATAnalyticsMap.Providers.Provider> e : modules.entrySet()) {
            ATAnalyticsMap.Providers.Provider provider = e.getValue();
            // Serialising the mappings to a JSON tree and reading the member named by the type
            // string selects a mapping by event name. Gson omits null fields, so a provider
            // without that mapping gets null and is skipped.
            JsonElement mapping = provider.eventMappings == null ? null : gson.toJsonTree(provider.eventMappings).getAsJsonObject().get(event.type.name);
            if (mapping == null) continue;
            ATAnalyticsMap.Providers.Provider.EventMappings.Event mapped = gson.fromJson(mapping, ATAnalyticsMap.Providers.Provider.EventMappings.Event.class);
            HashMap<String, String> params = new HashMap<>();
            if (provider.globalParameters != null) params.putAll(provider.globalParameters);
            // Event parameters are added after the global ones and replace any with the same key.
            if (mapped.parameters != null) params.putAll(mapped.parameters);
            // Every parameter value is filled in place, so a value such as "#STATION_NAME# live"
            // with a station named Radio becomes "Radio live".
            for (Map.Entry<String, String> param : params.entrySet()) param.setValue(fill(param.getValue(), placeHolders));
            e.getKey().sendEvent(fill(mapped.name, placeHolders), event.type, placeHolders, params);
        }
    }

    private static String fill(String text, Map<PlaceHolderType, String> placeHolders) {
        if (text == null) return null;
        for (Map.Entry<PlaceHolderType, String> p : placeHolders.entrySet()) {
            // A placeholder with a null value is skipped, so its token stays in the text. HashMap
            // order decides which token goes first when one value contains another token.
            if (p.getValue() != null) text = text.replace("#" + p.getKey().name() + "#", p.getValue());
        }
        return text;
    }
}
