/*
 * Runs app startup in three chained stages: Core initialisation, then the app-level config and
 * core feeds (languages and startup), then the content feeds for the current station. Each stage
 * starts the next from its own callback or coroutine, so data only moves forward once the previous
 * stage has reported. Every path ends in exactly one StartupCallback status. The
 * appInstance.isInitialised flag is set only at the last stage, and the feed loops check
 * App.instance's flag so that they stop reacting once the app is marked initialised.
 */
package com.renvolia.templateapp.androidauto

import android.content.Context

import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.core.AIMCoreType
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.startup.AIMStartupCallback
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w
import com.renvolia.templateapp.androidauto.App.AppInstance
import com.renvolia.templateapp.androidauto.StartupHelper.StartupCallback.Status.ALREADY_INITIALISED
import com.renvolia.templateapp.androidauto.StartupHelper.StartupCallback.Status.STATUS_INITIALISED
import com.renvolia.templateapp.androidauto.StartupHelper.StartupCallback.Status.STATUS_UNEXPECTED_ERROR
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class StartupHelper {

    /**
     * Specialises the framework startup callback with this app's own three statuses, which are
     * reported back to the caller of startup.
     */
    interface StartupCallback : AIMStartupCallback<StartupCallback.Status> {
        enum class Status {
            STATUS_INITIALISED,
            ALREADY_INITIALISED,
            STATUS_UNEXPECTED_ERROR
        }
    }

    /**
     * Returns ALREADY_INITIALISED straight away only when both the app instance and Core report
     * initialised. If only Core is initialised, core.init is still called, and its
     * ALREADY_INITIALISED branch carries on into the app-level content.
     */
    fun startup(callback: StartupCallback,
                core: AIMCoreType<CoreConfig>,
                player: AIMPlayer<PlayerConfig>,
                appInstance: AppInstance) {

        if (appInstance.isInitialised && core.isInitialised()) {
            callback.onCompleteWithStatus(ALREADY_INITIALISED)
        } else {

            // check if Core is already initialised and carry on with the startup flow either way
            core.init(appInstance.coreConfig,
                object : AIMFrameworkStartupCallback {
                    override fun onCompleteWithStatus(status: AIMFrameworkStartupCallback.Status) {
                        when (status) {
                            AIMFrameworkStartupCallback.Status.STATUS_INITIALISED -> {
                                i("Core initialisation completed successfully")
                                // inject the player config
                                player.setConfig(appInstance.playerConfig)
                                loadAppLevelContent(callback, appInstance, core.appConfig)
                            }

                            AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED -> {
                                i("Core was already initialised")
                                loadAppLevelContent(callback, appInstance, core.appConfig)
                            }

                            else -> {
                                // Any other Core status stops the flow here, so no app content or
                                // feeds are loaded.
                                w("There was a problem initialising Core")
                                callback.onCompleteWithStatus(STATUS_UNEXPECTED_ERROR)
                            }
                        }
                    }
                })
        }
    }

    /**
     * A null appConfig reports STATUS_UNEXPECTED_ERROR through the trailing run block. A non-null
     * one never reaches that block, because let returns the non-null Job from launch.
     */
    private fun loadAppLevelContent(callback: StartupCallback,
                                    appInstance: AppInstance,
                                    appConfig: AIMAppConfigType?) {

        appConfig?.let {

            // saved package id, falling back to the app's own package name
            val savedPackageId =
                appInstance.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    ?.getString("StartupPackageId", null)
                    ?: appInstance.context.packageName

            // Runs synchronously, before any feed coroutine starts, using the saved package id and
            // the credentials from string resources.
            AndroidAutoRepo.init(
                appConfig,
                savedPackageId,
                appInstance.context.getString(R.string.apps1_user_name),
                appInstance.context.getString(R.string.apps1_password),
                appInstance.appSettings
            )

            i("Loading template app core feeds...")
            // A fresh main-dispatcher scope is used, not tied to any lifecycle, so the coroutine
            // keeps running until the subscription is cancelled.
            CoroutineScope(Dispatchers.Main).launch {

                // start feed for template app repo
                val feedChannelWrapper = startFeedsAsync(this, arrayListOf(LanguagesFeedRepo.feed, StartupFeedRepo.feed))
                // Each emission on the channel re-checks the load state, so the block below acts
                // once, when the last feed reports.
                val subscription = feedChannelWrapper.channel.openSubscription()
                subscription.consumeEach {

                    // Checks the global App.instance flag rather than appInstance. If the app is
                    // already initialised, emissions are ignored and the loop keeps listening.
                    if (feedChannelWrapper.hasLoadedAllFeeds() && !(App.instance?.isInitialised == true)) {
                        feedChannelWrapper.i("Template app core Feeds finished loading")

                        // no need to carry on watching this channel at this point
                        subscription.cancel()

                        // On success, Core is marked initialised and the flow moves on with the
                        // station id from StartupFeedRepo. On failure, appInstance stays
                        // uninitialised, so a later startup call runs the whole flow again.
                        when {
                            // all feeds loaded successfully
                            feedChannelWrapper.haveAllFeedsLoadedSuccessfully() -> {
                                feedChannelWrapper.i("All template app core feeds loaded successfully")

                                // now core is happy with template app
                                TemplateAppCore.setCoreInitialised()

                                // continue with the template app initialising
                                loadContentFeeds(StartupFeedRepo.currentStationIdOrDefault, appInstance, callback)
                            }

                            else -> {
                                feedChannelWrapper.i("Not all template app core feeds were able to load")
                                // WARNING - ideally some kind of error/retry loop should happen in this case (if template app core feeds were not loaded)
                                callback.onCompleteWithStatus(STATUS_UNEXPECTED_ERROR)
                            }
                        }
                    }
                }
            }
        } ?: run { callback.onCompleteWithStatus(STATUS_UNEXPECTED_ERROR) }
    }

    /**
     * Public entry to the last stage. An empty feed list for the station finishes straight away
     * with STATUS_INITIALISED.
     */
    fun loadContentFeeds(stationId: String,
                         appInstance: AppInstance,
                         callback: StartupCallback) {

        i("Template app core feeds loaded successfully")

        // startup content feeds for this station
        val contentFeeds = AndroidAutoRepo.getContentFeedsForStation(stationId)

        if (contentFeeds.isEmpty()) {
            i("No template app content feeds to load, initialisation complete")

            // The flag is set before the callback, so code reacting to the callback sees the app
            // as initialised.
            appInstance.isInitialised = true
            callback.onCompleteWithStatus(STATUS_INITIALISED)
        } else {

            // load any other startup Feeds for this station id
            i("Loading template app content feeds...")
            CoroutineScope(Dispatchers.Main).launch {
                val feedChannelWrapper = startFeedsAsync(this, contentFeeds)
                val subscription = feedChannelWrapper.channel.openSubscription()
                subscription.consumeEach {

                    // Uses the same guard as the core-feed loop: it acts once all content feeds
                    // have reported and while the app is not yet initialised.
                    if (feedChannelWrapper.hasLoadedAllFeeds() && !(App.instance?.isInitialised == true)) {
                        // no need to carry on watching this channel at this point
                        subscription.cancel()

                        feedChannelWrapper.i("Template app content Feeds finished loading")
                        // Here the outcome is only logged. For example, with three content feeds
                        // where one fails, both branches fall through, and the app is still marked
                        // initialised.
                        when {
                            // all feeds loaded successfully
                            feedChannelWrapper.haveAllFeedsLoadedSuccessfully() -> {
                                feedChannelWrapper.i("Template app content feeds loaded successfully")
                            }

                            else -> {
                                feedChannelWrapper.i("Not all template app content feeds were able to load")
                                // WARNING - ideally some kind of error/retry loop should happen in this case (if template app content feeds were not loaded)
                            }
                        }

                        // done
                        appInstance.isInitialised = true
                        // The callback runs on the main dispatcher, from inside the coroutine.
                        callback.onCompleteWithStatus(STATUS_INITIALISED)
                    }
                }
            }
        }
    }
}
