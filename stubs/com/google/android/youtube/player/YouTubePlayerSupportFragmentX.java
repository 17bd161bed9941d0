// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX (the AndroidX port
// of the YouTube Android Player API's fragment, not served by any registry). No YouTube service is
// reached: initialize hands back a player that keeps the cued video and tells its listeners as the
// real one does (loading, then loaded with the video id).
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    private final StandInPlayer player = new StandInPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Only a null or empty key fails here, while the real fragment checks the key with the
        // YouTube service.
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, player, false);
        }
    }

    private static class StandInPlayer implements YouTubePlayer {
        String videoId;
        private PlayerStateChangeListener stateListener;

        @Override public void addFullscreenControlFlag(int flag) {}
        @Override public void setManageAudioFocus(boolean manage) {}
        @Override public void setPlayerStateChangeListener(PlayerStateChangeListener listener) { stateListener = listener; }
        @Override public void setPlaybackEventListener(PlaybackEventListener listener) {}
        @Override public void setOnFullscreenListener(OnFullscreenListener listener) {}
        @Override public void setFullscreen(boolean fullscreen) {}

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override public void release() { videoId = null; }
    }
}
