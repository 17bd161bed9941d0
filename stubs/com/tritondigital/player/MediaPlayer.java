/*
 * Stand-in for the Triton Digital player SDK (com.tritondigital.player.MediaPlayer), which no
 * registry serves: the listener types and state callbacks that the Triton binders use.
 */
package com.tritondigital.player;

import android.os.Bundle;

public abstract class MediaPlayer {

    public static final int STATE_COMPLETED = 200;
    public static final int STATE_CONNECTING = 201;
    public static final int STATE_ERROR = 202;
    public static final int STATE_PLAYING = 203;
    public static final int STATE_STOPPED = 205;
    public static final int STATE_PAUSED = 206;

    public interface OnInfoListener {
        void onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnStateChangedListener {
        void onStateChanged(MediaPlayer mp, int state);
    }

    public interface OnMetaDataReceivedListener {
        void onMetaDataReceived(MediaPlayer mp, Bundle metadata);
    }

    public interface OnCuePointReceivedListener {
        void onCuePointReceived(MediaPlayer mp, Bundle cuePoint);
    }

    private int state = STATE_STOPPED;
    private OnStateChangedListener onStateChangedListener;

    /**
     * The listener is dropped, as are those of the metadata and cue point setters, so none of them
     * is ever called; the Triton SDK calls them.
     */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnMetaDataReceivedListener(OnMetaDataReceivedListener listener) {
    }

    public void setOnCuePointReceivedListener(OnCuePointReceivedListener listener) {
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public int getState() {
        return state;
    }

    protected void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(this, newState);
        }
    }
}
