/*
 * Keeps one app-wide media session and a controller bound to it, and registers itself as the
 * session's callback. Transport commands, from system controls or from this class's own
 * play/pause/stop/skip methods sent through the controller, are routed to the application. The
 * application decides whether the on-demand player or the live stream should act. The application
 * is held weakly, so every handler does nothing once it is gone. Each public session method
 * returns early if the session is null.
 */
package com.renvolia.framework.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;
import androidx.media.VolumeProviderCompat;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.StreamingService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaSessionHandler extends MediaSessionCompat.Callback {

    /**
     * Created on the first getInstance call. Later calls ignore their argument, so the first
     * application passed in is kept for good.
     */
    private static MediaSessionHandler instance;

    /**
     * Gates only setActive and setInactive. Commands and metadata still pass through when it is
     * false.
     */
    public static boolean enabled = true;

    private List<MediaSessionCompat.Callback> callbacks = new ArrayList<>();

    private MediaControllerCompat mController;
    private MediaSessionCompat mSession;

    /**
     * Weak, so this static singleton does not keep the application alive.
     */
    private final WeakReference<MainApplication> contextWr;

    private MediaSessionHandler(@Nullable MainApplication application) {
        contextWr = new WeakReference<>(application);
        initMediaSessions(application);
    }

    public static MediaSessionHandler getInstance(@Nullable MainApplication application) {
        if (instance == null) {
            instance = new MediaSessionHandler(application);
        }
        return instance;
    }

    @Nullable
    private MainApplication getContext() {
        return contextWr.get();
    }

    private void initMediaSessions(@Nullable MainApplication application) {
        // The weak reference was filled just before this call, so getContext() returns the
        // application passed to the constructor.
        mSession = new MediaSessionCompat(getContext(), "simple player session");
        mSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Bundle extras = new Bundle();
        // Asks car media interfaces to keep space for the skip-next and skip-previous buttons even
        // when the playback state does not list those actions.
        extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true);
        extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true);
        mSession.setExtras(extras);
        mController = new MediaControllerCompat(getContext(), mSession.getSessionToken());
        // Commands sent through mController come back to this object's on* methods until
        // setMediaSessionCallback replaces it.
        mSession.setCallback(this);
        // A session activity is set only when the application names an intro activity to open.
        if (application != null && application.introActivityClass != null) {
            PendingIntent pi = PendingIntent.getActivity(application, 99, new Intent(application, application.introActivityClass), PendingIntent.FLAG_UPDATE_CURRENT);
            mSession.setSessionActivity(pi);
        }
    }

    //
    //
    //  E N A B L E   M E D I A   S E S S I O N
    //
    //

    public void setActive() {
        // Activates only when the session is not already active.
        if (mSession != null && enabled) {
            if (!mSession.isActive()) {
                mSession.setActive(true);
            }
        }
    }

    public void setInactive() {
        if (mSession != null && enabled) {
            mSession.setActive(false);
        }
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        if (mSession == null) {
            return;
        }
        Log.d("setPlaybackState : " + state.toString());
        mSession.setPlaybackState(state);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        if (mSession == null) {
            return;
        }
        mSession.setMetadata(metadata);
    }

    /**
     * Goes through the controller and the session, so the action arrives at onPlay rather than
     * calling the application directly.
     */
    public void play() {
        if (mController == null) {
            return;
        }
        mController.getTransportControls().play();
    }

    public void pause() {
        if (mController == null) {
            return;
        }
        mController.getTransportControls().pause();
    }

    public void stop() {
        if (mController == null) {
            return;
        }
        mController.getTransportControls().stop();
    }

    public void skipToPrevious() {
        if (mController == null) {
            return;
        }
        mController.getTransportControls().skipToPrevious();
    }

    public void skipToNext() {
        if (mController == null) {
            return;
        }
        mController.getTransportControls().skipToNext();
    }

    @Override
    public void onPlay() {
        super.onPlay();
        android.util.Log.d("MediaPlayerService", "onPlay");
        handlePlay(getContext());
    }

    /**
     * A paused on-demand item is resumed. Otherwise the live stream starts only when neither
     * player is playing. For example, if on-demand is playing, play does nothing.
     */
    private void handlePlay(MainApplication ctx) {
        if (ctx == null) {
            return;
        }
        if (ctx.isOnDemandPaused()) {
            ctx.pauseResumeOnDemand();
        } else if (!ctx.isOnDemandPlaying() && !ctx.isPlaying()) {
            ctx.startStreaming();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        android.util.Log.d("MediaPlayerService", "onPause");
        handleOnPause(getContext());
    }

    /**
     * On-demand playback is paused. The live stream is stopped rather than paused, and only when
     * it is playing with no on-demand item paused.
     */
    private void handleOnPause(MainApplication ctx) {
        if (ctx == null) {
            return;
        }
        if (ctx.isOnDemandPlaying()) {
            ctx.pauseOnDemand();
        } else if (!ctx.isOnDemandPaused() && ctx.isPlaying()) {
            ctx.stopStreaming();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        android.util.Log.d("MediaPlayerService", "onStop");
        handleOnStop(getContext());
    }

    /**
     * Stop follows the same rules as pause, so an on-demand item is only paused and can be resumed
     * later by onPlay.
     */
    private void handleOnStop(MainApplication ctx) {
        if (ctx == null) {
            return;
        }
        if (ctx.isOnDemandPlaying()) {
            ctx.pauseOnDemand();
        } else if (!ctx.isOnDemandPaused() && ctx.isPlaying()) {
            ctx.stopStreaming();
        }
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        handleSkipNext(getContext());
    }

    /**
     * A playing or paused on-demand item takes precedence. The live stream service handles skips
     * only when it is playing. Each missing binder or service ends the call quietly.
     */
    private void handleSkipNext(MainApplication ctx) {
        if (ctx == null) {
            return;
        }
        if (ctx.isOnDemandPlaying() || ctx.isOnDemandPaused()) {
            if (ctx.onDemandServiceBinder != null) {
                OnDemandService onDemandService = ctx.onDemandServiceBinder.getOnDemandService();
                if (onDemandService != null) {
                    onDemandService.processNextRequest();
                }
            }
        } else if (!ctx.isOnDemandPaused() && ctx.isPlaying()) {
            if (ctx.streamingServiceBinder != null) {
                StreamingService streamingService = ctx.streamingServiceBinder.getStreamingService();
                if (streamingService != null) {
                    streamingService.processNextRequest();
                }
            }
        }
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();
        handleSkipPrevious(getContext());
    }

    /**
     * Same routing as handleSkipNext, but sends a previous request.
     */
    private void handleSkipPrevious(MainApplication ctx) {
        if (ctx == null) {
            return;
        }
        if (ctx.isOnDemandPlaying() || ctx.isOnDemandPaused()) {
            if (ctx.onDemandServiceBinder != null) {
                OnDemandService onDemandService = ctx.onDemandServiceBinder.getOnDemandService();
                if (onDemandService != null) {
                    onDemandService.processPreviousRequest();
                }
            }
        } else if (!ctx.isOnDemandPaused() && ctx.isPlaying()) {
            if (ctx.streamingServiceBinder != null) {
                StreamingService streamingService = ctx.streamingServiceBinder.getStreamingService();
                if (streamingService != null) {
                    streamingService.processPreviousRequest();
                }
            }
        }
    }

    public void setQueue(ArrayList<MediaSessionCompat.QueueItem> queue) {
        if (mSession == null) {
            return;
        }
        mSession.setQueue(queue);
    }

    public MediaControllerCompat getController() {
        if (mSession == null) {
            return null;
        }
        return mSession.getController();
    }

    /**
     * Replaces this handler as the session callback, after which the on* methods here no longer
     * receive commands.
     */
    public void setMediaSessionCallback(MediaSessionCompat.Callback callback) {
        if (mSession == null) {
            return;
        }
        mSession.setCallback(callback);
    }

    public MediaSessionCompat.Token getSessionToken() {
        if (mSession == null) {
            return null;
        }
        return mSession.getSessionToken();
    }

    public void setPlaybackToRemote(VolumeProviderCompat volumeProviderCompat) {
        if (mSession == null) {
            return;
        }
        mSession.setPlaybackToRemote(volumeProviderCompat);
    }

    public void setPlaybackToLocal() {
        if (mSession == null) {
            return;
        }
        // Returns the session to local playback, with volume on the music stream.
        mSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
    }
}
