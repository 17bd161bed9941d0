/*
 * Drives the UI of one playable item by mirroring a player's state into LiveData: play/pause and
 * seek availability, seek and buffer percentages, and elapsed and remaining time text. init must
 * run first; it stores the service, copies the playlist, registers for audio events and, when a
 * service is given, fills the fields at once. PLAYBACK, PROGRESS and COMPLETE events then update
 * the fields only while this item's service is the player's current one. Entering PLAYING
 * subscribes to the progress provider, whose callbacks refresh the time text, and STOPPED or
 * PAUSED unsubscribes. onCleared removes both registrations and drops the player.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playableItem

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.BUFFERING
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PAUSED
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.PLAYING
import com.renvolia.framework.base.player.AIMAudioEvent.PlaybackState.STOPPED
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.COMPLETE
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PLAYBACK
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PROGRESS
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMProgressCallback
import com.renvolia.framework.base.player.AIMProgressProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.SourceType.IP
import com.renvolia.framework.mvvvm.view.AIMSeekBar
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Calendar.getInstance
import java.util.TimeZone
import kotlin.math.roundToInt

open class PlayableItemVM : AIMLifecycleViewModel(), AIMAudioEventListener, AIMSeekBar.AIMSeekProgressListener, AIMProgressCallback {

    private var service: AIMServiceType? = null

    /**
     * Holds a mutable copy made in init, so clearing it in onCleared leaves the caller's list
     * untouched.
     */
    var playlist: MutableList<AIMServiceType>? = null
        private set

    var playerState = MutableLiveData<AIMAudioEvent.PlaybackState>()
    var canPause = MutableLiveData<Boolean>()
    var canSeek = MutableLiveData<Boolean>()
    var progress = MutableLiveData<Int>()
    var bufferProgress = MutableLiveData<Int>()
    var progressText = MutableLiveData<String>()
    var durationText = MutableLiveData<String>()
    /**
     * False while the user drags the seek bar, so setSeekProgress and setSeekBufferProgress drop
     * incoming values instead of moving the thumb; onUserChangedSeekProgress sets it back to true.
     */
    var seekBarUpdatesEnabled = true

    protected var player: AIMPlayerType? = null
    private var progressProvider: AIMProgressProviderType? = null

    fun init(service: AIMServiceType?, playlist: List<AIMServiceType>? = null, player: AIMPlayerType) {
        this.service = service
        this.playlist = playlist?.toMutableList()

        this.player = player
        this.progressProvider = player.progressProvider
        player.addAudioEventListener(this)

        if (service != null) initFor(service, player)
    }

    /**
     * The current service copies the player's live state. Any other service shows its own duration
     * and stored start position instead, and keeps its playback state unchanged.
     */
    private fun initFor(service: AIMServiceType, player: AIMPlayerType) {
        if (isCurrentService(service)) {
            setCanPause(player.currentSource?.canPause() ?: false)
            setCanSeek(player.currentSource?.canSeek() ?: false)
            setODProgressText(player.positionMs, player.durationMs)
            setPlaybackState(player.playbackState)
            setSeekProgress(player.progress)
            setSeekBufferProgress(player.bufferProgress)
        } else {
            val duration = service.duration ?: -1L
            val position = player.getStartPositionForService(service)
            setODProgressText(position, duration)
            // With a duration of 200000 and a position of 50000 this gives 25. A negative position
            // gives 0, and a position and duration both of 0 give NaN, which the next line skips.
            val progress = if (position < 0L) 0f else position.toFloat() / duration.toFloat() * 100f
            if (!progress.isNaN()) setSeekProgress(progress.roundToInt())
        }
    }

    fun setCanPause(canPause: Boolean = false) {
        this.canPause.value = canPause
    }

    fun setCanSeek(canSeek: Boolean = false) {
        this.canSeek.value = canSeek
    }

    /**
     * For a service that is not current, a playlist makes the player queue the whole list from
     * this item's index. If the service is not in that list, nothing plays.
     */
    open fun onPlaybackToggle() {
        if (isCurrentService(service)) {
            togglePlayback()
        } else {
            playlist?.let {
                val pos = it.indexOf(service)
                if (pos >= 0) player?.play(it, pos)
            } ?: run {
                service?.play()
            }
        }
    }

    /**
     * Decides from the last state posted to playerState, not by asking the player. A null state,
     * or any state other than the four checked, does nothing.
     */
    protected fun togglePlayback() {
        val state = playerState.value
        if (state == PLAYING || state == BUFFERING) {
            if (player?.currentSource?.canPause() == true) player?.pause()
            else player?.stop()
        } else if (state == STOPPED || state == PAUSED) {
            player?.play()
        }
    }

    /**
     * Converts the percentage to milliseconds, so a duration of 180000 at 40 seeks to 72000. The
     * dragged value is published directly because setSeekProgress would drop it while updates are
     * still off.
     */
    override fun onUserChangedSeekProgress(progress: Int) {
        val duration = player?.durationMs ?: -1L
        val newProgress = (duration / 100f * progress).toLong()
        player?.seekTo(newProgress)
        this.progress.value = progress
        seekBarUpdatesEnabled = true
    }

    override fun onUserStartChangedSeekProgress() {
        seekBarUpdatesEnabled = false
    }

    private fun setSeekProgress(percent: Int) {
        if (!seekBarUpdatesEnabled) return
        progress.value = percent
    }

    private fun setSeekBufferProgress(percent: Int) {
        if (!seekBarUpdatesEnabled) return
        bufferProgress.value = percent
    }

    /**
     * Asks the service's own player for its current service and compares by equality.
     */
    open fun isCurrentService(service: AIMServiceType?): Boolean {
        return service != null && service.player.currentService == service
    }

    /**
     * When playback belongs to another service, this item resets to STOPPED and cannot pause, so
     * only the current item shows as playing.
     */
    override fun audioEventReceived(evt: AIMAudioEvent) {
        if (evt.event == PLAYBACK) {
            if (isCurrentService(service)) {
                setCanPause(player?.currentSource?.canPause() ?: false)
                setCanSeek(player?.currentSource?.canSeek() ?: false)
                setPlaybackState(evt.playbackState)
            } else {
                setCanPause(false)
                setPlaybackState(STOPPED)
            }
        } else if (evt.event == PROGRESS) {
            if (isCurrentService(service)) {
                // Missing event data or a missing key counts as 0.
                setSeekProgress(evt.data?.getInt("progress", 0) ?: 0)
                setSeekBufferProgress(evt.data?.getInt("buffer_progress", 0) ?: 0)
            }
        } else if (evt.event == COMPLETE) {
            if (isCurrentService(service)) {
                setSeekProgress(100)
                setSeekBufferProgress(100)
            }
        }
    }

    /**
     * BUFFERING and any other state leave the progress subscription as it is.
     */
    private fun setPlaybackState(playbackState: AIMAudioEvent.PlaybackState) {
        playerState.value = playbackState
        if (playbackState == PLAYING) listenForPosition()
        else if (playbackState == STOPPED || playbackState == PAUSED) stopListeningForPosition()
    }

    private fun listenForPosition() {
        progressProvider?.addProgressCallback(this)
    }

    private fun stopListeningForPosition() {
        progressProvider?.removeProgressCallback(this)
    }

    override fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        val source = player?.currentSource?.sourceType

        // A start position of -1 marks an unknown live start, and that case falls back to
        // on-demand text.
        if (source == IP && startPositionMs != -1L) setLiveProgressText(startPositionMs, positionMs)
        else setODProgressText(positionMs, durationMs)
    }

    // Live streams show the local time of day of the current position
    private fun setLiveProgressText(startPositionMs: Long, positionMs: Long) {
        // The time of day at start plus position is read in the default zone. Its fields are then
        // copied into a cleared UTC calendar, so timeInMillis is the milliseconds since midnight:
        // 14:05:09 becomes 50709000, which formats as "14:05:09".
        val start = getInstance()
        start.timeInMillis = startPositionMs + positionMs
        val elapsedTime = getInstance(TimeZone.getTimeZone("UTC"))
        elapsedTime.clear()
        elapsedTime.set(HOUR_OF_DAY, start.get(HOUR_OF_DAY))
        elapsedTime.set(MINUTE, start.get(MINUTE))
        elapsedTime.set(SECOND, start.get(SECOND))

        progressText.value = generateTimeStr(elapsedTime.timeInMillis)
        durationText.value = "-"
    }

    private fun setODProgressText(positionMs: Long, durationMS: Long) {
        progressText.value = generateTimeStr(positionMs)

        // This is duration minus position, so a duration of 200000 at position 50000 shows
        // "-02:30".
        val progressRemaining = (positionMs - durationMS) * -1
        durationText.value = "-" + generateTimeStr(progressRemaining)
    }

    /**
     * Truncates to whole seconds and zero-pads each field to two digits. Hours appear only when at
     * least one: 3725000 gives "01:02:05" and 65000 gives "01:05".
     */
    fun generateTimeStr(mS: Long): String {
        val seconds = mS / 1000

        val minutes = seconds / 60
        val hours = minutes / 60

        val sec = seconds % 60
        val min = minutes % 60

        var time = ""
        if (hours > 0)
            time = "${if (hours < 10) "0$hours" else "$hours"}:"
        time += "${if (min < 10) "0$min" else "$min"}:"
        time += "${if (sec < 10) "0$sec" else "$sec"}"

        return time
    }

    override fun onCleared() {
        super.onCleared()

        player?.removeAudioEventListener(this)
        // Runs before the player is nulled. The progress provider is a separate field, so removal
        // still reaches it either way.
        stopListeningForPosition()
        player = null

        playlist?.clear()
    }

    /**
     * Seeds the fields from the new service's own player rather than the stored one, and does not
     * register any new listener.
     */
    fun setService(to: AIMServiceType?) {
        service = to
        if (to != null) initFor(to, to.player)
    }

    fun getService(): AIMServiceType? = service
}
