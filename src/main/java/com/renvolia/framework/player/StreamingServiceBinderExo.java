/*
 * ExoPlayer-based live player. startStreaming builds a fresh player for the chosen URL and reports
 * BUFFERING. From then on, ExoPlayer callbacks drive the states, timers and retries defined in the
 * base class. Icy titles from the stream are queued and fired to the application on the main
 * handler. The constructor sets only the service, so onCreate must still be called; without an
 * application context, startStreaming returns early.
 */
package com.renvolia.framework.player;

import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.renvolia.framework.R;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

/**
 * Plays the live stream through ExoPlayer.
 */
public class StreamingServiceBinderExo extends StreamingServiceBinder implements com.google.android.exoplayer2.Player.Listener {

    private SimpleExoPlayer player;

    public StreamingServiceBinderExo(StreamingService service) {
        streamingService = service;
    }

    @Override
    public void startStreaming(boolean isParseShoutcastMetaData) {
        super.startStreaming(isParseShoutcastMetaData);
        // Low quality is used only when it is set and the network is not Wi-Fi or LAN, for example
        // on mobile data with streamUrlLQ present. Otherwise the HQ URL is used, and nothing
        // starts if that URL is null.
        String url = streamUrlLQ != null && !highQuality ? streamUrlLQ : streamUrlHQ;
        if (appContext == null || url == null) {
            return;
        }
        // Any previous player is released first, so a retry or restart never leaves two players
        // running.
        releasePlayer();
        isPaused = false;
        player = new SimpleExoPlayer.Builder(appContext).build();
        player.addListener(this);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
        notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage,
                appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, true, false);
        reportState(PlayerState.BUFFERING);
        lock(true);
    }

    @Override
    public void stopStreaming() {
        super.stopStreaming();
        // Returns after the base cleanup when no player exists, so stopping twice reports STOPPED
        // only once.
        if (player == null) {
            return;
        }
        releasePlayer();
        isPaused = false;
        // Pending titles are dropped together with the player, so they are not fired after
        // STOPPED.
        metaDataList.clear();
        handler.removeCallbacks(sendMetaDataTask);
        reportState(PlayerState.STOPPED);
        if (useNewNotificationBehaviour) {
            updateNotification();
        } else {
            hideNotification();
        }
        lock(false);
    }

    @Override
    public void pauseResumeStreaming() {
        if (player == null) {
            return;
        }
        // Pausing keeps the player and its connection and changes only playWhenReady, so resuming
        // does not rebuild the stream.
        isPaused = !isPaused;
        player.setPlayWhenReady(!isPaused);
        reportState(isPaused ? PlayerState.PAUSED : PlayerState.PLAYING);
        updateNotification();
    }

    @Override
    public boolean isPlaying() {
        return player != null && !isPaused;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == com.google.android.exoplayer2.Player.STATE_BUFFERING) {
            reportState(PlayerState.BUFFERING);
            startBufferingTimer();
        } else if (state == com.google.android.exoplayer2.Player.STATE_READY) {
            cancelBufferingTimer();
            // READY while paused is not reported as PLAYING. A successful start resets the retry
            // count, so a later drop gets the full three attempts, and titles that arrived before
            // playback was ready are flushed now.
            if (!isPaused) {
                onError = false;
                retryCount = 0;
                reportState(PlayerState.PLAYING);
                sendAllMetaData();
                updateNotification();
            }
        } else if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
            // A live stream that ends has dropped: it is started again.
            retryOnError();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // ERROR goes out immediately, before the retry is scheduled, so listeners hear of every
        // failure even when it is retried.
        fireAudioEvent(PlayerState.ERROR);
        retryOnError();
    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (!parseShoutcastMetaData) {
            return;
        }
        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof IcyInfo) {
                Bundle bundle = new Bundle();
                bundle.putString("title", ((IcyInfo) metadata.get(i)).title);
                metaDataList.add(bundle);
            }
        }
        // Posting to the main handler delivers titles on the main thread. The post happens even
        // when no IcyInfo was found, and then it fires nothing.
        handler.post(sendMetaDataTask);
    }

    @Override
    public void mute() {
        if (player != null) {
            player.setVolume(0f);
        }
    }

    @Override
    public void unMute() {
        if (player != null) {
            player.setVolume(1f);
        }
    }

    @Override
    public void clean() {
        stopStreaming();
        hideNotification();
        if (streamingService != null) {
            streamingService.stopSelf();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The listener is removed before release, so no further callbacks from the old player
            // reach this binder.
            player.removeListener(this);
            player.release();
            player = null;
        }
    }
}
