/*
 * Acts as the app's single entry point to station data, settings and content feeds, and leaves
 * fetching and storage to the feed repositories. Setup runs in order: the initializer stores a
 * weak context, init(config, …) stores settings and starts the languages, styles and startup
 * repositories, and setCoreInitialised picks the station and area, initialises content
 * repositories and wires track and schedule features. Now-playing and episode updates are cached
 * and merged into notification metadata, which goes both to a LiveData and to the player. The
 * feed-start methods resolve ids, answer null when any is missing, and otherwise collect results
 * in a new main-dispatcher scope.
 */
package com.renvolia.templateapp.core

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.player.AIMDefaultPlayerNotificationDetailProvider
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.buildconfig.getVersionName
import com.renvolia.framework.utils.id.getAndroidID
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.location.LocationRepo
import com.renvolia.templateapp.core.news.NewsFeed
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeed
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.StylesFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeed
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TemplateAppCore : AIMDefaultPlayerNotificationDetailProvider {

    /**
     * Held weakly so the singleton does not keep the context alive. The one-argument init sets it,
     * and reading it before then throws because the property is lateinit; get() returns null once
     * the context has been collected.
     */
    private lateinit var contextWr: WeakReference<Context>
    /**
     * Null until the configuration init runs; until then every setting reader below returns its
     * fallback and every setter does nothing.
     */
    private var appSettings: SharedPreferences? = null
    /**
     * When true, metadata updates are held back while privacy policy acceptance is still required.
     */
    private var isAndroidAutomotiveApp = false

    fun getContext() = contextWr.get()

    // init
    internal fun init(context: Context) {
        contextWr = WeakReference(context)
    }

    /**
     * Guards setCoreInitialised so its setup runs once; clearDown sets it back to false so the
     * setup can run again.
     */
    var isCoreInitialised = false

    /**
     * Last values seen from the tracks and schedule observers, cached so a change in one can be
     * combined with the latest value of the other.
     */
    private var currentNowPlaying: NowPlaying? = null
    private var currentEpisode: Episode? = null

    /**
     * Kept as a field so the same observer instance can be detached in clearContent.
     */
    private val currentEpisodeObserver: Observer<Episode> = Observer { episode ->
        handleCurrentEpisodeChange(episode)
    }

    /**
     * Internal so it can be invoked without the observer; it stores the episode first so that
     * later rebuilds triggered by track changes see it.
     */
    internal fun handleCurrentEpisodeChange(episode: Episode?) {
        currentEpisode = episode
        handleServiceInfoChange(currentNowPlaying, episode)
    }

    /**
     * Typed to accept null so that a cleared track also reaches handleCurrentNowPlayingChange and
     * drops back to episode or station text.
     */
    private val currentNowPlayingObserver: Observer<NowPlaying?> = Observer { nowPlaying ->
        handleCurrentNowPlayingChange(nowPlaying)
    }

    internal fun handleCurrentNowPlayingChange(nowPlaying: NowPlaying?) {
        currentNowPlaying = nowPlaying
        handleServiceInfoChange(nowPlaying, currentEpisode)
    }

    /**
     * Rebuilds notification metadata only when a current station exists and equals the service the
     * player currently holds, so changes arriving while another service plays are dropped.
     */
    private fun handleServiceInfoChange(nowPlaying: NowPlaying?, episode: Episode?) {
        if (isAndroidAutomotiveApp && privacyPolicyAcceptanceRequired()) {
            // don't mess with current metadata on android automotive
            // until privacy acceptance confirmed
            return
        }

        val station = getCurrentStation()
        if (station == null || Player.getCurrentService() != station) return

        val updatedInfo = getNotificationDetail(nowPlaying, episode, station)
        // postValue allows this to run off the main thread; the LiveData value changes later on
        // the main thread, so getCurrentServiceMetaData can briefly see the previous detail.
        currentServiceMetaData.postValue(updatedInfo)
        Player.updateNotification(updatedInfo)
    }

    fun init(
        config: AIMAppConfigType,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        isAndroidAutomotiveApp: Boolean = false,
    ) {

        this.appSettings = appSettings
        this.isAndroidAutomotiveApp = isAndroidAutomotiveApp

        LanguagesFeedRepo.init(config, apps1Username, apps1Password)

        StylesFeedRepo.init(config, apps1Username, apps1Password)

        StartupFeedRepo.init(
            config,
            appPackageName,
            apps1Username,
            apps1Password,
            appSettings
        )
    }

    // AIM Player Notification Detail Provider
    override fun getDefaultNotificationDetailFor(
        service: AIMServiceType,
        detail: AIMPlayerNotificationDetail?
    ): AIMPlayerNotificationDetail? {
        // Only stations get a default detail. The passed-in detail is not used, and the text
        // describes the current station and its cached track and episode.
        if (service !is Startup.Station) return null
        return getNotificationDetail(currentNowPlaying, currentEpisode, getCurrentStation())
    }

    /**
     * Chooses the text by priority: a now-playing track wins, then a scheduled episode, then the
     * bare station. Example: with no track and an episode that has no square image but has an
     * episodeImageUrl, the result has the episode title, the station title as artist and
     * episodeImageUrl as art. The lock screen logo is used only when both episode images are null.
     */
    private fun getNotificationDetail(
        nowPlaying: NowPlaying?,
        episode: Episode?,
        currentStation: Startup.Station?
    ): AIMPlayerNotificationDetail {

        val updatedInfo: AIMPlayerNotificationDetail

        if (nowPlaying != null) {
            val title = nowPlaying.title
            val artist = nowPlaying.artist
            val albumArtUrl = nowPlaying.imageUrl

            updatedInfo = AIMPlayerNotificationDetail(
                trackTitle = title,
                trackArtist = artist,
                albumArtUrl = albumArtUrl
            )

        } else if (episode != null) {
            val title = episode.episodeTitle
            val artist = currentStation?.getTitle()
            val albumArtUrl = episode.getSquareImage() ?: episode.episodeImageUrl
                ?: currentStation?.lockScreenLogoUrl

            updatedInfo = AIMPlayerNotificationDetail(
                trackTitle = title,
                trackArtist = artist,
                albumArtUrl = albumArtUrl
            )
        } else {
            val title = currentStation?.getTitle()
            val artist = ""
            val albumArtUrl = currentStation?.lockScreenLogoUrl

            updatedInfo = AIMPlayerNotificationDetail(
                trackTitle = title,
                trackArtist = artist,
                albumArtUrl = albumArtUrl
            )
        }

        return updatedInfo
    }

    /**
     * Holds the last detail posted by handleServiceInfoChange; it stays empty until the first
     * change that passes the checks there, and clearDown resets it to null.
     */
    private val currentServiceMetaData = MutableLiveData<AIMPlayerNotificationDetail>()

    /**
     * When nothing has been posted yet, builds a detail from the cached track, the cached episode
     * and the current station, so callers always get a non-null detail.
     */
    fun getCurrentServiceMetaData(): AIMPlayerNotificationDetail {
        return currentServiceMetaData.value
            ?: getNotificationDetail(currentNowPlaying, currentEpisode, getCurrentStation())
    }

    /**
     * observeForever is not tied to a lifecycle, so each observer added here stays registered
     * until it is passed to stopObservingCurrentServiceMetaData.
     */
    fun startObservingCurrentServiceMetaData(observer: Observer<AIMPlayerNotificationDetail>) {
        currentServiceMetaData.observeForever(observer)
    }

    fun stopObservingCurrentServiceMetaData(observer: Observer<AIMPlayerNotificationDetail>) {
        currentServiceMetaData.removeObserver(observer)
    }

    /**
     * If StartupFeedRepo.startup is null when this runs, the content repositories stay
     * uninitialised, but the flag is still set and the current station's features are still
     * applied.
     */
    fun setCoreInitialised()  {

        if (!isCoreInitialised) {

            d(this, "Number of stations ${getNumberOfStations()}")

            // Without settings no default station is chosen, since setDefaultStation needs them.
            appSettings?.let { appSettings ->
                // if current station id is not set, set a default
                if (StartupFeedRepo.currentStationId == null) {
                    d(appSettings, "No station has been selected, set a default")
                    StartupFeedRepo.setDefaultStation(appSettings)
                }
            }

            // The saved area id comes from settings. A null id or missing settings makes
            // initAppArea fall back to the first area.
            initAppArea(appSettings?.getString("app_area_guid", null))

            // Registered only after the first area is set, so choosing that area does not trigger
            // the area-change reload; the isCoreInitialised guard stops it being added twice in
            // one cycle.
            appAreaObs.addOnPropertyChangedCallback(onAreaChangeCallback)

            isCoreInitialised = true

            // init content feeds with startup
            StartupFeedRepo.startup?.let { startup ->
                ODFeedRepo.init(startup)
                NewsFeedRepo.init(startup)
                YouTubeFeedRepo.init(startup)
                SocialFeedRepo.init(startup)
            }

            // set features for current station
            setFeatures(StartupFeedRepo.currentStationFeatures)
        }
    }

    /**
     * Current area. ObservableField notifies callbacks only when it is set to a different
     * instance, so setting the same area again does not reload content.
     */
    val appAreaObs = ObservableField<Startup.Area?>()

    fun getCurrentArea() = appAreaObs.get()

    /**
     * Selects the area whose id matches, and the last match wins if several share an id. With no
     * match the first area is used, and with no areas the field keeps whatever it held before.
     */
    private fun initAppArea(appAreaGuid: String?) {
        val areas = StartupFeedRepo.areas

        areas.forEach { area ->
            if (area.id == appAreaGuid) {
                appAreaObs.set(area)
            }
        }

        if (appAreaObs.get() == null && areas.isNotEmpty()) {
            appAreaObs.set(areas.first())
        }
    }

    /**
     * Reacts to any property change of appAreaObs and ignores the id. OD and news content is
     * always cleared; when startup data exists both are initialised again. Then, if there is a
     * current station, all of its OD and news feeds start together, without a startup/deferred
     * split.
     */
    private val onAreaChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(obs: Observable?, id: Int) {

            // clear down od and news content
            ODFeedRepo.clearDown()
            NewsFeedRepo.clearDown()

            // re-init
            val startup = StartupFeedRepo.startup

            if (startup != null) {
                ODFeedRepo.init(startup)
                NewsFeedRepo.init(startup)

                val stationId = getCurrentStation()?.stationId

                if (stationId != null) {
                    val feedsToStartNow = ArrayList<Feed<*>>()

                    ODFeedRepo.getFeedsForStation(stationId)?.let {
                        feedsToStartNow.addAll(it)
                    }

                    NewsFeedRepo.getFeedsForStation(stationId)?.let {
                        feedsToStartNow.addAll(it)
                    }

                    i(startup, "Loading template app content feeds in response to area change...")
                    // A fresh scope on the main dispatcher is created for each change and is not
                    // tied to any lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        loadAreaChangeFeeds(this, feedsToStartNow)
                    }
                }
            }
        }
    }

    /**
     * True only when a privacy URL exists and acceptance has not been stored; with no settings,
     * acceptance reads as false.
     */
    fun privacyPolicyAcceptanceRequired() : Boolean {
        return hasPrivacyUrl() && !haveAcceptedPrivacyPolicy()
    }

    fun setPrivacyPolicyAccepted() {
        appSettings?.let { settings ->
            val editor = settings.edit()
            editor.putBoolean("have_agreed_privacy_policy", true)
            editor.commit()
        }

        // Pushes metadata again, since on Android Automotive updates were held back until this
        // acceptance.
        handleServiceInfoChange(currentNowPlaying, currentEpisode)
    }

    fun haveAcceptedPrivacyPolicy(): Boolean {
        return appSettings?.getBoolean("have_agreed_privacy_policy", false) ?: false
    }

    /**
     * Features with a null type, or any type other than TRACK and SCHEDULE, are skipped. TRACK
     * initialises the tracks repository with the player and attaches the now-playing observer, and
     * SCHEDULE does the same for episodes. switchStationTo detaches the previous observers through
     * clearContent before calling this.
     */
    private fun setFeatures(features: List<Startup.Station.Feature>) {
        features.forEach { feature ->
            when (feature.type ?: return@forEach) {
                Startup.FeatureType.TRACK -> {
                    TracksFeedRepo.init(feature, Player)
                    TracksFeedRepo.startObservingCurrentNowPlaying(currentNowPlayingObserver)
                }
                Startup.FeatureType.SCHEDULE -> {
                    ScheduleFeedRepo.init(feature)
                    ScheduleFeedRepo.startObservingCurrentEpisode(currentEpisodeObserver)
                }
                else -> return@forEach
            }
        }
    }

    fun clearCurrentStation() {
        StartupFeedRepo.clearCurrentStation()
    }

    fun getLanguagesFeed() = LanguagesFeedRepo.feed

    // startup
    fun getStartupFeed() = StartupFeedRepo.feed
    fun getNumberOfStations() = StartupFeedRepo.stations?.size

    fun getStations() = StartupFeedRepo.stations ?: emptyList()
    fun getStationIdx(station: Startup.Station) = StartupFeedRepo.stations?.indexOf(station)

    fun getCurrentStation() = StartupFeedRepo.currentStation
    fun getStationWithId(stationId: String) = StartupFeedRepo.getStationWithId(stationId)
    fun isCurrentStation(stationId: String) = StartupFeedRepo.isCurrentStation(stationId)

    /**
     * Order matters: store the new station id, detach the old track and schedule observers, apply
     * the new station's features, then gather feeds. getContentFeedsForStation reads whatever
     * tracks and schedule feeds the repositories hold at that moment. With no starting feeds the
     * callback gets true at once; without settings nothing changes and the callback gets false.
     */
    fun switchStationTo(stationId: String, callback: ((isSwitched: Boolean) -> Unit)? = null) {
        appSettings?.let { settings ->
            StartupFeedRepo.setCurrentStationId(stationId, settings)

            clearContent()

            setFeatures(StartupFeedRepo.currentStationFeatures)

            // Only the first list starts now; switchStationFeedsLoop fetches the deferred second
            // list itself once these have loaded.
            val startingFeeds = getContentFeedsForStation(stationId).first

            if (startingFeeds.isEmpty()) {
                i(this, "No template app content feeds to load, initialisation complete")
                callback?.invoke(true)
            } else {
                i(this, "Loading template app content feeds...")
                CoroutineScope(Dispatchers.Main).launch {
                    switchStationFeedsLoop(this, startingFeeds, callback, stationId)
                }
            }

            // Returns early so the false callback below runs only when settings are missing.
            return
        }

        callback?.invoke(false)
    }

    /**
     * Starts deferred feeds in a new main-dispatcher scope by passing that scope to the suspending
     * overload of the same name; an empty list only logs.
     */
    internal fun handleDeferredContentFeeds(deferredFeeds: ArrayList<Feed<*>>) {
        if (deferredFeeds.isEmpty()) {
            i(this, "No template app deferred content feeds to load")
        } else {
            i(this, "Loading deferred content feeds")
            CoroutineScope(Dispatchers.Main).launch {
                handleDeferredContentFeeds(this, deferredFeeds)
            }
        }
    }

    /**
     * Resolves station, then feature, then feed by id, and any missing link answers null through
     * the callback. If the repository creates no feed, nothing is launched and the callback is not
     * invoked; otherwise it gets each result until the subscription ends.
     */
    fun startYouTubeFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (List<YouTubeItem>?) -> Unit
    ) {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)

        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
            return
        }

        val youTubeFeed: YouTubeFeed? = YouTubeFeedRepo.createFeed(station, feature, feed)

        youTubeFeed?.let {
            CoroutineScope(Dispatchers.Main).launch {
                startYouTubeFeedLoop(this, it, callback)
            }
        }
    }

    /**
     * Same resolution and null handling as startYouTubeFeed, with collection handed to
     * collectNewsFeed.
     */
    fun startNewsFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (List<NewsItem>?) -> Unit
    ) {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)

        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
            return
        }

        val newsFeed: NewsFeed? = NewsFeedRepo.createFeed(station, feature, feed)

        newsFeed?.let {
            CoroutineScope(Dispatchers.Main).launch {
                collectNewsFeed(this, it, callback)
            }
        }
    }

    /**
     * Same pattern for a single OD feed, collected by collectODFeed.
     */
    fun startODFeed(
        stationId: String,
        featureId: String,
        feedId: String,
        callback: (List<ODItem>?) -> Unit
    ) {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)
        val feed = feature?.getFeedById(feedId)

        if (station == null || feature == null || feed == null) {
            callback.invoke(null)
            return
        }

        val odFeed: ODFeed? = ODFeedRepo.createFeed(station, feature, feed)

        odFeed?.let {
            CoroutineScope(Dispatchers.Main).launch {
                collectODFeed(this, it, callback)
            }
        }
    }

    /**
     * Builds an OD feed for each feed of the feature and drops any the repository cannot create. A
     * feature with no feeds answers null, but a list left empty after dropping is still handed to
     * the collector.
     */
    fun startODFeeds(
        stationId: String,
        featureId: String,
        callback: (List<ODItem>?) -> Unit
    ) {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)

        if (station == null || feature == null) {
            callback.invoke(null)
            return
        }

        val feeds = feature.feeds

        if (feeds.isNullOrEmpty()) {
            callback.invoke(null)
            return
        }

        val odFeeds = ArrayList<ODFeed>()

        feeds.forEach { feed ->
            val odFeed: ODFeed? = ODFeedRepo.createFeed(station, feature, feed)

            odFeed?.let {
                odFeeds.add(it)
            }
        }

        i(this, "Loading OD feeds...")
        CoroutineScope(Dispatchers.Main).launch {
            StartODFeedsCollector(odFeeds, callback, featureId).collect(this)
        }
    }

    /**
     * Social feeds are created per feature, so no feed id is needed; a null from the repository
     * means the callback is not invoked.
     */
    fun startSocialFeed(
        stationId: String,
        featureId: String,
        callback: (List<SocialItem>?) -> Unit
    ) {

        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)

        if (station == null || feature == null) {
            callback.invoke(null)
            return
        }

        val socialFeed: SocialFeed? = SocialFeedRepo.createFeed(station, feature)

        socialFeed?.let {
            CoroutineScope(Dispatchers.Main).launch {
                StartSocialFeedCollector(it, callback).collect(this)
            }
        }
    }

    /**
     * Builds a one-off feed titled Search around the feature's search URL and returns it to the
     * caller. When the station or feature is missing, the callback gets null and the returned feed
     * is marked failed.
     */
    @Throws(MalformedURLException::class)
    fun startODSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (List<ODItem>?) -> Unit
    ): Startup.Station.Feed? {
        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)

        val feed = Startup.Station.Feed()
        feed.title = "Search"

        // #QUERY# in the feature's search URL is replaced with the query text; the query is
        // URL-encoded as UTF-8 before it is inserted.
        val url: String? =
            if (feature != null && feature.searchUrl != null)
                // For example, a query of rock & roll is inserted as rock+%26+roll.
                feature.searchUrl?.replace("#QUERY#", URLEncoder.encode(query, "UTF-8"))
            else
                null

        feed.url = url

        if (station == null || feature == null) {
            callback.invoke(null)
            feed.failed = true
            return feed
        }

        val featureTitle = feature.title
        val feedTitle = feed.title
        val feedUrl = feed.url
        // For a feature titled Podcasts this gives Podcasts : Search ODFeed.
        val feedName = "$featureTitle : $feedTitle ODFeed"
        // A URL that java.net.URL cannot parse throws MalformedURLException here, before any
        // coroutine starts; placeholders are filled only after parsing.
        val dynamicUrl = URL(feedUrl).applyDynamicParameters()

        val searchConfig = ProviderConfig(feedName, dynamicUrl)
        val feedConfig = AIMFeedConfig(feedProvider = FeedProvider(searchConfig))
        val odFeed = ODFeed(station, feature, feed, feedConfig)

        CoroutineScope(Dispatchers.Main).launch {
            StartODSearchCollector(odFeed, feed, featureTitle, feedTitle, callback).collect(this)
        }

        return feed
    }

    @Throws(MalformedURLException::class)
    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (List<NewsItem>?) -> Unit
    ): Startup.Station.Feed? {
        return NewsFeedRepo.startNewsSearch(stationId, featureId, query, callback)
    }

    /**
     * Only track and schedule state is cleared; OD, news, YouTube and social content is left as it
     * is. setFeatures attaches the observers again for the next station.
     */
    fun clearContent() {
        TracksFeedRepo.stopObservingCurrentNowPlaying(currentNowPlayingObserver)
        TracksFeedRepo.clearDown()

        ScheduleFeedRepo.stopObservingCurrentEpisode(currentEpisodeObserver)
        ScheduleFeedRepo.cleanUp()
    }

    /**
     * Returns a pair of lists: feeds to start now, then deferred feeds. OD, news and YouTube each
     * split into startup and deferred lists, and every social feed starts now. The tracks and
     * schedule feeds join the start-now list whatever stationId is, taken from the feature that
     * setFeatures last initialised. Missing repository lists are skipped, so either list may be
     * empty.
     */
    fun getContentFeedsForStation(stationId: String): Pair<ArrayList<Feed<*>>, ArrayList<Feed<*>>> {
        val feedsToStartNow = ArrayList<Feed<*>>()
        val feedsToStartDeferred = ArrayList<Feed<*>>()

        ODFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToStartNow.addAll(it)
        }

        ODFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            feedsToStartDeferred.addAll(it)
        }

        NewsFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToStartNow.addAll(it)
        }

        NewsFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            feedsToStartDeferred.addAll(it)
        }

        YouTubeFeedRepo.getStartupFeedsForStation(stationId)?.let {
            feedsToStartNow.addAll(it)
        }

        YouTubeFeedRepo.getStartupDeferredFeedsForStation(stationId)?.let {
            feedsToStartDeferred.addAll(it)
        }

        SocialFeedRepo.getFeedsForStation(stationId)?.let {
            feedsToStartNow.addAll(it)
        }

        TracksFeedRepo.getFeed()?.let {
            feedsToStartNow.add(it)
        }

        ScheduleFeedRepo.getFeed()?.let {
            feedsToStartNow.add(it)
        }

        return Pair(feedsToStartNow, feedsToStartDeferred)
    }

    /**
     * Falls back to the startup data's default when the key was never stored, and to true when
     * settings are missing.
     */
    fun shouldAutoPlayOnStartup(): Boolean {
        return appSettings?.getBoolean(
            "auto_play_on_startup",
            StartupFeedRepo.shouldAutoPlayOnStartupByDefault()
        ) ?: true
    }

    fun setAutoPlayOnStartup(autoPlay: Boolean) {
        appSettings?.let {
            val editor = it.edit()
            editor.putBoolean("auto_play_on_startup", autoPlay)
            editor.apply()
        }
    }

    fun shouldUseHQStreamOnMobile(): Boolean {
        return appSettings?.getBoolean("use_hq_stream_on_mobile", false) ?: false
    }

    fun setUseHQStreamOnMobile(useHQStream: Boolean) {
        appSettings?.let {
            val editor = it.edit()
            editor.putBoolean("use_hq_stream_on_mobile", useHQStream)
            editor.apply()
        }
    }

    fun getPrimaryColor() = getCurrentStation()?.primaryColor

    fun getCurrentStationSwitcherLogo() = StartupFeedRepo.currentStationSwitcherLogo
    fun getCurrentStationSwitcherLogoRes() = StartupFeedRepo.currentStationSwitcherLogoRes

    fun hasPrivacyUrl() = StartupFeedRepo.hasPrivacyUrl()
    fun getPrivacyUrl() = StartupFeedRepo.privacyUrl

    fun hasTermsUrl() = StartupFeedRepo.hasTermsUrl()
    fun getTermsUrl() = StartupFeedRepo.termsUrl

    fun getCurrentStationMenuLayout() = getCurrentStation()?.menuLayout ?: Startup.LayoutType.LIST

    /**
     * HOME2 takes priority over HOME here, and only the first feature of each type is considered.
     */
    fun getCurrentStationHomeFeature(): Startup.Station.Feature? {
        val home = getCurrentStationFeaturesByType(Startup.FeatureType.HOME)
        val home2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2)

        return if (home2.isNotEmpty())
            home2.first()
        else if (home.isNotEmpty())
            home.first()
        else
            null
    }

    /**
     * Here HOME is checked before HOME2; in every case a missing layout falls back to THEME_ONE.
     */
    fun getCurrentStationHomeLayout(): Startup.LayoutType {
        val home = getCurrentStationFeaturesByType(Startup.FeatureType.HOME)
        val home2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2)

        return if (home.isNotEmpty())
            home[0].layout ?: Startup.LayoutType.THEME_ONE
        else if (home2.isNotEmpty())
            home2[0].layout ?: Startup.LayoutType.THEME_ONE
        else
            Startup.LayoutType.THEME_ONE
    }

    fun getCurrentStationFeatures() = getCurrentStation()?.features ?: emptyList()
    fun getStationFeaturesByType(stationId: String, type: Startup.FeatureType) =
        getStationWithId(stationId)?.getFeatureByType(type) ?: emptyList()

    fun getCurrentStationFeaturesByType(type: Startup.FeatureType) =
        getCurrentStation()?.getFeatureByType(type) ?: emptyList()

    fun getStationFeatureById(stationId: String, featureId: String) =
        getStationWithId(stationId)?.getFeatureById(featureId)

    fun getCurrentStationFeatureById(featureId: String) =
        getCurrentStation()?.getFeatureById(featureId)

    fun getCurrentStationHeaderLogo() = getCurrentStation()?.headerLogoUrl

    /**
     * Uses the named style when the current station names one. The default style covers no
     * station, no style name, or a name that getStyle returns null for.
     */
    fun getCurrentStationStyle() = getCurrentStation()?.style?.let { name ->
        StylesFeedRepo.getStyle(name)
    } ?: StylesFeedRepo.getDefaultStyle()

    fun getCurrentStationWebLinks() =
        getCurrentStationFeaturesByType(Startup.FeatureType.WEB).firstOrNull()?.links
            ?: emptyList()

    /**
     * Works on a copy so the repository's list is untouched; remove drops only the first element
     * equal to the current station.
     */
    fun getOtherStations(): List<Startup.Station> {
        val currentStation = getCurrentStation()
        val allStations = getStations().toMutableList()
        if (currentStation != null) allStations.remove(currentStation)
        return allStations
    }

    fun getCurrentStationHomeHeroSlides() = StartupFeedRepo.currentStationHomeHeroSlides

    fun getDefaultHeroImage(type: Startup.HeroType): String? {
        val home = getCurrentStationFeaturesByType(Startup.FeatureType.HOME)
        val home2 = getCurrentStationFeaturesByType(Startup.FeatureType.HOME2)

        val homeFeature: Startup.Station.Feature? = if (home.isNotEmpty()) home.first() else null
        val homeFeature2: Startup.Station.Feature? =
            if (home2.isNotEmpty()) home2.first() else null

        if (homeFeature == null && homeFeature2 == null) return null

        return if (homeFeature != null)
            homeFeature.getDefaultHeroImage(type)
        else
            homeFeature2?.getDefaultHeroImage(type)
    }

    fun getDefaultFeatureImage(type: Startup.FeatureType): String? =
        getCurrentStationFeaturesByType(type).firstOrNull()?.defaultImageUrl

    fun getCurrentStationEmail() = getCurrentStation()?.getEmail()
    fun getCurrentStationTelephone() = getCurrentStation()?.getTelephone()
    fun getCurrentStationSMSNumber() = getCurrentStation()?.getSMS()?.number
    fun getCurrentStationSMSPrefix() = getCurrentStation()?.getSMS()?.prefix
    fun getCurrentStationRecordAudioEmail() = getCurrentStation()?.getRecordAudioUrl()
    fun getCurrentStationWhatsApp() = getCurrentStation()?.getWhatsApp()
    fun getPlayStoreUrl() = StartupFeedRepo.startup?.googlePlayStoreUrl()
    fun getCurrentStationTwitterHandle() = getCurrentStation()?.getTwitterHandle()

    fun maskMenuIcons() = StartupFeedRepo.startup?.maskMenuIcons() ?: true

    fun getLanguageCode() = StartupFeedRepo.languageCode

    fun getContextualRatingConfig() = StartupFeedRepo.contextualRatingConfig

    fun stationStreamsRequireLatLonParameters(): Boolean {
        // A station needs location parameters when either stream URL holds a #LAT# or #LONG#
        // placeholder; null streams count as empty.
        return getStations().any { station ->
            (station.getHQStream().orEmpty().contains("#LAT#") ||
                    station.getHQStream().orEmpty().contains("#LONG#")) ||
                    (station.getLQStream().orEmpty().contains("#LAT#") ||
                            station.getLQStream().orEmpty().contains("#LONG#"))
        }
    }

    fun stationSelectionUsesLocation() =
        StartupFeedRepo.startup?.stationSelectionUsesLocation ?: false

    /**
     * Returns the id of the nearest station, or null for a null location or when no station has
     * usable coordinates. A station counts only if both latitude and longitude are non-zero, so
     * one at latitude 51.5, longitude 0 is never chosen. Distances come from Location.distanceTo
     * in metres, and the strict comparison keeps the earlier station on a tie.
     */
    fun getClosestStationForLocation(location: Location?): String? {
        if (location == null) return null

        var locatedStationId: String? = null
        var closestDistance = Float.MAX_VALUE

        getStations().forEach { station ->
            val lat = station.getLat()
            val lon = station.getLong()
            val stationLoc = Location("")

            if (abs(lat) > 0 && abs(lon) > 0) {
                stationLoc.setLatitude(lat.toDouble())
                stationLoc.setLongitude(lon.toDouble())

                val distance = location.distanceTo(stationLoc)
                if (distance < closestDistance) {
                    closestDistance = distance
                    locatedStationId = station.stationId
                }
            }
        }

        return locatedStationId
    }

    fun launchOnPrimaryStation() =
        StartupFeedRepo.startup?.launchOnPrimaryStation ?: false

    /**
     * The stored value is an index into the station list, not an id. An index of 2 gives the third
     * station's id, while the default -1 or any index out of range gives null through getOrNull.
     */
    fun getPrimaryStationId() = appSettings?.getInt("default_custom_station", -1)?.let { getStations().getOrNull(it)?.stationId }

    /**
     * Keeps the features that are swipeable on the home page plus any HOME2 feature, in their
     * original order.
     */
    fun getSwipeableHomePageTwoFeatures(): List<Startup.Station.Feature> {
        val features = ArrayList<Startup.Station.Feature>()

        getCurrentStationFeatures().forEach { feature ->
            if (!feature.swipeableOnHomePage &&
                feature.type != Startup.FeatureType.HOME2) return@forEach
            features.add(feature)
        }

        return features
    }

    fun currentStationHasSplashAdvert() =
        getCurrentStationAdvertByType(Startup.AdvertType.SPLASH_SCREEN).isNotEmpty()

    fun getCurrentStationAdvertByType(type: Startup.AdvertType) =
        StartupFeedRepo.getCurrentStationAdvertByType(type)

    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource) =
        StartupFeedRepo.appHasAdvertsWithSourceType(source)

    fun getAppAdvertsBySource(source: Startup.AdvertSource) =
        StartupFeedRepo.getAppAdvertsBySource(source)

    fun getAppPackageName() = StartupFeedRepo.appPackageName

    /**
     * Resets the core so setCoreInitialised can run again and drops the cached track, episode and
     * metadata before cleaning up every repository. Setting the LiveData value directly means this
     * must run on the main thread.
     */
    fun clearDown() {
        isCoreInitialised = false

        currentNowPlaying = null
        currentEpisode = null
        currentServiceMetaData.value = null

        SocialFeedRepo.cleanUp()
        ODFeedRepo.clearDown()
        NewsFeedRepo.clearDown()
        YouTubeFeedRepo.clearDown()
        ScheduleFeedRepo.cleanUp()
        StartupFeedRepo.cleanUp()
        TracksFeedRepo.clearDown()
        LanguagesFeedRepo.cleanUp()
        LocationRepo.cleanUp()
    }
}

