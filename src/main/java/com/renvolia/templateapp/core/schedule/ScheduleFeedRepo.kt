/*
 * Loads a schedule feed and republishes it as LiveData snapshots: the day map, catch-up lists,
 * current episode, coming-up list and a progress percentage. init must run first, because it
 * creates the feed and starts the coroutine that collects its results. Each successful result
 * stops the episode monitor, replaces the snapshots and starts a new monitor over the new episode
 * list. Each monitor tick works out which episode is on now. When that changes, it updates
 * currentEpisode, rebuilds the coming-up list and restarts the progress ticker. The collection and
 * both ticker loops run on Dispatchers.Main, so the shared state is only written from the main
 * thread.
 */
package com.renvolia.templateapp.core.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.primative.isGreaterThan
import com.renvolia.templateapp.core.startup.Startup

import java.text.ParseException

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker

object ScheduleFeedRepo {

    /**
     * Both intervals are 30000 ms, which is 30 seconds. Each ticker is created with an initial
     * delay of 0, so it fires once straight away and then every 30 seconds.
     */
    private const val CURRENT_EPISODE_MONITOR_UPDATE_INTERVAL = 30000L
    private const val CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL = 30000L

    /**
     * Stays null until init runs, and becomes null again after stopFeed.
     */
    private var feed: ScheduleFeed? = null
    private val currentEpisode = MutableLiveData<Episode>()
    private val comingUpEpisodes = MutableLiveData<List<Episode>>()
    private val dayToEpisodesMap = MutableLiveData<Map<Int, List<Episode>>?>()
    private val seriesToCatchupMap = MutableLiveData<Map<String, List<Episode>>?>()
    private val catchup = MutableLiveData<List<Episode>?>()
    private var episodes: List<Episode>? = null

    private var currentEpisodeProgress = MutableLiveData<Int>()
    private var episodeProgressChannel: ReceiveChannel<Unit>? = null
    private var episodeChangeMonitorChannel: ReceiveChannel<Unit>? = null

    /**
     * Each call builds a new provider and feed and launches a new collecting coroutine. A null
     * feature url becomes an empty string.
     */
    fun init(scheduleFeature: Startup.Station.Feature) {

        val provider = FeedProvider(
            ProviderConfig(
                feedName = "ScheduleFeed",
                url = scheduleFeature.url ?: ""
            )
        )
        feed = ScheduleFeed(
            AIMFeedConfig(
                strategy = LoadingStrategy.DISK_THEN_NETWORK,
                provider = provider
            )
        )

        // setValue on LiveData must run on the main thread, which is why collection uses
        // Dispatchers.Main. The scope is not held anywhere, so the coroutine lives until the
        // subscription channel closes.
        CoroutineScope(Dispatchers.Main).launch {

            feed?.openSubscription()?.consumeEach { feedResult ->
                if (feedResult.successful == true) {
                    i("Schedule feed refreshed successfully")

                    // stop observing existing episodes
                    stopMonitoringForEpisodeChanges()

                    // populate maps, live data and state
                    dayToEpisodesMap.value = feedResult.data?.dayToEpisodesMap?.toMap()
                    // If the result has null data, each of these snapshots is set to null.
                    seriesToCatchupMap.value = feedResult.data?.seriesToCatchupMap?.toMap()
                    catchup.value = feedResult.data?.catchup?.toList()
                    episodes = feedResult.data?.episodes?.toList()

                    // start observing episodes if some available
                    episodes?.toList()?.let { list ->
                        startMonitoringForEpisodeChanges(list)
                        // At this point currentEpisode still holds the episode from before this
                        // result, or null. The monitor's immediate first tick rebuilds the list
                        // once it sets a different current episode.
                        generateEpisodesComingUp(list)
                    }
                } else {
                    // A failed result leaves the previous snapshots in place and the existing
                    // monitor running.
                    feedResult.exception?.apply { e(this, "Problem loading schedule feed") }
                        ?: run { e("Problem loading schedule feed") }
                }
            }

        }
    }

    private fun startEpisodeProgressTimer() {

        // check if already listening
        if (episodeProgressChannel?.isClosedForReceive == false) return

        // begin ticking the current episode's progress
        val channel = ticker(CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL, 0)
        episodeProgressChannel = channel
        CoroutineScope(Dispatchers.Main).launch {

            for (t in channel) {
                getCurrentShow()?.let { show ->
                    val finish = show.endTimeMs?.let { it - (show.startTimeMs ?: System.currentTimeMillis()) } ?: 1
                    val start = show.startTimeMs ?: System.currentTimeMillis()
                    val now = System.currentTimeMillis() - start
                    currentEpisodeProgress.value = ((now.toFloat() / finish) * 100).roundToInt()
                } ?: run {
                    // When there is no current episode, progress is reported as 0.
                    currentEpisodeProgress.value = 0
                }
            }
        }
    }

    private fun stopEpisodeProgressTimer() {
        episodeProgressChannel?.cancel()
        episodeProgressChannel = null
    }

    /**
     * These observers are registered with observeForever, so they are not tied to a lifecycle.
     * Each one must be removed through the matching stop method.
     */
    fun startObservingCurrentEpisode(observer: Observer<Episode>) =
        currentEpisode.observeForever(observer)

