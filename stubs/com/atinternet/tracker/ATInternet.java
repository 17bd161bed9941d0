// Stand-in for AT Internet's ATInternet (the AT Internet tracker SDK is not served): hands out one default tracker.
package com.atinternet.tracker;

public final class ATInternet {
    private static final ATInternet instance = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    public static ATInternet getInstance() {
        return instance;
    }

    public Tracker getDefaultTracker() {
        return defaultTracker;
    }
}
