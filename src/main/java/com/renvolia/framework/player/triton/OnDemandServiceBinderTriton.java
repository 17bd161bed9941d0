/*
 * Plays on-demand playlist items through a TritonPlayer, turning the player's state callbacks into
 * listener states, audio events, notifications and remote-control updates. startStreaming picks
 * the item's URL on a background thread. It then posts to the main thread, which releases any old
 * player, builds a new one with this object as its listener, and starts playback. onStateChanged
 * handles connecting, playing and completion, and on completion it advances to the next playlist
 * item. The starting and stopping flags cover the gap between a request and the player's next
 * state callback, and isPlaying reads them. Cue points from the player are passed on to the
 * registered cue-point listeners.
 */
package com.renvolia.framework.player.triton;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvolia.framework.R;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandServiceBinder;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Utils;
import com.tritondigital.player.MediaPlayer;
import com.tritondigital.player.MediaPlayer.OnCuePointReceivedListener;
import com.tritondigital.player.MediaPlayer.OnInfoListener;
import com.tritondigital.player.MediaPlayer.OnMetaDataReceivedListener;
import com.tritondigital.player.MediaPlayer.OnStateChangedListener;
import com.tritondigital.player.TritonPlayer;

import java.util.ArrayList;

public class OnDemandServiceBinderTriton extends OnDemandServiceBinder implements OnInfoListener, OnStateChangedListener, OnMetaDataReceivedListener, OnCuePointReceivedListener {

    private static final String TAG = "OnDemandServiceBdrExo";

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 STREAMING
    // ////////////////////////////////////////////////////////////////////////////////////////

    private TritonPlayer mTritonPlayer;
    /**
     * Set by stopStreaming and cleared by the next state callback or by a failure on the worker
     * thread; while it is true, isPlaying returns false.
     */
    private boolean stopping = false;
    /**
     * Set just before the worker thread starts and cleared by the next state callback. It makes
     * isPlaying report true while a player instance exists but has not yet reached CONNECTING or
     * PLAYING; with no instance, isPlaying is still false.
     */
    private boolean starting = false;

    /**
     * Last volume read from the player by mute or unMute, or -1 when no player existed at that
     * call.
     */
    private float volume = -1f;

    /**
     * Listeners that receive each cue point forwarded by onCuePointReceived; addCuePointListener
     * keeps duplicates out.
     */
    private ArrayList<OnCuePointReceivedListener> cuePointListeners = new ArrayList<>();

    public void addCuePointListener(OnCuePointReceivedListener listener) {
        // contains uses equals, so adding the same listener twice keeps one entry and it gets one
        // callback per cue point.
        if (cuePointListeners.contains(listener))
            return;
        cuePointListeners.add(listener);
    }

    public void removeCuePointListener(OnCuePointReceivedListener listener) {
        cuePointListeners.remove(listener);
    }

    @Override
    public void startStreaming() {
        // Passes the inherited parseShoutcastMetaData field to the overload.
        startStreaming(parseShoutcastMetaData);
    }