/**
 * Fills placeholders in a URL's text: platform, device id, Unix time in seconds, app version, area
 * values and location. A missing context gives an empty device id and version, a missing location
 * gives 0.0, and with no current area the area placeholders stay in the text. For example,
 * …?p=#PLATFORM#&t=#UNIXTIMESTAMP# at 1700000000123 ms becomes …?p=android&t=1700000000.
 */
fun URL.applyDynamicParameters() = toString().replace("#PLATFORM#", "android")
    .replace("#DEVICEID#", TemplateAppCore.getContext()?.getAndroidID() ?: "")
    .replace(
        "#UNIXTIMESTAMP#",
        (System.currentTimeMillis() / 1000L).toString()
    )
    .replace("#APPVERSION#", TemplateAppCore.getContext()?.getVersionName() ?: "")
    .let { url ->
        TemplateAppCore.getCurrentArea()?.let {
            // Null area fields become empty strings. #AREAVALUE2# does not contain #AREAVALUE#, so
            // the earlier replacement leaves it intact.
            url.replace(
                "#AREANAME#",
                it.name ?: ""
            ).replace(
                "#AREAVALUE#",
                it.value ?: ""
            ).replace("#AREAVALUE2#",
                it.value2 ?: ""
            )
        } ?: url
    }
    .replace(
        "#LONG#",
        (LocationRepo.location.value?.longitude ?: 0.0).toString()
    )
    .replace("#LAT#", (LocationRepo.location.value?.latitude ?: 0.0).toString())

/** The same, for a caller that passes the URL. */
@JvmName("applyDynamicParametersTo")
fun applyDynamicParameters(url: URL) = url.applyDynamicParameters()
