/*
 * Shows the on-demand channels of one feature, chosen by an index kept in the arguments bundle.
 * onCreateView reads that index, looks up the feature through atApp, picks a grid or a list from
 * the feature's layout type, toggles the no-data layout and wires an adapter. The adapter's clicks
 * come back through channelSelected and go on, with the feature index, to the hosting context. The
 * listener is taken from the context in onAttach and again in onCreateView, and is dropped in
 * onDestroyView and onDetach.
 */
package com.renvolia.apptemplate.controller.fragment.od;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.od.ATOnDemandChannelAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtonDemandChannelBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.apptemplate.utils.WrappedStaggeredGridLayoutManager;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * A simple fragment subclass. Activities that contain this fragment
 * must implement the
 * {@link ATOnDemandChannelFragment.OnDemandChannelFragmentListener}
 * interface to handle interaction events. Use the
 * {@link ATOnDemandChannelFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class ATOnDemandChannelFragment extends ATFragment implements ATOnDemandChannelAdapter.OnDemandChannelListener {

	/**
	 * Implemented by the host context; it receives the chosen feed together with the index of the
	 * feature the feed belongs to.
	 */
	public interface OnDemandChannelFragmentListener {
		void channelSelected(ATStartup.Station.Feature.Feed feed, int featureIdx);
	}

	private OnDemandChannelFragmentListener listener;
	private FragmentAtonDemandChannelBinding binding;
	private ATOnDemandChannelAdapter adapter;
	private ATStartup.Station.Feature feature;

	public static final String EXTRA_FEATURE_IDX = "featureIdx";
	/**
	 * Stays -1 when the no-argument factory is used, so onCreateView then looks the feature up
	 * with -1.
	 */
	public int featureIdx = -1;

	public ATOnDemandChannelFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment ATOnDemandChannelFragment.
	 */
	public static ATOnDemandChannelFragment newInstance(final int featureIdx) {
		ATOnDemandChannelFragment fragment = new ATOnDemandChannelFragment();
		// Set on the field and kept in the arguments bundle so the index survives recreation.
		fragment.featureIdx = featureIdx;
		final Bundle args = new Bundle();
		args.putInt(EXTRA_FEATURE_IDX, featureIdx);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Sets no arguments bundle, so featureIdx keeps its default of -1.
	 */
	public static ATOnDemandChannelFragment newInstance() {
		return new ATOnDemandChannelFragment();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aton_demand_channel, container, false);
		rootView = binding.getRoot();
		super.onCreateView(inflater, container, savedInstanceState);
		// Reassigned here because onDestroyView clears the listener, and onAttach does not run
		// again when only the view is recreated.
		listener = (OnDemandChannelFragmentListener) getContext();

		final Bundle arguments = getArguments();
		if (arguments != null) {
			// The bundle value overrides the field set in newInstance; a missing key gives -1.
			featureIdx = arguments.getInt(EXTRA_FEATURE_IDX, -1);
		}

		feature = atApp.getFeature(featureIdx);

		final ATStartup.LayoutType layoutType;
		// With no feature found, THEME_ONE is used, which leads to the linear list below.
		if (feature == null) {
			layoutType = ATStartup.LayoutType.THEME_ONE;
		} else {
			layoutType = feature.layout;
		}

		// THEME_TWO or THEME_THREE gives a two-column vertical staggered grid; any other type,
		// including the THEME_ONE fallback, gives a single-column list.
		if (layoutType == ATStartup.LayoutType.THEME_TWO || layoutType == ATStartup.LayoutType.THEME_THREE) {
			binding.recyclerChannels.setLayoutManager(new WrappedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		} else {
			binding.recyclerChannels.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
		}

		final ArrayList<ATStartup.Station.Feature.Feed> channels = atApp.getODChannels(feature);

		final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
		if (strings != null) {
			binding.txVwNoData.setText(strings.podcasts_no_data);
		}

		// Null and empty lists both show the no-data layout, yet the adapter below is still built
		// with that same list.
		if (channels == null || channels.size() == 0) {
			binding.lytNoData.setVisibility(View.VISIBLE);
		} else {
			binding.lytNoData.setVisibility(View.GONE);
		}

		// The adapter receives the same resolved layoutType, so its items match the layout manager
		// chosen above.
		adapter = new ATOnDemandChannelAdapter(getActivity(), feature, channels, atApp.getStyle(), atApp.getPrimaryColor(), atApp.getLanguageStrings(), layoutType, atApp.getStyleType());
		adapter.setListener(this);
		binding.recyclerChannels.setAdapter(adapter);

		binding.recyclerChannels.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));

		return rootView;
	}

	/**
	 * Does nothing before the view exists or after onDestroyView has cleared the adapter;
	 * otherwise it lengthens item-add animations to 500 ms before the adapter refreshes.
	 */
	public void updateItems(final boolean update) {
		if (binding != null && binding.recyclerChannels != null && adapter != null) {
			binding.recyclerChannels.getItemAnimator().setAddDuration(500);
			adapter.updateItems(update);
		}
	}

	@Override
	public void applyStyles(final ATStyles.Style style) {
		binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
		binding.txVwNoData.setTypeface(style.listErrorFontName);
		binding.txVwNoData.setTextSize(style.listErrorFontSize);
		binding.txVwNoData.setTextColor(ATViewUtils.parseColor(style.listErrorTextColor));
	}

	// Navigate to OD Channel Page
	@Override
	public void channelSelected(final ATStartup.Station.Feature.Feed channel) {
		// Adds this fragment's featureIdx, which the adapter's callback does not carry.
		listener.channelSelected(channel, featureIdx);
	}

	@Override
	public void onDestroyView() {
		// Clears the adapter and unhooks it, so it can no longer call back into this fragment once
		// the view is gone.
		if (adapter != null) {
			adapter.clearDown();
			adapter.setListener(null);
		}
		listener = null;
		adapter = null;
		super.onDestroyView();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		try {
			listener = (OnDemandChannelFragmentListener) context;
		} catch (ClassCastException e) {
			// Rethrows with a message naming the context, so a host that lacks the interface fails
			// as soon as it attaches.
			throw new ClassCastException(context.toString()
					+ " must implement OnDemandChannelFragmentListener");
		}
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}
}
