/*
 * Parses a station schedule and builds its indexes, sorted episodes, day buckets, series buckets
 * and a catch-up list, in one synchronized onParsed. Getters return copies, so callers never see a
 * list while it is being rebuilt. After each parse the on-air episode is published through an
 * ObservableField, and a single daemon Timer refreshes it from then on; cleanUp stops that timer.
 */
package com.renvolia.apptemplate.model.schedule;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATDateTimeManager;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A station's schedule, {"programs":[...],"episodes":[...]}: episodes sorted by start, grouped by
 * day of the year and, for those with catch-up audio, by series. The episode on air is watched
 * every CURRENT_EPISODE_MONITOR_INTERVAL_MS once the schedule is in.
 */
public class ATScheduleFeed extends ATGsonFeed<ATScheduleItem> {

    /**
     * 30000 ms, so the on-air episode is refreshed every 30 seconds.
     */
    private static final long CURRENT_EPISODE_MONITOR_INTERVAL_MS = 30000;

    /** True when the last load failed. */
    public static boolean failed;

    private final ATStartup.Station station;
    private final ATStartup.Station.Feature feature;
    private final int feedIdx;
    private ArrayList<ATScheduleItem.Episode> episodes = new ArrayList<>();
    private final Map<Integer, ArrayList<ATScheduleItem.Episode>> episodesByDay = new HashMap<>();
    private final Map<String, ArrayList<ATScheduleItem.Episode>> catchupBySeries = new HashMap<>();
    private final ArrayList<ATScheduleItem.Episode> catchup = new ArrayList<>();
    /**
     * Observers registered here are called from the timer's thread as well as from the parsing
     * thread.
     */
    private final ObservableField<ATScheduleItem.Episode> currentEpisode = new ObservableField<>();
    private Timer currentEpisodeTimer;

    public ATScheduleFeed(ATStartup.Station station, ATStartup.Station.Feature feature, int feedIdx) {
        super(ATScheduleItem.class);
        this.station = station;
        this.feature = feature;
        this.feedIdx = feedIdx;
    }

    public static ATScheduleFeed newInstance(ATApplication app, String url, ATStartup.Station station, ATStartup.Station.Feature feature, int feedIdx) {
        ATScheduleFeed feed = new ATScheduleFeed(station, feature, feedIdx);
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUpdateInterval(app.getContentFeedUpdateRate());
        feed.setUrl(url);
        return feed;
    }

    @Override
    public void handleError(int errorCode) {
        failed = true;
    }

    @Override
    protected synchronized void onParsed(ATScheduleItem parsed) {
        result = parsed;
        failed = false;
        // The list is copied so that sorting it does not reorder the parsed object's own list.
        episodes = parsed == null || parsed.episodes == null ? new ArrayList<>() : new ArrayList<>(parsed.episodes);
        episodesByDay.clear();
        catchupBySeries.clear();
        catchup.clear();
        // Parsing uses the English locale, so month and day names in start times parse the same on
        // any device.
        ATDateTimeManager dateTimeManager = new ATDateTimeManager(Locale.ENGLISH);
        for (ATScheduleItem.Episode episode : episodes) {
            Date start = dateTimeManager.parseDateTime(episode.startTime);
            // An unreadable start gives 0. Such an episode sorts first, goes into no day bucket
            // and is never counted as upcoming.
            episode.dateTimeMs = start == null ? 0 : start.getTime();
        }
        // The sort must come before the loop below, because each bucket keeps the order of
        // insertion.
        Collections.sort(episodes, Comparator.comparingLong(episode -> episode.dateTimeMs));
        Calendar calendar = Calendar.getInstance();
        for (ATScheduleItem.Episode episode : episodes) {
            if (episode.dateTimeMs > 0) {
                calendar.setTimeInMillis(episode.dateTimeMs);
                // Day buckets are keyed by day of the year in the device's default time zone, so
                // for example 1 Feb is key 32.
                episode.dayOfTheYear = calendar.get(Calendar.DAY_OF_YEAR);
                episodesByDay.computeIfAbsent(episode.dayOfTheYear, day -> new ArrayList<>()).add(episode);
            }
            // Only an episode with a non-empty catch-up URL goes into the catch-up lists; one
            // without a seriesId still joins the flat list.
            if (episode.catchupAudioUrl != null && !episode.catchupAudioUrl.isEmpty()) {
                if (episode.seriesId != null) catchupBySeries.computeIfAbsent(episode.seriesId, id -> new ArrayList<>()).add(episode);
                // Inserting at the front of the ascending list leaves catch-up ordered latest
                // first; starts 9:00 then 10:00 give [10:00, 9:00].
                catchup.add(0, episode);
            }
        }
        // The first update happens here because the timer's first run waits a full interval.
        updateCurrentEpisode();
        startMonitoringCurrentShow();
    }

