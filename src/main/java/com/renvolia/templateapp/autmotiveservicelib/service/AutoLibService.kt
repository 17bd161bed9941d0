/*
 * Serves the app's stations, on-demand features and search results to the in-car media browser
 * built on AndroidAutoService. onCreate sets up the player and gives AndroidAuto its config before
 * the base service starts. getChildren answers browse requests by media ID. Branches that need
 * data return an empty list at once, flagged true, and a background coroutine fills that same list
 * and calls updatePendingDirectory. playFromMediaId and handleSearchResults set
 * AndroidAuto.mCurrentList and the queue. playRequestFromQueue then chooses what to play from the
 * queue's media ID and AndroidAuto.mCurrentIndexOnQueue, with the query part of IDs parsed by
 * toStringMap.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renvolia.framework.androidauto.AndroidAuto
import com.renvolia.framework.androidauto.AndroidAutoConfig
import com.renvolia.framework.androidauto.AndroidAutoService
import com.renvolia.framework.androidauto.MediaIDHelper
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.AIMMediaSessionHandler
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.DefaultMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.core.Core
import com.renvolia.framework.imageutils.RequestFactory
import com.renvolia.framework.lifecycle.AppLifecycleManager
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.extensions.play
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.androidauto.asResourceContentURI
import com.renvolia.framework.utils.logging.d
import com.renvolia.templateapp.autmotiveservicelib.R
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance holds one custom action provider to install while Android Auto is connected, and
 * the provider it displaced.
 */
abstract class AutoLibService : AndroidAutoService() {

    companion object {
        /**
         * Matched in customAction and also used as the ID of the button CustomActionProvider adds,
         * so both uses stay in step through this one constant.
         */
        const val CUSTOM_ACTION_RETURN_TO_LIVE = ".action.RETURN_TO_LIVE"
        /**
         * Upper bound on episodes listed for a station feature in loadStationOnDemandEpisodes,
         * applied through coerceAtMost before subList.
         */
        const val STATION_ON_DEMAND_MAX_LIST_SIZE = 10
    }

    /**
     * Created once per service and installed by onAndroidAutoConnected.
     */
    private val customActionProvider: CustomActionProvider = CustomActionProvider()
    /**
     * Provider active before connecting; onAndroidAutoDisconnected puts it back, or a new default
     * provider when this is null.
     */
    private var preExistingCustomActionProvider: AIMMediaSessionCustomActionProvider? = null

    /**
     * Order matters: the player is initialised and the config set before super.onCreate, so the
     * base service sees both when it starts.
     */
    override fun onCreate() {

        // Init the framework
        Player.init(this@AutoLibService)           // Init the player

        // Set the config
        AndroidAuto.setConfig(
            AndroidAutoConfig(
                Player,        // The player that will be used
                MediaSessionHandler,      // Implements the AIMMediaSessionHandler interface
                RequestFactory(),    // An AIMImageRequestFactory instance
                lifecycleManager = AppLifecycleManager
            )
        )

        super.onCreate()        // Make sure to call the super, this stands up everything needed to get going!
    }

