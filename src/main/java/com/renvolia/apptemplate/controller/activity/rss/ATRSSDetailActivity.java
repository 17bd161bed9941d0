/*
 * Shows one news article in full. onCreate inflates the detail layout into the activity layout,
 * resolves the feature, its feed list and the item from three intent extras, and closes at once if
 * any of them is out of range. showItem then fills the title, author, date, image and HTML body.
 * Subclasses can override getItems and showItem to change which list is read or how an item is
 * drawn.
 */
package com.renvolia.apptemplate.controller.activity.rss;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtrssDetailBinding;
import com.renvolia.apptemplate.databinding.FragmentAtrssDetailBinding;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one article in full: the item at start_idx of the feed at feed_idx of the feature at
 * feature_idx, in the order the news feed read them.
 */
public class ATRSSDetailActivity extends ATActivity {

    public static final String EXTRA_START_IDX = "start_idx";
    public static final String EXTRA_FEED_IDX = "feed_idx";
    public static final String EXTRA_FEATURE_IDX = "feature_idx";

    protected FragmentAtrssDetailBinding detailBinding;
    protected ATStartup.Station.Feature feature;
    protected ATODItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityAtrssDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_atrss_detail);
        // attachToRoot is true, so the detail layout becomes a child of the activity's root, and
        // that root must be a ViewGroup for the cast to hold.
        detailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_atrss_detail, (android.view.ViewGroup) binding.getRoot(), true);

        // A missing feature_idx becomes -1, and whatever getFeature returns for it is kept and
        // later returned by getFeature.
        feature = atApp.getStartUpManager().getFeature(getIntent().getIntExtra(EXTRA_FEATURE_IDX, -1));
        final List<? extends ATODItem> items = getItems(feature, getIntent().getIntExtra(EXTRA_FEED_IDX, -1));
        final int startIdx = getIntent().getIntExtra(EXTRA_START_IDX, -1);
        // Any gap ends the activity. For example, start_idx 5 with 5 items is past the last index
        // 4, so it finishes.
        if (items == null || startIdx < 0 || startIdx >= items.size()) {
            finish();
            // finish does not end onCreate, so the return keeps showItem from running.
            return;
        }
        item = items.get(startIdx);
        showItem(item);
    }

    protected List<? extends ATODItem> getItems(ATStartup.Station.Feature feature, int feedIdx) {
        final ArrayList<ATStartup.Station.Feature.Feed> feeds = ATRSSFeed.getFeatureFeeds(feature);
        // An unknown feature's feeds or a feed index outside 0..size-1 gives null, which onCreate
        // treats as nothing to show.
        if (feeds == null || feedIdx < 0 || feedIdx >= feeds.size()) return null;
        return ATRSSFeed.getItemsForFeatureFeed(feature, feeds.get(feedIdx));
    }

    protected void showItem(ATODItem item) {
        detailBinding.txtVwTitle.setText(item.title);
        detailBinding.txtVwAuthor.setText(item.author);
        detailBinding.txtVwDate.setText(item.pubDate);
        // The video view, play overlay and buffering spinner are always hidden, so an item is
        // shown as text and image only.
        detailBinding.videoView.setVisibility(View.GONE);
        detailBinding.lytPlayOverlay.setVisibility(View.GONE);
        detailBinding.prgBuffering.setVisibility(View.GONE);
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(item.imageUrl).load(detailBinding.imgVwRss);
        // Full content is preferred over the short description. Using the item link as base URL
        // makes relative links and images in the HTML resolve against the article's page.
        detailBinding.webVwDescription.loadDataWithBaseURL(item.link, item.content != null ? item.content : item.description, "text/html", "UTF-8", null);
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        // Returns the feature looked up in onCreate, which may be null if the lookup found
        // nothing.
        return feature;
    }
}
