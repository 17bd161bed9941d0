/*
 * Live player built on the platform MediaPlayer. startStreaming creates a player, sets the URL and
 * prepares it asynchronously. The prepared, info, error and completion listeners then report
 * states and hand failures to the base class's retry logic. isPrepared tracks whether the player
 * may be started or paused. A pause or resume requested before preparation only changes isPaused,
 * and the prepared callback honours it.
 */
package com.renvolia.framework.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.renvolia.framework.R;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Log;

/**
 * Plays the live stream through the platform MediaPlayer.
 */
public class StreamingServiceBinderSimple extends StreamingServiceBinder {

    private MediaPlayer mediaPlayer;
    private boolean isPrepared;

    public StreamingServiceBinderSimple() {
    }

    @Override
    public void startStreaming(boolean isParseShoutcastMetaData) {
        super.startStreaming(isParseShoutcastMetaData);
        // This is the same URL choice as the ExoPlayer binder: LQ only when it is set and the
        // network is not Wi-Fi or LAN.
        String url = streamUrlLQ != null && !highQuality ? streamUrlLQ : streamUrlHQ;
        if (appContext == null || url == null) {
            return;
        }
        releasePlayer();
        isPaused = false;
        mediaPlayer = createMediaPlayer();
        notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage,
                appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, true, false);
        reportState(PlayerState.BUFFERING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // The buffering timeout also covers preparation, so a connection that never prepares
            // is retried after 20 s.
            startBufferingTimer();
            lock(true);
        } catch (Exception e) {
            // A failure to set the source follows the same path as a playback error: ERROR is
            // fired, then up to three retries follow.
            Log.e("startStreaming: " + e.getMessage());
            fireAudioEvent(PlayerState.ERROR);
            retryOnError();
        }
    }

    @Override
    public void stopStreaming() {
        super.stopStreaming();
        // Returns when no player exists, so a second stop neither reports STOPPED again nor
        // touches the notification.
        if (mediaPlayer == null) {
            return;
        }
        releasePlayer();
        isPaused = false;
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
        if (mediaPlayer == null) {
            return;
        }
        isPaused = !isPaused;
        // Before preparation the player cannot be started or paused, so only the flag flips.
        // Pausing while connecting reports PAUSED, and resuming before preparation reports
        // BUFFERING until onPrepared starts playback.
        if (isPaused) {
            if (isPrepared) {
                mediaPlayer.pause();
            }
        } else if (isPrepared) {
            mediaPlayer.start();
        }
        reportState(isPaused ? PlayerState.PAUSED : isPrepared ? PlayerState.PLAYING : PlayerState.BUFFERING);
        updateNotification();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && !isPaused;
    }

    @Override
    public void mute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    @Override
    public void unMute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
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

    private MediaPlayer createMediaPlayer() {
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                cancelBufferingTimer();
                // A pause requested during preparation is honoured by not starting, and PAUSED is
                // reported instead of PLAYING. Either way the retry count is reset, because the
                // connection succeeded.
                if (!isPaused) {
                    mp.start();
                }
                onError = false;
                retryCount = 0;
                reportState(isPaused ? PlayerState.PAUSED : PlayerState.PLAYING);
                updateNotification();
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Stalls during playback restart the buffering timeout, and the timeout is
                // cancelled when data flows again. Returning false leaves the info marked as
                // unhandled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    reportState(PlayerState.BUFFERING);
                    startBufferingTimer();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    cancelBufferingTimer();
                    reportState(PlayerState.PLAYING);
                }
                return false;
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("onError [" + what + "] with extra [" + extra + "]");
                fireAudioEvent(PlayerState.ERROR);
                retryOnError();
                // Returning true marks the error as handled, which keeps MediaPlayer from also
                // calling the completion listener and so from retrying twice for one failure.
                return true;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A live stream that ends has dropped: it is started again.
                retryOnError();
            }
        });
        return mp;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // isPrepared is reset together with the player, so the next player must prepare before
            // it is started or paused.
            isPrepared = false;
        }
    }
}
