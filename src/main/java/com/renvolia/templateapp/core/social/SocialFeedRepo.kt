/*
 * Builds one SocialFeed per social-type feature of each startup station and republishes every
 * feed's results into a LiveData keyed by feature id. init creates all map entries, so it must run
 * before the observe, get and feed lookups below, which otherwise see nothing. Each feed is
 * consumed in its own Main-dispatcher coroutine that updates feature.failed and the matching
 * LiveData. cleanUp empties the stored lists and nulls the LiveData values but keeps every map
 * key.
 */
package com.renvolia.templateapp.core.social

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.net.URL

@Suppress("MemberVisibilityCanBePrivate")
object SocialFeedRepo {

    /**
     * Holds the social-filtered features of each station, filled by init and emptied in place by
     * cleanUp.
     */
    private val featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()
    private val feedsByStationId = HashMap<String, ArrayList<SocialFeed>>()

    /**
     * Entries exist only for feature ids seen in init, so an id absent from the startup data never
     * gets updates.
     */
    private val featureSocialItemsMap = HashMap<String, MutableLiveData<List<SocialItem>>>()

    fun init(startup: Startup) {
        d("init")
        // A null or empty station list leaves every map untouched, and stations without an id are
        // skipped.
        startup.stations?.also { stations ->
            if (stations.isEmpty()) return@also
            stations.forEach { station ->
                station.stationId?.also { stationId ->
                    getFeatures(station).also { features ->
                        val feeds = ArrayList<SocialFeed>()
                        // A repeated station id overwrites the earlier station's features and
                        // feeds.
                        featuresByStationId[stationId] = features.toMutableList()
                        features.forEach { feature ->
                            feature.id?.also { featureId ->
                                featureSocialItemsMap[featureId] = MutableLiveData()
                            }
                            // A feature without a url still gets a LiveData above but no feed, so
                            // its value stays null.
                            createFeed(station, feature)?.let { feed ->
                                feeds.add(feed)
                            }
                        }
                        feedsByStationId[stationId] = feeds
                    }
                }
            }
        }
    }

    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature): SocialFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        // Null is returned when either id is missing or when the feature has no url.
        return if (featureId != null && stationId != null) {
            val name = feature.title
            feature.url?.let { url ->
                val dynamicUrl = applyDynamicParameters(URL(url))
                val feed = SocialFeed(
                    AIMFeedConfig(
                        provider = FeedProvider(
                            ProviderConfig("$name : SocialFeed", dynamicUrl)
                        )
                    )
                )

                // The scope is tied to no lifecycle, and nothing in this object cancels it. The
                // Main dispatcher lets the loop assign LiveData.value, which must happen on the
                // main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    feed.openSubscription().consumeEach { feedResult ->
                        feature.failed = feedResult.successful != true
                        if (feedResult.successful == true) {
                            i("$name : SocialFeed refreshed successfully")
                            feedResult.data?.toList()?.also { socialItems ->
                                socialItems.d("num of items : ${socialItems.size}")
                                // The list is a copy of the feed data. The assignment is silently
                                // skipped if the map has no entry for this id.
                                featureSocialItemsMap[featureId]?.value = socialItems
                            }
                        } else {
                            // The exception is logged when present, otherwise only the message.
                            feedResult.exception?.also {
                                it.e(it, "Problem loading $name : SocialFeed")
                            } ?: e("Problem loading $name : SocialFeed")
                        }
                    }
                }
                feed
            }
        } else null
    }

    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        // Missing features yield an empty list.
        return station.features?.filter { it.type == Startup.FeatureType.SOCIAL } ?: ArrayList()
    }

    fun startObservingSocialItemsForFeature(
        observer: Observer<List<SocialItem>>,
        featureId: String
    ) {
        // observeForever ignores lifecycles, so callers must remove the same observer through the
        // stop method. Unknown ids do nothing.
        featureSocialItemsMap[featureId]?.observeForever(observer)
    }

    fun stopObservingSocialItemsForFeature(
        observer: Observer<List<SocialItem>>,
        featureId: String
    ) {
        featureSocialItemsMap[featureId]?.removeObserver(observer)
    }

    fun getSocialItemsForFeature(featureId: String): List<SocialItem> {
        return featureSocialItemsMap[featureId]?.value ?: listOf()
    }

    fun getObservableSocialItemsForFeature(featureId: String): MutableLiveData<List<SocialItem>> {
        // For an unknown id, the fresh LiveData returned is never stored, so nothing ever updates
        // it.
        return featureSocialItemsMap[featureId] ?: MutableLiveData()
    }

    fun getFeedsForStation(stationId: String): List<SocialFeed>? = feedsByStationId[stationId]

    /**
     * This sets LiveData values, so it must run on the main thread. Observers receive null, and
     * getFeedsForStation then returns empty lists.
     */
    fun cleanUp() {
        feedsByStationId.values.forEach { it.clear() }
        featuresByStationId.values.forEach { it.clear() }
        featureSocialItemsMap.values.forEach { it.value = null }
    }
}
