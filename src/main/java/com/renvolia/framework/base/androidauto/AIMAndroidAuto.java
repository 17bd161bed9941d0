/*
 * Abstract contract for an Android Auto integration that is also a player, since it implements
 * AIMPlayerType. The car-facing media session is fed from outside: metadata, playback state,
 * queue, custom action provider and session callback are all pushed in through setters. The queue
 * and the action provider can also be read back. Connection monitoring has explicit start and stop
 * calls, and registered AIMAndroidAutoConnectionCallback objects are how other code hears about
 * connects and disconnects. The generic Config is stored through setConfig and read back through
 * getConfig.
 */
package com.renvolia.framework.base.androidauto;

import android.support.v4.media.session.MediaSessionCompat;

import com.renvolia.framework.base.player.AIMAudioEvent;
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider;
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail;
import com.renvolia.framework.base.player.AIMPlayerType;
import com.renvolia.framework.base.player.AIMSourceType;

import java.util.List;

/**
 * An Android Auto integration: a player plus the media session, connection and page-view hooks the
 * car drives, with a configuration.
 */
public abstract class AIMAndroidAuto<Config> implements AIMPlayerType {
    public abstract void setService(AIMAndroidAutoServiceType service);

    public abstract void initialiseApp();

    public abstract void onAndroidAutoConnected();

    public abstract void onAndroidAutoDisconnected();

    public abstract void setMediaSessionMetadata(AIMPlayerNotificationDetail detail);

    /**
     * Takes everything a session playback state needs in one call: the state, the current source,
     * the position in milliseconds, the speed, and whether skip-next and skip-previous apply.
     */
    public abstract void setMediaSessionPlaybackState(AIMAudioEvent.PlaybackState playbackState, AIMSourceType currentSource,
                                                      long positionMs, float playbackSpeed, boolean hasNext, boolean hasPrevious);

    public abstract void setMediaSessionCustomActionProvider(AIMMediaSessionCustomActionProvider customActionProvider);

    public abstract AIMMediaSessionCustomActionProvider getMediaSessionCustomActionProvider();

    public abstract void setMediaSessionCallback(MediaSessionCompat.Callback mediaSessionCallback);

    public abstract void resetMediaSessionCallback();

    /**
     * Page names are passed as plain strings.
     */
    public abstract void onPageView(String pageName);

    public abstract void addConnectionCallback(AIMAndroidAutoConnectionCallback callback);

    public abstract void removeConnectionCallback(AIMAndroidAutoConnectionCallback callback);

    public abstract void startMonitoringConnection();

    public abstract void stopMonitoringConnection();

    public abstract void setMediaSessionQueue(List<MediaSessionCompat.QueueItem> queueItems);

    public abstract List<MediaSessionCompat.QueueItem> getMediaSessionQueue();

    public abstract void setMediaSessionActive();

    public abstract void setConfig(Config config);

    public abstract Config getConfig();
}
