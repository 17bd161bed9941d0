/*
 * Shows the other apps for the current station in a three-column staggered grid and opens the one
 * the user picks. onCreateView fetches the apps from atApp by station index and passes them, with
 * the display flag, to an adapter that calls back appSelected. appSelected logs an analytics event
 * with the hosting activity's class and feature. It then launches the app if its package is
 * installed, or otherwise opens its store URL.
 */
package com.renvolia.apptemplate.controller.fragment.otherapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.adapter.otherapps.ATOtherAppsAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtotherAppsBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedStaggeredGridLayoutManager;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ATOtherAppsFragment extends ATFragment implements ATOtherAppsAdapter.OtherAppsAdapterListener {

	FragmentAtotherAppsBinding binding;
	private ATOtherAppsAdapter adapter;

	// passed on to the adapter
	private boolean display;

	public ATOtherAppsFragment() {

	}

	/**
	 * display is kept only in the field, not in an arguments bundle, so an instance made by the
	 * empty constructor has it false.
	 */
	public static ATOtherAppsFragment newInstance(final boolean display) {
		final ATOtherAppsFragment fragment = new ATOtherAppsFragment();
		fragment.display = display;
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
							 final Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atother_apps, container, false);
		rootView = binding.getRoot();

		super.onCreateView(inflater, container, savedInstanceState);

		// Three columns in a vertical staggered grid.
		binding.recyclerOtherApps.setLayoutManager(new WrappedStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

		// The list is fetched once, for the station that is current when the view is created; the
		// fragment itself handles item clicks.
		adapter = new ATOtherAppsAdapter(getActivity(), atApp.getOtherApps(atApp.getCurrentStationIdx()), atApp.getStyle(), atApp.getLanguageStrings(), atApp.getPrimaryColor(), this, display);
		binding.recyclerOtherApps.setAdapter(adapter);

		binding.recyclerOtherApps.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));

		return rootView;
	}

	@Override
	public void applyStyles(final ATStyles.Style style) {
		binding.recyclerOtherApps.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
	}

	@Override
	public void appSelected(final ATStartup.Station.Feature.App app) {
		// A null app is ignored, with no analytics event sent and nothing launched.
		if (app == null) return;

		ATStartup.Station.Feature feature = null;
		Class pageClass = null;
		// The host must be an ATActivity for this cast; with no activity attached, the event is
		// sent with a null page and a null feature.
		final ATActivity activity = (ATActivity)getActivity();
		if (activity != null) {
			pageClass = activity.getClass();
			feature = activity.getFeature();
		}

		// Create and send an appropriate event to analytics
		atApp.sendAnalyticEvent(
				new ATAnalytics.Event.Builder()
						.setEventType(ATAnalytics.EventType.OTHER_APP_ITEM_SELECTED)
						.setPage(pageClass)
						.setFeature(feature)
						.putValue(ATAnalytics.PlaceHolderType.OTHER_APP_TITLE, app.title)
						.build());

		// check if other app already exists on device, if so open the app, or take us to the appropriate app store
		if (ATUtils.isPackageInstalled(app.androidPackageId, getActivity())) {
			// Opens the installed app through the package manager's launch intent for its package
			// id.
			startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(app.androidPackageId));
		} else {
			// Otherwise, a VIEW intent on the app's store URL lets the system choose what opens
			// it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.googlePlayUrl)));
		}
	}

	/**
	 * Same guard as in the on-demand channel list: nothing happens until the view and adapter
	 * exist, then item-add animations are set to 500 ms before the adapter refreshes.
	 */
	public void showList() {
		if (binding != null && binding.recyclerOtherApps != null && adapter != null) {
			binding.recyclerOtherApps.getItemAnimator().setAddDuration(500);
			adapter.updateItems();
		}
	}
}