    public synchronized ArrayList<ATScheduleItem.Episode> getEpisodes() {
        return new ArrayList<>(episodes);
    }

    public synchronized ArrayList<ATScheduleItem.Episode> getEpisodesForDay(int dayOfTheYear) {
        ArrayList<ATScheduleItem.Episode> day = episodesByDay.get(dayOfTheYear);
        return day == null ? new ArrayList<>() : new ArrayList<>(day);
    }

    public synchronized ArrayList<ATScheduleItem.Episode> getEpisodesForSeries(String seriesId) {
        ArrayList<ATScheduleItem.Episode> series = catchupBySeries.get(seriesId);
        return series == null ? new ArrayList<>() : new ArrayList<>(series);
    }

    public synchronized ATScheduleItem.Episode getEpisodeById(String id) {
        for (ATScheduleItem.Episode episode : episodes) {
            // This returns the first episode whose id matches; a null id always gives null.
            if (id != null && id.equals(episode.id)) return episode;
        }
        return null;
    }

    public synchronized ATScheduleItem.Episode getOnAirEpisode() {
        for (ATScheduleItem.Episode episode : episodes) {
            try {
                // The first on-air episode in start order wins if episodes overlap.
                if (episode.isItemNowPlaying()) return episode;
            } catch (Exception e) {
                // unreadable times: not on air
            }
        }
        return null;
    }

    /** The next episodes starting after now, soonest first. */
    public synchronized ArrayList<ATScheduleItem.Episode> getShowsCummingUp(int numberOfEpisodes) {
        ArrayList<ATScheduleItem.Episode> upcoming = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (ATScheduleItem.Episode episode : episodes) {
            // The list is in ascending start order, so the first ones found after now are the
            // soonest. A count of 0 or less returns an empty list.
            if (upcoming.size() >= numberOfEpisodes) break;
            if (episode.dateTimeMs > now) upcoming.add(episode);
        }
        return upcoming;
    }

    /** Episodes with catch-up audio, latest first. */
    public synchronized ArrayList<ATScheduleItem.Episode> getRecentCatchupEpisodes(int numberOfEpisodes) {
        // A copy is taken because subList is only a view of catch-up. The count must not be
        // negative, or subList throws.
        return new ArrayList<>(catchup.subList(0, Math.min(numberOfEpisodes, catchup.size())));
    }

    /** A schedule over more than a week of days. */
    public synchronized boolean isFourteenDaySchedule() {
        // This counts distinct days that have at least one dated episode, so 8 such days give
        // true.
        return episodesByDay.size() > 7;
    }

    public void addCurrentEpisodeObserver(Observable.OnPropertyChangedCallback callback) {
        currentEpisode.addOnPropertyChangedCallback(callback);
    }

    public void removeCurrentEpisodeObserver(Observable.OnPropertyChangedCallback callback) {
        currentEpisode.removeOnPropertyChangedCallback(callback);
    }

    /**
     * This is not synchronized itself; the lock is taken inside getOnAirEpisode. ObservableField
     * notifies only when the episode actually changes.
     */
    private void updateCurrentEpisode() {
        currentEpisode.set(getOnAirEpisode());
    }

    private synchronized void startMonitoringCurrentShow() {
        // The guard means repeated parses reuse the one timer instead of stacking new ones.
        if (currentEpisodeTimer != null) return;
        // It is a daemon thread, so the timer never keeps the process alive.
        currentEpisodeTimer = new Timer("current-episode", true);
        currentEpisodeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateCurrentEpisode();
            }
        }, CURRENT_EPISODE_MONITOR_INTERVAL_MS, CURRENT_EPISODE_MONITOR_INTERVAL_MS);
    }

    public synchronized void stopMonitoringCurrentShow() {
        // A cancelled Timer cannot be restarted, so the field is cleared to let the next parse
        // create a new one.
        if (currentEpisodeTimer != null) currentEpisodeTimer.cancel();
        currentEpisodeTimer = null;
    }

    @Override
    public void cleanUp(ATApplication app) {
        // The timer is stopped before the base cleanup so it does not keep firing for a feed that
        // has been dropped.
        stopMonitoringCurrentShow();
        super.cleanUp(app);
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, url, station, feature, feedIdx);
    }
}
