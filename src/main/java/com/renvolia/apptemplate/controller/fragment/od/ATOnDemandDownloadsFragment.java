/*
 * Lists downloaded on-demand items by reusing the on-demand screen from ATOnDemandFragment with
 * its app bar hidden. initODList copies the downloads from atApp into odItems, sets up a linear
 * list and its adapter, and registers this fragment with DownloadManager so that download events
 * reach updateItemStatus. Pull-to-refresh reloads the copy and redraws the list. A metadata update
 * for an item that is no longer downloaded removes that item from the list.
 */
package com.renvolia.apptemplate.controller.fragment.od;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.od.ATOnDemandDownloadsAdapter;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.download.DownloadManager;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ATOnDemandDownloadsFragment extends ATOnDemandFragment implements AIMDownloadEventListener {

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);

		if (rootView != null) {
			// Hidden only when the inflated layout has an app bar; a missing view is skipped.
			final View lytAppBar = rootView.findViewById(R.id.lytAppBar);
			if (lytAppBar != null) {
				lytAppBar.setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	@Override
	protected void initODList(final ATStartup.Station.Feature feature) {
		// Copies the list, so removing entries from odItems later leaves the collection returned
		// by atApp unchanged.
		final ArrayList downloads = new ArrayList<>(atApp.getOnDemandDownloads());
		binding.recyclerOnDemand.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));

		// Sets the empty state from the fresh copy before the adapter exists.
		handleEmptyList(downloads, null);

		odItems = downloads;

		initAdapter();

		// From here on, DownloadManager events are delivered to this fragment.
		DownloadManager.INSTANCE.addDownloadListener(this);
		adapter.showDownloaded(false);

		binding.sTROnDemand.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Takes a fresh copy on every pull, so items downloaded since the list was built
				// appear.
				final ArrayList downloads = new ArrayList<>(atApp.getOnDemandDownloads());
				odItems = downloads;
				handleEmptyList(downloads, null);

				odItems = downloads;

				updateItems(true);

				// Stops the refresh spinner once the items have been updated.
				binding.sTROnDemand.setRefreshing(false);
			}
		});
	}

	@Override
	protected void initAdapter() {
		// The adapter gets the odItems reference itself, so a removal in updateItemStatus changes
		// its rows before notifyDataSetChanged redraws them.
		adapter = new ATOnDemandDownloadsAdapter(getActivity(), odItems, atApp.getStyle(), atApp.getPrimaryColor(), atApp.getLanguageStrings());
		adapter.setListener(this);
		binding.recyclerOnDemand.setAdapter(adapter);

		animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
		binding.recyclerOnDemand.setItemAnimator(animator);
	}

	@Override
	protected void setNoDataText() {
		if (strings != null) {
			binding.txVwNoData.setText(strings.podcasts_no_downloads);
		}

		if (getContext() != null) {
			binding.imgVwNoData.setImageDrawable(getContext().getDrawable(R.drawable.aim_noentries_downloads));
		}
	}

	@Override
	protected void updateItemStatus(final ATODItem odItem, final AIMDownloadEvent downloadEvent) {
		super.updateItemStatus(odItem, downloadEvent);

		if (odItem != null && downloadEvent != null) {

			// Only a META_DATA_UPDATED event for an item that DownloadManager no longer reports as
			// downloaded, and that is still in the list, removes a row and redraws the whole list.
			if (downloadEvent.getEvent() == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) {
				if (!DownloadManager.INSTANCE.isContentDownloaded(odItem)) {
					if (odItems.indexOf(odItem) >= 0) {
						odItems.remove(odItem);
						adapter.notifyDataSetChanged();
					}
				}
			}

			// Rechecks the empty state after every non-null event, so removing the last item shows
			// the no-downloads message.
			handleEmptyList(odItems, null);
		}
	}
}