    // region Playback
    override fun playRequestFromQueue(uniqueMusicID: String, nowPlayingQueue: QueueHelper.QueueWrapper, musicType: String) {

        // The ID holds a braced key=value query, e.g. "{stationId=abc}" becomes mapOf("stationId"
        // to "abc"), and its keys decide what is played below.
        val query = uniqueMusicID.toStringMap()

        // Station queue: the requested station is made current first, so getCurrentStation returns
        // it, and then it is played by its index in the station list.
        if ("MEDIA_ID_STATIONS" == nowPlayingQueue.mediaId) {
            val stationId: String? = query["stationId"]
            if (stationId != null && !AndroidAutoRepo.isCurrentStation(stationId)) {
                AndroidAutoRepo.switchStationTo(stationId)
            }
            val station = AndroidAutoRepo.getCurrentStation()
            // No current station ends the request; a null or negative index plays nothing.
            val idx = AndroidAutoRepo.getStationIdx(station ?: return)
            if (idx != null && idx >= 0) {
                AndroidAutoRepo.getStations().play(idx)
            }
            return
        } else if (nowPlayingQueue.mediaId?.contains("MEDIA_ID_ON_DEMAND") == true) {
            // On-demand queues play at AndroidAuto.mCurrentIndexOnQueue, so that index must point
            // into the list the queue was built from; the feed branch needs both IDs, and a feedId
            // without featureId matches neither branch.
            val featureId: String? = query["featureId"]
            val feedId: String? = query["feedId"]
            when {
                (featureId != null && feedId != null) -> {
                    // A null list from the repo ends the request without playback.
                    val mediaItems = AndroidAutoRepo.getOnDemandChannelItemsFor(feedId) ?: return
                    mediaItems.play(AndroidAuto.mCurrentIndexOnQueue)
                    return
                }
                featureId != null -> {
                    val mediaItems = AndroidAutoRepo.getOnDemandFeatureItemsFor(featureId) ?: return
                    mediaItems.play(AndroidAuto.mCurrentIndexOnQueue)
                    return
                }
            }
        } else if (nowPlayingQueue.mediaId?.contains("MEDIA_ID_SEARCH") == true) {
            // Search queue: the index is checked against the result list, and a station result is
            // made current before it plays.
            val searchList = AndroidAutoRepo.getSearchResults()
            val mCurrentIndexOnQueue = AndroidAuto.mCurrentIndexOnQueue
            // A null or empty list, or an index at or past the end, plays nothing.
            if (!searchList.isNullOrEmpty() && mCurrentIndexOnQueue < searchList.size) {
                val service = searchList[mCurrentIndexOnQueue]
                if (service is Startup.Station) {
                    val stationId = service.id
                    if (stationId != null && !AndroidAutoRepo.isCurrentStation(stationId)) {
                        AndroidAutoRepo.switchStationTo(stationId)
                    }
                }
                searchList.play(mCurrentIndexOnQueue)
            }
        }
    }

    /**
     * A null ID returns before startPlayingQueue, so nothing starts.
     */
    override fun playFromMediaId(mediaId: String?, extras: Bundle?) {
        if (mediaId == null) return

        // The queue is rebuilt only when the ID splits into at least two parts; otherwise the
        // existing queue is started as it is.
        val pair = MediaIDHelper.extractBrowseCategoryFromMediaID(mediaId)
        if (pair != null && pair.size >= 2) {
            val pairZero = pair[0]
            // The first part may carry its own query after "|", e.g.
            // "MEDIA_ID_ON_DEMAND|{feedId=7}" splits into ["MEDIA_ID_ON_DEMAND", "{feedId=7}"].
            val stationCategory: List<String> = pairZero.split("|")
            // mCurrentList and the queue both come from currentStationsMediaItemMap, and the
            // "MEDIA_ID_STATIONS" tag sends later queue plays into the station branch of
            // playRequestFromQueue.
            if ("MEDIA_ID_STATIONS" == pairZero) {
                AndroidAuto.mCurrentList = AndroidAutoRepo.currentStationsMediaItemMap
                // Set the queue
                setQueue(
                    QueueHelper.convertToQueue(
                        ArrayList(AndroidAutoRepo.currentStationsMediaItemMap.values)
                    ), "MEDIA_ID_STATIONS"
                )
            } else if (pairZero.contains("MEDIA_ID_ON_DEMAND") && stationCategory.size > 1) {
                // feedId wins over featureId, as in playRequestFromQueue; the queue is tagged with
                // AndroidAutoRepo.MEDIA_ID_ON_DEMAND, "|" and the chosen ID.
                val query = stationCategory[1].toStringMap()
                val feedId = query["feedId"]
                val featureId = query["featureId"]
                if (feedId != null) {
                    AndroidAuto.mCurrentList = AndroidAutoRepo.getOnDemandChannelMediaMetadataItemMapFor(feedId)

                    // A null map from the repo leaves mCurrentList null and the queue unchanged.
                    if (AndroidAuto.mCurrentList != null)
                        setQueue(
                            QueueHelper.convertToQueue(
                                ArrayList(AndroidAuto.mCurrentList!!.values)
                            ), "${AndroidAutoRepo.MEDIA_ID_ON_DEMAND}|$feedId"
                        )
                } else if (featureId != null) {
                    AndroidAuto.mCurrentList = AndroidAutoRepo.getOnDemandFeatureMediaMetadataItemMapFor(featureId)

                    if (AndroidAuto.mCurrentList != null)
                        setQueue(
                            QueueHelper.convertToQueue(
                                ArrayList(AndroidAuto.mCurrentList!!.values)
                            ), "${AndroidAutoRepo.MEDIA_ID_ON_DEMAND}|$featureId"
                        )
                }
            }
        }

        // Start the media items
        startPlayingQueue(mediaId)
    }
    // endregion

