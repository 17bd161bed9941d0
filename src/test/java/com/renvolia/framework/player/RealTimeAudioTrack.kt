/*
 * Replaces Robolectric's AudioTrack head position with one that advances with the wall clock while
 * the track plays, freezes while it doesn't, and never passes what was written.
 */
package com.renvolia.framework.player

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's audio device: it plays what it is given in real time (Robolectric's reports all of it
 * played at once, so a file would end as soon as it starts). Registered in robolectric.properties.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var played = 0L
    private var startedNs = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = System.nanoTime()
        val playing = track.playState == AudioTrack.PLAYSTATE_PLAYING
        // The clock starts at the first query that sees the track playing, not at play().
        if (playing && startedNs < 0) startedNs = now
        // Frames are the banked count plus elapsed ns × rate / 1e9. For example, 500 ms at 8000 Hz
        // adds 4000 frames.
        val frames = played + if (startedNs < 0) 0 else (now - startedNs) * track.sampleRate / 1_000_000_000
        // When playing stops, the elapsed part is banked in played and the clock stops.
        if (!playing && startedNs >= 0) { played = frames; startedNs = -1 }
        return minOf(super.getPlaybackHeadPosition().toLong(), frames).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        // A flush resets the count, and if the track is playing, the clock restarts now.
        played = 0
        if (startedNs >= 0) startedNs = System.nanoTime()
    }
}
