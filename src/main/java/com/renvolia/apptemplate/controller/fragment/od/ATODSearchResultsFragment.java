/*
 * Runs a search feed for the query argument and shows its items in the inherited on-demand list.
 * initODList installs an empty list and adapter and registers for download events. Then, only if
 * both a feature and arguments exist, it creates the feed, observes it and starts it. update swaps
 * in the feed's items on the UI thread, and onDestroyView detaches and stops the feed.
 */
package com.renvolia.apptemplate.controller.fragment.od;

import androidx.fragment.app.FragmentActivity;

import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.od.ATODSearchFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.framework.download.DownloadManager;

import java.util.ArrayList;
import java.util.Observable;

/**
 * The episodes a feature's search URL returns for the query in the arguments ("query").
 */
public class ATODSearchResultsFragment extends ATOnDemandFragment {

    private ATODSearchFeed searchFeed;

    @Override
    protected void initODList(final ATStartup.Station.Feature feature) {
        binding.recyclerOnDemand.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
        // Starts empty, so the list is valid before results arrive and stays valid when no search
        // runs.
        odItems = new ArrayList<>();
        initAdapter();
        DownloadManager.INSTANCE.addDownloadListener(this);
        // Without a feature or arguments, searchFeed stays null and the list stays empty. The
        // download listener above is registered either way.
        if (feature == null || getArguments() == null) return;
        searchFeed = ATODSearchFeed.newInstance(atApp, feature, getArguments().getString("query"));
        searchFeed.addObserver(this);
        searchFeed.startFeed();
    }

    @Override
    public void update(final Observable observable, final Object result) {
        final FragmentActivity activity = getActivity();
        // Only notices from this fragment's searchFeed are handled. Others, and any that arrive
        // once the fragment has no activity, are ignored.
        if (observable != searchFeed || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                // A result that is not an ATODSearchFeed, such as null, gives an empty list.
                // Otherwise the items are copied into a new list.
                odItems = result instanceof ATODSearchFeed ? new ArrayList<ATODItem>(((ATODSearchFeed) result).items) : new ArrayList<ATODItem>();
                handleEmptyList(odItems, null);
                updateItems(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // searchFeed is null when initODList returned early, so there is nothing to stop.
        if (searchFeed != null) {
            searchFeed.deleteObserver(this);
            searchFeed.stopFeed();
        }
        super.onDestroyView();
    }
}
