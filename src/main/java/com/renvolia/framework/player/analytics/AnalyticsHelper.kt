/*
 * Maps audio events to start, pause, resume, stop and error analytics. It chooses podcast or
 * stream events by whether the current source is IP_OD. One listening stretch is timed at a time:
 * the clock starts on PLAYING, and pause, stop or error ends the stretch and adds its length to a
 * running total that a new start resets. Each sent event carries the last stretch and the total in
 * whole seconds, plus the current service id and title.
 */
package com.renvolia.framework.player.analytics

import android.os.SystemClock
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.SourceType

/**
 * Turns the player's audio events into stream / podcast start, pause, resume, stop and error
 * analytics, with listening durations in seconds.
 */
class AnalyticsHelper {

    /**
     * started marks an open session between a start and a stop or error. A stretchStartMs of 0
     * means no stretch is being timed.
     */
    private var started = false
    private var lastState = PlaybackState.UNKNOWN
    private var stretchStartMs = 0L
    private var stretchMs = 0L
    private var totalMs = 0L

    fun updateAnalytics(evt: AIMAudioEvent, analytics: AIMAnalyticsType, player: AIMPlayerType, audioRoot: String) {
        val onDemand = player.getCurrentSource()?.getSourceType() == SourceType.IP_OD
        // Events that map to no analytics event, such as a PLAYING that follows buffering, end
        // here without touching analytics.
        val eventType = when (evt.event) {
            AIMAudioEvent.PlayerEvent.PLAYBACK -> playbackEvent(evt.playbackState, onDemand)
            AIMAudioEvent.PlayerEvent.ERROR -> if (onDemand) Event.PODCAST_ERROR else Event.STREAM_ERROR
            else -> null
        } ?: return
        // An error closes the stretch and the session, so the next PLAYING sends a fresh start
        // with the total reset.
        if (evt.event == AIMAudioEvent.PlayerEvent.ERROR) endStretch().also { started = false }
        val event = analytics.newEvent(eventType) ?: return
        event.putValue(PlaceHolder.AUDIO_ROOT, audioRoot)
        val service = player.getCurrentService()
        evt.data?.getString("error_message")?.let { event.putValue(PlaceHolder.ERROR_DESCRIPTION, it) }
        if (onDemand) {
            // Durations are integer-divided, so a stretch of 1999 ms is sent as 1.
            event.putValue(PlaceHolder.NOW_PLAYING_PODCAST_ID, service?.getId() ?: "")
                .putValue(PlaceHolder.NOW_PLAYING_PODCAST_TITLE, service?.getTitle() ?: "")
                .putValue(PlaceHolder.PODCAST_LISTENING_DURATION, "${stretchMs / 1000}")
                .putValue(PlaceHolder.PODCAST_TOTAL_LISTENING_DURATION, "${totalMs / 1000}")
                .putValue(PlaceHolder.PODCAST_POSITION, "${player.getPositionMs() / 1000}")
                .putValue(PlaceHolder.PODCAST_DURATION, "${player.getDurationMs() / 1000}")
        } else {
            event.putValue(PlaceHolder.NOW_PLAYING_STATION_ID, service?.getId() ?: "")
                .putValue(PlaceHolder.NOW_PLAYING_STATION_NAME, service?.getTitle() ?: "")
                .putValue(PlaceHolder.STREAM_LISTENING_DURATION, "${stretchMs / 1000}")
                .putValue(PlaceHolder.STREAM_TOTAL_LISTENING_DURATION, "${totalMs / 1000}")
        }
        analytics.sendAnalyticEvent(event)
    }

    private fun playbackEvent(state: PlaybackState, onDemand: Boolean): Event? {
        val previous = lastState
        lastState = state
        return when (state) {
            PlaybackState.PLAYING -> {
                // Only the first PLAYING of a stretch starts the clock, so repeated PLAYING events
                // keep the original start time.
                if (stretchStartMs == 0L) stretchStartMs = SystemClock.elapsedRealtime()
                when {
                    // For example, PLAYING, PAUSED, PLAYING, STOPPED sends START, PAUSE, RESUME,
                    // STOP. Because lastState records every state, PAUSED then BUFFERING then
                    // PLAYING sends no RESUME.
                    !started -> {
                        started = true
                        totalMs = 0
                        if (onDemand) Event.PODCAST_START else Event.STREAM_START
                    }
                    previous == PlaybackState.PAUSED -> if (onDemand) Event.PODCAST_RESUME else Event.STREAM_RESUME
                    else -> null
                }
            }
            // Repeated PAUSED events send a single pause, because the previous state is compared.
            PlaybackState.PAUSED -> if (started && previous != PlaybackState.PAUSED) {
                endStretch()
                if (onDemand) Event.PODCAST_PAUSE else Event.STREAM_PAUSE
            } else null
            PlaybackState.STOPPED -> if (started) {
                endStretch()
                started = false
                if (onDemand) Event.PODCAST_STOP else Event.STREAM_STOP
            } else null
            else -> null
        }
    }

    private fun endStretch() {
        // A stretch that started at 10000 ms and is ended at 70000 ms gives stretchMs 60000, sent
        // as 60. With no stretch running the length is 0, so a stop right after a pause adds
        // nothing to the total.
        stretchMs = if (stretchStartMs == 0L) 0 else SystemClock.elapsedRealtime() - stretchStartMs
        totalMs += stretchMs
        stretchStartMs = 0
    }
}
