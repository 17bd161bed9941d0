// Stand-in for AT Internet's Tracker (the AT Internet tracker SDK is not served): keeps its configuration
// and level 2 in memory, logs each screen view sent to the Android log; setConfig calls back at once.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> config = new HashMap<>();
    private final TrackerContext context = new TrackerContext();

    public void setConfig(String key, String value, SetConfigCallback callback) {
        config.put(key, value);
        if (callback != null) callback.setConfigEnd();
    }

    public TrackerContext Context() {
        return context;
    }

    public Screens Screens() {
        return new Screens();
    }

    public static class TrackerContext {
        private int level2;

        public void setLevel2(int level2) {
            this.level2 = level2;
        }
    }

    public class Screens {
        public Screen add(String name) {
            return new Screen(name);
        }
    }

    public class Screen {
        private final String name;

        Screen(String name) {
            this.name = name;
        }

        public void sendView() {
            android.util.Log.i("ATInternet", "sendView " + name);
        }
    }
}
