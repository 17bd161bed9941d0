/*
 * Holds the app-wide startup state in a singleton. init builds a StartupFeed that loads from the
 * network with disk fallback, and a main-thread coroutine copies each successful result into
 * startup and forwards its language code to LanguagesFeedRepo. The selected station id lives in
 * stationId and is persisted in SharedPreferences under a private key. The remaining getters
 * derive stations, features, adverts, URLs and flags from startup and stationId, so they yield
 * empty lists, null or fallback values until the first feed result arrives. cleanUp stops the feed
 * and drops the loaded data.
 */
package com.renvolia.templateapp.core.startup

import android.content.SharedPreferences
import androidx.annotation.MainThread
import androidx.core.content.edit
import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.FeedProviderHeaderBuilder
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.R
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

/**
 * Startup Feed Repository
 *
 */
object StartupFeedRepo {

    /**
     * Set by init and used only by clearCurrentStation; setCurrentStationId and setDefaultStation
     * write to the preferences passed to them instead.
     */
    private var appSettings: SharedPreferences? = null
    /**
     * Null means no station is selected; currentStationIdOrDefault then falls back to the first
     * station's id.
     */
    private var stationId: String? = null

    var feed: StartupFeed? = null
        private set

    /**
     * Holds the latest successful result only, so a failed refresh keeps the previous data.
     */
    var startup: Startup? = null
        private set

