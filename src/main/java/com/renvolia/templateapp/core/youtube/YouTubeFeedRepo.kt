/*
 * Builds the YouTube feeds that the startup configuration declares for each station and caches the
 * items they return, keyed by station, feature and feed. init walks each station's YOUTUBE
 * features and creates empty LiveData holders for each feature id and feed id. It then calls
 * createFeed, which starts collecting that feed's results, and sorts the feeds into startup and
 * deferred lists. Each successful refresh goes through generateFeatureYouTubeItemsMap, which
 * replaces that feed's list and republishes the merged list of all feeds in the feature. Callers
 * either read snapshots through the getters or observe a feature's LiveData, and clearDown stops
 * the feeds and empties the maps.
 */
package com.renvolia.templateapp.core.youtube

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.startup.Startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object YouTubeFeedRepo {

    //region YouTubeFeedRepo - YouTubeFeedRepo

    private var featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()

    /**
     * Station id to every feed built for it; each of these feeds is also in exactly one of the
     * startup or deferred maps below.
     */
    private val feedsByStationId: HashMap<String, ArrayList<YouTubeFeed>> = HashMap<String, ArrayList<YouTubeFeed>>()

    private val startupFeedsByStationId: HashMap<String, ArrayList<YouTubeFeed>> = HashMap<String, ArrayList<YouTubeFeed>>()
    private val startupDeferredFeedsByStationId: HashMap<String, ArrayList<YouTubeFeed>> = HashMap<String, ArrayList<YouTubeFeed>>()

    /**
     * Feed id to that feed's latest items, set with setValue, so updates have to come on the main
     * thread.
     */
    private val feedYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>> = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    /**
     * Feature id to the merged items of all that feature's feeds; this is what feature observers
     * receive.
     */
    private val featureYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>> = HashMap<String, MutableLiveData<List<YouTubeItem>>>()
    /**
     * init seeds empty inner maps under feed ids, while the readers and
     * generateFeatureYouTubeItemsMap look up the outer map by feature id and create the entry when
     * it is missing.
     */
    private val featureFeedYouTubeItemMap = HashMap<String, HashMap<String, List<YouTubeItem>>>()

    /**
     * Overwrites the entries for each station id it sees but never removes other entries; stations
     * without an id are skipped, and a null or empty station list leaves every map untouched.
     */
    fun init(startup: Startup) {
        d(this, "init")
        val stations = startup.stations
        if (stations == null || stations.isEmpty()) {
            return
        }
        for (station in stations) {
            station.stationId?.also { stationId ->
                val features = getFeatures(station)
                featuresByStationId[stationId] = ArrayList(features)
                val feeds = ArrayList<YouTubeFeed>()
                val startupFeeds = ArrayList<YouTubeFeed>()
                val startupDeferredFeeds = ArrayList<YouTubeFeed>()
                for (feature in features) {
                    feature.id?.also { featureId ->
                        featureYouTubeItemMap[featureId] = MutableLiveData()
                    }
                    var featureFeedCount = 0
                    feature.feeds?.also { feedList ->
                        for (feed in feedList) {
                            // These holders must exist before results arrive, because
                            // generateFeatureYouTubeItemsMap only updates an existing feed
                            // LiveData.
                            feed.id?.let { feedId ->
                                featureFeedYouTubeItemMap[feedId] = HashMap()
                                feedYouTubeItemMap[feedId] = MutableLiveData()
                            }
                            // Null when an id or the url is missing, and such feeds do not count
                            // toward the startup limit.
                            createFeed(station, feature, feed)?.also { feed ->
                                feeds.add(feed)
                                featureFeedCount++
                                // Counted per feature, so the first numFeedsToLoadAtStartup feeds
                                // of each feature go to startup and the rest are deferred.
                                if (featureFeedCount > feature.numFeedsToLoadAtStartup) {
                                    startupDeferredFeeds.add(feed)
                                } else {
                                    startupFeeds.add(feed)
                                }
                            }
                        }
                    }
                }
                feedsByStationId[stationId] = feeds
                startupFeedsByStationId[stationId] = startupFeeds
                startupDeferredFeedsByStationId[stationId] = startupDeferredFeeds
            }
        }
    }

    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        // return all youtube features for the station passed in
        return station.features?.filter { it.type == Startup.FeatureType.YOUTUBE } ?: ArrayList()
    }

    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? = featuresByStationId[stationId]

    /**
     * True once any list stored under this id is non-empty; false for an unknown id or before the
     * first successful refresh.
     */
    fun hasYouTubeItemsFor(featureId: String): Boolean {
        featureFeedYouTubeItemMap[featureId]?.also { feedYouTubeItemsMap ->
            for (feedYouTubeItems in feedYouTubeItemsMap) {
                if (feedYouTubeItems.value.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Searches a copy of the feed's current items for one whose guid equals id; an unknown feed,
     * an unset value, a null id or no match gives null.
     */
    fun getYouTubeItemFor(feedId: String?, id: String?): YouTubeItem? {
        feedYouTubeItemMap[feedId]?.also{
            it.value?.also {
                for (item in it.toList()) {
                    item.item.guid?.also {
                        if (it == id) {
                            return item
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the live holder so the UI can observe it, while the overload below returns the last
     * stored list for one feature and feed.
     */
    fun getYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? = feedYouTubeItemMap[feedId]
    fun getYouTubeItemsFor(featureId: String, feedId: String): List<YouTubeItem>? = featureFeedYouTubeItemMap[featureId]?.get(feedId)

    /**
     * Concatenates the current value of every feed holder and skips feeds that have not loaded;
     * the order follows HashMap iteration.
     */
    fun getYouTubeItems(): List<YouTubeItem> {
        val youTubeItems = ArrayList<YouTubeItem>()
        for (entry in feedYouTubeItemMap.entries) {
            entry.value.value?.also {
                youTubeItems.addAll(it)
            }
        }
        return youTubeItems
    }

    /**
     * Reads the per-feature map rather than the feed holders; an unknown station gives an empty
     * list.
     */
    fun getYouTubeItemsForStation(stationId: String): List<YouTubeItem> {
        val youTubeItems = ArrayList<YouTubeItem>()
        featuresByStationId[stationId]?.also { features ->
            for (feature in features) {
                feature.id?.also {
                    featureFeedYouTubeItemMap[it]?.also { feedYouTubeItemMap ->
                        for (featureFeedYouTubeItems in feedYouTubeItemMap.toList()) {
                            youTubeItems.addAll(featureFeedYouTubeItems.second)
                        }
                    }
                }
            }
        }
        return youTubeItems
    }

    fun getFeedsForStation(stationId: String): List<YouTubeFeed>? = feedsByStationId[stationId]

    fun getStartupFeedsForStation(stationId: String): List<YouTubeFeed>? = startupFeedsByStationId[stationId]
    fun getStartupDeferredFeedsForStation(stationId: String): List<YouTubeFeed>? = startupDeferredFeedsByStationId[stationId]

    /**
     * observeForever keeps the observer attached regardless of lifecycle until
     * stopObservingYouTubeItemsForFeature is called with the same instance; an unknown feature id
     * does nothing.
     */
    fun startObservingYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureYouTubeItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingYouTubeItemsForFeature(observer: Observer<List<YouTubeItem>>, featureId: String) {
        featureYouTubeItemMap[featureId]?.removeObserver(observer)
    }

    /**
     * Can briefly lag behind a refresh, since the merged list is set with postValue.
     */
    fun getYouTubeItemsForFeature(featureId: String): List<YouTubeItem> {
        featureYouTubeItemMap[featureId]?.value?.also {
            return it
        }
        return emptyList()
    }

    /**
     * Creates nothing and returns null when any of the three ids or the url is missing. Otherwise
     * collection starts here, so creating a feed is enough for its results to reach the maps.
     */
    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): YouTubeFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        if (featureId == null
            || feedId == null
            || stationId == null
        ) {
            return null
        }

        val featureTitle = feature.title
        val feedTitle = feed.title
        val feedUrl = feed.url
        feedUrl?.also { url ->
            val providerConfig = ProviderConfig(
                feedName = "$featureTitle : $feedTitle YouTubeFeed",
                url = url
            )
            val provider = FeedProvider(providerConfig)
            val feedConfig =
                AIMFeedConfig(
                    provider = provider
                )
            val youTubeFeed =
                YouTubeFeed(
                    station = station,
                    feature = feature,
                    feed = feed,
                    feedConfig = feedConfig
                )
            // This scope is not tied to a lifecycle; the loop runs until the subscription channel
            // closes, and consumeEach cancels the channel when it ends.
            CoroutineScope(Dispatchers.Main).launch {
                youTubeFeed.openSubscription().consumeEach {
                    // A null successful flag counts as failure.
                    if (it.successful == true) {
                        i(this, "$featureTitle : $feedTitle YouTubeFeed refreshed successfully")
                        // A successful result with null data changes nothing, so the previous
                        // items stay in place.
                        val youTubeItems = it.data?.toList()
                        if (youTubeItems != null) {
                            d(youTubeItems, "num of items : ${youTubeItems.size}")
                            generateFeatureYouTubeItemsMap(featureId, feedId, youTubeItems)
                        }
                    } else {
                        it.exception?.also {
                            e(it, it, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                        } ?: let {
                            e(this, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                        }
                    }
                }
            }
            return youTubeFeed
        } ?: let {
            return null
        }
    }

    /**
     * Locks on the singleton, so concurrent calls run one at a time.
     */
    @Synchronized
    private fun generateFeatureYouTubeItemsMap(featureId: String, feedId: String, youTubeItems: List<YouTubeItem>) {
        feedYouTubeItemMap[feedId]?.also {
            // setValue notifies the feed's observers at once and requires the main thread, which
            // the Dispatchers.Main collector provides.
            it.value = youTubeItems.toMutableList()
        }
        // The fallback runs only when the feature has no inner map yet, since also returns the map
        // it is called on.
        featureFeedYouTubeItemMap[featureId]?.also { feedYouTubeItemsMap ->
            feedYouTubeItemsMap[feedId] = youTubeItems
        } ?: let {
            featureFeedYouTubeItemMap[featureId] = hashMapOf(feedId to youTubeItems)
        }
        // If feed A of a feature last returned 3 items and feed B now returns 2, the feature
        // holder receives all 5, with A and B in HashMap order.
        val feedYouTubeItemsMap = featureFeedYouTubeItemMap[featureId]
        val featureYouTubeItems = ArrayList<YouTubeItem>()
        feedYouTubeItemsMap?.also {
            for (feedYouTubeItems in it) {
                featureYouTubeItems.addAll(feedYouTubeItems.value)
            }
        }
        // postValue delivers later on the main thread; the fallback creates the holder when init
        // made none for this feature id.
        featureYouTubeItemMap[featureId]?.postValue(featureYouTubeItems) ?: let {
            featureYouTubeItemMap[featureId] = MutableLiveData(featureYouTubeItems)
        }
    }

    /**
     * Station keys stay in the station maps with emptied lists, so the station getters return
     * empty lists rather than null afterwards. Each feed sits in two of these maps, so stopFeed
     * reaches it twice.
     */
    fun clearDown() {
        for (feature in featuresByStationId.entries) {
            feature.value.clear()
        }
        for (feed in feedsByStationId.entries) {
            for (feedFeed in feed.value) {
                feedFeed.stopFeed()
            }
            feed.value.clear()
        }
        for (feed in startupFeedsByStationId.entries) {
            for (feedFeed in feed.value) {
                feedFeed.stopFeed()
            }
            feed.value.clear()
        }
        for (feed in startupDeferredFeedsByStationId.entries) {
            for (feedFeed in feed.value) {
                feedFeed.stopFeed()
            }
            feed.value.clear()
        }
        feedYouTubeItemMap.values.clear()
        featureFeedYouTubeItemMap.clear()
        // Observers already registered stay on the dropped holders, so a later
        // stopObservingYouTubeItemsForFeature finds nothing to remove.
        featureYouTubeItemMap.clear()
    }

    //endregion
}
