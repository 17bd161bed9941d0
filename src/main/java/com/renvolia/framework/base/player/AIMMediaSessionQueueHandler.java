/*
 * Sits between MediaSessionCompat.Callback and AIMMediaSessionHandler, so every session handler
 * also carries a queue and a custom action provider.
 */
package com.renvolia.framework.base.player;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * The media session's queue and custom actions as getters and setters: handlers override the
 * methods, and Kotlin callers read and set them as the properties queue and
 * mediaSessionCustomActionProvider.
 */
public abstract class AIMMediaSessionQueueHandler extends MediaSessionCompat.Callback {
    public abstract void setQueue(List<MediaSessionCompat.QueueItem> queueItems);

    public abstract List<MediaSessionCompat.QueueItem> getQueue();

    /**
     * Any AIMMediaSessionCustomActionProvider fits here, such as
     * DefaultMediaSessionCustomActionProvider.
     */
    public abstract void setMediaSessionCustomActionProvider(AIMMediaSessionCustomActionProvider customActionProvider);

    public abstract AIMMediaSessionCustomActionProvider getMediaSessionCustomActionProvider();
}
