/*
 * Holds the state and shared machinery of an on-demand player tied to OnDemandService, and leaves
 * actual playback to subclasses. onCreate must run first, because it builds the handler,
 * notification, audio manager, locks and noisy-audio receiver that the other methods use. next and
 * previous fire an AudioEvent and then call startStreaming, which stops the current item and
 * requests audio focus. The focus listener and the noisy receiver pause playback through
 * pauseResumeStreaming, and state reaches the application through fireAudioEvent and
 * RemoteControl.
 */
package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.renvolia.framework.R;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.List;

/**
 * Base of the legacy on-demand players: the playlist and its position, audio focus, locks,
 * notification, media session and the events sent to the application.
 */
public abstract class OnDemandServiceBinder extends Binder {

    public interface OnDemandServiceListener {
        void setState(PlayerState state);

        void setPlaylistIdx(int playlistIdx);

        void setError(String error);

        void setBufferPercent(int percent);

        void setProgressPercent(int percent);
    }

    public interface InfoManager {
        void updateOnDemandInfo(String key, int positionMs, int durationMs);
    }

    /**
     * forward and rewind step 15 seconds from the current position.
     */
    protected static final int SEEK_STEP_MS = 15000;

    public List<? extends OnDemandItem> playlist;
    /**
     * Index into playlist. next and previous keep it within 0..size-1.
     */
    public int playlistIdx = 0;
    public boolean minimalNotifications = false;
    public boolean remoteControlRefreshEnabled = true;
    public boolean parseShoutcastMetaData = false;
    public int notificationSmallImageId = android.R.drawable.ic_media_play;
    public Bitmap notificationLargeImage;
    public String notificationLine1;
    public String notificationLine2;
    /**
     * Consumed on first use: startPreRoll clears it, so each URL plays once.
     */
    public String preRollUrl;
    /**
     * When true, the item waits until the pre-roll finishes, and the completion handler then
     * starts it.
     */
    public boolean stopStreamDuringPreRoll = false;
    /**
     * −1 means no pending seek. A seek made before preparation parks its target here for the
     * subclass to apply.
     */
    public int seekAtStartPosition = -1;
    public OnDemandServiceListener onDemandServiceListener;
    public InfoManager infoManager;

    protected boolean paused = false;
    protected boolean prepared = false;
    protected PlayerState currentState = PlayerState.IDLE;
    protected AudioNotification notify;
    protected Context appContext;
    protected OnDemandService onDemandService;
    protected Handler handler;
    protected BroadcastReceiver noisyAudioStreamReceiver;
    protected IntentFilter intentFilter;
    protected PowerManager.WakeLock wakeLock;
    protected WifiManager.WifiLock wifiLock;
    protected Bitmap mDummyAlbumArt;
    protected Thread streamer;
    /**
     * Set after a transient focus loss pauses playback, so that regaining focus resumes it. The
     * pause itself clears this flag, which is why the focus listener sets it only afterwards.
     */
    protected boolean restartOnGainedAudioFocus = false;
    /**
     * True only during a transient-loss pause. It makes giveUpAudioFocus keep the focus request,
     * so the later gain still arrives.
     */
    private boolean keepAudioFocus = false;

