/*
 * Keeps the most recent lasting player state and fans every audio event out to the registered
 * listeners. The streaming binders fire their events into it through the application context.
 */
package com.renvolia.framework.player;

import com.renvolia.framework.CoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the legacy players: keeps the last player state and passes every audio event
 * on to the listeners added to it.
 */
public class StreamingApplication extends CoreApplication implements AudioEventListener {

    public enum PlayerState { BUFFERING, PLAYING, PAUSED, STOPPED, IDLE, ERROR, PROGRESS, NEXT, PREVIOUS, COMPLETE }

    /**
     * Listeners are kept in order of registration. Adding one that is already present does
     * nothing, so each listener is called once per event.
     */
    private final List<AudioEventListener> audioEventListeners = new ArrayList<>();

    private PlayerState playerState = PlayerState.IDLE;

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void addAudioEventListener(AudioEventListener listener) {
        if (!audioEventListeners.contains(listener)) {
            audioEventListeners.add(listener);
        }
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    @Override
    public void audioEventReceived(AudioEvent evt) {
        // Progress and station steps are passing events, not states the player stays in.
        if (evt.state != PlayerState.PROGRESS && evt.state != PlayerState.NEXT && evt.state != PlayerState.PREVIOUS) {
            playerState = evt.state;
        }
        // Iterates over a copy, so a listener may add or remove listeners, itself included, while
        // it handles the event without causing a ConcurrentModificationException.
        for (AudioEventListener listener : new ArrayList<>(audioEventListeners)) {
            listener.audioEventReceived(evt);
        }
    }
}
