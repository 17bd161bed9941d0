/*
 * Builds the Android Auto media browse tree and search results on top of the template app's core
 * and its startup, on-demand, tracks and schedule feed repositories. Most methods turn stations,
 * on-demand features, feeds and items into MediaItem entries. Their media ids are a root tag such
 * as MEDIA_ID_STATIONS or MEDIA_ID_ON_DEMAND, then "|", then the toString of a small HashMap of
 * ids, so each node's id carries the station, feature or feed it was built from. Listing on-demand
 * items also caches their metadata and item lists per feed id or feature id, and the matching
 * getters return null until that listing has run. Search scores stations and on-demand items
 * against the query, keeps the combined list for getSearchResults and passes it to AutoLibService.
 */
package com.renvolia.templateapp.autmotiveservicelib.model

import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils
import com.renvolia.framework.androidauto.AndroidAuto.getArtUri
import com.renvolia.framework.androidauto.MetaDataHelper.MUSIC_TYPE_LIVE
import com.renvolia.framework.androidauto.MetaDataHelper.MUSIC_TYPE_OD
import com.renvolia.framework.androidauto.MetaDataHelper.createMediaMetaData
import com.renvolia.framework.androidauto.MetaDataHelper.createPlayableItem
import com.renvolia.framework.androidauto.MetaDataHelper.createPlayableItemsList
import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import java.util.Locale
import kotlin.math.min

/**
 * The caches and vars below are replaced by each listing or search call, so for a given key they
 * hold only what the most recent call produced.
 */
object AndroidAutoRepo {
    /**
     * Upper bound on how many on-demand items one listing turns into metadata and caches.
     */
    private const val MAX_LIST_SIZE = 100
    private var player: AIMPlayerType? = null
    /**
     * Within this object these flags are only reset, in clearDown; setting them is left to
     * callers.
     */
    var isInitialised = false
    var isInitialising = false

    /**
     * Filled by the three-argument getODMediaItemsFor, keyed by feedId only, so the same feedId
     * listed under a different feature replaces the earlier entry.
     */
    private val onDemandMediaMetadataMapByChannelId =
        HashMap<String, HashMap<String, MediaMetadataCompat>>()
    /**
     * Filled by the two-argument getODMediaItemsFor, keyed by featureId.
     */
    private val onDemandMediaMetadataMapByFeatureId =
        HashMap<String, HashMap<String, MediaMetadataCompat>>()
    /**
     * Holds the truncated item lists that match the metadata maps above, under the same feedId
     * keys.
     */
    private var odItemListByChannelId = HashMap<String, List<ODItem>>()
    private var odItemListByFeatureId = HashMap<String, List<ODItem>>()
    /**
     * Last combined search result list, written by startSearch and read by getSearchResults.
     */
    private var searchResults = ArrayList<AIMServiceType>()

    /**
     * Passes straight through to TemplateAppCore.init and returns its result; it does not touch
     * isInitialised or isInitialising.
     */
    fun init(
        config: AIMAppConfigType,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        isAndroidAutomotiveApp: Boolean = false
    ) =
        TemplateAppCore.init(
            config,
            appPackageName,
            apps1Username,
            apps1Password,
            appSettings,
            isAndroidAutomotiveApp
        )

    fun getStations(): List<Startup.Station> = TemplateAppCore.getStations()
    fun getCurrentStation(): Startup.Station? = TemplateAppCore.getCurrentStation()

    fun isCurrentStation(stationId: String) = TemplateAppCore.isCurrentStation(stationId)
    fun switchStationTo(stationId: String) = TemplateAppCore.switchStationTo(stationId)
    fun getStationIdx(station: Startup.Station) = TemplateAppCore.getStationIdx(station)