    private AudioManager audioManager;
    private MediaPlayer preRollPlayer;

    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Ducking only mutes, and the volume returns on the next gain.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mute();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                unMute();
                if (restartOnGainedAudioFocus && paused) {
                    restartOnGainedAudioFocus = false;
                    pauseResumeStreaming();
                }
            } else if (isPlaying() && !paused) {
                // This branch covers permanent and transient losses alike. Only a transient loss
                // keeps focus and arms the resume; a permanent loss pauses and abandons focus.
                boolean restart = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                keepAudioFocus = restart;
                pauseResumeStreaming();
                keepAudioFocus = false;
                restartOnGainedAudioFocus = restart;
            }
        }
    };

    public void onCreate(OnDemandService service) {
        onDemandService = service;
        appContext = service.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        notify = new AudioNotification(service);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // The partial wake lock and the high-performance Wi-Fi lock are created unheld. lock()
        // takes and releases them.
        wakeLock = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "legacy:ondemand");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "legacy:ondemand");
        intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyAudioStreamReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only audible playback is paused, so a route change never toggles a paused player
                // back on.
                if (isPlaying() && !paused) {
                    pauseResumeStreaming();
                }
            }
        };
    }

    public OnDemandService getOnDemandService() {
        return onDemandService;
    }

    /**
     * Stops what plays before a new item starts.
     */
    public void startStreaming() {
        // Stopping first keeps a new item from overlapping the old one. Subclasses call this
        // before starting their own player.
        stopStreaming();
        tryToGetAudioFocus();
    }

    public abstract void stopStreaming();

    public abstract boolean isPlaying();

    public abstract void clean();

    /**
     * pauseResumeStreaming and the other empty or zero-returning methods below are defaults that
     * subclasses override.
     */
    public void pauseResumeStreaming() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean isPaused() {
        return paused;
    }

    public int getDuration() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    /**
     * Before the item is prepared, the position is kept and applied once it is.
     */
    public void seekTo(int position) {
        // Once the item is prepared, the base does nothing; the subclass override seeks the player
        // itself.
        if (!prepared) {
            seekAtStartPosition = position;
        }
    }

    public void mute() {
    }

    public void unMute() {
    }

    public void next() {
        int next = getOnDemandNextPlaylistIdx();
        // −1 marks the last item, so nothing changes and no event fires.
        if (next > -1) {
            playlistIdx = next;
            fireAudioEvent(PlayerState.NEXT);
            startStreaming();
        }
    }

    public void previous() {
        // At index 0 or without a playlist, previous does nothing. It never wraps to the end.
        if (playlist != null && playlistIdx > 0) {
            playlistIdx--;
            fireAudioEvent(PlayerState.PREVIOUS);
            startStreaming();
        }
    }

    public void forward() {
        // The target isn't clamped: from 10000 ms it asks for 25000 ms, even past the end.
        seekTo(getPosition() + SEEK_STEP_MS);
    }

    public void rewind() {
        // The target is clamped at the start: from 10000 ms it becomes max(0, −5000) = 0.
        seekTo(Math.max(0, getPosition() - SEEK_STEP_MS));
    }

    public int getOnDemandNextPlaylistIdx() {
        // With a playlist of 3 at index 2, the test 3 < 3 fails, so the result is −1.
        return playlist != null && playlistIdx + 1 < playlist.size() ? playlistIdx + 1 : -1;
    }

    public void hideNotification() {
        if (notify != null) {
            // Uses the same id as create and update, so this removes whichever notification they
            // posted.
            notify.cancel(12345678);
        }
    }

    public void updateNotification() {
        // Skipped when the index is out of range, so a stale index can't throw here.
        if (notify != null && playlist != null && playlistIdx >= 0 && playlistIdx < playlist.size()) {
            OnDemandItem item = playlist.get(playlistIdx);
            // The ticker is the notification_playing text with #STREAM# replaced by the title.
            // String.valueOf keeps replace from failing on a null title.
            notify.updateNotification(12345678, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_playing).replace("#STREAM#", String.valueOf(item.title)), item.title, item.description, isPlaying(), paused);
        }
    }

    protected void lock(boolean lock) {
        // The isHeld checks make repeated calls harmless. lock(true) twice acquires each lock
        // once, and lock(false) on a free lock does nothing.
        if (lock && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!lock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (lock && !wifiLock.isHeld()) {
            wifiLock.acquire();
        } else if (!lock && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    protected void primarySeekBarProgressUpdater() {
    }

    public void fireAudioEvent(PlayerState state) {
        fireAudioEvent(state, null);
    }

    public void fireAudioEvent(PlayerState state, Bundle extras) {
        if (appContext instanceof AudioEventListener) {
            ((AudioEventListener) appContext).audioEventReceived(new AudioEvent(state, extras));
        }
    }

    public void updateRemoteControlClientCompat(String title, String text, Bitmap art) {
        // Metadata is pushed to RemoteControl only while remoteControlRefreshEnabled is true.
        if (remoteControlRefreshEnabled) {
            RemoteControl.setMetadata(appContext, title, text, art);
        }
    }

    public void updateRemoteControlPlayerState(PlayerState state) {
        // The position is sent along with the state, so it reads 0 whenever getPosition reports no
        // prepared item.
        RemoteControl.setState(appContext, state, getPosition());
    }

    public void refreshRemotControl() {
        if (remoteControlRefreshEnabled) {
            updateRemoteControlPlayerState(currentState);
        }
    }

    /**
     * Plays the pre-roll advert; once it ends, the item starts if it was held back for it.
     */
    public void startPreRoll() {
        final String url = preRollUrl;
        // Cleared before playback, so the startStreaming call after completion doesn't start the
        // pre-roll again.
        preRollUrl = null;
        // Any earlier pre-roll player is freed before the new one is made.
        releasePreRoll();
        preRollPlayer = new MediaPlayer();
        MediaPlayer.OnCompletionListener done = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releasePreRoll();
                if (stopStreamDuringPreRoll) {
                    startStreaming();
                }
            }
        };
        preRollPlayer.setOnCompletionListener(done);
        preRollPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener, so an error ends
                // the pre-roll like a normal finish.
                return false;
            }
        });
        preRollPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            preRollPlayer.setDataSource(url);
            preRollPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL or a failed prepare takes the same completion path, so a held-back item
            // still starts.
            done.onCompletion(preRollPlayer);
        }
    }

    private void releasePreRoll() {
        if (preRollPlayer != null) {
            preRollPlayer.release();
            preRollPlayer = null;
        }
    }

    @SuppressWarnings("deprecation")
    public void tryToGetAudioFocus() {
        if (audioManager != null) {
            // focusListener receives every later focus change. AUDIOFOCUS_GAIN asks for long-term
            // focus.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    public void giveUpAudioFocus() {
        // Held back while the focus listener's transient pause has set keepAudioFocus.
        if (audioManager != null && !keepAudioFocus) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
