/*
 * Two IP bearers plus an optional file bearer; the offline getter returns null and its setter
 * stores nothing unless overridden, so only an implementation that overrides both keeps a
 * downloaded copy.
 */
package com.renvolia.framework.base.player;

/**
 * A source reached over IP: a high and a low quality stream, and optionally a downloaded copy.
 */
public interface AIMSourceIPType extends AIMSourceType {
    AIMBearerIPType getHQStream();

    void setHQStream(AIMBearerIPType stream);

    AIMBearerIPType getLQStream();

    void setLQStream(AIMBearerIPType stream);

    default AIMBearerFileType getOfflineStream() {
        return null;
    }

    default void setOfflineStream(AIMBearerFileType stream) {
    }

    void play(AIMServiceType service, AIMPlayerType player, AIMPlayerNotificationDetail notificationDetail);
}
