/*
 * Builds the app-wide configuration once and keeps it in a single AppInstance. init sets up
 * logging, then a config-feed provider with basic-auth credentials. It then builds a core config
 * that uses AutomotiveAppCloseBehaviour and a player config that routes IP and local streams to
 * ExoPlayer-based providers. AppInstance holds these configs, a settings preferences file and the
 * initialised flag. Its startup hands everything to StartupHelper together with the Core and
 * Player passed in.
 */
package com.renvolia.templateapp.androidauto

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoConfig
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoIP
import com.renvolia.framework.audioplayer.exo.PlayerProviderExoLocal
import com.renvolia.framework.base.core.AIMCoreType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.debug.log.LogConfig
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.FeedProviderHeaderBuilder
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.imageutils.RequestFactory
import com.renvolia.framework.player.DefaultIPStreamSelectBehaviour
import com.renvolia.framework.player.IPStreamSelectBehaviour
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.router.PlayerProviderRouter
import com.renvolia.framework.utils.logging.d
import com.renvolia.templateapp.core.TemplateAppCore

object App {
    var instance: AppInstance? = null

    fun init(app: Application) {
        d("init")

        // Logging is set up before the other configs are built.
        with(LogConfig) {
            Log.init(LogConfig(Log.LogLevel.VERBOSE, true))
        }

        with(ProviderConfig) {
            // Config feed source: a URL from a string resource, a raw resource, and basic-auth
            // credentials read from string resources.
            val configFeedConfig = ProviderConfig("ConfigFeed",
                    app.getString(R.string.config_url),
                    R.raw.android_config,
                    FeedProviderHeaderBuilder(basicAuthUsername = app.getString(R.string.apps1_user_name),
                            basicAuthPassword = app.getString(R.string.apps1_password)))
            // Core settings use the shared Log, the config feed, and AutomotiveAppCloseBehaviour
            // for exit handling.
            val coreConfig = CoreConfig(
                    logType = Log,
                    feedConfig = AIMFeedConfig(feedProvider = FeedProvider(configFeedConfig)),
                    appCloseBehaviour = AutomotiveAppCloseBehaviour())

            with(PlayerConfig) {
                // Shared by the player config and the provider router
                val ipStreamSelectBehaviour: IPStreamSelectBehaviour = DefaultIPStreamSelectBehaviour(Player)
                val playerConfig = PlayerConfig(
                        imageRequestFactory = RequestFactory(),
                        defaultPlayerNotificationDetailProvider = TemplateAppCore,
                        ipStreamSelectBehaviour = ipStreamSelectBehaviour,
                        playerProviderRouter = PlayerProviderRouter(
                                ipStreamingPlayerProvider = PlayerProviderExoIP(PlayerProviderExoConfig()),
                                localStreamingPlayerProvider = PlayerProviderExoLocal(PlayerProviderExoConfig()),
                                ipStreamSelectBehaviour = ipStreamSelectBehaviour))

                // Each call replaces instance with a fresh AppInstance. ATAndroidAutoService calls
                // init only when instance is null.
                instance = AppInstance(app,
                        coreConfig,
                        playerConfig)
            }
        }
    }

    /**
     * startup passes this instance itself to StartupHelper, so the helper can reach the configs,
     * context and settings.
     */
    class AppInstance(val context: Application,
                      var coreConfig: CoreConfig,
                      var playerConfig: PlayerConfig) {
        private val startupHelper = StartupHelper()
        /**
         * Private preferences file named settings, opened when the instance is built.
         */
        val appSettings: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        /**
         * Read by ATAndroidAutoService.isAppInitialised and set back to false by
         * AutomotiveAppCloseBehaviour.clearDown.
         */
        var isInitialised: Boolean = false

        fun startup(callback: StartupHelper.StartupCallback, core: AIMCoreType<CoreConfig>, player: AIMPlayer<PlayerConfig>) {
            startupHelper.startup(callback, core, player, this)
        }
    }
}
