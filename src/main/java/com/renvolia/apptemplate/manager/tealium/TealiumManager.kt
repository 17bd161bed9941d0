/*
 * Sets up Tealium analytics for the current station's audio advert and turns the visitor profile
 * it gathers into AdSwizz request parameters. init stores the chosen advert and, only when that
 * advert's source is ADSWIZ_TEALIUM, creates a Tealium instance with lifecycle, visitor-service
 * and collect modules. visitorProfile is filled later, either by the update listener or by the IO
 * coroutine. getAdSwizzParams reads visitorProfile and yields no segment entry until a profile has
 * arrived.
 */
package com.renvolia.apptemplate.manager.tealium

import com.tealium.collectdispatcher.Collect
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.Logger
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.lifecycle.Lifecycle
import com.tealium.visitorservice.VisitorProfile
import com.tealium.visitorservice.VisitorService
import com.tealium.visitorservice.VisitorUpdatedListener
import com.tealium.visitorservice.visitorService
import com.renvolia.apptemplate.controller.ATApplication
import com.renvolia.apptemplate.model.startup.ATStartup
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TealiumManager(private val atApp: ATApplication?) {

    private var tealium: Tealium? = null
    private var advert: ATStartup.Station.Advert? = null
    internal var visitorProfile: VisitorProfile? = null

    //region Init

    fun init(callback: TealiumInitCallback) {
        if (atApp == null) {
            callback.onComplete()
            return
        }

        // Prefers the preroll advert for currentStationIdx and falls back to the midroll one.
        val advert = atApp.getAdvertByType(ATStartup.AdvertType.AUDIO_PREROLL, atApp.currentStationIdx)
            ?: atApp.getAdvertByType(ATStartup.AdvertType.AUDIO_MIDROLL, atApp.currentStationIdx)
        this.advert = advert
        // The advert is stored before this check, so a non-Tealium advert still makes
        // getAdSwizzParams return an empty map, while a missing advert makes it return null.
        if (advert == null || advert.source != ATStartup.AdvertSource.ADSWIZ_TEALIUM) {
            callback.onComplete()
            return
        }

        val tealiumConfig = TealiumConfig(
            application = atApp,
            accountName = advert.accountName,
            profileName = advert.profileName,
            environment = Environment.PROD,
            dataSourceId = advert.dataSourceId,
            modules = mutableSetOf<ModuleFactory>(
                Lifecycle,
                Modules.VisitorService
            ),
            dispatchers = mutableSetOf<DispatcherFactory>(
                Dispatchers.Collect
            )
        )
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            Tealium.create(advert.profileName!!, tealiumConfig) {
                Logger.prod("--", "datalayer all ${dataLayer.all()}")
                events.subscribe(object : VisitorUpdatedListener {
                    override fun onVisitorUpdated(vp: VisitorProfile) {
                        Logger.prod("--", "did update vp with $vp")
                        visitorProfile = vp
                    }
                })
                // Profile updates come through the listener.
                CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    // Fetches the instance by profile name, keeps any cached profile, then asks
                    // for a fresh one that comes back through the listener above.
                    val vs = Tealium.get(profileName = advert.profileName!!)?.visitorService
                    visitorProfile = vs?.visitorProfile
                    Logger.prod("--", "vp is $visitorProfile")
                    vs?.requestVisitorProfile()
                }
            }
            // Start-up goes on whether or not Tealium ever calls back.
            callback.onComplete()
        }
    }

    interface TealiumInitCallback {
        fun onComplete()
    }

    //endregion Init

    //region AdSwizz

    fun getAdSwizzParams(): Map<String, String>? {
        advert ?: return null
        val adSwizzParams = HashMap<String, String>()
        // A missing profile or key returns an empty map rather than null.
        val segments = visitorProfile?.setsOfStrings?.get(advert!!.adswizzParamKey) ?: return adSwizzParams
        // Example: segments a and b join to "[a,b]", which encodes to "%5Ba%2Cb%5D".
        adSwizzParams["aw_0_1st.segments"] = URLEncoder.encode(
            segments.joinToString(
                prefix = "[",
                postfix = "]",
                separator = ","
            ),
            "UTF-8"
        )
        // Added only when segments were found.
        adSwizzParams["aw_0_req.gdpr"] = "true"
        return adSwizzParams
    }

    //endregion AdSwizz

    //region Singleton

    companion object {

        //region Singleton

        private var instance: TealiumManager? = null

        /**
         * Only the first call's atApp is used, because later calls return the stored instance.
         */
        @JvmStatic
        fun getInstance(atApp: ATApplication?): TealiumManager {
            if (instance == null) {
                instance = TealiumManager(atApp)
            }
            return instance!!
        }

        //endregion Singleton
    }

    //endregion Singleton

}
