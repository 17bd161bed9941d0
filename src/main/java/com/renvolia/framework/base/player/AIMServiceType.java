/*
 * Services hold sources keyed by SourceType and hand the current one to a player;
 * getNextAvailableSource gives the fallback order once sources are marked through
 * AIMSourceType.setFailed.
 */
package com.renvolia.framework.base.player;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Something the user can play (a station, an episode, ...), with its sources keyed by type.
 */
public interface AIMServiceType extends AIMPlayableType {
    String getId();

    String getImageUrl();

    String getTitle();

    String getDescription();

    Long getDuration();

    HashMap<SourceType, List<AIMSourceType>> getSources();

    JSONObject getAdditionalMetaData();

    void setAdditionalMetaData(JSONObject metaData);

    AIMPlayerType getPlayer();

    AIMSourceType getSourceForService();

    /**
     * @return the first of the sources that has not failed, or null when all have
     */
    default AIMSourceType getNextAvailableSource(List<AIMSourceType> sources) {
        // Returns the first in list order; the list must not be null, and an empty one gives null.
        for (AIMSourceType source : sources) {
            if (!source.hasFailed()) return source;
        }
        return null;
    }

    /**
     * Plays this service on its own player.
     */
    default void play() {
        AIMPlayerType player = getPlayer();
        if (player != null) play(player);
    }

    /**
     * Plays this service's current source on the given player; an IP source is asked to play
     * itself so that it can do what it needs first.
     */
    default void play(AIMPlayerType playerImpl) {
        AIMSourceType source = getSourceForService();
        // No current source means nothing plays and no error is raised; the same holds for play()
        // without a player.
        if (source == null) return;
        if (source instanceof AIMSourceIPType) {
            AIMPlayerNotificationDetail detail = playerImpl.getNotificationDetail();
            if (detail == null) {
                // Built only when the player has no detail: the service's image URL, its title as
                // ticker text and message title, its description as message text, state UNKNOWN,
                // canPause from the source, and no next, previous or remote connection.
                detail = new AIMPlayerNotificationDetail(null, null, getImageUrl(), null, getTitle(), null,
                        getTitle(), getDescription(), AIMAudioEvent.PlaybackState.UNKNOWN, source.canPause(),
                        false, false, false);
            }
            ((AIMSourceIPType) source).play(this, playerImpl, detail);
        } else {
            playerImpl.play(this, source);
        }
    }
}
