/*
 * Maps a ten-step absolute volume scale onto a media route's own range. It sends each new level to
 * the route and records it as the current volume.
 */
package com.renvolia.framework.player

import androidx.media.VolumeProviderCompat
import androidx.mediarouter.media.MediaRouter

class RemoteVolume(private val routeInfo: MediaRouter.RouteInfo) : VolumeProviderCompat(
    VOLUME_CONTROL_ABSOLUTE,
    STEPS,
    0
) {

    companion object {
        internal const val STEPS = 10
    }

    /**
     * With volumeMax 100 the step is 10, so level 7 requests 70. With volumeMax 5, integer
     * division gives 0, which is raised to 1, and level 8 is capped at 5.
     */
    private var stepSize = (routeInfo.volumeMax / STEPS).coerceAtLeast(1)

    override fun onSetVolumeTo(volume: Int) {
        routeInfo.requestSetVolume(minOf(stepSize * volume, routeInfo.volumeMax))
        currentVolume = volume
    }

    override fun onAdjustVolume(delta: Int) {
        // The sum is clamped to 0..STEPS.
        val volume = (currentVolume + delta).coerceIn(0, STEPS)
        routeInfo.requestSetVolume(minOf(stepSize * volume, routeInfo.volumeMax))
        currentVolume = volume
    }

}
