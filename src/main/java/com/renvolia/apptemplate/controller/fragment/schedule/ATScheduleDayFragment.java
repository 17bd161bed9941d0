/*
 * Shows one day's scheduled episodes in a list, or a no-data panel with an image and message when
 * the day has none. onCreateView reads the day's episodes from atApp, the app object shared
 * through ATFragment, and builds an episode adapter that reports taps back through
 * onEpisodeSelected. Each tap is passed on to the host activity with dayOfTheYear added. The host
 * can later call updateItems or updateShowProgress to refresh the list; both return quietly before
 * onCreateView and after onDestroyView, because the adapter is null then.
 */
package com.renvolia.apptemplate.controller.fragment.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.schedule.ATScheduleEpisodeAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtscheduleDayBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.schedule.ATScheduleFeed;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ATScheduleDayFragment extends ATFragment implements ATScheduleEpisodeAdapter.ScheduleDayListener {

    /**
     * Must be implemented by the host activity; onAttach throws ClassCastException when it is not.
     */
    public interface ScheduleDayFragmentListener {
        void onEpisodeSelected(ATScheduleItem.Episode episode, int dayOfTheYear, View transitionView);
    }
    /**
     * Day key passed to atApp.getScheduleEpisodesForDay, and handed back unchanged with every
     * selected episode.
     */
    private int dayOfTheYear;
    /**
     * Only the next onCreateView reads this, and it sets it back to true once the adapter is
     * built, so a false value affects a single view creation.
     */
    private boolean display = true; // passed to the adapter to control how the items are displayed
    private ScheduleDayFragmentListener listener;

    private ATScheduleEpisodeAdapter adapter;

    FragmentAtscheduleDayBinding binding;

    @Override
    public void onEpisodeSelected(ATScheduleItem.Episode episode, View transitionView) {
        try {
            listener = (ScheduleDayFragmentListener) getActivity();
            if (listener==null) return;
            listener.onEpisodeSelected(episode, dayOfTheYear, transitionView);
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement ScheduleDayFragmentListener");
        }
    }

    /**
     * Sets fields directly on the new instance rather than using an arguments bundle.
     */
    public static ATScheduleDayFragment newInstance(int dayOfTheYear, boolean display) {
        ATScheduleDayFragment fragment = new ATScheduleDayFragment();
        fragment.dayOfTheYear = dayOfTheYear;
        fragment.display = display;
        return fragment;
    }

    public ATScheduleDayFragment() {
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.txVwNoData.setTypeface(style.listErrorFontName);
        binding.txVwNoData.setTextSize(style.listErrorFontSize);
        binding.txVwNoData.setTextColor(ATViewUtils.parseColor(style.listErrorTextColor));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atschedule_day, container, false);
        // rootView is the field shared with ATFragment; it is assigned before super.onCreateView
        // runs and is the view returned at the end.
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // associate a list adapter with the list view
        binding.recyclerShows.setLayoutManager(new WrappedContentLinearLayoutManager( getActivity() ));

        // May be null or empty; both cases show the no-data panel below, and the list is still
        // passed to the adapter.
        ArrayList<ATScheduleItem.Episode> episodes = atApp.getScheduleEpisodesForDay(dayOfTheYear);

        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Without language strings the no-data text keeps the layout's own text.
        if (strings!=null) binding.txVwNoData.setText(strings.schedule_no_data);

        Context context = getContext();
        if (episodes == null || episodes.size() == 0) {
            // The error image is chosen when the schedule feed failed, the empty-schedule image
            // otherwise; without a context the image is left unchanged.
            if (context!=null) binding.imgVwNoData.setImageDrawable(context.getDrawable(ATScheduleFeed.failed ? R.drawable.aim_error_feed : R.drawable.aim_noentries_schedule));
            binding.lytNoData.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the list keeps its place in the layout while hidden.
            binding.recyclerShows.setVisibility(View.INVISIBLE);
        } else {
            binding.lytNoData.setVisibility(View.GONE);
            binding.recyclerShows.setVisibility(View.VISIBLE);
        }

        int res = atApp.getDefaultScheduleImageRes();
        // The adapter is created even for an empty day, so updateItems and updateShowProgress
        // still have an adapter to act on.
        adapter = new ATScheduleEpisodeAdapter(getActivity(), episodes, atApp.getStyle(), atApp.getDefaultScheduleImage(), res, atApp.getLanguageStrings(), atApp.getPrimaryColor(), display );
        adapter.setListener(this);
        // reset so the next list created is displayed
        display = true;
        binding.recyclerShows.setAdapter(adapter);
        binding.recyclerShows.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));

        return rootView;
    }

    public void updateItems(boolean force) {
        // The adapter test comes first and also protects the binding access, because onDestroyView
        // clears both together.
        if (adapter == null || binding.recyclerShows == null) return;
        // Sets a 500 ms add animation before the adapter changes its items, so new rows use the
        // slide-in animator set in onCreateView.
        binding.recyclerShows.getItemAnimator().setAddDuration(500);
        adapter.updateItems(force);
    }

    public void updateShowProgress(ATScheduleItem.Episode episode) {
        if (adapter == null) return;
        // A negative position means the episode is not in this day's list, so nothing is redrawn.
        int index = adapter.getPosition(episode);
        if (index<0) return;
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDestroyView() {
        // Removes the adapter's reference back to this fragment and clears the view references
        // before the base class tears down the view.
        if (adapter!=null) adapter.setListener(null);
        adapter = null;
        listener = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Checks the host type at attach time so a wrong host fails immediately, not on the
            // first tap.
            listener = (ScheduleDayFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ScheduleDayFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
