/*
 * Builds the Wi-Fi lock and the partial wake lock once, when constructed, and gives the same pair
 * to every WakeLockHelper it creates. Each lock tag is the app_name string resource joined to a
 * fixed suffix with a colon.
 */
package com.renvolia.framework.player.wakelock

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager

import com.renvolia.framework.player.R

import java.lang.ref.WeakReference

class WakeLockHelperFactory(contextWr: WeakReference<Context>) : WakeLockHelperFactoryType {

	companion object {
		private const val WIFI_LOCK_NAME = "AimPlayerWifiWakeLock"
		private const val WAKE_LOCK_NAME = "AimPlayerWakeLock"
	}

	private var wifiLock: WifiManager.WifiLock? = null
	private var wakeLock: PowerManager.WakeLock? = null

	init {
		// If the weak reference is already cleared, both locks stay null, and every helper created
		// afterwards does nothing.
		contextWr.get()?.let { context ->
			wifiLock = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
					.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "${context.getString(R.string.app_name)}:$WIFI_LOCK_NAME")
			// Without reference counting, a single release frees the Wi-Fi lock however many times
			// it was acquired.
			wifiLock?.setReferenceCounted(false)

			wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${context.getString(R.string.app_name)}:$WAKE_LOCK_NAME")
		}
	}

	/**
	 * Helpers from one factory share the same lock objects, so one helper's release also frees the
	 * locks that another helper acquired.
	 */
	override fun create(): WakeLockHelper = WakeLockHelper(wifiLock, wakeLock)

}
