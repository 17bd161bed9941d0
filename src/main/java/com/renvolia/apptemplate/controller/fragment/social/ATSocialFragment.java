/*
 * Lists the station's social posts with pull to refresh, observing the startup manager's
 * socialFeed for reloads. onCreateView registers as observer and fills the adapter from getItems.
 * A refresh stops and restarts the feed, and the resulting notification is moved to the UI thread,
 * where the spinner stops and the adapter and empty-state layout are refreshed. The registration
 * is removed in onDestroyView, and taps reach the host through SocialFragmentListener, held
 * between onAttach and onDetach.
 */
package com.renvolia.apptemplate.controller.fragment.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.social.ATSocialAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtsocialBinding;
import com.renvolia.apptemplate.model.social.ATSocialFeed;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The station's social posts, refreshed when the social feed reloads. A tap goes to the host,
 * which must implement SocialFragmentListener.
 */
public class ATSocialFragment extends ATFragment implements Observer, ATSocialAdapter.SocialAdapterListener {

    /**
     * Implemented by the host activity; onAttach throws ClassCastException for any other context.
     */
    public interface SocialFragmentListener {
        void onSocialItemSelected(ATSocialItem item);
    }

    private FragmentAtsocialBinding binding;
    private ATSocialAdapter adapter;
    private ATSocialFeed socialFeed;
    private SocialFragmentListener listener;

    public static ATSocialFragment newInstance() {
        return new ATSocialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atsocial, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // The reference is captured once per view; observer registration, refresh and getItems all
        // act on this captured feed.
        socialFeed = atApp.getStartUpManager().socialFeed;
        if (socialFeed != null) socialFeed.addObserver(this);
        binding.recyclerSocial.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
        adapter = new ATSocialAdapter(getActivity(), getItems(), this);
        binding.recyclerSocial.setAdapter(adapter);
        // update stops the spinner once the restarted feed notifies; with no feed nothing would
        // notify, so the spinner is stopped at once.
        binding.sTRSocial.setOnRefreshListener(() -> {
            if (socialFeed != null) {
                socialFeed.stopFeed();
                socialFeed.startFeed();
            } else {
                binding.sTRSocial.setRefreshing(false);
            }
        });
        updateNoData();
        return rootView;
    }

    /**
     * Returns the feed's own list, not a copy, or a new empty list when there is no feed.
     */
    private List<ATSocialItem> getItems() {
        return socialFeed != null ? socialFeed.socialItems : new ArrayList<ATSocialItem>();
    }

    private void updateNoData() {
        binding.lytNoData.setVisibility(getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications that arrive without an activity are dropped; the posted work rechecks
        // binding because the view may be destroyed before it runs.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (binding == null) return;
            binding.sTRSocial.setRefreshing(false);
            adapter.setItems(getItems());
            updateNoData();
        });
    }

    @Override
    public void socialSelected(ATSocialItem item) {
        if (listener != null) listener.onSocialItemSelected(item);
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof SocialFragmentListener))
            throw new ClassCastException(context.toString() + " must implement SocialFragmentListener");
        listener = (SocialFragmentListener) context;
    }

    @Override
    public void onDestroyView() {
        if (socialFeed != null) socialFeed.deleteObserver(this);
        // Cleared after unregistering, so work already posted by update finds no binding and does
        // nothing.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