    // region Browse the library
    override fun getChildren(parentMediaId: String): Pair<Boolean, List<MediaBrowserCompat.MediaItem>> {

        // The background loaders append to this list before calling updatePendingDirectory, so the
        // same instance must be the one returned.
        val mediaItems: MutableList<MediaBrowserCompat.MediaItem> = mutableListOf()

        // On-demand tab: with more than one station, the stations are listed; with one, or a null
        // count read as 0, it goes straight to the current station's on-demand menu.
        if ("MEDIA_ID_ON_DEMAND" == parentMediaId) {

            CoroutineScope(Dispatchers.IO).launch {
                if ((TemplateAppCore.getNumberOfStations() ?: 0) > 1) {
                    mediaItems.addAll(AndroidAutoRepo.getStationsOnDemandBrowsableMediaItems())
                    updatePendingDirectory(mediaItems)
                } else {
                    val s = TemplateAppCore.getCurrentStation()
                    // With no current station, an empty ID is passed on.
                    val sId = s?.stationId ?: ""
                    loadOnDemandFor(sId, mediaItems)
                }
            }
            return Pair(true, mediaItems) // asynchronous operation
        } else if ("__ROOT__".equals(parentMediaId)) {

            d(this, "OnLoadChildren.ROOT")

            // Root is filled synchronously with two browsable tabs, stations then on demand, and
            // falls through to the final Pair(false, ...) return.
            mediaItems.add(
                AndroidAutoRepo.generateBrowsableMediaItem(
                    mediaId = "MEDIA_ID_STATIONS",
                    title = LanguagesFeedRepo.strings.android_auto_station_tab,
                    imageURI = R.drawable.android_auto_current_station.asResourceContentURI(this@AutoLibService)
                )
            )

            mediaItems.add(
                AndroidAutoRepo.generateBrowsableMediaItem(
                    mediaId = "MEDIA_ID_ON_DEMAND",
                    title = LanguagesFeedRepo.strings.android_auto_on_demand_tab,
                    imageURI = R.drawable.android_auto_on_demand.asResourceContentURI(this@AutoLibService)
                )
            )

        } else if ("MEDIA_ID_STATIONS" == parentMediaId) {

            // Mirrors the on-demand tab: several stations are listed, and a single one opens its
            // station directory directly.
            CoroutineScope(Dispatchers.IO).launch {
                if ((TemplateAppCore.getNumberOfStations() ?: 0) > 1) {
                    mediaItems.addAll(AndroidAutoRepo.getStationsMediaItems())
                    updatePendingDirectory(mediaItems)
                } else {
                    val s = TemplateAppCore.getCurrentStation()
                    loadStationDirectory(s?.stationId ?: "", mediaItems)
                }
            }
            return Pair(true, mediaItems)
        } else if (parentMediaId.contains("MEDIA_ID_ON_DEMAND")
            || parentMediaId.contains("MEDIA_ID_STATIONS")
        ) {

            // Deeper IDs carry a query after "|"; without one there is nothing to load, and the
            // empty list is returned flagged true.
            val r = parentMediaId.split("|")
            if (r.size <= 1) return Pair(true, mediaItems)

            // Keys are checked from most to least specific, e.g. stationId+featureId+feedId lists
            // episodes, stationId+featureId goes to feeds, and stationId alone goes to features.
            val query = r[1].toStringMap()
            val sId: String? = query["stationId"]
            val fId: String? = query["featureId"]
            val feedId: String? = query["feedId"]

            when {
                // On demand is tested first, so an ID containing both markers takes the on-demand
                // route.
                parentMediaId.contains("MEDIA_ID_ON_DEMAND") -> {
                    when {
                        (sId != null && fId != null && feedId != null) -> {
                            loadOnDemandEpisodes(sId, fId, feedId, mediaItems)
                            return Pair(true, mediaItems)
                        }
                        (sId != null && fId != null) -> {
                            loadOnDemandFor(sId, fId, mediaItems)
                            return Pair(true, mediaItems)
                        }
                        sId != null -> {
                            loadOnDemandFor(sId, mediaItems)
                            return Pair(true, mediaItems)
                        }
                    }
                }
                // stationId+featureId lists at most STATION_ON_DEMAND_MAX_LIST_SIZE episodes;
                // stationId alone builds the station directory.
                parentMediaId.contains("MEDIA_ID_STATIONS") -> {
                    when {
                        (sId != null && fId != null) -> {
                            loadStationOnDemandEpisodes(sId, fId, mediaItems)
                            return Pair(true, mediaItems)
                        }
                        sId != null -> {
                            loadStationDirectory(sId, mediaItems)
                            return Pair(true, mediaItems)
                        }
                    }
                }
            }

            // Reached when the keys match no branch; the list stays empty.
            return Pair(true, mediaItems)
        }

        // The root and any unrecognised parent ID end here.
        return Pair(false, mediaItems)
    }

