// Stand-in for comScore's Analytics (the comScore Analytics SDK is not served): keeps the configuration in
// memory and logs the UX activity state to the Android log; nothing is sent.
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final Configuration configuration = new Configuration();

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void setLogLevel(int level) {
    }

    /**
     * Does nothing in this stub, unlike comScore's Analytics.start, which starts the library and
     * begins measuring with the configuration given.
     */
    public static void start(Context context) {
    }

    public static void notifyUxActive() {
        android.util.Log.i("comScore", "notifyUxActive");
    }

    public static void notifyUxInactive() {
        android.util.Log.i("comScore", "notifyUxInactive");
    }

    public static class Configuration {
        public final List<PublisherConfiguration> clients = new ArrayList<>();
        public final Map<String, String> persistentLabels = new HashMap<>();

        public void addClient(PublisherConfiguration client) {
            clients.add(client);
        }

        public void setUsagePropertiesAutoUpdateMode(int mode) {
        }

        public void setPersistentLabel(String name, String value) {
            persistentLabels.put(name, value);
        }
    }
}