    /**
     * Order is on-demand feeds for the station first, then the tracks feed, then the schedule
     * feed; any repo returning null just contributes nothing.
     */
    fun getContentFeedsForStation(stationId: String): ArrayList<Feed<out Any>> {
        val feeds = ArrayList<Feed<out Any>>()
        ODFeedRepo.getFeedsForStation(stationId)?.let { feeds.addAll(it) }
        TracksFeedRepo.getFeed()?.let { feeds.add(it) }
        ScheduleFeedRepo.getFeed()?.let { feeds.add(it) }
        return feeds
    }

    fun getFeatureById(stationId: String, id: String) =
        StartupFeedRepo.getFeatureById(stationId, id)

    fun getODFeaturesForStation(stationId: String): List<Startup.Station.Feature>? =
        ODFeedRepo.getFeaturesForStation(stationId)

    fun getOnDemandChannelMediaMetadataItemMapFor(feedId: String): HashMap<String, MediaMetadataCompat>? =
        onDemandMediaMetadataMapByChannelId[feedId]

    fun getOnDemandFeatureMediaMetadataItemMapFor(featureId: String): HashMap<String, MediaMetadataCompat>? =
        onDemandMediaMetadataMapByFeatureId[featureId]

    fun getOnDemandChannelItemsFor(feedId: String) = odItemListByChannelId[feedId]
    fun getOnDemandFeatureItemsFor(featureId: String) = odItemListByFeatureId[featureId]

    /**
     * A null lookup counts as having no items, so both overloads return false rather than null.
     */
    fun hasODMediaItemsFor(featureId: String, feedId: String) =
        ODFeedRepo.getODItemsForId(featureId, feedId)?.isNotEmpty() ?: false

    fun hasODMediaItemsFor(featureId: String) =
        ODFeedRepo.getODItemsForFeed(featureId)?.value?.isNotEmpty() ?: false

    fun getODMediaItemsFor(featureId: String, feedId: String): List<MediaItem> {
        // When the repo has nothing for this pair an empty list is returned and the caches keep
        // whatever an earlier call stored.
        val odItems = ODFeedRepo.getODItemsForId(featureId, feedId)
        return if (odItems.isNullOrEmpty()) {
            ArrayList()
        } else getODMediaItemsFor(featureId, feedId, odItems)
    }

    fun getODMediaItemsFor(featureId: String): List<MediaItem> {
        val odItems = ODFeedRepo.getODItemsForFeed(featureId)?.value
        return if (odItems.isNullOrEmpty()) {
            ArrayList()
        } else getODMediaItemsFor(featureId, odItems)
    }

    fun getODMediaItemsFor(
        featureId: String,
        feedId: String,
        odItems: List<ODItem>,
    ): List<MediaItem> {
        // Ensure there are no more than MAX_LIST_SIZE items
        val items = odItems.subList(0, min(odItems.size, MAX_LIST_SIZE))
        // With 250 items only the first 100 become metadata and are cached; with 30 items all 30
        // are used.
        val metadataMap = createMediaMetaDataFromServices(items, featureId, feedId)
        // Metadata map and item list are stored together so the getters for this feedId stay in
        // step.
        onDemandMediaMetadataMapByChannelId[feedId] = metadataMap
        odItemListByChannelId[feedId] = items
        // Gives a parent id like MEDIA_ID_ON_DEMAND|{featureId=f1, feedId=c9}; entry order follows
        // HashMap iteration, not the order written.
        val id = "MEDIA_ID_ON_DEMAND|" + hashMapOf(
            "featureId" to featureId,
            "feedId" to feedId
        ).toString()
        return createPlayableItemsList(metadataMap, id)
    }

    fun getODMediaItemsFor(
        featureId: String,
        odItems: List<ODItem>,
    ): List<MediaItem> {

        // Ensure there are no more than MAX_LIST_SIZE items
        val items = odItems.subList(0, min(odItems.size, MAX_LIST_SIZE))
        val metadataMap = createMediaMetaDataFromServices(items, featureId)
        // Same as the channel variant but keyed by featureId alone, with ids that carry no feedId.
        onDemandMediaMetadataMapByFeatureId[featureId] = metadataMap
        odItemListByFeatureId[featureId] = items
        val id = "MEDIA_ID_ON_DEMAND|" + hashMapOf(
            "featureId" to featureId
        ).toString()
        return createPlayableItemsList(metadataMap, id)
    }