    @MainThread
    fun init(config: AIMAppConfigType, appPackageName: String, username: String, password: String, appSettings: SharedPreferences) {
        d(this, "init")

        this.appSettings = appSettings

        // Each request carries the basic-auth credentials and a JSON content type, and
        // R.raw.startup is passed to the provider as its bundled resource.
        feed = StartupFeed(
            feedConfig = AIMFeedConfig(
                strategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
                provider = FeedProvider(
                    providerConfig = ProviderConfig(
                        feedName = "StartupFeed",
                        url = assembleUrl(config, appPackageName),
                        res = R.raw.startup,
                        headerBuilder = FeedProviderHeaderBuilder(
                            basicAuthUsername = username,
                            basicAuthPassword = password,
                            contentType = "application/json"
                        )
                    )
                )
            )
        )

        // Consuming on the main dispatcher means startup is written on the same thread the
        // @MainThread getters read it from; consumeEach keeps handling every later refresh until
        // the channel closes.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.let {
                it.consumeEach { result ->
                    if (result.successful == true) {
                        i(this,"Startup feed refreshed successfully")
                        startup = result.data
                        result.data?.apply {
                            languageCode?.apply {
                                LanguagesFeedRepo.setLanguageCode(this)
                            }
                        }
                    } else {
                        // Logs the exception when one is present, otherwise only the message;
                        // startup is left untouched.
                        result.exception?.let { e(it, it, "Problem loading startup feed") } ?: e("Problem loading startup feed")
                    }
                }
            }
        }

        // Restores the persisted selection; a missing key leaves any in-memory stationId
        // unchanged.
        appSettings.getString(SETTING_CURRENT_STATION_ID, null)?.let {
            StartupFeedRepo.stationId = it
        }
    }

    @MainThread
    fun setCurrentStationId(stationId: String, appSettings: SharedPreferences) {
        d(this, "setStationId $stationId")
        StartupFeedRepo.stationId = stationId
        // With commit = true the write completes before this returns, rather than being applied in
        // the background.
        appSettings.edit(commit = true) {
            this.putString(SETTING_CURRENT_STATION_ID, stationId)
        }
    }

    @MainThread
    fun clearCurrentStation() {
        stationId = null
        // If init has not run, appSettings is null and only the in-memory id is cleared.
        appSettings?.edit(commit = true) {
            this.remove(SETTING_CURRENT_STATION_ID)
        }
    }

    @MainThread
    fun setDefaultStation(appSettings: SharedPreferences) {
        d(this, "setDefaultStation")
        setCurrentStationId(defaultStationId, appSettings)
    }

    @MainThread
    fun isCurrentStation(stationId: String): Boolean {
        // Returns false whenever no station is selected.
        return currentStationId?.let {
            it == stationId
        } ?: false
    }

    @MainThread
    fun getFeatureById(id: String) : Startup.Station.Feature? {
        return currentStation?.getFeatureById(id)
    }

    @MainThread
    fun getFeatureById(stationId: String, id: String) : Startup.Station.Feature? {
        return getStationWithId(stationId)?.getFeatureById(id)
    }

    @get:MainThread
    val areas
        get() = startup?.getAreas() ?: listOf()

    @get:MainThread
    val stations
        get() = startup?.stations?.toList() ?: listOf()

    @get:MainThread
    val defaultStationId
        get() = stations.takeIf { it.isNotEmpty() }?.get(0)?.stationId ?: ""

    @get:MainThread
    val currentStationId
        get() = stationId

    @get:MainThread
    val currentStationIdOrDefault
        get() = currentStationId ?: defaultStationId

    @get:MainThread
    val currentStation
        get() = currentStationId?.let {
            getStationWithId(it)
        }

    @MainThread
    fun getStationWithId(stationId: String) = startup?.getStationById(stationId)

    @get:MainThread
    val currentStationFeatures
        get() = currentStationId?.let {
            // Returns a new list; it is empty when nothing is selected, nothing is loaded or the
            // station has no features.
            startup?.getFeaturesForStation(it)?.toList() ?: arrayListOf()
        } ?: arrayListOf()

    @get:MainThread
    val currentStationSwitcherLogo
        get() = currentStation?.switcherSelectedLogoUrl

    @get:MainThread
    val currentStationSwitcherLogoRes: Int?
        get() = -1

    @get:MainThread
    val appPackageName
        get() = startup?.androidPackageId ?: ""

    @get:MainThread
    val privacyPolicyUrl
        get() = startup?.privacyUrl

    fun hasPrivacyUrl(): Boolean {
        val url = this.privacyUrl
        return (!(url.isNullOrEmpty()))
    }

    @get:MainThread
    val privacyUrl
        get() = startup?.privacyUrl

    fun hasTermsUrl(): Boolean {
        val url = this.termsUrl
        return (!(url.isNullOrEmpty()))
    }

    @get:MainThread
    val termsUrl
        get() = startup?.termsUrl

    @get:MainThread
    val castApplicationId
        get() = when (startup?.isChromecastEnabled() == true) {
            true -> startup?.getChromecastAppId()
            else -> null
        }

    @MainThread
    fun stopFeed() {
        feed?.stopFeed()
    }

    // The last home feature in the list decides the slides
    @get:MainThread
    val currentStationHomeHeroSlides: List<Startup.Station.Feature.HeroSlide>
        get() {
            val featureList = currentStationFeatures
            var slides: List<Startup.Station.Feature.HeroSlide>? = null
            featureList.forEach { feature ->
                if (feature.type == Startup.FeatureType.HOME || feature.type == Startup.FeatureType.HOME2) {
                    // Each HOME or HOME2 match overwrites slides, even with null; for example,
                    // features [HOME with 3 slides, OTHER, HOME2 with none] produce an empty list.
                    slides = feature.getHeroSlides()?.toList()
                }
            }
            return slides ?: listOf()
        }

    @MainThread
    fun shouldAutoPlayOnStartupByDefault(): Boolean {
        // Defaults to true when no startup data is loaded or the flag is absent.
        return startup?.autoplayEnabledByDefault ?: true
    }

    @MainThread
    fun getCurrentStationAdvertByType(type: Startup.AdvertType) : List<Startup.Advert> {
        currentStationId?.let {
            // Only the selected station's adverts are returned, or an empty list when nothing is
            // selected or loaded.
            return startup?.getAdvertByType(type, it) ?: emptyList()
        }
        return emptyList()
    }

    @MainThread
    fun appHasAdvertsWithSourceType(source: Startup.AdvertSource): Boolean {
        // Returns on the first matching advert of any station; stations without an id are skipped.
        stations.forEach { s ->
            s.stationId?.let {id ->
                startup?.getAdverts(id)?.forEach { ad ->
                    if (ad.source == source) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getAppAdvertsBySource(source: Startup.AdvertSource) : List<Startup.Advert> {
        val adverts = arrayListOf<Startup.Advert>()
        // Gathers matches across all stations in station order without removing duplicates.
        stations.forEach { station ->
            station.stationId?.let { id ->
                startup?.getAdverts(id)?.forEach{ ad ->
                    if (ad.source == source) {
                        adverts.add(ad)
                    }
                }
            }
        }
        return adverts
    }

    @get:MainThread
    val languageCode
        get() = startup?.languageCode ?: "en"

    @get:MainThread
    val contextualRatingConfig: Startup.Rating?
        get() = startup?.rating

    /**
     * stationId and appSettings are kept, so the station selection survives until a later init or
     * clearCurrentStation.
     */
    fun cleanUp() {
        stopFeed()
        feed = null
        startup = null
    }

    //region Private utils

    private fun assembleUrl(config: AIMAppConfigType, appPackageName: String) : String {
        // Reads the URL from config under "api"/"startup" and replaces the bundle-id placeholder
        // with the package name; for example, ".../#StaticBind:bundleId#/startup" with
        // "com.example.app" becomes ".../com.example.app/startup".
        return (config.getValue("api", "startup").toString())
            .replace(
                "#StaticBind:bundleId#",
                appPackageName)
    }

    private const val SETTING_CURRENT_STATION_ID = "current_station_id"

    //endregion
}
