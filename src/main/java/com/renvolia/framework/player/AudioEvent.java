/*
 * Immutable pair of a PlayerState and a Bundle. The Bundle is null when the binder fires a bare
 * state, and carries progress values with PROGRESS.
 */
package com.renvolia.framework.player;

import android.os.Bundle;

import com.renvolia.framework.player.StreamingApplication.PlayerState;

/**
 * A change of the legacy players' state, with the values that came with it (progress, metadata).
 */
public class AudioEvent {

    public final PlayerState state;
    public final Bundle extras;

    public AudioEvent(PlayerState state, Bundle extras) {
        this.state = state;
        this.extras = extras;
    }
}