    fun getODChannelsMediaItemsFor(
        feeds: List<Startup.Station.Feed>,
        stationId: String,
        featureId: String,
    ): List<MediaItem> {
        val list = ArrayList<MediaItem>()
        if (feeds.isNotEmpty()) for (feed in feeds) {
            // Feeds with a null id are skipped, so the result can be shorter than feeds.
            feed.id?.let { feedId ->
                val id = "MEDIA_ID_ON_DEMAND|" + hashMapOf(
                    "stationId" to stationId,
                    "featureId" to featureId,
                    "feedId" to feedId
                ).toString()
                list.add(
                    generateBrowsableMediaItem(
                        id,
                        feed.title, feed.thumbnailImageUrl?.let { imageURL ->
                            getArtUri(imageURL)
                        }
                    )
                )
            }
        }
        return list
    }

    const val MEDIA_ID_STATIONS = "MEDIA_ID_STATIONS"
    /**
     * Replaced wholesale by getStationsMediaItems and by getStationDirectoryStationMediaItem, so
     * it holds either every station or a single one.
     */
    var currentStationsMediaItemMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap()
    fun getStationsMediaItems(): List<MediaItem> {
        val list = ArrayList<MediaItem>()

        val stations = StartupFeedRepo.stations

        // Metadata for all stations is rebuilt before the loop, regardless of which branch each
        // station takes below.
        currentStationsMediaItemMap = createMediaMetaDataFromStationServices(stations)

        for (station in stations) {

            // Stations with no ON_DEMAND feature become directly playable items; stations with
            // on-demand content become browsable folders so their features can be listed beneath
            // them.
            if (TemplateAppCore.getStationFeaturesByType(
                    station.stationId ?: "",
                    Startup.FeatureType.ON_DEMAND
                ).isEmpty()
            ) {
                val id = hashMapOf(
                    "stationId" to (station.id ?: "")
                )
                // The playable item is added only when createPlayableItem returns non-null.
                createPlayableItem(
                    createMediaMetaDataFromService(station, id),
                    MEDIA_ID_STATIONS
                )?.let { mId -> list.add(mId) }
            } else {
                val id = "MEDIA_ID_STATIONS" + "|" + hashMapOf(
                    "stationId" to station.stationId
                ).toString()
                list.add(
                    generateBrowsableMediaItem(
                        id,
                        station.name, station.lockScreenLogoUrl?.let { imageURL -> getArtUri(imageURL) }
                    )
                )
            }
        }
        return list
    }

    /**
     * Overwrites currentStationsMediaItemMap with a map for this one station, dropping any full
     * station map built earlier.
     */
    fun getStationDirectoryStationMediaItem(station: Startup.Station, title: String? = null): MediaItem? {
        val stations = listOf(station)
        currentStationsMediaItemMap = createMediaMetaDataFromStationServices(stations)
        return getStationMediaItem(station, title)
    }

    /**
     * The id map uses station.id (empty string when null); a non-null title replaces the station's
     * own title in the metadata.
     */
    fun getStationMediaItem(station: Startup.Station, title: String? = null): MediaItem? {
        val id = hashMapOf(
            "stationId" to (station.id ?: "")
        )
        return createPlayableItem(createMediaMetaDataFromService(station, id, title), MEDIA_ID_STATIONS)
    }

    fun createMediaMetaDataForSearchResults(items: List<AIMServiceType>)
            : LinkedHashMap<String, MediaMetadataCompat> {
        val list = LinkedHashMap<String, MediaMetadataCompat>()
        for (item in items) {
            val id = hashMapOf(
                "id" to item.id
            )
            // Keys take the same form as the media ids produced by createMediaMetaDataFromService,
            // for example {id=42}|MUSIC_TYPE_LIVE's value, so a key can be matched back to its
            // metadata.
            list[id.toString() + "|" + item.getMusicTypeFor()] =
                createMediaMetaDataFromService(item, id)
        }
        return list
    }

