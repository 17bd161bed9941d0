/*
 * Shows the items of one feed of one feature in a pull-to-refresh list and keeps them current by
 * observing the content feed. newInstance, or a subclass's factory, stores the feed and feature
 * indexes through init, and onCreateView resolves them against the startup manager, registers as
 * observer and builds the adapter from getItems. Each feed notification is moved to the UI thread,
 * where the spinner stops and the adapter and empty-state layout are refreshed. Subclasses change
 * the source by overriding getContentFeed and getItems. The observer registration lasts from
 * onCreateView to onDestroyView.
 */
package com.renvolia.apptemplate.controller.fragment.rss;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.rss.ATRSSAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtrssBinding;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * List of one feed of a news feature, refreshed when the feed reloads (pull to refresh restarts
 * it). A tap goes to the host, which must implement RSSFragmentListener.
 */
public class ATRSSFragment extends ATFragment implements Observer, ATRSSAdapter.RSSAdapterListener {

    /**
     * Implemented by the host activity; onAttach rejects any context that does not implement it.
     */
    public interface RSSFragmentListener {
        void onRSSItemSelected(ATRSSItem item, View view, ATStartup.Station.Feature.Feed feed, ATStartup.Station.Feature feature);
    }

    protected FragmentAtrssBinding binding;
    protected ATRSSAdapter adapter;
    protected ATStartup.Station.Feature feature;
    protected ATStartup.Station.Feature.Feed feed;
    protected Feed contentFeed;
    /**
     * Indexes read in onCreateView: featureIdx into the startup manager's features, feedIdx into
     * that feature's feeds list.
     */
    protected int feedIdx, featureIdx;
    protected boolean display;
    private RSSFragmentListener listener;

    public static ATRSSFragment newInstance(int feedIdx, int featureIdx, boolean display) {
        return init(new ATRSSFragment(), feedIdx, featureIdx, display);
    }

    /**
     * Generic so a subclass factory gets its own type back while sharing the field setup;
     * ATYoutubeFragment passes a new instance and receives it as an ATYoutubeFragment.
     */
    protected static <T extends ATRSSFragment> T init(T fragment, int feedIdx, int featureIdx, boolean display) {
        fragment.feedIdx = feedIdx;
        fragment.featureIdx = featureIdx;
        fragment.display = display;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atrss, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        feature = atApp.getStartUpManager().getFeature(featureIdx);
        // The bounds check leaves feed null when the feature is missing, has no feeds, or feedIdx
        // is out of range; for a feature with 3 feeds, feedIdx 3 leaves it null. getContentFeed
        // and getItems still run with that null feed.
        if (feature != null && feature.feeds != null && feedIdx >= 0 && feedIdx < feature.feeds.size())
            feed = feature.feeds.get(feedIdx);
        contentFeed = getContentFeed();
        // Registered here and removed in onDestroyView, so each created view holds one
        // registration.
        if (contentFeed != null) contentFeed.addObserver(this);

        binding.recyclerRSS.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
        adapter = new ATRSSAdapter(getActivity(), getItems(), style, this, display);
        binding.recyclerRSS.setAdapter(adapter);
        // Pull to refresh restarts the feed, and update stops the spinner when the feed notifies.
        // Without a feed nothing would ever notify, so the spinner is stopped at once.
        binding.sTRRSS.setOnRefreshListener(() -> {
            if (contentFeed != null) {
                contentFeed.stopFeed();
                contentFeed.startFeed();
            } else {
                binding.sTRRSS.setRefreshing(false);
            }
        });
        updateNoData();
        return rootView;
    }

    protected Feed getContentFeed() {
        return atApp.getStartUpManager().getRSSFeed(feed);
    }

    /**
     * Never returns null: a null lookup result becomes an empty list, so the adapter and
     * updateNoData always get a list.
     */
    protected List<? extends ATODItem> getItems() {
        final List<? extends ATODItem> items = ATRSSFeed.getItemsForFeatureFeed(feature, feed);
        return items != null ? items : new ArrayList<>();
    }

    private void updateNoData() {
        final List<? extends ATODItem> items = getItems();
        binding.lytNoData.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The callback can arrive while the fragment has no activity; it is then dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The posted work can run after onDestroyView has cleared binding, so it checks again
            // on the UI thread.
            if (binding == null) return;
            binding.sTRRSS.setRefreshing(false);
            adapter.setItems(getItems());
            updateNoData();
        });
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void showList() {
        if (adapter != null) adapter.updateItems();
    }

    @Override
    public void itemSelected(ATODItem item, View view) {
        // The item is cast to ATRSSItem and passed with the fragment's feed and feature, either of
        // which may be null when the indexes did not resolve.
        if (listener != null) listener.onRSSItemSelected((ATRSSItem) item, view, feed, feature);
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof RSSFragmentListener))
            throw new ClassCastException(context.toString() + " must implement RSSFragmentListener");
        listener = (RSSFragmentListener) context;
    }

    @Override
    public void onDestroyView() {
        if (contentFeed != null) contentFeed.deleteObserver(this);
        // Cleared so work already posted by update finds no binding and does nothing once the view
        // is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
