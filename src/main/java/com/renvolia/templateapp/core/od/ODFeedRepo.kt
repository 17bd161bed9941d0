/*
 * Builds and holds on-demand podcast data for each station described by a Startup config. init
 * walks each station's ON_DEMAND features and their feeds, creates an ODFeed per feed through
 * createFeed, and splits each feature's feeds into startup and deferred lists. Each ODFeed's
 * results are consumed on the main dispatcher, and successful results go through
 * generateFeaturePodcastMap and then generateFeatureSortedPodcastMap, which refresh per-feed and
 * per-feature LiveData and the latest podcast. Callers read these values through getters or
 * observe them with observeForever, so each start call needs a matching stop call. init should run
 * first, because most lookups only find keys it created; clearDown stops the feeds and empties the
 * state.
 */
package com.renvolia.templateapp.core.od

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object ODFeedRepo {

    /**
     * Maps each station id to its ON_DEMAND features, as filtered by getFeatures.
     */
    private val featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()
    /**
     * Holds every feed created for a station; each of these feeds is also in exactly one of the
     * two lists below.
     */
    private val feedsByStationId = HashMap<String, ArrayList<ODFeed>>()
    private val startupFeedsByStationId = HashMap<String, ArrayList<ODFeed>>()
    private val startupDeferredFeedsByStationId = HashMap<String, ArrayList<ODFeed>>()

    private var allPodcastsSorted : MutableList<ODItem> = mutableListOf()

    /**
     * The sorted maps are keyed by feed id, by feature id (all of a feature's feeds merged), and
     * by feature id then feed id; lists are ordered newest first by publishDateMs.
     */
    private val feedSortedPodcastMap = HashMap<String, MutableLiveData<MutableList<ODItem>>>()
    private val featureSortedPodcastMap = HashMap<String, MutableLiveData<List<ODItem>>>()
    private val featureFeedSortedPodcastMap = HashMap<String, HashMap<String, List<ODItem>>>()

    /**
     * These are the unsorted counterparts, holding items in the order the feed delivered them.
     */
    private val feedPodcastMap = HashMap<String, MutableLiveData<List<ODItem>>>()
    private val featurePodcastMap = HashMap<String, MutableLiveData<List<ODItem>>>()
    private val featureFeedPodcastMap = HashMap<String, HashMap<String, List<ODItem>>>()

    /**
     * Holds the newest item across every feed of every station, or null after clearDown.
     */
    private val latestPodcast = MutableLiveData<ODItem?>()

    fun init(startup: Startup) {
        d("init")

        // A null station list ends init at once, and stations without an id are skipped.
        for (station in startup.stations ?: return) {

            val sid = station.stationId ?: continue

            val features = getFeatures(station)
            featuresByStationId[sid] = features.toMutableList()

            val feeds = ArrayList<ODFeed>()
            val startupFeeds = ArrayList<ODFeed>()
            val startupDeferredFeeds = ArrayList<ODFeed>()

            for (feature in features) {

                // The LiveData is created up front so observers can attach before any result
                // arrives; start and stop calls for ids without an entry do nothing.
                if (feature.id != null) {
                    featureSortedPodcastMap[feature.id!!] = MutableLiveData()
                    featurePodcastMap[feature.id!!] = MutableLiveData()
                }

                var featureFeedCount = 0
                for (feed in feature.feeds ?: continue) {

                    if (feed.id != null) {
                        featureFeedSortedPodcastMap[feed.id!!] = HashMap()
                        featureFeedPodcastMap[feed.id!!] = HashMap()
                        feedSortedPodcastMap[feed.id!!] = MutableLiveData()
                        feedPodcastMap[feed.id!!] = MutableLiveData()
                    }

                    // A feed lacking a station, feature or feed id, or a url, is dropped and not
                    // counted toward the startup limit.
                    val odFeed = createFeed(station, feature, feed) ?: continue
                    feeds.add(odFeed)
                    featureFeedCount++

                    // Counted per feature, so the first numFeedsToLoadAtStartup feeds of each
                    // feature go to startup and the rest are deferred.
                    if (featureFeedCount > feature.numFeedsToLoadAtStartup) {
                        // For example, with numFeedsToLoadAtStartup set to 2 and three valid
                        // feeds, counts 1 and 2 go to startup and count 3 is deferred; with 0,
                        // every feed is deferred.
                        startupDeferredFeeds.add(odFeed)
                    } else {
                        startupFeeds.add(odFeed)
                    }
                }
            }

            feedsByStationId[sid] = feeds
            startupFeedsByStationId[sid] = startupFeeds
            startupDeferredFeedsByStationId[sid] = startupDeferredFeeds
        }

    }

    /**
     * A station with null features yields an empty list.
     */
    private fun getFeatures(station: Startup.Station) : List<Startup.Station.Feature> =
        station.features?.filter { it.type == Startup.FeatureType.ON_DEMAND } ?: ArrayList()

    fun getFeaturesForStation(stationId: String) = featuresByStationId[stationId]

    /**
     * Returns true if any inner list under this key has items, and false when the key has no
     * entry.
     */
    fun hasOdItemsFor(featureId: String) : Boolean {
        return featureFeedSortedPodcastMap[featureId]?.any { it.value.isNotEmpty() } ?: false
    }

    fun getFeedsForStation(stationId: String) = feedsByStationId[stationId]

    fun getStartupFeedsForStation(stationId: String) = startupFeedsByStationId[stationId]

    fun getStartupDeferredFeedsForStation(stationId: String) = startupDeferredFeedsByStationId[stationId]

    fun startObservingODForFeature(observer: Observer<List<ODItem>>, featureId: String) { featurePodcastMap[featureId]?.observeForever(observer) }
    fun stopObservingODForFeature(observer: Observer<List<ODItem>>, featureId: String) { featurePodcastMap[featureId]?.removeObserver(observer) }

    fun startObservingSortedODForFeature(observer: Observer<List<ODItem>>, featureId: String) { featureSortedPodcastMap[featureId]?.observeForever(observer) }
    fun stopObservingSortedODForFeature(observer: Observer<List<ODItem>>, featureId: String) { featureSortedPodcastMap[featureId]?.removeObserver(observer) }

    fun startObservingLatestPodcast(observer: Observer<ODItem?>) { latestPodcast.observeForever(observer) }
    fun stopObservingLatestPodcast(observer: Observer<ODItem?>) { latestPodcast.removeObserver(observer) }

    fun getLatestPodcast() = latestPodcast.value

    fun getODItemsForFeature(featureId: String) = featurePodcastMap[featureId]?.value ?: emptyList()
    fun getSortedODItemsForFeature(featureId: String) = featureSortedPodcastMap[featureId]?.value ?: emptyList()

    /**
     * Returns the LiveData itself rather than its value, or null for an unknown feed.
     */
    fun getODItemsForFeed(feedId: String) = feedPodcastMap[feedId]
    fun getODItemsForId(featureId: String, feedId: String) = featureFeedPodcastMap[featureId]?.get(feedId)
    /**
     * Concatenates the current value of every feed's LiveData, unsorted, in HashMap iteration
     * order; feeds with no value yet add nothing.
     */
    fun getODItems() : List<ODItem> {
        val items = mutableListOf<ODItem>()
        feedPodcastMap.forEach { items.addAll(it.value?.value ?: emptyList()) }
        return items
    }
    /**
     * Walks the station's features in order and adds each feature's per-feed lists, so the result
     * is unsorted.
     */
    fun getODItemsForStation(stationId: String) : List<ODItem> {
        val items = mutableListOf<ODItem>()
        featuresByStationId[stationId]?.forEach { feature ->
            feature.id?.let { featureId ->
                featureFeedPodcastMap[featureId]?.toList()?.forEach { it ->
                    items.addAll(it.second)
                }
            }
        }
        return items
    }

    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature, feed: Startup.Station.Feed) : ODFeed? {

        val stationId = station.stationId ?: return null
        val featureId = feature.id ?: return null
        val feedId = feed.id ?: return null
        val featureTitle = feature.title
        val feedTitle = feed.title

        // A null url makes createFeed return null without building a feed.
        return feed.url?.let { url ->
            var feedUrl = url
            try {
                // If the url cannot be parsed, the raw string is used without dynamic parameters.
                feedUrl = URL(url).applyDynamicParameters()
            } catch (e: MalformedURLException) {
                w(e, "Could not apply dynamic url parameters")
            }

            val odFeed = ODFeed(
                station = station,
                feature = feature,
                feed = feed,
                feedConfig = AIMFeedConfig(provider = FeedProvider(providerConfig = ProviderConfig("$featureTitle : $feedTitle ODFeed", feedUrl)))
            )

            // Collection starts right away in a new scope that is not tied to any lifecycle, and
            // every emission is handled on the main thread.
            CoroutineScope(Dispatchers.Main).launch {

                odFeed.openSubscription().consumeEach { result ->

                    feed.failed = result?.successful != true

                    when (result?.successful) {
                        true -> {
                            i("$featureTitle : $feedTitle ODFeed refreshed successfully")
                            val odPodcastItems = result.data
                            // Null data leaves the previously published lists unchanged.
                            odPodcastItems?.let { items ->
                                items.toList().apply {
                                    d("num of items : ${this.size}")
                                    // The unsorted maps are updated first; latestPodcast changes
                                    // only in the sorted step that follows.
                                    generateFeaturePodcastMap(featureId, feedId, this)
                                    generateFeatureSortedPodcastMap(featureId, feedId, this)
                                }
                            }
                        }
                        else -> {
                            // The exception is logged when one is present; otherwise a plain error
                            // message is written.
                            result?.exception?.let { it.e(it, "Problem loading $featureTitle : $feedTitle ODFeed") }
                                ?: e("Problem loading $featureTitle : $feedTitle ODFeed")
                        }
                    }

                }
            }

            return@let odFeed

        }
    }

    /**
     * Synchronized on the object, like generateFeaturePodcastMap, so these two updates never
     * overlap.
     */
    @Synchronized
    private fun generateFeatureSortedPodcastMap(featureId: String, feedId: String, items: List<ODItem>) {

        // For example, items published at 300, 100 and 200 ms become 300, 200, 100.
        val sortedItems = items.sortedByDescending { it.publishDateMs }
        // This sets value directly, which LiveData allows only on the main thread; the collector
        // above runs on Dispatchers.Main.
        feedSortedPodcastMap[feedId]?.value = sortedItems.toMutableList()

        // Replaces only this feed's list, keeping the lists of the feature's other feeds, and
        // creates the inner map on the first result.
        featureFeedSortedPodcastMap[featureId]?.apply {
            this[feedId] = sortedItems
        } ?: run {
            featureFeedSortedPodcastMap[featureId] = HashMap<String, List<ODItem>>().apply {
                set(feedId, sortedItems)
            }
        }

        // The feeds' lists are merged and sorted again, because each one is sorted only on its
        // own.
        val featureFeedSortedPodcastItems = featureFeedSortedPodcastMap[featureId]?.values?.flatten()?.sortedByDescending { it.publishDateMs } ?: emptyList()

        featureSortedPodcastMap[featureId]?.apply {
            // postValue delivers to observers later on the main thread, while a newly created
            // LiveData starts with the value already set.
            postValue(featureFeedSortedPodcastItems)
        } ?: run {
            featureSortedPodcastMap[featureId] = MutableLiveData(featureFeedSortedPodcastItems)
        }

        // Collate all podcast published and then latest one by date
        val podcasts = mutableListOf<ODItem>()
        // Collects items from every feed of every station, so latestPodcast is global rather than
        // per feature.
        feedSortedPodcastMap.forEach { podcasts.addAll(it.value.value ?: emptyList()) }
        allPodcastsSorted = podcasts.sortedByDescending { it.publishDateMs }.toMutableList()
        // An empty collection leaves the previous latest podcast in place.
        if (allPodcastsSorted.isNotEmpty()) {
            latestPodcast.value = allPodcastsSorted[0]
        }
    }

    @Synchronized
    private fun generateFeaturePodcastMap(featureId: String, feedId: String, items: List<ODItem>) {

        feedPodcastMap[feedId]?.value = items.toMutableList()

        featureFeedPodcastMap[featureId]?.apply {
            this[feedId] = items
        } ?: run {
            featureFeedPodcastMap[featureId] = HashMap<String, List<ODItem>>().apply {
                set(feedId, items)
            }
        }

        // flatten follows HashMap order over feeds, not publish dates.
        val featureFeedPodcastItems = featureFeedPodcastMap[featureId]?.values?.flatten() ?: emptyList()

        featurePodcastMap[featureId]?.apply {
            postValue(featureFeedPodcastItems)
        } ?: run {
            featurePodcastMap[featureId] = MutableLiveData(featureFeedPodcastItems)
        }

    }

    /**
     * stopFeed is called on each feed in all three lists before the lists are emptied.
     */
    fun clearDown() {
        featuresByStationId.forEach{ it.value.clear() }
        feedsByStationId.forEach {
            it.value.forEach { pair ->
                pair.stopFeed()
            }
            it.value.clear()
        }

        startupFeedsByStationId.forEach {
            it.value.forEach { pair ->
                pair.stopFeed()
            }
            it.value.clear()
        }

        startupDeferredFeedsByStationId.forEach {
            it.value.forEach { pair ->
                pair.stopFeed()
            }
            it.value.clear()
        }

        // Per-feed LiveData entries are removed outright, while per-feature LiveData keeps its key
        // and is set to null, which notifies its observers.
        feedPodcastMap.values.clear()
        featureFeedPodcastMap.forEach { it.value.values.clear() }
        featurePodcastMap.forEach { it.value.value = null }

        feedSortedPodcastMap.values.clear()
        featureFeedSortedPodcastMap.forEach { it.value.values.clear() }
        featureSortedPodcastMap.forEach { it.value.value = null }

        // Set directly, so clearDown must run on the main thread.
        latestPodcast.value = null
        allPodcastsSorted.clear()
    }

}
