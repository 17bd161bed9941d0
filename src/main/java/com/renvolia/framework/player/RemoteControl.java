/*
 * Publishes a legacy player's title, subtitle, artwork and state to the application's media
 * session, and maps the player's own states to session states. Both methods do nothing unless the
 * context is the MainApplication, because the session handler is obtained from it.
 * StreamingServiceBinder.refreshRemoteControls calls setMetadata and then setState after each
 * reported change.
 */
package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.MediaSessionHandler;

/**
 * Shows the legacy players' item and state on the application's media session (lock screen,
 * headsets, cars).
 */
final class RemoteControl {

    /**
     * The same transport actions are advertised in every state, so lock screen and headset buttons
     * stay on offer whether the player is playing, paused or stopped.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    private RemoteControl() {
    }

    static void setMetadata(Context context, String title, String text, Bitmap art) {
        if (context instanceof MainApplication) {
            MediaSessionHandler.getInstance((MainApplication) context).setMetadata(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, text)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
                    .build());
        }
    }

    static void setState(Context context, PlayerState state, long positionMs) {
        if (!(context instanceof MainApplication)) {
            return;
        }
        int sessionState;
        // Only four player states have a direct session equivalent. IDLE, STOPPED, PROGRESS, NEXT,
        // PREVIOUS and COMPLETE all fall through to STATE_STOPPED, which also deactivates the
        // session below.
        switch (state) {
            case PLAYING: sessionState = PlaybackStateCompat.STATE_PLAYING; break;
            case PAUSED: sessionState = PlaybackStateCompat.STATE_PAUSED; break;
            case BUFFERING: sessionState = PlaybackStateCompat.STATE_BUFFERING; break;
            case ERROR: sessionState = PlaybackStateCompat.STATE_ERROR; break;
            default: sessionState = PlaybackStateCompat.STATE_STOPPED;
        }
        MediaSessionHandler session = MediaSessionHandler.getInstance((MainApplication) context);
        // The playback speed is 1 only while playing and 0 otherwise, so a session client that
        // extrapolates from positionMs does not advance the position while paused, buffering or in
        // error.
        session.setPlaybackState(new PlaybackStateCompat.Builder().setActions(ACTIONS)
                .setState(sessionState, positionMs, sessionState == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f).build());
        // A stopped session is made inactive. Every other state, buffering and error included,
        // keeps it active so media buttons still reach the app.
        if (sessionState == PlaybackStateCompat.STATE_STOPPED) {
            session.setInactive();
        } else {
            session.setActive();
        }
    }
}
