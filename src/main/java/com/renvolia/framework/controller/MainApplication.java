/*
 * Application base that picks one audio library for both players, binds the live and on-demand
 * services at startup and exposes their binders and controls through a static instance. Each
 * service connection stores its binder and hands it the current listener. The on-demand connection
 * also registers this object to receive playback positions, which are kept per key for
 * getOnDemandInfo. Every control checks for a binder first, so calls made before a service
 * connects, or after it disconnects, do nothing.
 */
package com.renvolia.framework.controller;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renvolia.framework.player.AudioService.AudioLibrary;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.OnDemandServiceBinder;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingService;
import com.renvolia.framework.player.StreamingServiceBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Legacy application base: picks the audio library, binds the live and on-demand services and
 * offers their controls and state to the rest of the app.
 */
public class MainApplication extends StreamingApplication implements OnDemandServiceBinder.InfoManager {

    /**
     * Set in onCreate, so getInstance() returns null before the application object is created.
     */
    private static MainApplication instance;

    public Class introActivityClass;
    /** Set by the intro screen once the framework is initialised; cleared when the app is left behind. */
    public boolean frameworkInitialised;
    public StreamingServiceBinder streamingServiceBinder;
    public OnDemandServiceBinder onDemandServiceBinder;
    /** Handed to each live and on-demand player that connects, to hear its states. */
    protected StreamingServiceBinder.StreamingServiceListener streamingServiceListener;
    protected OnDemandServiceBinder.OnDemandServiceListener onDemandServiceListener;

    /**
     * Holds the latest position and duration for each on-demand key, replaced on every update.
     */
    private final Map<String, OnDemandInfo> onDemandInfo = new HashMap<>();

    private final ServiceConnection streamingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of another type is ignored and the field stays null.
            if (service instanceof StreamingServiceBinder) {
                streamingServiceBinder = (StreamingServiceBinder) service;
                // The listener is copied when the service connects, so assigning
                // streamingServiceListener afterwards does not reach a binder that is already
                // connected.
                streamingServiceBinder.streamingServiceListener = streamingServiceListener;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the binder, so the controls below become no-ops until the service connects
            // again.
            streamingServiceBinder = null;
        }
    };

    private final ServiceConnection onDemandConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof OnDemandServiceBinder) {
                onDemandServiceBinder = (OnDemandServiceBinder) service;
                onDemandServiceBinder.infoManager = MainApplication.this;
                onDemandServiceBinder.onDemandServiceListener = onDemandServiceListener;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDemandServiceBinder = null;
        }
    };

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Matching ignores case, and anything other than exo or tri, null included, selects
        // NATIVE; for example "EXO" gives EXO.
        AudioLibrary library = "exo".equalsIgnoreCase(getPlayerType()) ? AudioLibrary.EXO
                : "tri".equalsIgnoreCase(getPlayerType()) ? AudioLibrary.TRI : AudioLibrary.NATIVE;
        // Both services get the same library, and it is set before the bind calls below.
        StreamingService.setAudioLibrary(library);
        OnDemandService.setAudioLibrary(library);
        introActivityClass = getIntroActivityClass();
        // BIND_AUTO_CREATE creates each service if needed; the binders arrive later in
        // onServiceConnected, not during onCreate.
        bindService(new Intent(this, getStreamingServiceClass()), streamingConnection, BIND_AUTO_CREATE);
        bindService(new Intent(this, getOnDemandServiceClass()), onDemandConnection, BIND_AUTO_CREATE);
    }

    /**
     * "exo", "tri" (Triton) or "native" (the platform MediaPlayer).
     */
    protected String getPlayerType() {
        return "native";
    }

    public Class getStreamingServiceClass() {
        return StreamingService.class;
    }

    public Class getOnDemandServiceClass() {
        return OnDemandService.class;
    }

    public Class getIntroActivityClass() {
        return null;
    }

    /** The episode notification's buttons, null for its default play/pause and stop. */
    public com.renvolia.framework.player.MediaButtonConfig getODMediaButtonConfig() {
        return null;
    }

    public boolean isPlaying() {
        return streamingServiceBinder != null && streamingServiceBinder.isPlaying();
    }

    /** Gives the live player what to play before it starts (the template: the current station). */
    public void prepareLiveStream(StreamingServiceBinder binder) {
    }

    public void startStreaming() {
        if (streamingServiceBinder != null) {
            streamingServiceBinder.startStreaming();
        }
    }

    public void stopStreaming() {
        if (streamingServiceBinder != null) {
            streamingServiceBinder.stopStreaming();
        }
    }

    public void stopOnDemand() {
        if (onDemandServiceBinder != null) {
            onDemandServiceBinder.stopStreaming();
        }
    }

    public boolean isOnDemandPlaying() {
        // Both checks need isPlaying() to be true, so a paused episode still counts as playing at
        // the binder. Here, playing and paused never hold together, and both are false when
        // stopped or unbound.
        return onDemandServiceBinder != null && onDemandServiceBinder.isPlaying() && !onDemandServiceBinder.isPaused();
    }

    public boolean isOnDemandPaused() {
        return onDemandServiceBinder != null && onDemandServiceBinder.isPlaying() && onDemandServiceBinder.isPaused();
    }

    public void pauseResumeOnDemand() {
        if (onDemandServiceBinder != null) {
            onDemandServiceBinder.pauseResumeStreaming();
        }
    }

    public void pauseOnDemand() {
        // Toggles only while actually playing, so unlike pauseResumeOnDemand it never resumes a
        // paused episode.
        if (isOnDemandPlaying()) {
            onDemandServiceBinder.pauseResumeStreaming();
        }
    }

    public OnDemandInfo getOnDemandInfo(String id) {
        return onDemandInfo.get(id);
    }

    @Override
    public void updateOnDemandInfo(String key, int positionMs, int durationMs) {
        // Each update creates a new object, so an OnDemandInfo returned earlier keeps its old
        // values.
        OnDemandInfo info = new OnDemandInfo();
        info.position = positionMs;
        info.duration = durationMs;
        onDemandInfo.put(key, info);
    }
}
