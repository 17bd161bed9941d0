/*
 * Fills the AIMPlayerProvider contract for file bearers by forwarding playback commands, state
 * queries and listener calls to one PlayerHelper built from the constructor's config. Unlike the
 * IP provider, starting a bearer also passes a Context, which is read from Exo.context at the
 * moment play is called. setConfig updates both the local config and the helper, and getBearer
 * narrows the helper's bearer to AIMBearerFileType.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import com.google.android.exoplayer2.Player
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMPlayerProvider
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

class PlayerProviderExoLocal(config: PlayerProviderExoConfig) :
        AIMPlayerProvider<PlayerProviderExoConfig, AIMBearerFileType>(), Player.EventListener {

    /**
     * This copy is what getConfig returns. The helper keeps its own config, which only setConfig
     * refreshes.
     */
    private var config: PlayerProviderExoConfig = config

    override fun setConfig(config: PlayerProviderExoConfig) {
        this.config = config
        // Keeps the helper on the same config that getConfig reports. Skipping this would leave
        // playback on the old settings.
        playerHelper.setPlayerConfig(config)
    }

    override fun getConfig(): PlayerProviderExoConfig = config

    /**
     * The context is read afresh on each play call rather than cached, so the result may be null.
     * A null is handed to the helper unchanged.
     */
    private fun getContext(): Context? = Exo.context.get()

    /**
     * Built from the constructor argument and public, so the helper can be reached without going
     * through this provider.
     */
    val playerHelper: PlayerHelper = PlayerHelper(config)

    override fun isHandlingAudioFocus() = playerHelper.isHandlingAudioFocus()

    override fun isHandlingRetries() = playerHelper.isHandlingRetries()

    /**
     * The only extra argument added here is the context from getContext. The bearer, source,
     * service and start position pass through untouched.
     */
    override fun play(bearer: AIMBearerFileType,
                      source: AIMSourceType,
                      service: AIMServiceType,
                      startPosition: Long) =
            playerHelper.play(getContext(), bearer, source, service, startPosition)

    override fun getPlaybackState() = playerHelper.playbackState

    override fun play() = playerHelper.play()

    override fun pause() = playerHelper.pause()

    override fun stop() = playerHelper.stop()

    override fun getPlaybackSpeed() = playerHelper.getPlaybackSpeed()

    override fun setPlaybackSpeed(speed: Float) = playerHelper.setPlaybackSpeed(speed)

    override fun addAudioEventListener(listener: AIMAudioEventListener) =
            playerHelper.addAudioEventListener(listener)

    override fun removeAudioEventListener(listener: AIMAudioEventListener) =
            playerHelper.removeAudioEventListener(listener)

    override fun getStartTimeMs() = playerHelper.windowStartTime

    override fun getPositionMs() = playerHelper.positionMs

    override fun getDurationMs() = playerHelper.durationMs

    override fun getBufferProgress() = playerHelper.bufferProgress

    override fun getBufferedDurationMs() = playerHelper.bufferedDurationMs

    override fun seekTo(to: Long) = playerHelper.seekTo(to)

    /**
     * This safe cast returns null when the helper has no bearer or its bearer is not an
     * AIMBearerFileType.
     */
    override fun getBearer() = playerHelper.bearer as? AIMBearerFileType

    override fun setMute(mute: Boolean) = playerHelper.setMute(mute)

    override fun getAudioSessionId(): Int? = playerHelper.audioSessionId

    override fun cleanUp() {
        playerHelper.cleanUp()
    }

}
