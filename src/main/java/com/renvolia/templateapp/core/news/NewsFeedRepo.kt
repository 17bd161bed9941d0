/*
 * Builds per-station RSS news feeds from the startup configuration and holds their latest items in
 * shared maps keyed by station, feature and feed id. init must run first: it picks the RSS
 * features, creates empty LiveData holders and builds each feed through createFeed. createFeed
 * subscribes to its feed's responses on the main dispatcher. Each successful response is passed to
 * the two generate methods, which refresh the per-feed, per-feature and sorted views.
 * startNewsSearch builds one-off search feeds that store their results in the same per-feed map,
 * and clearDown stops every known feed and empties the item data.
 */
package com.renvolia.templateapp.core.news

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object NewsFeedRepo {

    /**
     * Keyed by station id and filled by init; each value replaces any earlier entry for that
     * station.
     */
    private var featuresByStationId: HashMap<String, List<Startup.Station.Feature>> = HashMap()
    private val feedsByStationId: HashMap<String, ArrayList<NewsFeed>> = HashMap()
    private val startupFeedsByStationId: HashMap<String, ArrayList<NewsFeed>> = HashMap()
    private val startupDeferredFeedsByStationId: HashMap<String, ArrayList<NewsFeed>> = HashMap()
    /**
     * Search feeds built by startNewsSearch, keyed by their generated "search_" id; entries are
     * added even when the search cannot start.
     */
    private val feedSearchMap: HashMap<String, Startup.Station.Feed> = HashMap()

    /**
     * Per-feed items, newest first, set synchronously on each refresh.
     */
    @VisibleForTesting
    internal val feedSortedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>> = HashMap()
    /**
     * Per-feature items merged from all of the feature's feeds and re-sorted, delivered through
     * postValue.
     */
    private val featureSortedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>> =
        HashMap()
    /**
     * Outer key is the feature id when written by generateFeatureSortedNewsItemsMap; the inner map
     * holds each feed's sorted list, so one feed's refresh replaces only its own entry.
     */
    private val featureFeedSortedNewsItemMap: HashMap<String, HashMap<String, List<NewsItem>>> =
        HashMap()

    /**
     * Per-feed items in the order the feed returned them; search feeds are stored here as well.
     */
    @VisibleForTesting
    internal val feedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>> = HashMap()
    private val featureNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>> = HashMap()
    /**
     * Same outer and inner keys as the sorted map, used by hasNewsItemsForFeature and
     * getNewsItemsForStation.
     */
    private val featureFeedNewsItemMap: HashMap<String, HashMap<String, List<NewsItem>>> = HashMap()

    fun init(startup: Startup) {
        d("init")
        // Returns early on a null or empty station list; stations without an id are skipped below.
        if (startup.stations.isNullOrEmpty()) return
        startup.stations?.forEach { station ->
            station.stationId?.let { stationId ->
                val features = getFeatures(station)
                featuresByStationId[stationId] = features
                val feeds = arrayListOf<NewsFeed>()
                val startupFeeds = arrayListOf<NewsFeed>()
                val startupDeferredFeeds = arrayListOf<NewsFeed>()
                features?.forEach { feature ->
                    feature.id?.let { id ->
                        featureSortedNewsItemMap[id] =
                            MutableLiveData<List<NewsItem>>()
                        featureNewsItemMap[id] =
                            MutableLiveData<List<NewsItem>>()
                    }
                    // Reset for every feature, so the startup limit is applied to each feature on
                    // its own.
                    var featureFeedCount = 0
                    feature.feeds?.forEach { feed ->
                        feed.id?.let { feedId ->
                            featureFeedSortedNewsItemMap[feedId] = HashMap()
                            featureFeedNewsItemMap[feedId] = HashMap()
                            feedSortedNewsItemMap[feedId] =
                                MutableLiveData<List<NewsItem>>()
                            feedNewsItemMap[feedId] =
                                MutableLiveData<List<NewsItem>>()
                        }
                        // Returns null when an id or the url is missing; such feeds are not
                        // counted and do not use up a startup slot.
                        val newsFeed = createFeed(station, feature, feed)
                        newsFeed?.let {
                            feeds.add(newsFeed)
                            // Example: with numFeedsToLoadAtStartup = 2 and three valid feeds, the
                            // first two go to startupFeeds and the third goes to
                            // startupDeferredFeeds. Every valid feed is also added to feeds.
                            featureFeedCount++
                            // Counted per feature, so the first numFeedsToLoadAtStartup feeds of
                            // each feature go to startup and the rest are deferred.
                            if (featureFeedCount > feature.numFeedsToLoadAtStartup) {
                                startupDeferredFeeds.add(newsFeed)
                            } else {
                                startupFeeds.add(newsFeed)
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

    /**
     * Returns an empty list, never null, when the station has no features or none of them is RSS.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        val features = arrayListOf<Startup.Station.Feature>()
        station.features?.forEach { feature ->
            if (feature.type == Startup.FeatureType.RSS) {
                features.add(feature)
            }
        }
        return features
    }

    fun getFeaturesForStation(stationId: String) = featuresByStationId[stationId]
    fun getFeedsForStation(stationId: String) = feedsByStationId[stationId]

    fun getStartupFeedsForStation(stationId: String) = startupFeedsByStationId[stationId]
    fun getStartupDeferredFeedsForStation(stationId: String) =
        startupDeferredFeedsByStationId[stationId]

    fun startObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        // observeForever keeps the observer registered until stopObservingNewsItemsForFeature is
        // called. Unknown feature ids are ignored silently.
        featureNewsItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureNewsItemMap[featureId]?.removeObserver(observer)
    }

    fun startObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.observeForever(observer)
    }

    fun stopObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.removeObserver(observer)
    }

    fun getSearchFeed(id: String) = feedSearchMap[id]

    /**
     * Returns the current value without waiting for a pending postValue, and an empty list when
     * the feature is unknown or has no data yet.
     */
    fun getNewsItemsForFeature(featureId: String) =
        featureNewsItemMap[featureId]?.value ?: listOf()

    fun getSortedNewsItemsForFeature(featureId: String) =
        (featureSortedNewsItemMap[featureId]?.value ?: listOf())

    fun hasNewsItemsForFeature(featureId: String): Boolean {
        // True as soon as any one feed of the feature has items; an unknown feature gives false.
        return featureFeedNewsItemMap[featureId]?.any { it.value.isNotEmpty() } ?: false
    }

    fun getNewsItemsForFeed(feedId: String) = feedNewsItemMap[feedId]

    fun getNewsItemForId(
        feedId: String?,
        id: String?
    ): NewsItem? {
        // Works on a copy of the feed's current list. It returns null when the feed id is unknown
        // or no items have arrived yet.
        for (item in feedNewsItemMap[feedId]?.value?.toList() ?: return null) {
            // An item with a null id never matches, even when the id asked for is null.
            if (item.id?.equals(id) == true) {
                return item
            }
        }
        return null
    }

    fun getNewsItemsForStation(stationId: String): List<NewsItem> {
        val newsItems = mutableListOf<NewsItem>()
        // Concatenates feed lists feature by feature; the order of feeds within a feature follows
        // HashMap iteration, so the result is not sorted by date.
        featuresByStationId[stationId]?.forEach { feature ->
            featureFeedNewsItemMap[feature.id]?.forEach { newsItems.addAll(it.value) }
        }
        return newsItems
    }

    fun getNewsItems(): List<NewsItem> {
        val newsItems = mutableListOf<NewsItem>()
        // Includes search feed results, since startNewsSearch stores them in the same map.
        feedNewsItemMap.forEach { newsItems.addAll(it.value.value ?: listOf()) }
        return newsItems
    }

    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): NewsFeed? = let {
        val stationApi = station.stationId
        val featureId = feature.id
        val feedId = feed.id
        if (featureId == null || feedId == null || stationApi == null) {
            return null
        }
        val featureTitle = feature.title
        val feedTitle = feed.title
        // A feed with no url yields null rather than an exception.
        val feedUrl = if (feed.url != null) URL(feed.url) else return null
        val newsFeed = NewsFeed(
            station, feature, feed,
            AIMFeedConfig(
                feedProvider = FeedProvider(
                    ProviderConfig(
                        url = applyDynamicParameters(feedUrl),
                        feedName = "$featureTitle : $feedTitle NewsFeed"
                    )
                )
            )
        )
        // Only subscribes to the feed's responses here. Each successful response with data
        // replaces this feed's items in both the unsorted and sorted maps, and a failed response
        // only logs, keeping the previous items.
        CoroutineScope(Dispatchers.Main).launch {
            newsFeed.openSubscription()
                .consumeEach { response ->
                    if (response.successful == true) {
                        i("$featureTitle : $feedTitle NewsFeed refreshed successfully")
                        response.data?.let {
                            val items = it.toList()
                            items.d("num of items : ${items.size}")
                            generateFeatureNewsItemsMap(featureId, feedId, items)
                            generateFeatureSortedNewsItemsMap(featureId, feedId, items)
                        }
                    } else {
                        response.exception?.let {
                            it.e(
                                it,
                                message = "Problem loading $featureTitle : $feedTitle NewsFeed"
                            )
                        } ?: e(message = "Problem loading $featureTitle : $feedTitle NewsFeed")
                    }
                }
        }
        newsFeed
    }

    @VisibleForTesting
    @Synchronized
    internal fun generateFeatureSortedNewsItemsMap(
        featureId: String,
        feedId: String,
        items: List<NewsItem>
    ) {
        // Example: feed A has items at times 5 and 1 and feed B has one at 3; after both refresh,
        // the feature list is 5, 3, 1.
        val sorted = items.sortedByDescending { it.item.pubDateTimeMs }
        // Setting value directly requires the main thread; the coroutines that call this run on
        // Dispatchers.Main.
        feedSortedNewsItemMap[feedId]?.value = sorted.toMutableList()
        featureFeedSortedNewsItemMap[featureId]?.let {
            // If the outer map has no entry for the feature yet, a new inner map is created
            // holding just this feed.
            it[feedId] = sorted
        } ?: featureFeedSortedNewsItemMap.put(
            featureId,
            hashMapOf<String, List<NewsItem>>().also { it[feedId] = sorted }
        )
        val sortedPerFeature =
            featureFeedSortedNewsItemMap[featureId]?.values?.flatten()
                ?.sortedByDescending { it.item.pubDateTimeMs }
                ?: listOf()
        // postValue delivers the feature list later, while the feed list above is updated at once.
        // A new holder is created when init made none for this feature.
        featureSortedNewsItemMap[featureId]?.let {
            it.postValue(sortedPerFeature)
        } ?: featureSortedNewsItemMap.put(
            featureId,
            MutableLiveData<List<NewsItem>>(sortedPerFeature)
        )
    }

    @VisibleForTesting
    @Synchronized
    internal fun generateFeatureNewsItemsMap(
        featureId: String,
        feedId: String,
        items: List<NewsItem>
    ) {
        // Same merge as the sorted variant, but the feature list keeps each feed's own order and
        // concatenates feeds in HashMap iteration order.
        feedNewsItemMap[feedId]?.value = items.toMutableList()
        featureFeedNewsItemMap[featureId]?.let {
            it[feedId] = items
        } ?: featureFeedNewsItemMap.put(
            featureId,
            hashMapOf<String, List<NewsItem>>().also { it[feedId] = items }
        )
        val allItemsPerFeature =
            featureFeedNewsItemMap[featureId]?.values?.flatten() ?: listOf()
        featureNewsItemMap[featureId]?.let {
            it.postValue(allItemsPerFeature)
        } ?: featureNewsItemMap.put(featureId, MutableLiveData(allItemsPerFeature))
    }

    @Throws(MalformedURLException::class)
    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (List<NewsItem>?) -> Unit
    ): Startup.Station.Feed {
        // The station comes from StartupFeedRepo, not from the stations stored by init.
        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = Startup.Station.Feed().also {
            // The id comes from the current time in milliseconds, so each search gets a fresh key
            // in feedSearchMap and feedNewsItemMap.
            it.id = "search_${System.currentTimeMillis()}"
            it.title = query
            // The query is URL encoded before it is substituted into the search url.
            it.url = feature?.searchUrl?.replace("#QUERY#", URLEncoder.encode(query, "UTF-8"))
        }
        feedSearchMap[feed.id.orEmpty()] = feed
        // When the station or feature is missing, the caller gets null right away and the returned
        // feed is marked failed.
        if (station == null || feature == null) {
            callback(null)
            feed.failed = true
        } else {
            val featureTitle = feature.title
            val feedTitle = feed.title
            val newsFeed = NewsFeed(
                station, feature, feed,
                AIMFeedConfig(
                    feedProvider = FeedProvider(
                        ProviderConfig(
                            url = applyDynamicParameters(URL(feed.url)),
                            feedName = "$featureTitle : search $feedTitle search NewsFeed"
                        )
                    )
                )
            )
            // Registers the search results under the search id, so getNewsItemForId and
            // getNewsItems can find them.
            feedNewsItemMap[feed.id.orEmpty()] = MutableLiveData()
            CoroutineScope(Dispatchers.Main).launch {
                // Unlike createFeed, this starts the feed in this coroutine's scope before
                // subscribing to it.
                newsFeed.startFeedAsync(this)
                    .openSubscription()
                    .consumeEach { response ->
                        feed.failed = response.successful != true
                        // On failure the callback gets the response's raw data, which may be null.
                        // On success it gets the sorted list read back from the LiveData.
                        var feedItems = response.data
                        if (response.successful == true) {
                            i("$featureTitle : $feedTitle NewsFeed refreshed successfully")
                            response.data?.let {
                                val items = it.toList()
                                items.d("num of items : ${items.size}")
                                feedItems = items.sortedByDescending { item ->
                                    item.item.pubDateTimeMs
                                }
                                feedNewsItemMap[feed.id]?.value = feedItems.toMutableList()
                                feedItems = feedNewsItemMap[feed.id]?.value
                            }
                        } else {
                            response.exception?.let {
                                it.e(
                                    it,
                                    message = "Problem loading $featureTitle : search $feedTitle NewsFeed"
                                )
                            } ?: e(message = "Problem loading $featureTitle : search $feedTitle NewsFeed")
                        }
                        // Called once for every response, so the caller may receive several
                        // results for one search.
                        callback(feedItems)
                    }
            }
        }
        return feed
    }

    fun clearDown() {
        featuresByStationId.clear()
        // Each list is emptied but its station key stays in the map; feeds are in both the full
        // list and one of the startup lists.
        feedsByStationId.forEach {
            it.value.forEach { it.stopFeed() }
            it.value.clear()
        }
        startupFeedsByStationId.forEach {
            it.value.forEach { it.stopFeed() }
            it.value.clear()
        }
        startupDeferredFeedsByStationId.forEach {
            it.value.forEach { it.stopFeed() }
            it.value.clear()
        }
        // Clearing the values view removes every entry, including search feeds, so later refreshes
        // of a feed id no longer find a holder to update.
        feedNewsItemMap.values.clear()
        featureFeedNewsItemMap.forEach { it.value.values.clear() }
        // The feature LiveData objects are kept with a null value, so observers stay registered
        // and receive null; the value setter requires the main thread.
        featureNewsItemMap.forEach { it.value.value = null }
        feedSortedNewsItemMap.values.clear()
        featureFeedSortedNewsItemMap.forEach { it.value.values.clear() }
        featureSortedNewsItemMap.forEach { it.value.value = null }
    }

}
