/*
 * The router is given three providers through the last three setters: IP, local file and cast, the
 * cast one also being an AIMPlayerCastProvider. getRouteForStream maps a bearer to a provider and
 * getCurrentRoute names the active one; pause, stop and playback speed are set on the router as a
 * whole, and router callbacks and audio callbacks are registered here too.
 */
package com.renvolia.framework.base.player;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

/**
 * Picks the provider (IP, local file or cast) that plays a bearer, and forwards controls to it.
 */
public interface AIMPlayerProviderRouterType extends AIMPlayerProviderRouterPlayback {
    AIMPlayerProviderType<?> getCurrentRoute();

    AIMPlayerProviderType<?> getRouteForStream(AIMBearerType stream);

    void pause();

    void stop();

    void setPlaybackSpeed(float playbackSpeed);

    float getPlaybackSpeed();

    void addRouterEventCallback(AIMPlayerProviderRouterCallback callback);

    void removeRouterCallback(AIMPlayerProviderRouterCallback callback);

    void addAudioEventCallback(AIMAudioEventListener callback);

    void removeAudioEvenCallback(AIMAudioEventListener callback);

    boolean isRemoteProviderConnected();

    boolean isCurrentProviderRemoteConnection();

    String getNotificationSubTextForCurrentProvider(Context context);

    void disconnectRemote();

    MediaRouter.RouteInfo getRemoteRouteInfo();

    String getRemoteConnectionName();

    void cleanUp();

    /**
     * Cast and IP providers take IP bearers; the local provider takes file bearers.
     */
    void setCastStreamingPlayerProvider(AIMPlayerCastProvider<?, AIMBearerIPType> castStreamingPlayerProvider);

    void setLocalStreamingPlayerProvider(AIMPlayerProvider<?, AIMBearerFileType> localStreamingPlayerProvider);

    void setIpStreamingPlayerProvider(AIMPlayerProvider<?, AIMBearerIPType> ipStreamingPlayerProvider);
}
