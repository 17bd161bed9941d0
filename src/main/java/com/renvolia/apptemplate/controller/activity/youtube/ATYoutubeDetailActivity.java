/*
 * Resolves one video from three intent indices (feature, feed, item) through the startup manager
 * and ATYouTubeFeed, and shows its text. It then inserts the framework player ahead of the hidden
 * image view. The player calls back through PlayerViewListener: acquire hands over the controller
 * and starts initialisation, and success cues the chosen video by id. Bad indices close the
 * activity before any player is created.
 */
package com.renvolia.apptemplate.controller.activity.youtube;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.FragmentAtyoutubeDetailBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;
import com.renvolia.framework.youtube.AIMYouTubePlayerView;
import com.renvolia.framework.youtube.AIMYouTubePlayerViewKt;
import com.renvolia.framework.youtube.PlayerConfig;
import com.renvolia.framework.youtube.PlayerController;
import com.renvolia.framework.youtube.PlayerViewListener;

import java.util.ArrayList;

/**
 * Plays one video (start_idx of the feed at feed_idx of the feature at feature_idx) in the
 * framework's YouTube player, above its title, date and description.
 */
public class ATYoutubeDetailActivity extends ATActivity implements PlayerViewListener {

    private ATStartup.Station.Feature feature;
    private ATYouTubeItem item;
    /**
     * Set in acquire; onInitializationSuccess relies on acquire having run first.
     */
    private PlayerController controller;
    private AIMYouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentAtyoutubeDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_atyoutube_detail);

        // A missing extra gives -1, which is passed to getFeature as it is.
        feature = atApp.getStartUpManager().getFeature(getIntent().getIntExtra("feature_idx", -1));
        final ArrayList<ATStartup.Station.Feature.Feed> feeds = ATYouTubeFeed.getFeatureFeeds(feature);
        final int feedIdx = getIntent().getIntExtra("feed_idx", -1);
        // Items stay null when the feed index is missing (-1) or past the end, so the check below
        // covers a bad feed as well as a bad start index.
        final ArrayList<ATYouTubeItem> items = feeds != null && feedIdx >= 0 && feedIdx < feeds.size() ? ATYouTubeFeed.getItemsForFeatureFeed(feature, feeds.get(feedIdx)) : null;
        final int startIdx = getIntent().getIntExtra("start_idx", -1);
        // Any bad index ends the screen and returns before item and the player are set, so the
        // player callbacks never see a null item.
        if (items == null || startIdx < 0 || startIdx >= items.size()) {
            finish();
            return;
        }
        item = items.get(startIdx);
        binding.txtVwTitle.setText(item.title);
        binding.txtVwDate.setText(item.pubDate);
        binding.txtVwDescription.setText(item.description);

        // Sized below from the screen width: on a screen 1080 pixels wide the player is 1080 by
        // 607, because integer division drops the half pixel of 607.5.
        playerView = new AIMYouTubePlayerView(this);
        // The image view is hidden and its parent receives the player at index 0, so the player
        // comes first in that parent.
        binding.imgVwRss.setVisibility(android.view.View.GONE);
        // the player takes the screen's width and a 16:9 height
        final int width = getResources().getDisplayMetrics().widthPixels;
        ((android.view.ViewGroup) binding.imgVwRss.getParent()).addView(playerView, 0, new android.widget.LinearLayout.LayoutParams(width, width * 9 / 16));
        // An absent API key is passed as an empty string; passing this registers the activity for
        // the acquire and initialisation callbacks.
        playerView.initialiseView(getSupportFragmentManager(), new PlayerConfig(feature.apiKey != null ? feature.apiKey : "", AIMYouTubePlayerViewKt.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE, false), this);
    }

    @Override
    public void acquire(PlayerController controller) {
        // Kept so onInitializationSuccess can cue the video through it.
        this.controller = controller;
        controller.initialisePlayer();
    }

    @Override
    public void onInitializationSuccess(boolean wasRestored) {
        // Uses the item chosen in onCreate; wasRestored is not consulted.
        controller.cueVideo(item.id);
    }

    @Override
    public void onInitializationFailure(String name, Boolean userRecoverableError, Integer errorCode) {
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        return feature;
    }
}
