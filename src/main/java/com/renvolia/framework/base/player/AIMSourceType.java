/*
 * canPause feeds the notification detail built in AIMServiceType.play, canSeek the default custom
 * actions, and hasFailed what getNextAvailableSource skips.
 */
package com.renvolia.framework.base.player;

/**
 * One way of playing a service (a station's stream set, an episode's files, ...).
 */
public interface AIMSourceType {
    String getId();

    SourceType getSourceType();

    boolean canPause();

    void setCanPause(boolean canPause);

    boolean canSeek();

    void setCanSeek(boolean canSeek);

    boolean hasFailed();

    void setFailed(boolean failed);
}