    /**
     * Builds folders under the stations root; each title is prefix, a space and the feature title,
     * and features with a null id are left out.
     */
    fun getStationsODFeatureMediaItems(stationId: String, prefix: String): List<MediaItem> {
        val list = ArrayList<MediaItem>()
        getODFeaturesForStation(stationId)?.let { feats ->
            for (feat in feats) {
                feat.id?.let { id ->
                    val cId = "MEDIA_ID_STATIONS" + "|" + hashMapOf(
                        "stationId" to stationId,
                        "featureId" to id
                    ).toString()
                    list.add(
                        generateBrowsableMediaItem(
                            cId, "$prefix ${feat.title}",
                            feat.menuImageUrl?.let { imageURL -> getArtUri(imageURL) })
                    )
                }
            }
        }
        return list
    }

    const val MEDIA_ID_ON_DEMAND = "MEDIA_ID_ON_DEMAND"

    /**
     * Same listing as getStationsODFeatureMediaItems but under the on-demand root and without a
     * title prefix.
     */
    fun getODFeatureMediaItems(stationId: String): List<MediaItem> {
        val list = ArrayList<MediaItem>()
        getODFeaturesForStation(stationId)?.let { feats ->
            for (feat in feats) {
                feat.id?.let { id ->
                    val cId = "MEDIA_ID_ON_DEMAND" + "|" + hashMapOf(
                        "stationId" to stationId,
                        "featureId" to id
                    ).toString()
                    list.add(
                        generateBrowsableMediaItem(
                            cId, feat.title,
                            feat.menuImageUrl?.let { imageURL -> getArtUri(imageURL) })
                    )
                }
            }
        }
        return list
    }

    fun getStationsOnDemandBrowsableMediaItems(): List<MediaItem> {

        val list = ArrayList<MediaItem>()

        val stations = StartupFeedRepo.stations

        for (station in stations) {
            // Only stations whose ON_DEMAND feature list is non-null and non-empty get a folder
            // here.
            if (!station.getFeatureByType(Startup.FeatureType.ON_DEMAND).isNullOrEmpty()) {
                val id = "MEDIA_ID_ON_DEMAND" + "|" + hashMapOf(
                    "stationId" to station.stationId
                ).toString()
                list.add(
                    generateBrowsableMediaItem(
                        id,
                        station.name, station.lockScreenLogoUrl?.let { imageURL -> getArtUri(imageURL) }
                    )
                )
            }
        }
        return list
    }

    const val MEDIA_ID_SEARCH = "MEDIA_ID_SEARCH"
    var searchListById: java.util.LinkedHashMap<String, MediaMetadataCompat> =
        java.util.LinkedHashMap()

    /**
     * Map keys equal each metadata's media id, built from {stationId=...} plus "|" and the music
     * type.
     */
    fun createMediaMetaDataFromStationServices(stations: List<AIMServiceType>):
            LinkedHashMap<String, MediaMetadataCompat> {
        val list = LinkedHashMap<String, MediaMetadataCompat>()
        for (item in stations) {
            val id = hashMapOf(
                "stationId" to item.id
            )
            val musicType = item.getMusicTypeFor()
            // A duplicate station id replaces the earlier value but keeps the first insertion
            // position in the LinkedHashMap.
            list[id.toString() + "|" + musicType] = createMediaMetaDataFromService(item, id)
        }
        return list
    }

    /**
     * Each item's id map carries odId, featureId and feedId; a null music type is appended as the
     * text null by string concatenation.
     */
    fun createMediaMetaDataFromServices(
        items: List<AIMServiceType>,
        featureId: String,
        feedId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val list = LinkedHashMap<String, MediaMetadataCompat>()
        for (item in items) {
            val id = hashMapOf(
                "odId" to item.id,
                "featureId" to featureId,
                "feedId" to feedId
            )
            val musicType = item.getMusicTypeFor()
            list[id.toString() + "|" + musicType] = createMediaMetaDataFromService(item, id)
        }
        return list
    }

