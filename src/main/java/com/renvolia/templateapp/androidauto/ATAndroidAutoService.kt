/*
 * Android Auto service that reports and drives app startup through App and AndroidAutoRepo.
 * initialiseApp creates the App instance if needed, marks initialisation as in progress, and runs
 * startup with Core and Player. It signals appInitialised only when startup reports success.
 */
package com.renvolia.templateapp.androidauto

import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.logging.d
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService

abstract class ATAndroidAutoService : AutoLibService() {

    /**
     * Reports false until an App instance exists and its flag is set.
     */
    override fun isAppInitialised(): Boolean = App.instance?.isInitialised ?: false

    override fun isAppInitialising(): Boolean = AndroidAutoRepo.isInitialising

    override fun initialiseApp() {
        d("initialiseApp()")
        // Set before startup so isAppInitialising reports true while it runs. The callback clears
        // it on every status, not only on success.
        AndroidAutoRepo.isInitialising = true
        if (App.instance == null) App.init(application)
        App.instance?.startup(object : StartupHelper.StartupCallback {
            override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                AndroidAutoRepo.isInitialising = false

                if (status == StartupHelper.StartupCallback.Status.STATUS_INITIALISED) {
                    appInitialised()
                }
            }
        }, Core, Player)
    }

}