    /**
     * Skips a menu level that has one choice: a single on-demand feature goes straight to its
     * feeds, and several are listed. No station, or no features, publishes an empty list at once.
     */
    private fun loadOnDemandFor(
        stationId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        val station = TemplateAppCore.getStationWithId(stationId)
        val features = station?.getFeatureByType(Startup.FeatureType.ON_DEMAND)
        if (features.isNullOrEmpty()) {
            updatePendingDirectory(mediaItems)
            return
        }

        // A lone feature without an ID is passed on as an empty string.
        if (features.size == 1) {
            // Streamline to next step
            loadOnDemandFor(stationId, features.first().id ?: "", mediaItems)
        } else {

            loadODFeatures(stationId, mediaItems)
        }
    }

    /**
     * Same shortcut one level down: a single feed opens its episodes and several are listed as
     * channels. No feeds, or a lone feed without an ID, publishes an empty list.
     */
    private fun loadOnDemandFor(
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        val feature = AndroidAutoRepo.getFeatureById(stationId, featureId)
        val feeds = feature?.feeds
        if (feeds.isNullOrEmpty()) {
            updatePendingDirectory(mediaItems)
            return
        }

        if (feeds.size == 1) {
            // Streamline to next step
            val fId = feeds[0].id
            if (fId != null) {
                loadOnDemandEpisodes(stationId, featureId, fId, mediaItems)
            } else {
                updatePendingDirectory(mediaItems)
            }
        } else {
            loadODChannels(feeds, stationId, featureId, mediaItems)
        }
    }

