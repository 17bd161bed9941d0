/*
 * Adapts a PlayerHelper to the AIMPlayerProvider contract for IP bearers. Playback commands, state
 * queries and listener calls are forwarded to one helper built from the constructor's config. The
 * provider keeps its own copy of the config, which setConfig replaces and also pushes into the
 * helper so that the two stay in step. getBearer narrows the helper's bearer to AIMBearerIPType,
 * and cleanUp hands teardown to the helper.
 */
package com.renvolia.framework.audioplayer.exo

import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMPlayerProvider
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

class PlayerProviderExoIP(config: PlayerProviderExoConfig) : AIMPlayerProvider<PlayerProviderExoConfig, AIMBearerIPType>() {

    /**
     * This copy is what getConfig returns. The helper holds its own config, so changing this field
     * alone does not affect playback.
     */
    private var config: PlayerProviderExoConfig = config

    override fun setConfig(config: PlayerProviderExoConfig) {
        this.config = config
        // Without this call the helper would keep the previous config while getConfig reported the
        // new one.
        playerHelper.setPlayerConfig(config)
    }

    override fun getConfig(): PlayerProviderExoConfig = config

    /**
     * Built from the constructor argument, not from later setConfig values. It is public, so
     * callers can also drive the helper directly rather than through this provider.
     */
    val playerHelper: PlayerHelper = PlayerHelper(config)

    override fun isHandlingAudioFocus() = playerHelper.isHandlingAudioFocus()

    override fun isHandlingRetries() = playerHelper.isHandlingRetries()

    /**
     * The bearer is passed to the helper without any Context, and the start position is forwarded
     * as given.
     */
    override fun play(bearer: AIMBearerIPType,
                      source: AIMSourceType,
                      service: AIMServiceType,
                      startPosition: Long) =
            playerHelper.play(bearer, source, service, startPosition)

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

    /**
     * The provider's start time is the helper's window start time.
     */
    override fun getStartTimeMs() = playerHelper.windowStartTime

    override fun getPositionMs() = playerHelper.positionMs

    override fun getDurationMs() = playerHelper.durationMs

    override fun getBufferProgress() = playerHelper.bufferProgress

    override fun getBufferedDurationMs() = playerHelper.bufferedDurationMs

    override fun seekTo(to: Long) = playerHelper.seekTo(to)

    /**
     * This safe cast yields null when the helper has no bearer or holds one that is not an
     * AIMBearerIPType.
     */
    override fun getBearer() = playerHelper.bearer as? AIMBearerIPType

    override fun setMute(mute: Boolean) = playerHelper.setMute(mute)

    override fun getAudioSessionId(): Int? = playerHelper.audioSessionId

    override fun cleanUp() {
        playerHelper.cleanUp()
    }

}
