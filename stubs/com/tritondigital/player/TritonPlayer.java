/*
 * Stand-in for the Triton Digital player SDK's TritonPlayer, which no registry serves: plays the
 * "stream_url" of its settings with the platform MediaPlayer and reports connecting, playing,
 * completed, paused and stopped states. No Triton advertising, cue points or metadata.
 */
package com.tritondigital.player;

import android.content.Context;
import android.os.Bundle;

public class TritonPlayer extends MediaPlayer {

    private final String url;
    private android.media.MediaPlayer player;
    private float volume = 1f;

    public TritonPlayer(Context context, Bundle settings) {
        // Context and every setting but stream_url go unused here, while the Triton SDK also reads
        // its station settings from this bundle.
        url = settings.getString("stream_url");
    }

    public void play() {
        if (player != null && getState() == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
            return;
        }
        release();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.setVolume(volume, volume);
            mp.start();
            setState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            setState(STATE_CONNECTING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (player != null && getState() == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            setState(STATE_STOPPED);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public int getDuration() {
        return player != null && getState() != STATE_CONNECTING ? player.getDuration() : 0;
    }

    public int getPosition() {
        return player != null && getState() != STATE_CONNECTING ? player.getCurrentPosition() : 0;
    }
}