    /**
     * Builds a station's menu on IO: an entry for the station itself, followed by its on-demand
     * feature entries.
     */
    private fun loadStationDirectory(
        stationId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val feedsText = LanguagesFeedRepo.strings.podcasts_latest_episode

            // Now we create group the branded stations on demand features into menu items
            // we need these for below menu items as well as to check if it should be shown
            val odTypeFeatureMenuItems =
                AndroidAutoRepo.getStationsODFeatureMediaItems(stationId, feedsText ?: "")

            // The station entry gets the listen-live label only when on-demand entries exist; with
            // none it is given null.
            val listenNowText =
                if (odTypeFeatureMenuItems.isEmpty()) null
                else LanguagesFeedRepo.strings.listen_live

            // An unknown station, or a null entry from the repo, leaves only the on-demand
            // entries.
            TemplateAppCore.getStationWithId(stationId)?.let {
                AndroidAutoRepo.getStationDirectoryStationMediaItem(
                    it,
                    listenNowText
                )?.let { menuItem ->
                    mediaItems.add(menuItem)
                }
            }
            mediaItems.addAll(odTypeFeatureMenuItems)
            updatePendingDirectory(mediaItems)
        }
    }

    /**
     * Lists every on-demand feature of the station as a browsable item, on IO.
     */
    private fun loadODFeatures(
        stationId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val odTypeFeatureMenuItems = AndroidAutoRepo.getODFeatureMediaItems(stationId)
            mediaItems.addAll(odTypeFeatureMenuItems)
            updatePendingDirectory(mediaItems)
        }
    }

    /**
     * Lists the given feeds as channel items for the station and feature, on IO.
     */
    private fun loadODChannels(
        channels: List<Startup.Station.Feed>,
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val feedsMenuItems =
                AndroidAutoRepo.getODChannelsMediaItemsFor(channels, stationId, featureId)
            mediaItems.addAll(feedsMenuItems)
            updatePendingDirectory(mediaItems)
        }
    }

    /**
     * Uses stored episodes when hasODMediaItemsFor reports them; otherwise it starts the feed and
     * builds items from the callback. Both paths call updatePendingDirectory, even when the
     * callback gives null, so the pending request is completed.
     */
    private fun loadOnDemandEpisodes(
        stationId: String,
        featureId: String,
        feedId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        if (AndroidAutoRepo.hasODMediaItemsFor(featureId, feedId)) {
            CoroutineScope(Dispatchers.IO).launch {
                val odMenuItems = AndroidAutoRepo.getODMediaItemsFor(featureId, feedId)
                mediaItems.addAll(odMenuItems)
                updatePendingDirectory(mediaItems)
            }
        } else {
            // Building the items runs on IO whatever thread the callback arrives on.
            TemplateAppCore.startODFeed(stationId, featureId, feedId) { odItems ->
                CoroutineScope(Dispatchers.IO).launch {
                    if (odItems != null) {
                        val odMenuItems =
                            AndroidAutoRepo.getODMediaItemsFor(featureId, feedId, odItems)
                        mediaItems.addAll(odMenuItems)
                    }
                    updatePendingDirectory(mediaItems)
                }
            }
        }
    }

    /**
     * Like loadOnDemandEpisodes, but keyed by feature only, and the list is cut to
     * STATION_ON_DEMAND_MAX_LIST_SIZE.
     */
    private fun loadStationOnDemandEpisodes(
        stationId: String,
        featureId: String,
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>
    ) {
        val feature = TemplateAppCore.getStationFeatureById(stationId, featureId)
        val feeds = feature?.feeds
        // Needs the feature and at least one feed; otherwise an empty directory is published.
        if (feature == null || feeds.isNullOrEmpty()) {
            updatePendingDirectory(mediaItems)
            return
        }
        if (AndroidAutoRepo.hasODMediaItemsFor(featureId)) {
            CoroutineScope(Dispatchers.IO).launch {
                // Show only the first 10 episodes for stations
                val odMenuItems = AndroidAutoRepo.getODMediaItemsFor(featureId)
                // coerceAtMost keeps subList in range: 3 items give subList(0, 3), and 40 give
                // subList(0, 10).
                mediaItems.addAll(odMenuItems.subList(0, odMenuItems.size.coerceAtMost(STATION_ON_DEMAND_MAX_LIST_SIZE)))
                updatePendingDirectory(mediaItems)
            }
        } else {
            // Fresh items are trimmed before conversion, so no more than the cap are turned into
            // menu items.
            TemplateAppCore.startODFeeds(stationId, featureId) { odItems ->
                CoroutineScope(Dispatchers.IO).launch {
                    if (odItems != null) {
                        // Show only the first 10 episodes for stations
                        val odMenuItems =
                            AndroidAutoRepo.getODMediaItemsFor(featureId, odItems.subList(0, odItems.size.coerceAtMost(STATION_ON_DEMAND_MAX_LIST_SIZE)))
                        mediaItems.addAll(odMenuItems)
                    }
                    updatePendingDirectory(mediaItems)
                }
            }
        }
    }

    /**
     * The current station is prepared only when AndroidAuto has no playing queue or no queue ID
     * yet, so an existing queue is kept.
     */
    override fun preLoadQueue(q: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        if (AndroidAuto.nowPlayingQueue.playingQueue == null ||
            AndroidAuto.nowPlayingQueue.mediaId == null
        ) {
            preLoadCurrentStation()
        }
    }

    /**
     * Prepares the current station in a stopped state without playing it. mCurrentList and the
     * station queue are set, the station's source is handed to AndroidAuto on Main, and then the
     * queue index is pointed at the station. Without a current station it does nothing.
     */
    private fun preLoadCurrentStation() {
        val s = AndroidAutoRepo.getCurrentStation() ?: return

        CoroutineScope(Dispatchers.IO).launch {
            AndroidAuto.mCurrentList = AndroidAutoRepo.currentStationsMediaItemMap
            val q = ArrayList(AndroidAutoRepo.currentStationsMediaItemMap.values)
            val sourceItem = s.sourceForService
            // The coroutine returns to IO after this block, so the queue is set only after the
            // player and session calls finish.
            withContext(Dispatchers.Main) { // the player is used on its own thread
            if (sourceItem != null) AndroidAuto.init(s, sourceItem)
            val currentSource = AndroidAuto.currentSource
            if (currentSource != null) {
                // With a source in place, a default notification and a STOPPED state are
                // published, at position 0, speed 1f and both flags false.
                AndroidAuto.updateNotification(AIMPlayerNotificationDetail())
                AndroidAuto.setMediaSessionPlaybackState(
                    AIMAudioEvent.PlaybackState.STOPPED,
                    currentSource,
                    0,
                    1f,
                    false,
                    false
                )
            }
            }

            setQueue(QueueHelper.convertToQueue(q), "MEDIA_ID_STATIONS")

            // The index is left unchanged if the station is not found in the list.
            val idx = AndroidAutoRepo.getStationIdx(s)
            if (idx != null && idx >= 0) {
                AndroidAuto.mCurrentIndexOnQueue = idx
            }
        }
    }
    // endregion

    // region Search
    override fun search(query: String?, extras: Bundle?) {
        // A null or empty query is spoken back as no results and starts no search.
        if (query.isNullOrEmpty()) {
            speak("No results were found")
        } else {
            AndroidAutoRepo.startSearch(query, this@AutoLibService)
        }
    }

    /**
     * An empty result list is only spoken. Otherwise metadata is built on IO and stored as
     * searchListById, which becomes mCurrentList and a MEDIA_ID_SEARCH queue at index 0, and the
     * first result is then played on Main.
     */
    fun handleSearchResults(query: String, services: List<AIMServiceType>) {
        if (services.isEmpty()) {
            speak("No results found for $query")
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val mediaMetaDatas =
                    AndroidAutoRepo.createMediaMetaDataForSearchResults(services)
                AndroidAutoRepo.searchListById = mediaMetaDatas
                val q = QueueHelper.convertToQueue(AndroidAutoRepo.searchListById.values)
                AndroidAuto.mCurrentList = AndroidAutoRepo.searchListById
                setQueue(ArrayList(q), "MEDIA_ID_SEARCH")
                AndroidAuto.mCurrentIndexOnQueue = 0

                // As in the search branch of playRequestFromQueue, a station result is made
                // current before play(0).
                CoroutineScope(Dispatchers.Main).launch {
                    val service = services[0]
                    if (service is Startup.Station) {
                        val stationId = service.id
                        if (stationId != null && !AndroidAutoRepo.isCurrentStation(stationId)) {
                            AndroidAutoRepo.switchStationTo(stationId)
                        }
                    }
                    services.play(0)
                }
            }
        }
    }
    // endregion

    // region Custom actions

    class CustomActionProvider : DefaultMediaSessionCustomActionProvider() {

        /**
         * Adds a return-to-live button first for IP_OD sources, then appends the default
         * provider's actions; any other or null source type gets only the defaults.
         */
        override fun getCustomActions(
            context: Context,
            playbackState: AIMAudioEvent.PlaybackState,
            positionMs: Long,
            playbackSpeed: Float,
            hasNext: Boolean,
            hasPrevious: Boolean,
            sourceType: AIMSourceType?
        ): List<PlaybackStateCompat.CustomAction> {

            val customActionExtras = Bundle()

            val customActions: MutableList<PlaybackStateCompat.CustomAction> = ArrayList()
            // Safe-call on sourceType means a null source never gets the return button.
            if (sourceType?.sourceType == SourceType.IP_OD) {
                // Return action
                customActions.add(
                    PlaybackStateCompat.CustomAction.Builder(
                        CUSTOM_ACTION_RETURN_TO_LIVE,
                        context.getString(R.string.media_session_custom_action_return_to_live),
                        R.drawable.return_to_live
                    )
                        .setExtras(customActionExtras)
                        .build()
                )
            }

            customActions.addAll(
                super.getCustomActions(
                    context,
                    playbackState,
                    positionMs,
                    playbackSpeed,
                    hasNext,
                    hasPrevious,
                    sourceType
                )
            )

            return customActions
        }
    }

    /**
     * The base handles the action first. Only CUSTOM_ACTION_RETURN_TO_LIVE is acted on here, by
     * preparing the current station and playing it by its index; a missing station returns early.
     */
    override fun customAction(action: String?, extras: Bundle?) {
        d(this@AutoLibService, "customAction $action, $extras")
        super.customAction(action, extras)
        when (action) {
            CUSTOM_ACTION_RETURN_TO_LIVE -> {
                // Go back to last played station
                preLoadCurrentStation()
                val station = AndroidAutoRepo.getCurrentStation()
                val idx = AndroidAutoRepo.getStationIdx(station ?: return)
                if (idx != null && idx >= 0) {
                    AndroidAutoRepo.getStations().play(idx)
                }
            }
            else -> {
                // ignore
            }
        }
    }
    
    /**
     * Saves whichever provider was set before connecting, then installs this service's provider.
     */
    override fun onAndroidAutoConnected() {
        super.onAndroidAutoConnected()
        preExistingCustomActionProvider = AndroidAuto.mediaSessionCustomActionProvider
        AndroidAuto.setMediaSessionCustomActionProvider(customActionProvider)
    }

    /**
     * After Core's exit handling, the saved provider is restored, or a new default one if none was
     * saved.
     */
    override fun onAndroidAutoDisconnected() {
        super.onAndroidAutoDisconnected()
        Core.handleExitFromTaskRemove()
        AndroidAuto.setMediaSessionCustomActionProvider(preExistingCustomActionProvider ?: DefaultMediaSessionCustomActionProvider())
    }

    override fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
        // Here to override if needed
    }

    // endregion

    override fun getRootExtras(): Bundle {
        return Bundle()
    }

    override fun getPageNameFor(parentId: String): String? {
        return null
    }
}

/**
 * Parses "{a=1, b=2}" into mapOf("a" to "1", "b" to "2"): braces are removed anywhere, entries are
 * split on ", " and each entry on "=". A repeated key keeps its last value, and text after a
 * second "=" in an entry is dropped.
 */
fun String.toStringMap(): Map<String, String> =
    replace("{", "").replace("}", "")
        .split(", ").associate { it.split("=").let { it[0] to it[1] } }