    fun createMediaMetaDataFromServices(
        items: List<AIMServiceType>,
        featureId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val list = LinkedHashMap<String, MediaMetadataCompat>()
        for (item in items) {
            val id = hashMapOf(
                "odId" to item.id,
                "featureId" to featureId
            )
            val musicType = item.getMusicTypeFor()
            list[id.toString() + "|" + musicType] = createMediaMetaDataFromService(item, id)
        }
        return list
    }

    /**
     * Media id is the id map's toString, "|" and the music type, so {stationId=s1} with an IP
     * source yields {stationId=s1}| followed by MUSIC_TYPE_LIVE; duration is always 0 and art is
     * null when the item has no imageUrl.
     */
    fun createMediaMetaDataFromService(
        item: AIMServiceType,
        id: java.util.HashMap<String, String>,
        title: String? = null
    ): MediaMetadataCompat {

        val stationArtImageUri: Uri? =
            item.imageUrl?.let { imageURL -> getArtUri(imageURL) }

        val musicType = item.getMusicTypeFor()

        return createMediaMetaData(
            id.toString() + "|" + musicType, // mediaID
            item.description, // description
            0, // duration
            stationArtImageUri, // art uri
            title ?: item.title // title
        )
    }

    /**
     * IP sources map to the live type, IP_OD to the on-demand type, and anything else, including a
     * service with no source, to null.
     */
    private fun AIMServiceType.getMusicTypeFor(): String? {
        val musicType = when (this.getSourceForService()?.sourceType) {
            SourceType.IP -> {
                MUSIC_TYPE_LIVE
            }
            SourceType.IP_OD -> {
                MUSIC_TYPE_OD
            }
            else -> {
                null
            }
        }
        return musicType
    }

