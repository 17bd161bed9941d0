/*
 * Reuses the list, refresh and tap handling of ATRSSFragment for a YouTube feature, changing only
 * where the feed and its items come from. The parent's onCreateView calls both overrides after
 * resolving feature and feed, so they see the same indexes.
 */
package com.renvolia.apptemplate.controller.fragment.youtube;

import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.List;

/** The news list over one feed of a YouTube feature; taps reach the host's RSSFragmentListener. */
public class ATYoutubeFragment extends ATRSSFragment {

    public static ATYoutubeFragment newInstance(int feedIdx, int featureIdx, boolean display) {
        // Goes through the shared init so the indexes and display flag are set as in the parent.
        return init(new ATYoutubeFragment(), feedIdx, featureIdx, display);
    }

    @Override
    protected Feed getContentFeed() {
        return atApp.getStartUpManager().getYoutubeFeed(feed);
    }

    @Override
    protected List<? extends ATODItem> getItems() {
        final List<? extends ATODItem> items = ATYouTubeFeed.getItemsForFeatureFeed(feature, feed);
        // A null result becomes an empty list, as the parent's callers expect.
        return items != null ? items : new ArrayList<>();
    }
}
