/*
 * The Bearer parameter ties getBearer and the four-argument play to one bearer type, so an IP
 * provider cannot be handed a file bearer; AimCastRouteProvider implements this with fixed values
 * and empty controls.
 */
package com.renvolia.framework.base.player;

/**
 * Plays one kind of bearer (IP stream, local file, cast route) for the player.
 */
public interface AIMPlayerProviderType<Bearer extends AIMBearerType> {
    AIMAudioEvent.PlaybackState getPlaybackState();

    Bearer getBearer();

    /**
     * A boxed Integer, so a provider can answer null, as AimCastRouteProvider does.
     */
    Integer getAudioSessionId();

    long getPositionMs();

    long getDurationMs();

    long getStartTimeMs();

    long getBufferedDurationMs();

    int getBufferProgress();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    boolean isHandlingAudioFocus();

    boolean isHandlingRetries();

    void play();

    void play(Bearer bearer, AIMSourceType source, AIMServiceType service, long startPosition);

    void pause();

    void stop();

    void seekTo(long to);

    void setMute(boolean mute);

    void cleanUp();

    void addAudioEventListener(AIMAudioEventListener listener);

    void removeAudioEventListener(AIMAudioEventListener listener);
}