    /**
     * FLAG_BROWSABLE marks the item as a folder with children rather than something to play.
     */
    fun generateBrowsableMediaItem(mediaId: String, title: String): MediaItem {
        return MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .build(), MediaItem.FLAG_BROWSABLE
        )
    }

    fun generateBrowsableMediaItem(mediaId: String, title: String?, imageURI: Uri?): MediaItem {
        return MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .setIconUri(imageURI)
                .build(), MediaItem.FLAG_BROWSABLE
        )
    }

    /**
     * On-demand matches come first, then station matches, each already sorted by score; the scores
     * themselves are dropped and only the services are kept.
     */
    fun startSearch(query: String, autoLibService: AutoLibService) {
        val odItems = searchForODContent(query)
        val stations = searchForStation(query)
        val searchResults = ArrayList<AIMServiceType>()
        if (odItems.isNotEmpty()) {
            for (odItem in odItems) {
                searchResults.add(odItem.second)
            }
        }
        if (stations.isNotEmpty()) {
            for (station in stations) {
                searchResults.add(station.second)
            }
        }
        // The local list shadows the field, so the field is set through this before the service is
        // notified.
        this.searchResults = searchResults
        autoLibService.handleSearchResults(query, searchResults)
    }

    private fun searchForStation(query: String): ArrayList<Pair<Int, Startup.Station>> {
        val scoresList = ArrayList<Pair<Int, Startup.Station>>()
        // An empty query gives no matches at all.
        if (TextUtils.isEmpty(query)) {
            return scoresList
        }
        // Splits on runs of whitespace, so "radio  one" gives the terms radio and one.
        val termsList = query.split("\\s+".toRegex())

        val stations = StartupFeedRepo.stations
        stations?.let { stat ->
            for (station in stat) {
                // Strips everything except ASCII letters, digits and spaces, then trims, so "Radio
                // One!" becomes "Radio One".
                val stationTitle = station.name?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim({ it <= ' ' })
                // Initialize our count with a huge value if the station title matches
                // or contains the query
                var count = 0
                // Example: title "Radio One", query "radio one" matches ignoring case for 200;
                // each term radio and one is then found in the lowercased title for 5 more, giving
                // 210.
                if (stationTitle?.equals(query, true) == true) {
                    count = 200
                } else if (stationTitle?.lowercase(Locale.getDefault())?.contains(query) == true) {
                    count = 100
                }

                // Add to the count for each search term found in the station title
                for (term in termsList) {
                    // Increment score for title
                    if (stationTitle?.equals(term, true) == true) {
                        count += 10
                    } else if (stationTitle?.lowercase(Locale.getDefault())
                            ?.contains(term.lowercase(Locale.getDefault())) == true
                    ) {
                        count += 5
                    }
                }
                // Stations scoring zero are left out.
                if (count > 0) {
                    scoresList.add(Pair(count, station))
                }
            }
        }
        // Sort search results by score in descending order
        scoresList.sortWith { o1, o2 -> o2.first.compareTo(o1.first) }
        // Sorting is stable, so stations with equal scores keep their feed order.
        return scoresList
    }

    private fun searchForODContent(query: String): ArrayList<Pair<Int, ODItem>> {
        val scoresList = ArrayList<Pair<Int, ODItem>>()
        if (TextUtils.isEmpty(query)) {
            return scoresList
        }
        val odItems = ODFeedRepo.getODItems()
        val termsList = query.split("\\s+".toRegex())
        if (!odItems.isNullOrEmpty())
            for (item in odItems) {

                // Strip non-alphanumeric characters from item title and description
                val odItemTitle = item.theTitle?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim({ it <= ' ' })
                // Description gets the same stripping as the title.
                val odItemDescription =
                    item.theDescription?.replace("[^A-Za-z0-9 ]".toRegex(), "")?.trim({ it <= ' ' })

                // Initialize our count with a huge value if the item title for the OD item
                // matches or contains the query
                var count = 0
                // Example: title "Breakfast Show", description "Best of the breakfast show", query
                // "breakfast show" scores 200, plus 40 for the description, plus 5 and 2 for each
                // of the two terms, totalling 254.
                if (odItemTitle?.equals(query, true) == true) {
                    count = 200
                } else if (odItemTitle?.lowercase(Locale.getDefault())?.contains(query) == true) {
                    count = 100
                }

                // Also increase the count if the OD item's description contains the search query
                if (odItemDescription?.contains(query) == true) {
                    // This description check is case-sensitive and uses the query as typed.
                    count += 40
                }

                // Add to the count for each search term found in the OD item info
                for (term in termsList) {
                    // Add count for title
                    if (odItemTitle?.equals(term, true) == true) {
                        count += 10
                    } else if (odItemTitle?.lowercase(Locale.getDefault())
                            ?.contains(term.lowercase(Locale.getDefault())) == true
                    ) {
                        count += 5
                    }
                    // Increment count for description
                    if (odItemDescription?.contains(term) == true) {
                        // Like the check above, the per-term description check is case-sensitive.
                        count += 2
                    }
                }
                // Items scoring zero are dropped before sorting.
                if (count > 0) {
                    scoresList.add(Pair(count, item))
                }
            }

        // Sort OD item search results by score in descending order
        scoresList.sortWith { o1, o2 -> o2.first.compareTo(o1.first) }
        return scoresList
    }

    fun setPrivacyPolicyAccepted() = TemplateAppCore.setPrivacyPolicyAccepted()

    /**
     * Resets the two flags and the core; the metadata caches, item lists and search results held
     * here are left as they are.
     */
    fun clearDown() {
        isInitialised = false
        isInitialising = false
        TemplateAppCore.clearDown()
    }

    /**
     * The results of the last startSearch.
     */
    fun getSearchResults(): List<AIMServiceType>? {
        // Returns the list stored by the most recent startSearch, or an empty list if none has
        // run.
        return searchResults
    }
}
