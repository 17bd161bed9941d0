/*
 * Keeps a live "now playing" track and a newest-first recently played list for one station, by
 * polling a tracks feed and matching its entries against the listener's playback position or the
 * stream's metadata. init stores the player and config, builds a TracksFeed and registers for
 * audio events. Each fetch replaces the feed with a new TracksFeed; initFeed's subscription
 * handles exactly one result and then cancels itself. handleTacksFeedResponse resolves the current
 * track, posts the LiveData lists and schedules the next fetch through startFeedIn. Metadata
 * events can force an immediate fetch, and clearDown resets all of this shared state.
 */
package com.renvolia.templateapp.core.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker

object TracksFeedRepo : AIMAudioEventListener {

    /**
     * Result of one track resolution; recentlyPlayedTracks keeps the order of the input list, and
     * nextTrack is filled only by time-based resolution.
     */
    class TrackResolveResult(val recentlyPlayedTracks: List<NowPlaying>? = null, val currentTrack: NowPlaying? = null, val nextTrack: NowPlaying? = null)

    /**
     * Minimum and fallback poll gap in milliseconds, also used as the retry delay after a failed
     * fetch.
     */
    private const val DEFAULT_UPDATE_INTERVAL = 30_000L

    private var feedConfig: AIMFeedConfig? = null
    private var feed: TracksFeed? = null
    /**
     * When true and both parsed metadata fields are non-empty, the current track is matched by
     * title and artist instead of by time.
     */
    private var syncOnMetaData = false
    /**
     * Matches every character that is not an ASCII letter, digit or space, so "AC/DC!" becomes
     * "ACDC"; stream metadata and feed entries are stripped the same way so they compare equal.
     */
    private val alphanumericFilter = "[^A-Za-z0-9 ]".toRegex()

    private val currentNowPlaying = MutableLiveData<NowPlaying?>()
    private val nowPlayingList = MutableLiveData<List<NowPlaying>?>()
    private val recentlyPlayedList = MutableLiveData<List<NowPlaying>?>()
    private val recentlyPlayedListPlusNowPlaying = MutableLiveData<List<NowPlaying>?>()

    /**
     * Pending delayed fetch; replaced by each startFeedIn call and cleared once it fires or is
     * stopped.
     */
    private var feedStartTickerChannel: ReceiveChannel<Unit>? = null

    private val trackPreviewCompleteListener = TrackPreviewCompleteListener()

    /**
     * Artist and title parsed from the latest stream metadata, already trimmed and stripped, or
     * null when the last metadata string did not split into exactly two parts.
     */
    private var metaDataCurrentTitle: String? = null
    private var metaDataCurrentArtist: String? = null
    private var player: AIMPlayerType? = null

    fun init(tracksFeature: Startup.Station.Feature, player: AIMPlayerType) {
        d("init")
        // With no feed URL nothing is stored, so feedConfig stays null and scheduled fetches do
        // nothing.
        tracksFeature.url?.let {
            this.player = player
            this.syncOnMetaData = tracksFeature.enableMetadataSync
            val config = AIMFeedConfig(feedProvider = FeedProvider(ProviderConfig("TracksFeed", it)), loadingStrategy = LoadingStrategy.NETWORK_ONLY)
            // initFeed runs before feedConfig is set, but it only subscribes and does not read
            // feedConfig, so this order is harmless.
            initFeed(config)
            feedConfig = config
            player.addAudioEventListener(this)
        }
    }

    fun getFeed(): TracksFeed? = feed

    /**
     * Recreates the feed and then suspends while draining the channel that startFeedAsync returns,
     * discarding its items; results reach handleTacksFeedResponse only through the subscription
     * that initFeed opens on the new feed.
     */
    internal suspend fun startFeed(feedConfig: AIMFeedConfig, scope: CoroutineScope) {
        stopFeed()
        initFeed(feedConfig)
        val channel = feed?.startFeedAsync(scope)?.openSubscription()
                ?: return
        channel.consumeEach { }
    }

