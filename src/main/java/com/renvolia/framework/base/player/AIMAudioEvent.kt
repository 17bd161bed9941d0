/*
 * Event kind, playback state and source type all default to UNKNOWN, so a sender sets only the
 * values that apply. Cast device events and pre-roll lifecycle events share the PlayerEvent enum
 * with ordinary playback, progress and error events, so a listener tells them apart by the event
 * field.
 */
package com.renvolia.framework.base.player

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat

/**
 * An event sent by a player or provider to its [AIMAudioEventListener]s; [data] carries the
 * event's values ("error_code", "progress", "metadata", ...).
 */
class AIMAudioEvent(
    val caller: Any,
    val event: PlayerEvent = PlayerEvent.UNKNOWN,
    val playbackState: PlaybackState = PlaybackState.UNKNOWN,
    val sourceType: SourceType = SourceType.UNKNOWN,
    val data: Bundle? = null
) {
    enum class PlayerEvent {
        PLAYBACK, PROGRESS, COMPLETE, ERROR, METADATA, NEW_AUDIO_SESSION_ID, UNKNOWN,
        CAST_DEVICE_CONNECTED, CAST_DEVICE_DISCONNECTED, CAST_DEVICES_PRESENT,
        PRE_ROLL_STARTED, PRE_ROLL_PLAYING, PRE_ROLL_PAUSED, PRE_ROLL_STOPPED, PRE_ROLL_COMPLETE
    }

    /**
     * [state] is the matching media session state.
     */
    enum class PlaybackState(val state: Int) {
        /**
         * Each constant wraps the matching PlaybackStateCompat value, so state can be handed
         * straight to a media session; UNKNOWN maps to STATE_NONE.
         */
        PLAYING(PlaybackStateCompat.STATE_PLAYING),
        PAUSED(PlaybackStateCompat.STATE_PAUSED),
        STOPPED(PlaybackStateCompat.STATE_STOPPED),
        BUFFERING(PlaybackStateCompat.STATE_BUFFERING),
        UNKNOWN(PlaybackStateCompat.STATE_NONE)
    }

    enum class MetaDataType { PLAIN_TEXT }

    /**
     * Leaves out caller.
     */
    override fun toString(): String = "AIMAudioEvent(event=$event, playbackState=$playbackState, sourceType=$sourceType, data=$data)"
}
