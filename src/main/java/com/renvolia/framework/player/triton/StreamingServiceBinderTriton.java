/*
 * Drives a Triton player behind the shared streaming-service binder and turns the player's
 * callbacks into application-level player states, notifications and remote-control updates.
 * startStreaming picks a settings bundle and bumps a request counter. It then posts work to the
 * main looper that releases any old player and creates and plays a new one, unless a later start
 * or stop has changed the counter. The stopping and starting flags cover the gap between a command
 * and the player's next state callback, and isPlaying reads them. Cue points from the player are
 * passed on to listeners registered on this binder.
 */
package com.renvolia.framework.player.triton;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingServiceBinder;
import com.tritondigital.player.MediaPlayer;
import com.tritondigital.player.TritonPlayer;

import java.util.ArrayList;

public class StreamingServiceBinderTriton extends StreamingServiceBinder
        implements MediaPlayer.OnInfoListener,
        MediaPlayer.OnStateChangedListener,
        MediaPlayer.OnMetaDataReceivedListener,
        MediaPlayer.OnCuePointReceivedListener {

    //
    //
    //  C O N S T R U C T O R
    //
    //

    private static final String TAG = "StreamingServBdrTriton";

    public StreamingServiceBinderTriton() {
    }

    //
    //
    //  D A T A
    //
    //

    public static Bundle streamSettingsHQ;
    /**
     * Both bundles are static, so they are shared by every instance and must be set before a
     * start. clean() sets both back to null.
     */
    public static Bundle streamSettingsLQ;

    /**
     * Created and released only inside the main-looper runnable and in clean(). It is null until
     * the first posted start runs.
     */
    private TritonPlayer mTritonPlayer;

    /**
     * Set after stop() and cleared by the next state callback. While it is set, isPlaying reports
     * false even if the player has not reached a stopped state yet.
     */
    private boolean stopping = false;
    /**
     * True from a start call until the next state callback or a stop. isPlaying counts it as
     * playing only while a player object exists.
     */
    private boolean starting = false;

    /**
     * Generation counter for pending starts. For example, start sets it to 1 and posts request 1,
     * and stop then makes it 2. When the posted runnable runs, 1 != 2, so it returns without
     * creating a player.
     */
    private int startRequest = 0;

    //
    //
    //  P L A Y E R
    //
    //

    @Override
    public void pauseResumeStreaming() {
    }

    @Override
    public void startStreaming() {
        // Reuses the inherited parseShoutcastMetaData choice.
        startStreaming(parseShoutcastMetaData);
    }

    @Override
    public void startStreaming(boolean isParseShoutcastMetaData) {
        super.startStreaming(isParseShoutcastMetaData);
        // Once clean() has nulled the context, every start stops here, after the base class has
        // handled the call.
        if (appContext == null) {
            return;
        }
        starting = true;
        isPaused = false;
        // LQ is used only when it is set and highQuality is false. Otherwise HQ is used. If both
        // are null the method returns before any notification or lock.
        final Bundle streamSettings = streamSettingsLQ != null && !highQuality ? streamSettingsLQ : streamSettingsHQ;
        if (streamSettings == null) {
            return;
        }
        // Captured per call so the posted runnable can tell whether it is still the newest
        // request.
        final int request = ++startRequest;
        // The worker thread only posts. Player release, creation and play() all run on the main
        // looper, in post order.
        new Thread(new Runnable() {
            public void run() {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (request != startRequest) {
                                return;
                            }
                            // Releasing first keeps at most one player, and its listeners,
                            // attached to this binder.
                            releasePlayer();
                            createPlayer(streamSettings);
                            if (mTritonPlayer != null) {
                                mTritonPlayer.play();
                            } else {
                                // createPlayer failed, so the lock taken at the end of this method
                                // is released.
                                lock(false);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                    e.printStackTrace();
                    retryOnError();
                    stopping = false;
                }
            }
        }).start();
        // Uses the same notification id that clean() cancels.
        if (notify != null) {
            notify.createNotification(
                    12345678,
                    notificationSmallImageId,
                    notificationLargeImage,
                    appContext.getString(com.renvolia.framework.R.string.notification_connecting),
                    notificationLine1,
                    notificationLine2,
                    isPlaying(),
                    false);
        }
        // BUFFERING is announced right away, before the posted runnable has created the player.
        if (streamingServiceListener != null) {
            streamingServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
        }
        fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);
        lock(true);
    }

    @Override
    public void stopStreaming() {
        super.stopStreaming();
        // Invalidates any start still queued on the main looper, even when the branch below
        // returns early.
        startRequest++;
        // With no player nothing has started, so a pending start is dropped, the lock is
        // released and, if a start was pending, STOPPED is announced; no other stop-side cleanup runs.
        if (mTritonPlayer == null) {
            lock(false);
            if (starting) {
                starting = false;
                if (streamingServiceListener != null) {
                    streamingServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
                }
                fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
            }
            return;
        }
        // Queued metadata and the delayed send task are dropped so old track data is not sent
        // after a stop.
        metaDataList.clear();
        handler.removeCallbacks(sendMetaDataTask);
        isPaused = false;
        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }
        // The player is stopped but not released. The next start releases it before building a new
        // one.
        mTritonPlayer.stop();
        stopping = true;
        if (streamingServiceListener != null) {
            streamingServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
            remoteControlUpdated = true;
            refreshRemoteControls();
            // The notification is hidden only under the old behaviour, and only when a listener
            // exists, because the call sits inside that check.
            if (!useNewNotificationBehaviour) {
                hideNotification();
            }
        }
        fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
        // Stops a later audio-focus gain from restarting playback the user has stopped.
        restartOnGainedAudioFocus = false;
        lock(false);
    }

    /**
     * If the constructor throws, mTritonPlayer stays null and the caller releases the lock.
     * Listeners get STOPPED and then ERROR, in that order.
     */
    private void createPlayer(Bundle settingsBundle) {
        try {
            mTritonPlayer = new TritonPlayer(appContext, settingsBundle);
            mTritonPlayer.setOnCuePointReceivedListener(this);
            mTritonPlayer.setOnMetaDataReceivedListener(this);
            mTritonPlayer.setOnInfoListener(this);
            mTritonPlayer.setOnStateChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
            fireAudioEvent(StreamingApplication.PlayerState.ERROR);
        }
    }

    protected void releasePlayer() {
        if (mTritonPlayer != null) {
            mTritonPlayer.release();
            mTritonPlayer = null;
        }
    }

    //
    //
    // M E D I A   P L A Y E R   E V E N T   L I S T E N E R S
    //
    //

    @Override
    public void onInfo(MediaPlayer mediaPlayer, int i, int i1) {
    }

    /**
     * Every callback clears both transition flags, whatever the state. States not listed below
     * still fall through to cancel the buffering timer and refresh the controls.
     */
    @Override
    public void onStateChanged(MediaPlayer mediaPlayer, int state) {
        Log.d(TAG, "onPlayerStateChanged (" + state + ")");
        stopping = false;
        starting = false;
        switch (state) {
            case MediaPlayer.STATE_PLAYING:
                Log.d(TAG, "EXO STATE_PLAYING");
                // A PLAYING report that arrives while paused changes nothing except the flags, the
                // timer and the controls.
                if (!isPaused) {
                    onError = false;
                    sendAllMetaData();
                    // A successful play resets the retry counter, so later failures get the full
                    // retry budget again.
                    retryCount = 0;
                    if (streamingServiceListener != null) {
                        streamingServiceListener.setState(StreamingApplication.PlayerState.PLAYING);
                    }
                    fireAudioEvent(StreamingApplication.PlayerState.PLAYING);
                    try {
                        remoteControlUpdated = true;
                        refreshRemoteControls();
                    } catch (Exception e) {
                    }
                }
                break;
            case MediaPlayer.STATE_CONNECTING:
                Log.d(TAG, "TRI STATE_CONNECTING");
                // Marks when buffering began.
                bufferStartTime = System.currentTimeMillis();
                if (streamingServiceListener != null) {
                    streamingServiceListener.setState(StreamingApplication.PlayerState.BUFFERING);
                }
                fireAudioEvent(StreamingApplication.PlayerState.BUFFERING);
                remoteControlUpdated = true;
                refreshRemoteControls();
                break;
            case MediaPlayer.STATE_COMPLETED:
                Log.d(TAG, "TRI STATE_STOPPED");
                if (streamingServiceListener != null) {
                    streamingServiceListener.setState(StreamingApplication.PlayerState.STOPPED);
                }
                fireAudioEvent(StreamingApplication.PlayerState.STOPPED);
                remoteControlUpdated = true;
                refreshRemoteControls();
                // Playback that completes on a live stream is treated as a failure and goes
                // through the retry path.
                retryOnError();
                break;
        }
        // Only CONNECTING keeps a buffering timer running. Any other state cancels it.
        if (state == MediaPlayer.STATE_CONNECTING) {
            startBufferingTimer();
        } else {
            cancelBufferingTimer();
        }
        refreshRemoteControls();
    }

    @Override
    public void onMetaDataReceived(MediaPlayer mediaPlayer, Bundle bundle) {

    }

    //
    //
    // C U E   P O I N T   L I S T E N E R S
    //
    //

    ArrayList<MediaPlayer.OnCuePointReceivedListener> cueListeners = new ArrayList<>();

    /**
     * Duplicates are ignored, so each listener gets a cue point at most once per dispatch.
     */
    public void addCuePointListener(MediaPlayer.OnCuePointReceivedListener cueListener) {
        if (cueListeners.contains(cueListener)) {
            return;
        }
        cueListeners.add(cueListener);
    }

    public void removeCuePointListener(MediaPlayer.OnCuePointReceivedListener cueListener) {
        cueListeners.remove(cueListener);
    }

    /**
     * Player cue points are passed to this binder's own listener list.
     */
    @Override
    public void onCuePointReceived(MediaPlayer mediaPlayer, Bundle bundle) {
        notifyOnCuePointReceived(mediaPlayer, bundle);
    }

    public void notifyOnCuePointReceived(MediaPlayer mediaPlayer, Bundle bundle) {
        for (int i = 0; i < cueListeners.size(); i++) {
            cueListeners.get(i).onCuePointReceived(mediaPlayer, bundle);
        }
    }

    //
    //
    //  P L A Y E R   S T A T E
    //
    //

    @Override
    public boolean isPlaying() {
        // A pending stop overrides both the player's state and a pending start.
        if (stopping) {
            return false;
        }
        return (mTritonPlayer != null && (mTritonPlayer.getState() == MediaPlayer.STATE_CONNECTING || mTritonPlayer.getState() == MediaPlayer.STATE_PLAYING || starting));
    }

    //
    //
    //  A U D I O   I N T E R R U P T S
    //
    //

    private float tempVolume = -1;

    /**
     * tempVolume keeps the last volume read from the player, or -1 when there was no player. The
     * volume is raised to 1 only when the read value is not negative.
     */
    @Override
    public void unMute() {
        super.unMute();
        if (mTritonPlayer != null) {
            tempVolume = mTritonPlayer.getVolume();
            if (tempVolume >= 0) {
                mTritonPlayer.setVolume(1);
            }
        } else {
            tempVolume = -1;
        }
    }

    /**
     * Same rule as unMute, with the volume set to 0.
     */
    @Override
    public void mute() {
        super.mute();
        if (mTritonPlayer != null) {
            tempVolume = mTritonPlayer.getVolume();
            if (tempVolume >= 0) {
                mTritonPlayer.setVolume(0);
            }
        } else {
            tempVolume = -1;
        }
    }

    /**
     * After this, appContext is null, so startStreaming returns early until the base class context
     * is set again.
     */
    @Override
    public void clean() {
        Log.d(TAG, "clean ()");
        if (notify != null) {
            notify.cancel(12345678);
        }
        cueListeners.clear();
        notify = null;
        if (streamingService != null) {
            streamingService.stopSelf();
        }
        notificationLargeImage = null;
        audioManager = null;
        appContext = null;
        if (mTritonPlayer != null) {
            // The player is stopped only when it reports playing or a transition, and it is then
            // released either way.
            if (isPlaying()) {
                mTritonPlayer.stop();
            }
            releasePlayer();
            mTritonPlayer = null;
        }
        cancelBufferingTimer();
        streamSettingsHQ = null;
        streamSettingsLQ = null;
        lock(false);
    }
}