    @SuppressWarnings("deprecation")
    public void startStreaming(boolean parseShoutcastMetaData) {
        Log.d(TAG, "EXO startStreaming()");

        // When the playlist is null or the index is past its end, nothing happens: no state, event
        // or notification.
        if (playlist != null && playlistIdx < playlist.size()) {
            final OnDemandItem item = playlist.get(playlistIdx);
            if (item != null) {
                super.startStreaming();

                // /////////////////////////////////////////////////////////////////
                // /////			REMOTE CONTROL
                // /////////////////////////////////////////////////////////////////
                updateRemoteControlClientCompat(item.title, item.description, mDummyAlbumArt);
                // The receiver is registered on every start; stopStreaming unregisters it and
                // ignores any exception from that call.
                appContext.registerReceiver(noisyAudioStreamReceiver, intentFilter);
                tryToGetAudioFocus();

                paused = false;

                Log.d(TAG, "EXO Buffer normally (enableGaplessPlayback == false || exoPlayerPendingReady == false)");
                // Interrupts and drops any earlier streamer thread before the new start begins.
                if (streamer != null) {
                    streamer.interrupt();
                    streamer = null;
                }

                starting = true;
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            if (!minimalNotifications && notify != null)
                                notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);

                            final String mediaURL;
                            // Low quality is chosen only when an lqUrl exists and the network is
                            // neither WiFi nor LAN. For example, on cellular with lqUrl set the
                            // lqUrl is used; on WiFi the hqUrl is used even if lqUrl is set.
                            if (item.lqUrl != null && !Utils.isNetworkWiFiOrLan(appContext)) { // low quality
                                Log.d(TAG, "EXO Selected low quality stream (" + item.lqUrl + ")");
                                mediaURL = item.lqUrl;
                            } else { // high quality
                                Log.d(TAG, "EXO Selected high quality stream (" + item.hqUrl + ")");
                                mediaURL = item.hqUrl;
                            }

                            Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");
                            Log.d(TAG, "EXO mimeType: " + item.mimeType);

                            // Player release, creation and play run on the main looper. Releasing
                            // first means only one player, with this object as its listener, is
                            // live at a time.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    releasePlayer();

                                    Bundle options = new Bundle();
                                    options.putString("stream_url", mediaURL);
                                    options.putString("mime_type", item.mimeType);

                                    // The transport is "hls" when Utils.isHLS accepts the mime
                                    // type and URL; every other stream gets "sc".
                                    options.putString("transport", Utils.isHLS(item.mimeType, mediaURL) ? "hls" : "sc");

                                    createPlayer(options);
                                    // After play, progress is reported only through
                                    // onStateChanged.
                                    mTritonPlayer.play();
                                }
                            });

                        } catch (Exception e) {
                            Log.e(TAG, "EXO Exception: " + e.getMessage());
                            e.printStackTrace();
                            // A failure here clears stopping, while starting stays true until a
                            // state callback arrives.
                            stopping = false;
                        }
                    }
                }).start();
                // This connecting notification is posted right away from the calling thread. The
                // worker thread's buffering notification may therefore replace it afterwards.
                if (notify != null)
                    notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_connecting), notificationLine1, notificationLine2, isPlaying(), false);
                if (onDemandServiceListener != null) {
                    // The listener learns BUFFERING and the current index before the player has
                    // reported any state.
                    onDemandServiceListener.setState(PlayerState.BUFFERING);
                    onDemandServiceListener.setPlaylistIdx(playlistIdx);
                }
                fireAudioEvent(PlayerState.BUFFERING);

            }
        }
    }

    /**
     * All four callbacks point to this object; startStreaming calls this just before play, so the
     * callbacks are attached before playback begins.
     */
    private void createPlayer(Bundle bundle) {
        mTritonPlayer = new TritonPlayer(appContext, bundle);
        mTritonPlayer.setOnCuePointReceivedListener(this);
        mTritonPlayer.setOnMetaDataReceivedListener(this);
        mTritonPlayer.setOnInfoListener(this);
        mTritonPlayer.setOnStateChangedListener(this);
    }

    /**
     * Nulling the field makes the controls, isPlaying, getDuration and getPosition skip the player
     * until a new one is created.
     */
    protected void releasePlayer() {
        if (mTritonPlayer != null) {
            mTritonPlayer.release();
            mTritonPlayer = null;
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 EVENT LISTENERS
    // ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCuePointReceived(MediaPlayer mp, Bundle bundle) {
        notifyCuePointListeners(mp, bundle);
    }

    @Override
    public void onMetaDataReceived(MediaPlayer mp, Bundle bundle) {

    }

    @Override
    public void onInfo(MediaPlayer mp, int what, int extra) {

    }

    /**
     * Entries that are null are skipped; listeners are called in the order they were added.
     */
    private void notifyCuePointListeners(MediaPlayer mp, Bundle bundle) {
        for (int i = 0; i < cuePointListeners.size(); i++) {
            OnCuePointReceivedListener listener = cuePointListeners.get(i);
            if (listener != null)
                listener.onCuePointReceived(mp, bundle);
        }
    }

    @Override
    public void onStateChanged(MediaPlayer mp, int state) {
        Log.d(TAG, "BUFFER onPlayerStateChanged (" + state + ")");
        // Any state callback clears both flags, so afterwards isPlaying follows only the player's
        // reported state.
        stopping = false;
        starting = false;
        // Only CONNECTING, COMPLETED and PLAYING are handled; other states just clear the flags
        // and refresh the remote control below.
        switch (state) {
            case MediaPlayer.STATE_CONNECTING:
                Log.d(TAG, "TRI STATE_CONNECTING");
                if (onDemandServiceListener != null)
                    onDemandServiceListener.setState(PlayerState.BUFFERING);
                currentState = PlayerState.BUFFERING;
                fireAudioEvent(PlayerState.BUFFERING);
                break;
            case MediaPlayer.STATE_COMPLETED:
                Log.d(TAG, "EXO STATE_COMPLETED");
                prepared = false;
                // A value of -1 or lower means there is no next item; any larger value becomes the
                // new playlistIdx.
                int nextIdx = getOnDemandNextPlaylistIdx();
                if (nextIdx > -1) { // play next
                    playlistIdx = nextIdx;
                    fireAudioEvent(PlayerState.NEXT);
                    // stopStreaming returns early unless isPlaying or isPaused is true.
                    // startStreaming then rebuilds the player for the new index.
                    stopStreaming();
                    startStreaming();
                } else { // no next
                    if (notify != null)
                        notify.cancel(12345678);
                    if (onDemandServiceListener != null) {
                        // COMPLETE and STOPPED are sent back to back, both to the listener and as
                        // events, so currentState ends as STOPPED.
                        onDemandServiceListener.setState(PlayerState.COMPLETE);
                        onDemandServiceListener.setState(PlayerState.STOPPED);
                    }
                    currentState = PlayerState.COMPLETE;
                    fireAudioEvent(PlayerState.COMPLETE);
                    currentState = PlayerState.STOPPED;
                    fireAudioEvent(PlayerState.STOPPED);
                    giveUpAudioFocus();
                }
                break;
            case MediaPlayer.STATE_PLAYING:
                Log.d(TAG, "EXO STATE_PLAYING");
                prepared = true;
                // A pending start position is applied on the first PLAYING callback and then reset
                // to -1, so later PLAYING callbacks do not seek again.
                if (seekAtStartPosition != -1) {
                    mTritonPlayer.seekTo(seekAtStartPosition);
                    seekAtStartPosition = -1;
                }
                // If the paused flag is set when playback begins, PAUSED is reported instead, and
                // currentState is left unchanged in that branch.
                if (!paused) {
                    if (onDemandServiceListener != null)
                        onDemandServiceListener.setState(PlayerState.PLAYING);
                    currentState = PlayerState.PLAYING;
                    fireAudioEvent(PlayerState.PLAYING);
                    // Starts the one-second progress loop, which runs only while currentState is
                    // PLAYING.
                    primarySeekBarProgressUpdater();
                } else {
                    if (onDemandServiceListener != null)
                        onDemandServiceListener.setState(PlayerState.PAUSED);
                    fireAudioEvent(PlayerState.PAUSED);
                }
                if (notify != null) {
                    if (playlist != null && playlistIdx < playlist.size()) {
                        if (isPlaying() || paused) {
                            final OnDemandItem item = playlist.get(playlistIdx);
                            // In minimal mode no buffering notification was created, so it is
                            // created here; otherwise the existing one is updated. #STREAM# is
                            // replaced by the item title.
                            if (minimalNotifications)
                                notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title), item.title, item.description, isPlaying(), paused);
                            else
                                notify.updateNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", item.title), item.title, item.description, isPlaying(), paused);
                        } else
                            hideNotification();
                    }
                }
                break;
        }

        // Runs after every callback, including states not handled above.
        refreshRemotControl();
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 CONTROLS
    // ////////////////////////////////////////////////////////////////////////////////////////

    public void pauseResumeStreaming() {
        // The parent runs first; then, only when a player exists, the paused flag decides between
        // pause and resume.
        super.pauseResumeStreaming();
        if (mTritonPlayer != null) {
            if (!paused)
                pause();
            else
                resume();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mTritonPlayer != null) {
            tryToGetAudioFocus();
            // Focus is requested before play. paused is cleared only after the PLAYING events are
            // fired.
            mTritonPlayer.play();
            currentState = PlayerState.PLAYING;
            primarySeekBarProgressUpdater();
            if (onDemandServiceListener != null)
                onDemandServiceListener.setState(PlayerState.PLAYING);
            fireAudioEvent(PlayerState.PLAYING);
            paused = false;
            if (remoteControlRefreshEnabled)
                updateRemoteControlPlayerState(PlayerState.PLAYING);
            if (!minimalNotifications) {
                if (notify != null) {
                    if (playlist != null && playlistIdx < playlist.size()) {
                        final OnDemandItem item = playlist.get(playlistIdx);
                        // Resume reposts the notification with the buffering string, using the
                        // current paused value (false).
                        notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mTritonPlayer != null) {
            // Cleared before giving up focus, so a later focus gain does not restart playback.
            restartOnGainedAudioFocus = false;
            giveUpAudioFocus();
            mTritonPlayer.pause();
            if (onDemandServiceListener != null)
                onDemandServiceListener.setState(PlayerState.PAUSED);
            currentState = PlayerState.PAUSED;
            fireAudioEvent(PlayerState.PAUSED);
            // paused becomes true only after the listener and event have seen PAUSED.
            paused = true;
            if (remoteControlRefreshEnabled)
                updateRemoteControlPlayerState(PlayerState.PAUSED);
            if (!minimalNotifications) {
                if (notify != null) {
                    if (playlist != null && playlistIdx < playlist.size()) {
                        final OnDemandItem item = playlist.get(playlistIdx);
                        notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), item.title, item.description, isPlaying(), paused);
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void stopStreaming() {
        // A second call while a stop is pending returns here unless isPaused is true, because
        // isPlaying returns false while stopping is set.
        if (!isPlaying() && !isPaused())
            return;
        try {
            // Unregistering throws if the receiver is not registered; that exception is swallowed.
            appContext.unregisterReceiver(noisyAudioStreamReceiver);
        } catch (Exception e) {}
        giveUpAudioFocus();
        if (remoteControlRefreshEnabled)
            updateRemoteControlPlayerState(PlayerState.STOPPED);

        lock(false);
        paused = false;
        prepared = false;

        if (streamer != null) {
            streamer.interrupt();
            streamer = null;
        }
        // The player is stopped but not released; the instance stays until the next startStreaming
        // or clean.
        if (mTritonPlayer != null) {
            mTritonPlayer.stop();
        }
        // Set after stop, so isPlaying stays false until the player's next state callback clears
        // it.
        stopping = true;
        if (onDemandServiceListener != null)
            onDemandServiceListener.setState(PlayerState.STOPPED);
        fireAudioEvent(PlayerState.STOPPED);
        restartOnGainedAudioFocus = false;
        lock(false);

        hideNotification();
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 VOLUME
    // ////////////////////////////////////////////////////////////////////////////////////////

    public void unMute() {
        super.unMute();
        if (mTritonPlayer != null) {
            // The current volume is saved first. setVolume is called only when getVolume returned
            // a value of 0 or more; unMute sets 1f, not the saved value.
            volume = mTritonPlayer.getVolume();
            if (volume >= 0)
                mTritonPlayer.setVolume(1f);
        } else
            volume = -1f;
    }

    public void mute() {
        super.mute();
        if (mTritonPlayer != null) {
            // Mirrors unMute but sets the volume to 0f; with no player, only the parent mute runs
            // and volume becomes -1.
            volume = mTritonPlayer.getVolume();
            if (volume >= 0)
                mTritonPlayer.setVolume(0f);
        } else
            volume = -1f;
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 WAKELOCK AND WIFI LOCK
    // ////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("Wakelock")
    @Override
    protected void lock(boolean lock) {
        Log.d(TAG, "lock(" + lock + ")");
        // Each lock is checked with isHeld before acquire or release, so repeated calls never
        // double-acquire or release a lock that is not held.
        if (lock) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            if (wakeLock.isHeld())
                wakeLock.release();
        }

        if (lock) {
            if (!wifiLock.isHeld()) {
                wifiLock.acquire();
            }
        } else {
            if (wifiLock.isHeld())
                wifiLock.release();
        }

    }

    public boolean isPlaying() {
        if (stopping)
            return false;
        // For example, with stopping false and the player in PLAYING, this returns true; with no
        // player it returns false whatever the value of starting.
        return mTritonPlayer != null && (mTritonPlayer.getState() == MediaPlayer.STATE_CONNECTING || mTritonPlayer.getState() == MediaPlayer.STATE_PLAYING || starting);
    }

    @Override
    public int getDuration() {
        // Returns 0 until a PLAYING callback sets prepared, and again after a stop or completion
        // clears it.
        if (prepared) {
            if (mTritonPlayer != null)
                return mTritonPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getPosition() {
        if (prepared) {
            if (mTritonPlayer != null)
                return mTritonPlayer.getPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int position) {
        // The parent is told first; the player seeks only when one exists.
        super.seekTo(position);
        if (mTritonPlayer != null)
            mTritonPlayer.seekTo(position);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 UTILITY
    // ////////////////////////////////////////////////////////////////////////////////////////

    public void primarySeekBarProgressUpdater() {
        try {
            // The loop continues only while a player exists, the state is PLAYING, no stop is
            // pending and the playlist is non-empty. Once any of these fails, no further update is
            // scheduled.
            if (mTritonPlayer != null && currentState == PlayerState.PLAYING && !stopping && playlist != null && playlist.size() > 0) {
                int duration = mTritonPlayer.getDuration();
                // Percent is position divided by duration, times 100: 30000 ms of 120000 ms gives
                // 25. With a duration of 0 the float result is infinite or NaN, and the int cast
                // gives Integer.MAX_VALUE or 0.
                int progress = (int) ((float) mTritonPlayer.getPosition() / (float) duration * 100f);
                final Bundle bundle = new Bundle();
                // Buffer progress is always reported as 0, both in the event bundle and to the
                // listener.
                bundle.putInt("bufferedPercent", 0);
                bundle.putInt("progressPercent", progress);
                bundle.putInt("progressMs", mTritonPlayer.getPosition());
                bundle.putInt("durationMs", duration);
                fireAudioEvent(PlayerState.PROGRESS, bundle);
                if (onDemandServiceListener != null) {
                    onDemandServiceListener.setProgressPercent(progress);
                    onDemandServiceListener.setBufferPercent(0);
                }
                final Runnable updater = new Runnable() {
                    public void run() {
                        primarySeekBarProgressUpdater();
                    }
                };
                // Reschedules this method on the inherited handler one second later.
                handler.postDelayed(updater, 1000);

                // update infoManager
                if (infoManager != null && playlistIdx < playlist.size()) {
                    OnDemandItem item = playlist.get(playlistIdx);
                    // The item's id is the key, or its hqUrl when id is null.
                    infoManager.updateOnDemandInfo(item.id != null ? item.id : item.hqUrl, mTritonPlayer.getPosition(), mTritonPlayer.getDuration());
                }

            }
        } catch (Exception e) {
            // An exception before postDelayed also ends the loop, because nothing is rescheduled.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // ////////	 CLEAN
    // ////////////////////////////////////////////////////////////////////////////////////////

    public void clean() {
        Log.d(TAG, "clean ()");
        // Stops playback, releases the player, drops the listeners and locks, cancels the
        // notification, and then stops the service.
        stopStreaming();
        releasePlayer();
        cuePointListeners.clear();
        lock(false);
        if (notify != null)
            notify.cancel(12345678);
        if (onDemandService != null)
            onDemandService.stopSelf();

    }
}
