/*
 * Requests and releases media audio focus on behalf of a player and turns focus changes into
 * player calls. play must be called before playback starts, and its result obeyed. pause and stop
 * release focus, except that a pause caused by a transient loss keeps focus so the later gain can
 * resume the player. The context is held weakly: once it is gone, play returns false and releasing
 * focus does nothing.
 */
package com.renvolia.framework.player.audiofocus

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMPlayerType
import java.lang.ref.WeakReference

/**
 * Holds audio focus for a player that does not handle it itself: stops on a lasting loss, pauses
 * (and resumes on gain) on a short one, mutes while it should duck.
 */
class AudioFocusHandler(private val contextWR: WeakReference<Context>, private val player: AIMPlayerType) :
    AudioManager.OnAudioFocusChangeListener {

    /**
     * A single request object is built and reused, because AudioManagerCompat abandons focus by
     * the same request that was granted.
     */
    private val request = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(this)
        .build()
    private var resumeOnGain = false
    private var ducked = false

    private val audioManager get() = contextWR.get()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /**
     * @return false when focus was refused, so playback must not start
     */
    fun play(): Boolean {
        // Any pending resume is dropped, because the caller is now starting playback itself.
        resumeOnGain = false
        val am = audioManager ?: return false
        return AudioManagerCompat.requestAudioFocus(am, request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Focus is kept through a pause made by a short loss, so the gain that ends it still arrives.
     */
    fun pause() {
        if (!resumeOnGain) abandon()
    }

    fun stop() {
        resumeOnGain = false
        abandon()
    }

    private fun abandon() {
        audioManager?.let { AudioManagerCompat.abandonAudioFocusRequest(it, request) }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> player.stop()
            // Only a playing player is paused and marked for resume, so a short loss while already
            // paused does not start playback on the next gain.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (player.getPlaybackState() == AIMAudioEvent.PlaybackState.PLAYING) {
                resumeOnGain = true
                player.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                ducked = true
                player.setMute(true)
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Unmuting only undoes a mute made by ducking, so a mute set elsewhere survives an
                // ordinary gain.
                if (ducked) player.setMute(false)
                ducked = false
                if (resumeOnGain) {
                    resumeOnGain = false
                    player.play()
                }
            }
        }
    }
}
