/*
 * Builds a VideoView in code as the whole content, attaches standard playback controls anchored to
 * it, and starts playing the URL passed in the intent.
 */
package com.renvolia.apptemplate.controller.activity.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.renvolia.apptemplate.controller.activity.ATActivity;

/** Full-screen player for the video at the extra "video_url". */
public class ATVideoView extends ATActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController controller = new MediaController(this);
        // The control bar positions itself against the view it is anchored to.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        String url = getIntent().getStringExtra("video_url");
        // Without the extra the view stays empty and nothing plays.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
