/*
 * Defines the contract the start-up code uses to manage each feed, plus the defaults every feed
 * receives. applyFeedDefaults should run before a caller sets its own interval, because it
 * overwrites the interval with -1.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.framework.model.okhttp3.Feed;

public class ATFeedUtils {

    /** A feed the start-up manager can start, rebuild, seed from a bundled file and clean up. */
    public interface FeedType {
        /**
         * The feed instance currently held.
         */
        Feed getFeed();

        /**
         * Builds a fresh feed for the given application.
         */
        Feed getNewFeed(ATApplication app);

        /** Raw resource with a bundled copy of the feed, 0 when there is none. */
        int getBundledResource(Context context);

        /**
         * Releases what the feed holds for the given application.
         */
        void cleanUp(ATApplication app);
    }

    /** Disk cache on, loaded once unless the caller sets an update interval. */
    public static void applyFeedDefaults(Feed feed, ATApplication app) {
        // Either argument null makes this a no-op, leaving the feed's settings unchanged.
        if (feed == null || app == null) return;
        feed.setCache(app, true);
        feed.setUpdateInterval(-1);
    }
}
