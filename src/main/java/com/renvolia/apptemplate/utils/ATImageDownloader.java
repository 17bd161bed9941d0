/*
 * Each download call starts one new thread that fetches the URLs in order with a blocking load.
 * Failures are gathered as the thread goes. When notify is set, the failures go to observers on
 * that worker thread, not the UI thread.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;

import com.renvolia.framework.imageutils.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Fetches images into the image cache on a thread of its own, so they show at once later.
 * Observers get the list of URLs that could not be fetched (empty when all were).
 */
public class ATImageDownloader extends Observable {

    private final Context context;

    public ATImageDownloader(Context context) {
        // The application context is kept, so the worker thread never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public void download(final List<String> urls, final boolean notify) {
        new Thread(() -> {
            ArrayList<String> failed = new ArrayList<>();
            if (urls != null) {
                for (String url : urls) {
                    // A null URL is recorded as a failure (as a null entry) without a load. Each
                    // URL gets its own Provider, and a null result from loadBlocking counts as a
                    // failure.
                    if (url == null || new Provider().loadBlocking(context, url) == null) failed.add(url);
                }
            }
            if (notify) {
                // Observable skips notifyObservers unless setChanged was called first.
                setChanged();
                notifyObservers(failed);
            }
        }).start();
    }
}
