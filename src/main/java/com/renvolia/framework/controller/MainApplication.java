// PLACEHOLDER: replaced by the legacy-services helper's version at merge
package com.renvolia.framework.controller;

import com.renvolia.framework.player.StreamingApplication;

public abstract class MainApplication extends StreamingApplication {

    private static MainApplication instance;

    public Class introActivityClass;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isOnDemandPlaying() {
        return false;
    }
}
