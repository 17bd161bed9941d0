package com.renvolia.framework.widgets

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvolia.framework.utils.logging.d

/**
 * Widget service fake service.
 *
 * Runs in the foreground to ensure the code within the
 * library runs properly.
 */
internal class WidgetService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        d(this, "onServiceBound()")
        Widgets.onServiceBound(this)
        // Registers this service instance with Widgets before handing back the binder, so the
        // foreground notification is posted as soon as a client binds.
        return Widgets
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        // The system will not recreate this service after killing it; it is started again only
        // through Widgets.startService.
        return START_NOT_STICKY
    }

}
