/*
 * Parses recent tracks and, on each parse, sorts them against a reference time into the one now
 * playing and those just played. The reference time is the response's Date header, or the device
 * clock when there is none, minus the two delays set by callers. The delays must be set before the
 * parse they should affect. getNewFeed copies them into the new feed.
 */
package com.renvolia.apptemplate.model.tracks;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.model.favourites.ATFavouriteManager;
import com.renvolia.apptemplate.utils.ATDateTimeManager;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * The station's recent tracks, {"nowplaying":[...]}. The track now playing is the one whose time
 * span holds the server's time (else the device's) less the feed delay and the player's buffer
 * delay; the tracks that ended before then are the ones just played, latest first.
 */
public class ATTracksFeed extends ATGsonFeed<ATTracksItem> {

    private long feedDelay;
    private long additionalBufferDelay;
    private ATTracksItem.NowPlaying nowPlaying;
    private final ArrayList<ATTracksItem.NowPlaying> justPlayed = new ArrayList<>();

    public ATTracksFeed() {
        super(ATTracksItem.class);
    }

    public static ATTracksFeed newInstance(ATApplication app, String url) {
        ATTracksFeed feed = new ATTracksFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUpdateInterval(app.getContentFeedUpdateRate());
        feed.setUrl(url);
        return feed;
    }

    public void setFeedDelay(long delayMs) {
        feedDelay = delayMs;
    }

    public void setAdditionalBufferDelay(long delayMs) {
        additionalBufferDelay = delayMs;
    }

    @Override
    protected synchronized void onParsed(ATTracksItem parsed) {
        result = parsed;
        nowPlaying = null;
        justPlayed.clear();
        if (parsed == null || parsed.getNowplaying() == null) return;
        Date serverTime = response == null ? null : response.headers().getDate("Date");
        // For example, server 12:00:00 with a 10 s feed delay and a 20 s buffer gives 11:59:30, so
        // a track from 11:58 to 12:01 is now playing.
        long time = (serverTime != null ? serverTime.getTime() : System.currentTimeMillis()) - feedDelay - additionalBufferDelay;
        ATDateTimeManager dateTimeManager = new ATDateTimeManager(Locale.ENGLISH);
        for (ATTracksItem.NowPlaying track : parsed.getNowplaying()) {
            if (track == null) continue;
            track.initTimeDuration(dateTimeManager);
            // The comparisons are strict and the last match wins; a track ending exactly at the
            // reference time is in neither group, and one starting after it is skipped.
            if (track.getStartTimeMs() < time && track.getEndTimeMs() > time) nowPlaying = track;
            else if (track.getEndTimeMs() < time) justPlayed.add(track);
        }
        // Just played is sorted by start, latest first, regardless of the order in the feed.
        Collections.sort(justPlayed, Comparator.comparingLong(ATTracksItem.NowPlaying::getStartTimeMs).reversed());
    }

    public synchronized ATTracksItem.NowPlaying getNowPlayingTrack() {
        return nowPlaying;
    }

    public synchronized ArrayList<ATTracksItem.NowPlaying> getJustPlayedItems(boolean includeNowPlaying) {
        ArrayList<ATTracksItem.NowPlaying> items = new ArrayList<>(justPlayed);
        // The track now playing goes at the front, ahead of the latest track just played.
        if (includeNowPlaying && nowPlaying != null) items.add(0, nowPlaying);
        return items;
    }

    /** Whether the track is among the favourites, which are keyed by track uid. */
    public boolean isTrackLiked(ATTrackType track) {
        return track != null && ATFavouriteManager.getInstance().getFavouriteTracks().containsKey(track.getUid());
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        ATTracksFeed feed = newInstance(app, url);
        // newInstance does not carry the delays over, so they are copied here; without this a
        // refreshed feed would work from the undelayed time.
        feed.setFeedDelay(feedDelay);
        feed.setAdditionalBufferDelay(additionalBufferDelay);
        return feed;
    }
}