    fun stopObservingCurrentEpisode(observer: Observer<Episode>) =
        currentEpisode.removeObserver(observer)

    fun startObservingCurrentEpisodeProgress(observer: Observer<Int>) =
        currentEpisodeProgress.observeForever(observer)

    fun stopObservingCurrentEpisodeProgress(observer: Observer<Int>) =
        currentEpisodeProgress.removeObserver(observer)

    fun startObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>?>) =
        dayToEpisodesMap.observeForever(observer)

    fun stopObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>?>) =
        dayToEpisodesMap.removeObserver(observer)

    fun startObservingComingUpEpisodes(observer: Observer<List<Episode>?>) =
        comingUpEpisodes.observeForever(observer)

    fun stopObservingComingUpEpisodes(observer: Observer<List<Episode>?>) =
        comingUpEpisodes.removeObserver(observer)

    fun getFeed() = feed

    fun getCurrentShow(): Episode? = currentEpisode.value

    /**
     * Compares the number of day keys against 8 using isGreaterThan. What happens when the map is
     * null depends on that helper.
     */
    fun isFourteenDaySchedule() = dayToEpisodesMap.value?.size.isGreaterThan(8)

    fun getEpisodesForDay(day: Int): List<Episode> =
        dayToEpisodesMap.value?.get(day) ?: emptyList()

    /**
     * The given list is captured by the loop. Later feed results replace the monitor rather than
     * changing this list.
     */
    private fun startMonitoringForEpisodeChanges(episodes: List<Episode>) {

        // stop listening to current channel if present
        stopMonitoringForEpisodeChanges()

        // listen for episode changes
        val channel = ticker(CURRENT_EPISODE_MONITOR_UPDATE_INTERVAL, 0)
        episodeChangeMonitorChannel = channel
        CoroutineScope(Dispatchers.Main).launch {

            for (t in channel) {

                // calculate episode currently on
                val episodeCurrentlyOn = calculateCurrentEpisode(episodes)

                // update episode if changed
                episodeCurrentlyOn?.let { ep ->
                    if (ep != currentEpisode.value) {
                        // This loop runs on the main dispatcher, so currentEpisode is set directly
                        // and already holds the new episode when the coming-up list is generated.
                        currentEpisode.value = ep
                        // The stop must come before the start. startEpisodeProgressTimer returns
                        // early while a channel is still open, so without the stop the progress
                        // ticker would not restart for the new episode.
                        generateEpisodesComingUp(episodes)
                        stopEpisodeProgressTimer()
                        startEpisodeProgressTimer()
                    }
                }
            }
        }
    }

    private fun stopMonitoringForEpisodeChanges() {
        episodeChangeMonitorChannel?.cancel()
        episodeChangeMonitorChannel = null
    }

    /**
     * Returns the first episode in list order whose [start, end) range contains now. For an
     * episode from 1000 to 2000, a time of 2000 no longer matches. Episodes missing either time
     * are skipped. If nothing matches, it returns null and the monitor keeps the previous current
     * episode.
     */
    private fun calculateCurrentEpisode(episodes: List<Episode>): Episode? {
        val now = System.currentTimeMillis()
        var current: Episode? = null
        for (episode in episodes) {
            val start = episode.startTimeMs
            val end = episode.endTimeMs
            if (start != null && end != null) {
                if (start <= now && end > now) {
                    current = episode
                    break
                }
            }
        }
        return current
    }


    /**
     * Uses the current episode's end time as the cut-off, or the present time if there is no
     * current episode. It keeps episodes that start at or after that cut-off, in feed order. For
     * example, if the current episode ends at 5000, an episode starting at 5000 is kept and one
     * starting at 4000 is not.
     */
    private fun generateEpisodesComingUp(episodes: List<Episode>) {
        if (episodes.isEmpty()) return
        val episodesComingUp = mutableListOf<Episode>()
        var compare: Long = System.currentTimeMillis()
        val now = currentEpisode.value
        if (now != null) {
            try {
                compare = now.endTimeMs ?: System.currentTimeMillis()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        for (show in episodes) {
            try {
                val start = show.startTimeMs
                if (start != null) {
                    if (start >= compare) episodesComingUp += (show)
                }
            } catch (e: ParseException) {
                w("Could not parse schedule episode date")
            }
        }
        // postValue delivers the list on the main thread later. A getShowsComingUp call made right
        // after this can still see the previous list.
        comingUpEpisodes.postValue(episodesComingUp)
    }

    fun getShowsComingUp(): List<Episode> = comingUpEpisodes.value ?: emptyList()

    fun getCatchupForSeries(seriesId: String): List<Episode> = seriesToCatchupMap.value?.get(seriesId)
        ?: emptyList()

    fun getRecentCatchupEpisodes(): List<Episode> = catchup.value ?: emptyList()

    /**
     * After this, getFeed returns null until init runs again.
     */
    fun stopFeed() {
        feed?.stopFeed()
        feed = null
    }

    /**
     * Stops the feed and the episode monitor, then sets the day map, current episode and coming-up
     * list back to null. It uses setValue, so it must be called on the main thread.
     */
    fun cleanUp() {
        stopFeed()
        stopMonitoringForEpisodeChanges()
        dayToEpisodesMap.value = null
        currentEpisode.value = null
        comingUpEpisodes.value = null
        episodes = null
    }
}