    /**
     * Replacing feed here orphans the previous instance, whose collector has already cancelled or
     * will be cancelled by stopFeed.
     */
    private fun initFeed(feedConfig: AIMFeedConfig) {
        feed = TracksFeed(feedConfig)
        CoroutineScope(Dispatchers.Main).launch {
            val channel = feed?.openSubscription() ?: return@launch
            channel.consumeEach {
                if (it.successful == true) {
                    i("Tacks feed refreshed successfully")
                    handleTacksFeedResponse(it)
                } else {
                    it.exception?.let { exception ->
                        exception.e(exception, "Problem loading tracks feed")
                    } ?: e("Problem loading tracks feed")
                    handleTacksFeedError()
                }
                // Cancelling after the first item means each TracksFeed yields a single handled
                // result; the next refresh comes from the next startFeedIn building a fresh feed.
                channel.cancel()
            }
        }
    }

    fun startObservingCurrentNowPlaying(observer: Observer<NowPlaying?>) {
        currentNowPlaying.observeForever(observer)
    }

    fun stopObservingCurrentNowPlaying(observer: Observer<NowPlaying?>) {
        currentNowPlaying.removeObserver(observer)
    }

    fun startObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>?>) {
        recentlyPlayedList.observeForever(observer)
    }

    fun stopObservingRecentlyPlayedList(observer: Observer<List<NowPlaying>?>) {
        recentlyPlayedList.removeObserver(observer)
    }

    /**
     * Returns an empty list instead of null before the first fetch or after clearDown.
     */
    fun getRecentlyPlayedList(): List<NowPlaying> = recentlyPlayedList.value ?: listOf()

    fun startObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>?>) {
        recentlyPlayedListPlusNowPlaying.observeForever(observer)
    }

    fun stopObservingRecentlyPlayedPlusNowPlayingList(observer: Observer<List<NowPlaying>?>) {
        recentlyPlayedListPlusNowPlaying.removeObserver(observer)
    }

    fun getRecentlyPlayedPlusNowPlayingList(): List<NowPlaying> = recentlyPlayedListPlusNowPlaying.value ?: listOf()

    fun getCurrentNowPlaying(): NowPlaying? = currentNowPlaying.value

    fun getRecentlyPlayedPlusNowPlayingObservableList(): MutableLiveData<List<NowPlaying>?> = recentlyPlayedListPlusNowPlaying

    fun getRecentlyPlayedObservableList(): MutableLiveData<List<NowPlaying>?> = recentlyPlayedList

    fun stopFeed() {
        feed?.stopFeed()
    }

    internal fun handleTacksFeedError() {
        // A failed fetch is retried once after 30 seconds; the retry builds a new feed and
        // subscription as usual.
        startFeedIn(DEFAULT_UPDATE_INTERVAL) // Retry after the default polling interval
    }

    internal fun handleTacksFeedResponse(result: AIMFeedHandlerResult<TracksResponse>) {
        val responseList = result.data?.nowPlaying
        // Newest first: a track starting at 5000 comes before one starting at 4000, so the
        // resolved recently played lists are also newest first.
        val trackList = responseList?.toList()?.sortedByDescending { it.startTimeMs } ?: listOf()
        nowPlayingList.value = trackList

        val trackListToCompareCurrentTitle = metaDataCurrentTitle
        val trackListToCompareCurrentArtist = metaDataCurrentArtist

        val currentTrack: NowPlaying?
        if (!syncOnMetaData || trackListToCompareCurrentTitle.isNullOrEmpty() || trackListToCompareCurrentArtist.isNullOrEmpty()) {
            d("Sync on meta data disabled or title and/or artist is empty, syncing on time instead")
            val timeResult = resolveTracksForTime(getRelativeTime(result.httpServerTime), trackList)
            currentTrack = timeResult.currentTrack
            (timeResult.recentlyPlayedTracks ?: listOf()).apply {
                // The lists use postValue, which applies them later, while setCurrentNowPlaying
                // below assigns value directly on the main dispatcher where this runs.
                recentlyPlayedList.postValue(this)
                if (currentTrack != null) {
                    (listOf(currentTrack) + this).let(recentlyPlayedListPlusNowPlaying::postValue)
                } else {
                    recentlyPlayedListPlusNowPlaying.postValue(this)
                }
            }
            startFeedIn(calculateFeedUpdateIntervalMs(timeResult.currentTrack, timeResult.nextTrack, getRelativeTime(result.httpServerTime)))
        } else {
            // Syncing based on meta data
            d("Sync on meta data enabled and have title and artist, attempting to sync")
            val metaDataResult = resolveTracksForTitleAndArtist(trackListToCompareCurrentTitle, trackListToCompareCurrentArtist, trackList)
            currentTrack = metaDataResult.currentTrack

            // No metadata match: the lists fall back to time-based results, but currentTrack stays
            // null, so currentNowPlaying is cleared and nothing is prepended to the combined list.
            if (currentTrack == null) {
                d("No track found during sync, falling back to time based sync")
                val timeResult = resolveTracksForTime(getRelativeTime(result.httpServerTime), trackList)
                (timeResult.recentlyPlayedTracks ?: listOf()).let {
                    recentlyPlayedList.postValue(it)
                    recentlyPlayedListPlusNowPlaying.postValue(it)
                }
                startFeedIn(calculateFeedUpdateIntervalMs(timeResult.currentTrack, timeResult.nextTrack, getRelativeTime(result.httpServerTime)))
            } else {
                (metaDataResult.recentlyPlayedTracks ?: listOf()).let {
                    recentlyPlayedList.postValue(it)
                    // Any metadata match is non-null here, so it is always at the head of the
                    // combined list.
                    recentlyPlayedListPlusNowPlaying.postValue(listOf(currentTrack) + it)
                }
                startFeedIn(calculateFeedUpdateIntervalMs(metaDataResult.currentTrack, metaDataResult.nextTrack, getRelativeTime(result.httpServerTime)))
            }
        }

        setCurrentNowPlaying(currentTrack)
    }

    private fun setCurrentNowPlaying(nowPlaying: NowPlaying?) {
        // Observers are notified only when the new value differs by != from the stored one, so an
        // unchanged track is not re-emitted on every poll.
        if (nowPlaying != currentNowPlaying.value) {
            currentNowPlaying.value = nowPlaying
        }
    }

    /**
     * Feed times are shifted back by the listener's delay; with server time 1_000_000, 8_000
     * buffered and a 2_000 feed delay, the result is 990_000.
     */
    private fun getRelativeTime(httpServerTime: Long?): Long {
        return (httpServerTime ?: System.currentTimeMillis()) - getDelay()
    }

    private fun resolveTracksForTitleAndArtist(title: String, artist: String, nowPlayingList: List<NowPlaying>): TrackResolveResult {
        val smartList = mutableListOf<NowPlaying>()
        var currentTrack: NowPlaying? = null
        nowPlayingList.forEach {
            // Matches are scanned in newest-first order and the last match wins, so among matching
            // entries not yet ended, the one that started earliest is chosen; the end check uses
            // wall-clock time, not the delayed time.
            if (it.title?.trim()?.replace(alphanumericFilter, "") == title && it.artist?.trim()?.replace(alphanumericFilter, "") == artist && it.endTimeMs >= System.currentTimeMillis()) {
                currentTrack = it
            }
        }
        // With a match, every entry ending before it counts as played; without one, entries that
        // ended before now count as played.
        nowPlayingList.forEach {
            if (currentTrack != null) {
                if (it.endTimeMs < currentTrack!!.endTimeMs) {
                    smartList.add(it)
                }
            } else if (it.endTimeMs < System.currentTimeMillis()) {
                smartList.add(it)
            }
        }
        return TrackResolveResult(smartList, currentTrack)
    }

    private fun resolveTracksForTime(time: Long, nowPlayingList: List<NowPlaying>): TrackResolveResult {
        val smartList = mutableListOf<NowPlaying>()
        var currentTrack: NowPlaying? = null
        var nextTrack: NowPlaying? = null
        var longestTimeDiffFromNow: Long = Long.MAX_VALUE
        nowPlayingList.forEach {
            // Bounds are strict: at time 1000, a track spanning 900 to 1100 is current, one
            // starting at 1200 becomes next if no other starts sooner, and one spanning 500 to 800
            // is recently played; a track starting exactly at 1000 is neither current nor next.
            if (it.startTimeMs < time && it.endTimeMs > time) {
                currentTrack = it
            } else if (it.startTimeMs > time) {
                val timeDiff = it.startTimeMs - time
                if (timeDiff < longestTimeDiffFromNow) {
                    nextTrack = it
                    longestTimeDiffFromNow = timeDiff
                }
            }
            if (it.endTimeMs < time) {
                smartList.add(it)
            }
        }
        return TrackResolveResult(smartList, currentTrack, nextTrack)
    }

    fun startFeedImmediate() {
        startFeedIn(0)
    }

    private fun startFeedIn(delayMs: Long) {
        stopFeedStartTicker()
        // Since kotlinx ticker takes the period first and the initial delay second, the first tick
        // arrives after delayMs; the channel is cancelled after that tick, so it fires only once.
        val channel = ticker(0L, delayMs)
        feedStartTickerChannel = channel
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                feedConfig?.let {
                    // Passing this launch scope ties the feed's work to this coroutine; startFeed
                    // suspends here until its channel is drained.
                    startFeed(it, this)
                }
                channel.cancel()
                // The identity check stops a finished ticker from clearing a newer one that
                // startFeedIn installed meanwhile.
                if (feedStartTickerChannel === channel) {
                    feedStartTickerChannel = null
                }
            }
        }
    }

    internal fun stopFeedStartTicker() {
        feedStartTickerChannel?.cancel()
        feedStartTickerChannel = null
    }

    private fun getDelay(): Long {
        var bufferedDurationDelay: Long = 0
        var feedDelay: Long = 0
        // Buffered audio counts as delay only for IP sources; a TrackStream bearer adds its own
        // feed delay on top.
        if (player?.currentSource?.sourceType == SourceType.IP) {
            bufferedDurationDelay = player?.bufferedDurationMs ?: 0L
        }
        (player?.currentBearer as? TrackStream)?.apply {
            feedDelay = this.streamTrackFeedDelay
        }
        val totalDelay = bufferedDurationDelay + feedDelay
        d("getDelay()${"\n"}buffer duration delay : $bufferedDurationDelay${"\n"}feed delay : $feedDelay${"\n"}Total : $totalDelay")
        return totalDelay
    }

    /**
     * Polls at the end of the current track, or at the start of the next one, but never sooner
     * than 30 seconds: a track ending in 60_000 ms gives 60_000, one ending in 5_000 gives 30_000,
     * and with neither track the result is 30_000.
     */
    private fun calculateFeedUpdateIntervalMs(currentNowPlaying: NowPlaying?, nextTrack: NowPlaying?, time: Long): Long {
        // Start fetching feed on start time
        val nextFeedPollMs = if (currentNowPlaying == null) {
            nextTrack?.let {
                maxOf(it.startTimeMs - time, DEFAULT_UPDATE_INTERVAL).also { pollMs ->
                    d("No current track but next track found, next poll in $pollMs ms")
                }
            } ?: DEFAULT_UPDATE_INTERVAL.also {
                d("No current track or next track, next poll is default 30000 ms")
            }
        } else {
            maxOf(currentNowPlaying.endTimeMs - time, DEFAULT_UPDATE_INTERVAL).also {
                d("Current track found, next poll in $it ms")
            }
        }
        return nextFeedPollMs
    }

    override fun audioEventReceived(evt: AIMAudioEvent) {
        when (evt.event) {
            AIMAudioEvent.PlayerEvent.METADATA -> {
                evt.data?.getString("metadata_title")?.apply {
                    val prevTitle = metaDataCurrentTitle
                    val prevArtist = metaDataCurrentArtist

                    // Cleared before parsing so that metadata in an unexpected format switches
                    // resolution back to time instead of keeping stale values.
                    metaDataCurrentTitle = null
                    metaDataCurrentArtist = null

                    // Expects "Artist - Title"; any other number of " - " parts leaves both fields
                    // null.
                    val splt = this.split(" - ")
                    if (splt.size == 2) {
                        metaDataCurrentTitle = splt[1].trim().replace(alphanumericFilter, "")
                        metaDataCurrentArtist = splt[0].trim().replace(alphanumericFilter, "")
                        // An immediate refresh happens only when both artist and title change, so
                        // a new song by the same artist waits for the scheduled poll.
                        if (prevArtist != metaDataCurrentArtist && prevTitle != metaDataCurrentTitle) {
                            startFeedImmediate()
                        }
                    }
                }
            }
            else -> {
                // no-op
            }
        }
    }

    fun trackPreviewDidStartWhileStationWasPlaying() {
        Player.addAudioEventListener(trackPreviewCompleteListener)
    }

    fun clearDown() {
        // The ticker is stopped first, and feedConfig is nulled below, so a tick already in flight
        // cannot start a new fetch.
        stopFeedStartTicker()
        stopFeed()
        player?.removeAudioEventListener(this)
        setCurrentNowPlaying(null)
        nowPlayingList.value = null
        feed = null
        player = null
        feedConfig = null
        metaDataCurrentTitle = null
        metaDataCurrentArtist = null
    }

}
