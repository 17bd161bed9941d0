/*
 * Shared base for the live-stream players. Subclasses build the actual player in startStreaming
 * and report back through reportState. This class tracks whether playback is wanted and owns audio
 * focus, the wake and Wi-Fi locks, and the retry and buffering-timeout runnables on a main-looper
 * handler. It forwards each state to the listener, the application and the media session. onCreate
 * must run before streaming because it creates the handler, notification, audio manager and locks;
 * without it most methods return without doing anything. Every state passes through
 * fireAudioEvent, which records currentState for the media session and for metadata events fired
 * later.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.renvolia.framework.R;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the legacy live players: stream choice, audio focus, locks, retries, buffering timeout,
 * notification, media session and the events sent to the application.
 */
public abstract class StreamingServiceBinder extends Binder {

    public interface StreamingServiceListener {
        void setState(PlayerState state);
    }

    /**
     * A stream that keeps failing is tried again three times, 3 s apart, before ERROR is fired and
     * streaming stops. A buffering phase longer than 20 s counts as one failure.
     */
    protected static final int MAX_RETRIES = 3;
    protected static final long RETRY_DELAY_MS = 3000;
    protected static final long BUFFERING_TIMEOUT_MS = 20000;

    public String streamUrlHQ;
    public String streamUrlLQ;
    public String mimeTypeHQ;
    public boolean parseShoutcastMetaData = false;
    public boolean isPaused = false;
    public boolean highQuality = true;
    public boolean useNewNotificationBehaviour = false;
    public int notificationSmallImageId = android.R.drawable.ic_media_play;
    public Bitmap notificationLargeImage;
    public String notificationLine1;
    public String notificationLine2;
    public StreamingServiceListener streamingServiceListener;

    protected Context appContext;
    protected StreamingService streamingService;
    protected AudioNotification notify;
    protected AudioManager audioManager;
    protected Handler handler;
    protected Thread streamer;
    /**
     * Titles collected from stream metadata wait here to be fired with the current state;
     * sendAllMetaData empties the list.
     */
    protected final List<Bundle> metaDataList = new ArrayList<>();
    /**
     * Raised before each refresh so that refreshRemoteControls pushes to the media session once
     * per reported change.
     */
    protected boolean remoteControlUpdated = false;
    /**
     * Set when a transient focus loss stopped playback, so that the next focus gain starts the
     * stream again.
     */
    protected boolean restartOnGainedAudioFocus = false;
    protected boolean onError = false;
    /**
     * Subclasses reset this to 0 once playback is ready, so the limit applies to failures in a
     * row, not to the whole session.
     */
    protected int retryCount = 0;
    protected long bufferStartTime;

    private PlayerState currentState = PlayerState.IDLE;
    /**
     * True from startStreaming until stopStreaming. retryOnError checks it, so a retry or timeout
     * that fires after a stop does nothing.
     */
    private boolean wantPlaying = false;
    /**
     * Raised only while stopStreaming runs for a transient loss, so focus is kept and the later
     * gain is still delivered.
     */
    private boolean keepAudioFocus = false;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;

