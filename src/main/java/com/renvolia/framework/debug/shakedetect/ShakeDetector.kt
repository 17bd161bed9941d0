/*
 * Accelerometer listener that counts shakes and tells every added listener the running count.
 */
package com.renvolia.framework.debug.shakedetect

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Counts shakes from the accelerometer: a shake is a jolt over 2.7 g; jolts closer than 500 ms are
 * one shake, and the count starts again after 3 s without one.
 */
class ShakeDetector : SensorEventListener {

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    private val listeners = ArrayList<OnShakeListener>()
    private var shakeTimestamp = 0L
    private var shakeCount = 0

    fun addOnShakeListener(listener: OnShakeListener) {
        listeners.add(listener)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Each axis is divided by standard gravity, so a device at rest measures about 1 g.
        val (x, y, z) = event.values.map { it / android.hardware.SensorManager.GRAVITY_EARTH }
        if (sqrt(x * x + y * y + z * z) <= SHAKE_THRESHOLD_GRAVITY) return
        val now = System.currentTimeMillis()
        // shakeTimestamp moves only on counted shakes. For example, jolts at 10000 ms, 10300 ms
        // and 11000 ms give a count of 1, then a skip, then 2, and a jolt at 14500 ms resets the
        // count to 1.
        if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) return
        if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) shakeCount = 0
        shakeTimestamp = now
        shakeCount++
        listeners.forEach { it.onShake(shakeCount) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        const val SHAKE_SLOP_TIME_MS = 500
        const val SHAKE_COUNT_RESET_TIME_MS = 3000
    }
}
