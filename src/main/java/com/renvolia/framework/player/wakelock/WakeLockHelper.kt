/*
 * Acquires or releases a Wi-Fi lock and a CPU wake lock together, driven by a single boolean
 * switch. Both locks are handed in from outside, and either may be null. The isHeld checks make
 * each acquire or release happen only on a state change.
 */
package com.renvolia.framework.player.wakelock

import android.net.wifi.WifiManager
import android.os.PowerManager

import com.renvolia.framework.utils.logging.d

class WakeLockHelper(private var wifiLock: WifiManager.WifiLock? = null,
                     private var wakeLock: PowerManager.WakeLock? = null) {

	/**
	 * Because of these checks, repeated lock(true) calls never stack acquisitions, so one
	 * lock(false) is enough to free each lock.
	 */
	private fun canLock(lock: WifiManager.WifiLock?) = lock != null && !lock.isHeld
	private fun canRelease(lock: WifiManager.WifiLock?) = lock != null && lock.isHeld
	private fun canLock(lock: PowerManager.WakeLock?) = lock != null && !lock.isHeld
	private fun canRelease(lock: PowerManager.WakeLock?) = lock != null && lock.isHeld

	private fun acquire(lock: WifiManager.WifiLock?) {
		if (canLock(lock)) {
			d(this, "Acquire WifiLock")
			lock?.acquire()
		}
	}

	private fun release(lock: WifiManager.WifiLock?) {
		if (canRelease(lock)) {
			d(this, "Release WifiLock")
			lock?.release()
		}
	}

	private fun acquire(lock: PowerManager.WakeLock?) {
		if (canLock(lock)) {
			d(this, "Acquire WakeLock")
			lock?.acquire()
		}
	}

	private fun release(lock: PowerManager.WakeLock?) {
		if (canRelease(lock)) {
			d(this, "Release WakeLock")
			lock?.release()
		}
	}

	/**
	 * Synchronized so concurrent callers cannot interleave the checks and the acquire or release
	 * steps. true takes the Wi-Fi lock before the wake lock; false releases them in the same
	 * order. Null locks are skipped.
	 */
	@Synchronized
	fun lock(state: Boolean) {
		d(this, "lock($state)")
		if (state) {
			acquire(wifiLock)
			acquire(wakeLock)
		} else {
			release(wifiLock)
			release(wakeLock)
		}
	}

}