    protected final Runnable sendMetaDataTask = new Runnable() {
        @Override
        public void run() {
            sendAllMetaData();
        }
    };

    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            startStreaming();
        }
    };

    /**
     * Runs once buffering has lasted BUFFERING_TIMEOUT_MS and treats it as a failure.
     */
    private final Runnable bufferingTimeout = new Runnable() {
        @Override
        public void run() {
            retryOnError();
        }
    };

    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Ducking only mutes. A gain unmutes and restarts a stream that a transient loss
            // stopped. Any other loss stops a playing stream: on AUDIOFOCUS_LOSS_TRANSIENT focus
            // is kept and a restart is marked, while a permanent loss abandons focus and marks no
            // restart.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mute();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                unMute();
                if (restartOnGainedAudioFocus && !isPlaying()) {
                    // The flag is cleared before restarting, so a repeated gain cannot start the
                    // stream twice.
                    restartOnGainedAudioFocus = false;
                    startStreaming();
                }
            } else if (isPlaying()) {
                boolean restart = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                keepAudioFocus = restart;
                stopStreaming();
                keepAudioFocus = false;
                restartOnGainedAudioFocus = restart;
            }
        }
    };

    /**
     * Must be called with the hosting service before any streaming. The handler posts to the main
     * looper, so the retry, timeout and metadata runnables all run on the main thread.
     */
    public void onCreate(StreamingService service) {
        streamingService = service;
        appContext = service.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        notify = new AudioNotification(service);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // The partial wake lock keeps the CPU running and the high-performance Wi-Fi lock keeps
        // the radio up while the screen is off. lock(true) and lock(false) take and release both.
        wakeLock = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "legacy:streaming");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "legacy:streaming");
    }

    public StreamingService getStreamingService() {
        return streamingService;
    }

    public void startStreaming() {
        startStreaming(parseShoutcastMetaData);
    }

    /**
     * High quality on Wi-Fi or LAN, else the low quality stream where there is one.
     */
    @SuppressWarnings("deprecation")
    public void startStreaming(boolean isParseShoutcastMetaData) {
        parseShoutcastMetaData = isParseShoutcastMetaData;
        wantPlaying = true;
        if (appContext != null) {
            // Quality is worked out again on every start, so a retry after moving from Wi-Fi to
            // mobile data uses the low quality URL if one is set.
            highQuality = Utils.isNetworkWiFiOrLan(appContext);
            if (appContext instanceof com.renvolia.framework.controller.MainApplication)
                ((com.renvolia.framework.controller.MainApplication) appContext).prepareLiveStream(this);
        }
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    public void stopStreaming() {
        wantPlaying = false;
        // Pending retry and timeout callbacks are cleared here, so a stop made between a failure
        // and its scheduled retry really ends playback.
        cancelBufferingTimer();
        if (handler != null) {
            handler.removeCallbacks(retryTask);
        }
        if (audioManager != null && !keepAudioFocus) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public abstract void pauseResumeStreaming();

    public abstract boolean isPlaying();

    public abstract void clean();

    public void mute() {
    }

    public void unMute() {
    }

    public void fireAudioEvent(PlayerState state) {
        fireAudioEvent(state, null);
    }

    public void fireAudioEvent(PlayerState state, Bundle extras) {
        // NEXT and PREVIOUS are one-off commands, so they are forwarded without replacing
        // currentState. The application receives the event only when it implements
        // AudioEventListener, as StreamingApplication does.
        if (state != PlayerState.NEXT && state != PlayerState.PREVIOUS) {
            currentState = state;
        }
        if (appContext instanceof AudioEventListener) {
            ((AudioEventListener) appContext).audioEventReceived(new AudioEvent(state, extras));
        }
    }

    /**
     * Tells the listener, the application and the media session of a new state.
     */
    protected void reportState(PlayerState state) {
        if (streamingServiceListener != null) {
            streamingServiceListener.setState(state);
        }
        fireAudioEvent(state);
        // Raising the flag makes refreshRemoteControls publish metadata and state even when
        // nothing else asked for a refresh.
        remoteControlUpdated = true;
        refreshRemoteControls();
    }

    protected void lock(boolean lock) {
        if (wakeLock == null) {
            return;
        }
        // The isHeld checks keep each lock taken at most once, so a single lock(false) releases it
        // however many times lock(true) ran. Both locks are created together in onCreate, so only
        // the wake lock is checked for null.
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

    public void refreshRemoteControls() {
        if (remoteControlUpdated) {
            remoteControlUpdated = false;
            // Metadata is sent before state, both taken from the fields as they are now, and the
            // position is fixed at 0.
            RemoteControl.setMetadata(appContext, notificationLine1, notificationLine2, notificationLargeImage);
            RemoteControl.setState(appContext, currentState, 0);
        }
    }

    public void hideNotification() {
        if (notify != null) {
            // Create, update and cancel all use the same id, so they address one notification.
            notify.cancel(12345678);
        }
    }

    public void updateNotification() {
        if (notify != null && appContext != null) {
            // #STREAM# in the resource string is replaced by the first line. A null line becomes
            // the text "null" through String.valueOf.
            notify.updateNotification(12345678, notificationSmallImageId, notificationLargeImage,
                    appContext.getString(R.string.notification_playing).replace("#STREAM#", String.valueOf(notificationLine1)),
                    notificationLine1, notificationLine2, isPlaying(), isPaused);
        }
    }

    /**
     * Starts the stream again after a failure, a few times, unless it was stopped meanwhile.
     */
    public void retryOnError() {
        if (!wantPlaying || handler == null) {
            return;
        }
        cancelBufferingTimer();
        // For example, the first failure sets retryCount to 1 and schedules startStreaming 3 s
        // later. A failure that finds retryCount at 3 resets it, fires ERROR and stops. Removing
        // the callback first keeps a single pending retry when an error and a completion arrive
        // together.
        if (retryCount < MAX_RETRIES) {
            retryCount++;
            onError = true;
            handler.removeCallbacks(retryTask);
            handler.postDelayed(retryTask, RETRY_DELAY_MS);
        } else {
            retryCount = 0;
            onError = false;
            fireAudioEvent(PlayerState.ERROR);
            stopStreaming();
        }
    }

    public void sendAllMetaData() {
        // Every queued title is fired as a separate event that carries currentState, so listeners
        // see it together with the state the player is in. The queue is then emptied.
        for (Bundle metaData : new ArrayList<>(metaDataList)) {
            fireAudioEvent(currentState, metaData);
        }
        metaDataList.clear();
    }

    public void startBufferingTimer() {
        if (handler != null) {
            // Restarting replaces the pending timeout, so the 20 s are counted from the latest
            // buffering start, which bufferStartTime records.
            bufferStartTime = System.currentTimeMillis();
            handler.removeCallbacks(bufferingTimeout);
            handler.postDelayed(bufferingTimeout, BUFFERING_TIMEOUT_MS);
        }
    }

    public void cancelBufferingTimer() {
        if (handler != null) {
            handler.removeCallbacks(bufferingTimeout);
        }
    }

    public void previousStation() {
        // Station steps reach the listener and the application but change neither currentState nor
        // the media session. This method starts no other stream itself.
        if (streamingServiceListener != null) {
            streamingServiceListener.setState(PlayerState.PREVIOUS);
        }
        fireAudioEvent(PlayerState.PREVIOUS);
    }

    public void nextStation() {
        if (streamingServiceListener != null) {
            streamingServiceListener.setState(PlayerState.NEXT);
        }
        fireAudioEvent(PlayerState.NEXT);
    }
}
