/*
 * The player API that services, sources and the UI work through: AIMServiceType.play calls
 * play(service, source) for non-IP sources, and AIMSourceIPType.play receives the player with a
 * notification detail. The init overloads take the same single-service or list-and-start-index
 * arguments as play. Progress is offered both as millisecond getters and through
 * getProgressProvider, and changes reach AIMServiceChangeListener and AIMAudioEventListener
 * listeners.
 */
package com.renvolia.framework.base.player;

import java.util.List;

/**
 * What a player offers its callers: playback of services, position and progress, notification
 * details and listeners.
 */
public interface AIMPlayerType {
    AIMProgressProviderType getProgressProvider();

    AIMAudioEvent.PlaybackState getPlaybackState();

    long getPositionMs();

    long getDurationMs();

    long getStartTimeMs();

    long getBufferedDurationMs();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    long getStartPositionForService(AIMServiceType service);

    int getBufferProgress();

    int getProgress();

    boolean hasNext();

    boolean hasPrevious();

    /**
     * Boxed, so it may be null, as on AIMPlayerProviderType.
     */
    Integer getAudioSessionId();

    void init(AIMServiceType service, AIMSourceType source);

    void init(List<AIMServiceType> services, int startIdx);

    void updateControls();

    void seekForward();

    void seekBackward();

    void seekTo(long to);

    void skipForward();

    void skipBackward();

    void updateNotification(AIMPlayerNotificationDetail detail);

    void play(AIMServiceType service, AIMSourceType source);

    void play(List<AIMServiceType> services, int startIdx);

    void play();

    void pause();

    void stop();

    void clearDown();

    void setDefaultNotification(AIMPlayerNotificationDetail notificationDetail);

    void setMute(boolean mute);

    void addServiceChangeListener(AIMServiceChangeListener listener);

    void removeServiceChangeListener(AIMServiceChangeListener listener);

    void addAudioEventListener(AIMAudioEventListener listener);

    void removeAudioEventListener(AIMAudioEventListener listener);

    void disconnectRemote();

    /**
     * AIMServiceType.play passes this detail on for IP sources and builds its own when this
     * returns null.
     */
    AIMPlayerNotificationDetail getNotificationDetail();

    AIMSourceType getCurrentSource();

    AIMServiceType getCurrentService();

    AIMServiceType getLastKnownService();

    AIMBearerType getCurrentBearer();
}
