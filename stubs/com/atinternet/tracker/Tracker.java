// Stand-in for AT Internet's Tracker (the AT Internet tracker SDK is not served): keeps its configuration,
// level 2 and the screen views sent, in memory; setConfig calls back at once.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final Map<String, String> config = new HashMap<>();
    public final List<String> sentViews = new ArrayList<>();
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
        public int level2;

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
            sentViews.add(name);
            android.util.Log.i("ATInternet", "sendView " + name);
        }
    }
}
