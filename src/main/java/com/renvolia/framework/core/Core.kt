/*
 * Brings the framework up in stages: a weak context is stored by init(context), then
 * init(coreConfig, ...) checks connectivity (offering a retry dialog), routes app-close events,
 * loads dynamic hosts and starts a config feed on the main thread. Each feed result goes to
 * handleConfigFeedResult, which picks a disabled, initialised or error outcome and then runs the
 * configured app updaters through checkForUpdates before reporting a status. The flags
 * initialised, initialising and checkingForUpdates are shared across these steps to block
 * re-entry, and clearDown resets them so initialisation can run again.
 */
package com.renvolia.framework.core

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.core.AIMCoreType
import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.core.appdisabled.AppDisabled
import com.renvolia.framework.core.model.config.Config
import com.renvolia.framework.core.model.config.ConfigFeed
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.appdisabled.AppDisabledDialog
import com.renvolia.framework.utils.buildconfig.getBuildConfigStringValue
import com.renvolia.framework.utils.connectivity.ConnectivityDialog
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.dynamichost.DynamicHostManager
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object Core : AIMCoreType<CoreConfig>, AppCloseBehaviour {

    /**
     * Must be assigned by init(context) before the other init runs, since reading an unassigned
     * lateinit property throws; if the referent is collected, context is null and every
     * context-dependent step is skipped.
     */
    lateinit var contextWR: WeakReference<Context>
    private val context: Context? get() = contextWR.get()

    private var coreConfig: CoreConfig? = null

    var initialised: Boolean = false
    /**
     * Set while a start-up is in flight so a second init call does nothing; it is reset on every
     * exit path except the one that waits on the connectivity dialog.
     */
    private var initialising: Boolean = false

    /**
     * Used until init replaces it with the behaviour from the supplied config.
     */
    private var closeBehaviour: AppCloseBehaviour = DefaultAppCloseBehaviour()

    override fun isInitialised() = initialised

    override fun init(coreConfig: CoreConfig, startupCallback: AIMFrameworkStartupCallback) {
        // Held in a var so the feed loop can drop it after the first result and report the
        // start-up status only once.
        var callback: AIMFrameworkStartupCallback? = startupCallback
        if (!initialising) {
            initialising = true

            this.coreConfig = coreConfig
            Util.setLogger(coreConfig.logger)

            i(this, "Initialising core...")

            if (coreConfig.requiresInternetConnection) {
                context?.apply {
                    if (!isConnected()) {
                        i(this@Core, "Device is not connected and connection is required, showing connection dialog")
                        // The dialog's retry clears initialising and restarts init from the top;
                        // if no dialog can be shown, start-up carries on without a connection.
                        if (handleConnectionError(
                                coreConfig,
                                object : ConnectivityDialog.ConnectivityDialogCallback {
                                    override fun onRetry() {
                                        initialising = false
                                        init(coreConfig, startupCallback)
                                    }
                                }
                            )
                        ) {
                            return // If dialog shown, exit and wait for confirmation
                        }
                    }
                }
            }

            // Return early if already initialised
            if (initialised) {
                // Checked after the connectivity step, so an already-initialised core can still
                // show the connection dialog first.
                i(this, "Initialisation canceled, already initialised")
                initialising = false
                startupCallback.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.ALREADY_INITIALISED)
                return
            }

            closeBehaviour = coreConfig.appCloseBehaviour

            i(this, "Start monitoring for app closures...")
            // Registers Core itself, so back-press and task-removal events pass through the
            // overrides below and are delegated to closeBehaviour.
            coreConfig.lifecycleManager.setAppCloseBehaviour(this)

            // Load dynamic hosts
            context?.apply {
                DynamicHostManager.initHosts(this, R.raw.dynamic_hosts)
            }

            // Fetch config data
            configFeed = ConfigFeed(coreConfig.configFeedConfig)
            CoroutineScope(Dispatchers.Main).launch {
                i(this, "Loading config feed...")
                // Every result the subscription emits is handled, but only the first sees the
                // startup callback; if configFeed is null, nothing is consumed and no status is
                // reported.
                configFeed?.startFeedAsync(this)?.openSubscription()?.consumeEach { configFeedResult ->
                    handleConfigFeedResult(configFeedResult, callback, coreConfig)
                    // Only send back the status to the startup callback once, subsequent results should be ignored...
                    callback = null
                }
            }
        }
    }

    private fun handleConnectionError(
        coreConfig: CoreConfig,
        connectionDialogCallback: ConnectivityDialog.ConnectivityDialogCallback
    ): Boolean {
        var dialogShown = false

        // Returns true only when the current activity is an AppCompatActivity whose fragment state
        // is not yet saved; a missing or other activity yields false.
        coreConfig.lifecycleManager.getCurrentActivity()?.apply {
            if (this is AppCompatActivity && !supportFragmentManager.isStateSaved) {
                ConnectivityDialog(connectionDialogCallback).show(
                    supportFragmentManager,
                    "ConnectivityDialog"
                )
                dialogShown = true
            }
        }

        return dialogShown
    }

    /**
     * Guards checkForUpdates so overlapping feed results cannot start a second round of updater
     * checks.
     */
    private var checkingForUpdates = false

    internal fun handleConfigFeedResult(
        result: AIMFeedHandlerResult<Config>,
        startupCallback: AIMFrameworkStartupCallback?,
        coreConfig: CoreConfig
    ) {
        val data = result.data
        // A successful result arriving after initialisation falls through both branches and is
        // ignored.
        if (result.successful == true && data != null && !initialised) {
            i(this, "Config feed loaded")

            // Check for disable app before updates
            val appDisabled = AppDisabled(data, contextWR)
            if (appDisabled.isAppDisabled()) {
                i(this, "App has been disabled")
                initialised = true
                initialising = false

                coreConfig.lifecycleManager.getCurrentActivity()?.apply {
                    if (this is AppCompatActivity) {
                        AppDisabledDialog(appDisabled.reason?.reason)
                            .show(
                                supportFragmentManager,
                                "AppDisabledDialog"
                            )
                    }
                }
                // The disabled path runs updaters with an empty callback, so the startup callback
                // never receives a status here.
                checkForUpdates(coreConfig, data) {}
            } else {
                initialised = true
                initialising = false
                checkForUpdates(coreConfig, data) {
                    startupCallback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_INITIALISED)
                }
            }
        } else if (result.successful != true || data == null) {
            // On failure, initialised keeps its value and updaters still run with a possibly null
            // config before the error status is sent.
            initialising = false
            checkForUpdates(coreConfig, data) {
                startupCallback?.onCompleteWithStatus(AIMFrameworkStartupCallback.Status.STATUS_UNEXPECTED_ERROR)
            }
        }
    }

    private fun checkForUpdates(
        coreConfig: CoreConfig,
        config: AIMAppConfigType?,
        callback: () -> Unit
    ) {
        // While a check is running, a further call returns at once and its callback is never
        // invoked.
        if (!checkingForUpdates) {
            checkingForUpdates = true
            context?.run {
                val buildType = getBuildConfigStringValue(this, "BUILD_TYPE")
                i(this, "BuildType : $buildType")

                // With no updaters configured, the callback runs straight away.
                if (coreConfig.appUpdater.isEmpty()) {
                    callback()
                } else {
                    // Counts completions rather than waiting in order: with three updaters, the
                    // callback fires on the third report, whichever updater sends it.
                    var completedCounter = 0

                    for (appUpdater in coreConfig.appUpdater) {
                        appUpdater.beginCheckingForUpdates(
                            this,
                            buildType,
                            config
                        ) {
                            // Complete once every updater has reported back
                            completedCounter++
                            if (completedCounter == coreConfig.appUpdater.size) {
                                checkingForUpdates = false
                                callback()
                            }
                        }
                    }
                }
            } ?: run {
                // Without a context no updater can run, so completion is reported immediately and
                // the guard is released.
                callback()
                checkingForUpdates = false
            }
        }
    }

    /**
     * Leaves coreConfig, closeBehaviour and the stored context as they are; only the feed and the
     * three flags are reset.
     */
    fun clearDown() {
        configFeed?.stopFeed()
        initialised = false
        initialising = false
        checkingForUpdates = false
    }

    /**
     * Only stores a weak reference to the context, so Core does not keep it alive.
     */
    fun init(context: Context) {
        d(this, "init")
        Core.contextWR = WeakReference(context)
    }

    /**
     * Replaced on each full init; getAppConfig reads through it.
     */
    private var configFeed: ConfigFeed? = null

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        return closeBehaviour.handleExitFromBackPress(activity)
    }

    override fun handleExitFromTaskRemove() {
        closeBehaviour.handleExitFromTaskRemove()
    }

    override fun getAppConfig(): AIMAppConfigType? {
        // Null before init has created the feed, or whenever the feed holds no config.
        return configFeed?.config
    }
}
