/*
 * initialise stores the application context and service class, sets the receiver id and registers
 * for CastSession events. Started or resumed sessions run onConnected, ended or suspended ones run
 * onDisconnected, and the other session callbacks change nothing.
 */
package com.renvolia.framework.chromecast;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Follows the Cast sessions of the app: while one is connected, local playback stops, the cast
 * service plays on the receiver and observers are told (with true on connect, false on
 * disconnect).
 */
public class AimChromecast extends Observable implements SessionManagerListener<CastSession> {

    private static AimChromecast instance;

    /**
     * Static and package-private so AimCastOptionsProvider and AimCastRouteProvider read it
     * without the instance; it holds the default receiver until initialise runs.
     */
    static String receiverAppId = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

    private final List<AudioEventListener> audioEventListeners = new ArrayList<>();
    private Context context;
    private Class serviceClass;
    private CastSession session;
    private boolean connected = false;

    /**
     * Lazily created and synchronized, so concurrent first calls still get one instance.
     */
    public static synchronized AimChromecast getInstance() {
        if (instance == null) {
            instance = new AimChromecast();
        }
        return instance;
    }

    /**
     * A null appId means the default media receiver.
     */
    public void initialise(Context context, String appId, Class serviceClass) {
        // The application context keeps the singleton from holding an Activity for the life of the
        // process.
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
        // Assigned before getSharedInstance because AimCastOptionsProvider reads it when the
        // shared CastContext is first built.
        receiverAppId = appId != null ? appId : CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;
        try {
            CastContext.getSharedInstance(this.context).getSessionManager().addSessionManagerListener(this, CastSession.class);
        } catch (RuntimeException e) {
            Log.e("Chromecast unavailable: " + e.getMessage());
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public CastSession getSession() {
        return session;
    }

    public void addAudioEventListener(AudioEventListener listener) {
        if (!audioEventListeners.contains(listener)) {
            audioEventListeners.add(listener);
        }
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    void fireAudioEvent(PlayerState state) {
        AudioEvent evt = new AudioEvent(state, null);
        // Iterates a copy so a listener can remove itself during its callback.
        for (AudioEventListener listener : new ArrayList<>(audioEventListeners)) {
            listener.audioEventReceived(evt);
        }
    }

    private void onConnected(CastSession castSession) {
        session = castSession;
        connected = true;
        MainApplication app = MainApplication.getInstance();
        // Without a MainApplication instance local playback is left alone, but the rest of the
        // connect still runs.
        if (app != null) {
            app.stopStreaming();
            app.pauseOnDemand();
        }
        // A null serviceClass from initialise means no service is started here or stopped on
        // disconnect.
        if (context != null && serviceClass != null) {
            context.startService(new Intent(context, serviceClass));
        }
        // Observable notifies only after setChanged, so without it observers would hear nothing.
        setChanged();
        notifyObservers(true);
    }

    private void onDisconnected() {
        session = null;
        connected = false;
        if (context != null && serviceClass != null) {
            context.stopService(new Intent(context, serviceClass));
        }
        // Audio listeners hear STOPPED before observers are told false.
        fireAudioEvent(PlayerState.STOPPED);
        setChanged();
        notifyObservers(false);
    }

    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        onConnected(castSession);
    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        // A resume counts as a new connection, so local playback is stopped and the service
        // started again.
        onConnected(castSession);
    }

    @Override
    public void onSessionEnded(CastSession castSession, int error) {
        onDisconnected();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int reason) {
        // Suspension counts as a full disconnect, so suspend then resume stops and restarts the
        // service.
        onDisconnected();
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int error) {
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
    }

    @Override
    public void onSessionResuming(CastSession castSession, String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int error) {
    }
}
