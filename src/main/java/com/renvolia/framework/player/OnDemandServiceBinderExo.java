/*
 * Plays the playlist through an ExoPlayer that is built afresh for each item and released on stop,
 * end or error. startStreaming picks the source and prepares it. onPlaybackStateChanged applies a
 * parked seek on the first READY, starts the once-a-second progress loop, and on ENDED moves to
 * the next item or completes. Every state change goes through setState. The constructor only
 * records the service, so the inherited onCreate must run before streaming.
 */
package com.renvolia.framework.player;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renvolia.framework.R;
import com.renvolia.framework.base.download.AIMDownloadableContentType;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;

/**
 * Plays the on-demand playlist through ExoPlayer, one item after the other.
 */
public class OnDemandServiceBinderExo extends OnDemandServiceBinder implements com.google.android.exoplayer2.Player.Listener {

    private SimpleExoPlayer player;

    /**
     * primarySeekBarProgressUpdater re-posts this task itself, giving a tick every 1000 ms until
     * it stops re-posting.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            primarySeekBarProgressUpdater();
        }
    };

    public OnDemandServiceBinderExo(OnDemandService service) {
        onDemandService = service;
    }

    @Override
    public void startStreaming() {
        // With no playlist or an out-of-range index, this returns before anything is stopped or
        // announced.
        if (playlist == null || playlistIdx < 0 || playlistIdx >= playlist.size()) {
            return;
        }
        OnDemandItem item = playlist.get(playlistIdx);
        updateRemoteControlClientCompat(item.title, item.description, mDummyAlbumArt);
        // Stops the previous item, which unregisters the noisy receiver and releases the old
        // player, before the receiver is registered again below.
        super.startStreaming();
        paused = false;
        appContext.registerReceiver(noisyAudioStreamReceiver, intentFilter);
        if (!minimalNotifications && notify != null) {
            // Posted as playing and unpaused, so the notification is ongoing while buffering.
            notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_buffering), item.title, item.description, true, false);
        }
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setPlaylistIdx(playlistIdx);
        }
        setState(PlayerState.BUFFERING);
        if (preRollUrl != null) {
            startPreRoll();
            // The item is held back here. The pre-roll's completion calls startStreaming again,
            // and with preRollUrl now null the item itself starts.
            if (stopStreamDuringPreRoll) {
                return;
            }
        }
        // lqUrl is used only when it is set and Utils.isNetworkWiFiOrLan returns false. A null
        // lqUrl always falls back to hqUrl.
        String url = item.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext) ? item.lqUrl : item.hqUrl;
        if (player != null) {
            releasePlayer();
        }
        player = new SimpleExoPlayer.Builder(appContext).build();
        player.addListener(this);
        // a downloaded episode plays from its file
        Uri file = item instanceof AIMDownloadableContentType ? ((AIMDownloadableContentType) item).getDownloadFileUri() : null;
        player.setMediaItem(file != null ? MediaItem.fromUri(file) : MediaItem.fromUri(url));
        player.prepare();
        // Playback starts as soon as preparation finishes. The locks are taken now, before the
        // first READY.
        player.setPlayWhenReady(true);
        lock(true);
    }

    @Override
    public void stopStreaming() {
        try {
            // unregisterReceiver throws when the receiver isn't registered, as on the first start,
            // and that case is ignored.
            appContext.unregisterReceiver(noisyAudioStreamReceiver);
        } catch (Exception e) {
            // not registered
        }
        giveUpAudioFocus();
        lock(false);
        paused = false;
        // Clearing prepared makes getPosition and getDuration report 0 and lets a later seek park
        // again.
        prepared = false;
        handler.removeCallbacks(progressTask);
        if (player != null) {
            releasePlayer();
            // STOPPED fires only if a player existed, so repeated stops stay quiet.
            setState(PlayerState.STOPPED);
        }
    }

    @Override
    public void pauseResumeStreaming() {
        // There is nothing to toggle without a player, as during a held-back pre-roll.
        if (player == null) {
            return;
        }
        if (!paused) {
            pause();
        } else {
            resume();
        }
        if (!minimalNotifications) {
            updateNotification();
        }
    }

    @Override
    public void pause() {
        // Cleared before a focus-driven pause sets it again, so a user pause is never undone by
        // regaining focus.
        restartOnGainedAudioFocus = false;
        giveUpAudioFocus();
        player.setPlayWhenReady(false);
        paused = true;
        handler.removeCallbacks(progressTask);
        setState(PlayerState.PAUSED);
    }

    @Override
    public void resume() {
        tryToGetAudioFocus();
        player.setPlayWhenReady(true);
        paused = false;
        setState(PlayerState.PLAYING);
        // Restarts the progress loop that pause removed.
        primarySeekBarProgressUpdater();
    }

    @Override
    public boolean isPlaying() {
        // True whenever a player exists, including while paused or buffering. Callers add !paused
        // when they mean audible.
        return player != null;
    }

    @Override
    public int getDuration() {
        // C.TIME_UNSET, an unknown duration, becomes 0, and so does any unprepared state.
        return prepared && player != null && player.getDuration() != C.TIME_UNSET ? (int) player.getDuration() : 0;
    }

    @Override
    public int getPosition() {
        return prepared && player != null ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        // Before preparation the base parks the position; afterwards the player seeks directly.
        super.seekTo(position);
        if (player != null && prepared) {
            player.seekTo(position);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == com.google.android.exoplayer2.Player.STATE_BUFFERING) {
            // A paused player that is buffering keeps its PAUSED state.
            if (!paused) setState(PlayerState.BUFFERING);
        } else if (state == com.google.android.exoplayer2.Player.STATE_READY) {
            if (!prepared) {
                // Runs on the first READY only. For example, a seekAtStartPosition of 60000 seeks
                // to 60000 ms and is then reset to −1.
                prepared = true;
                if (seekAtStartPosition != -1) {
                    player.seekTo(seekAtStartPosition);
                    seekAtStartPosition = -1;
                }
            }
            if (!paused) {
                setState(PlayerState.PLAYING);
                primarySeekBarProgressUpdater();
                updateNotification();
            }
        } else if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
            // Cleared at the end, so getPosition and later seeks treat the finished item as
            // unprepared.
            prepared = false;
            int next = getOnDemandNextPlaylistIdx();
            if (next > -1) {
                playlistIdx = next;
                fireAudioEvent(PlayerState.NEXT);
                startStreaming();
            } else {
                // Listeners see COMPLETE and then, from stopStreaming, STOPPED.
                setState(PlayerState.COMPLETE);
                stopStreaming();
                hideNotification();
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (onDemandServiceListener != null) {
            // The message reaches the listener before ERROR, and stopStreaming then adds STOPPED.
            // String.valueOf turns a null message into the text "null".
            onDemandServiceListener.setError(String.valueOf(error.getMessage()));
        }
        setState(PlayerState.ERROR);
        stopStreaming();
        hideNotification();
    }

    @Override
    protected void primarySeekBarProgressUpdater() {
        handler.removeCallbacks(progressTask);
        // The loop ends when there is nothing to report, since removeCallbacks above already
        // cancelled the pending tick.
        if (player == null || paused || !prepared || playlist == null || playlistIdx >= playlist.size()) {
            return;
        }
        int durationMs = getDuration();
        int positionMs = getPosition();
        // Long arithmetic keeps position × 100 in range past about 21 million ms. For example,
        // 30000 of 120000 ms gives 25.
        int progressPercent = durationMs > 0 ? (int) (positionMs * 100L / durationMs) : 0;
        Bundle extras = new Bundle();
        extras.putInt("bufferedPercent", player.getBufferedPercentage());
        extras.putInt("progressPercent", progressPercent);
        extras.putInt("progressMs", positionMs);
        extras.putInt("durationMs", durationMs);
        fireAudioEvent(PlayerState.PROGRESS, extras);
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setProgressPercent(progressPercent);
            onDemandServiceListener.setBufferPercent(player.getBufferedPercentage());
        }
        if (infoManager != null) {
            OnDemandItem item = playlist.get(playlistIdx);
            // Progress is stored under the item's id, or under its hqUrl when id is null.
            infoManager.updateOnDemandInfo(item.id != null ? item.id : item.hqUrl, positionMs, durationMs);
        }
        handler.postDelayed(progressTask, 1000);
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
        // Ends playback, removes the notification and stops the service, in that order.
        stopStreaming();
        hideNotification();
        if (onDemandService != null) {
            onDemandService.stopSelf();
        }
    }

    /**
     * Single funnel for state changes. It stores the state for refreshRemotControl, then tells the
     * listener, the application and, if enabled, RemoteControl.
     */
    private void setState(PlayerState state) {
        currentState = state;
        if (onDemandServiceListener != null) {
            onDemandServiceListener.setState(state);
        }
        fireAudioEvent(state);
        if (remoteControlRefreshEnabled) {
            updateRemoteControlPlayerState(state);
        }
    }

    private void releasePlayer() {
        // The listener is detached first, so the released player reports nothing further to this
        // binder.
        player.removeListener(this);
        player.release();
        player = null;
    }
}
