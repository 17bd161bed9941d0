/*
 * Shows one schedule episode in detail, with image, title, date, description, a playback progress
 * bar and a play/pause button, and lists other episodes of the same series that have catch-up
 * audio. onCreateView fills the views from item, builds the filtered series list, and registers an
 * audio listener that redraws the progress bar on PROGRESS events and the button icon on state
 * changes; onDestroyView unregisters it. The play button and a tap on a list row both call the
 * host's toggleOnDemand with a playlist of this item followed by the filtered episodes. The host
 * activity must implement ScheduleDetailFragmentListener, which onAttach checks.
 */
package com.renvolia.apptemplate.controller.fragment.schedule;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.schedule.ATScheduleDetailEpisodeAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtscheduleDetailBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ATScheduleDetailFragment extends ATFragment implements ATScheduleDetailEpisodeAdapter.ScheduleDetailListener {

    /**
     * Implemented by the host activity; onTransitionFragmentVisible is called from onAttach only
     * for transition instances.
     */
    public interface ScheduleDetailFragmentListener {
        void onTransitionFragmentVisible();
        void toggleOnDemand(ATODItem selected, List<? extends ATODItem> filteredEpisodes);
    }

    /**
     * Episode being shown; when null, onCreateView skips filling the views, the list and the audio
     * listener.
     */
    private ATScheduleItem.Episode item;
    private ScheduleDetailFragmentListener listener;

    private ATScheduleDetailEpisodeAdapter adapter;

    private ATLanguages.Language.Strings strings;
    private String primaryColor;
    /**
     * When true, the hero image gets the shared transition name and the host is notified on
     * attach.
     */
    private boolean transitionFragment;
    /**
     * Set in onCreateView only when item is non-null, and reversed from the order atApp returned.
     */
    private ArrayList<ATScheduleItem.Episode> filteredEpisodes;

    private String[] daysOfWeek;

    private AudioEventListener audioEventListener;
    private FragmentAtscheduleDetailBinding binding;


    @Override
    public void onPlayEpisode(ATScheduleItem.Episode episode, View transitionView) {
        if (listener == null) return;
        listener.toggleOnDemand( episode, getPlaylist() );
    }

    /**
     * Copies the list so the adapter's list is not changed; e.g. item A with filtered [C, B] gives
     * [A, C, B]. Callers are set up only when item is non-null, so filteredEpisodes is assigned by
     * then.
     */
    private List<? extends ATODItem> getPlaylist() {
        ArrayList<ATScheduleItem.Episode> episodes = new ArrayList<>(filteredEpisodes);
        if (item!=null) episodes.add(0, item);
        return episodes;
    }

    /**
     * Fields are set directly, so transitionFragment is already known when onAttach runs.
     */
    public static ATScheduleDetailFragment newInstance(ATScheduleItem.Episode item, boolean transitionFragment) {
        ATScheduleDetailFragment fragment = new ATScheduleDetailFragment();
        fragment.item = item;
        fragment.transitionFragment = transitionFragment;
        return fragment;
    }

    public ATScheduleDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atschedule_detail, container, false);

        if (transitionFragment) binding.imgVwSchedule.setTransitionName( getString(R.string.transition_schedule_detail_image) );

        strings = atApp.getLanguageStrings();
        primaryColor = atApp.getPrimaryColor();

        if (item != null) {
            binding.progPanelHero.setBackgroundColor( ATViewUtils.parseColor(primaryColor) );
            // Posted because the bar's width is zero until layout, and the progress is computed
            // from that width.
            binding.progPanelHero.post(new Runnable() {
                @Override
                public void run() {
                    updatePlaybackProgress(item);
                }
            });

            // date line shown as "<date>, <time range>"
            String time = item.getTimeRange();
            String date = item.getDateString(strings) + ", ";

            binding.txtVwTitle.setText(item.title);
            binding.txtVwDate.setText( date + time );
            binding.txtVwDescription.setText(item.description);
            binding.txtVwLatestEpisodes.setText(strings.catchup_latest_episodes);

            int errorRes = atApp.getDefaultScheduleImageRes();
            String errorImageUrl = atApp.getDefaultScheduleImage();
            AimImageRequest.request(AimGlideImageRequest.class)
                    .setImageUrl(item.imageUrl)
                    .setErrorImageRes(errorRes)
                    .setErrorImageUrl(errorImageUrl)
                    .load(binding.imgVwSchedule);

            ArrayList<ATScheduleItem.Episode> seriesEpisodes = atApp.getScheduleEpisodesForSeries(item.seriesId);
            // Drops null episodes, those without catch-up audio and those Utils.safeStringCompare
            // matches to item.id.
            filteredEpisodes = getCatchupFilteredEpisodes(seriesEpisodes, item);

            if (Utils.isEmpty(filteredEpisodes)) {
                binding.txtVwLatestEpisodes.setVisibility( View.GONE );
                binding.recyclerShows.setVisibility( View.GONE );
            } else {
                // Reverses in place, e.g. [E1, E2, E3] becomes [E3, E2, E1]; the same reversed
                // list goes to the adapter and to getPlaylist.
                Collections.reverse(filteredEpisodes);

                // associate a list adapter with the list view
                adapter = new ATScheduleDetailEpisodeAdapter(getActivity(), filteredEpisodes, atApp.getStyle(), errorImageUrl, errorRes, atApp.getLanguageStrings(), atApp.getPrimaryColor(), true );
                adapter.setListener(this);
                WrappedContentLinearLayoutManager layout = new WrappedContentLinearLayoutManager(getActivity());
                binding.recyclerShows.setLayoutManager(layout);
                binding.recyclerShows.setAdapter(adapter);
                binding.recyclerShows.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
            }

            // setup fab
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.txtVwTitle.getLayoutParams();
            // Gives the title a 50dp right margin only while the play button is shown, converted
            // to pixels for this screen's density.
            params.rightMargin = Math.round( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, Utils.isEmpty(item.catchupAudioUrl) ? 0 : 50, getResources().getDisplayMetrics() ) );
            binding.txtVwTitle.setLayoutParams(params);
            if (Utils.isEmpty(item.catchupAudioUrl)) binding.fabPlayPause.hide();
            else binding.fabPlayPause.show();
            // Plays the shown item with the full playlist; the button is hidden when item has no
            // catch-up audio.
            binding.fabPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null) listener.toggleOnDemand( item, getPlaylist() );
                }
            });

            // Progress events only move the bar; the listed state changes only swap the play/pause
            // icon.
            audioEventListener = new AudioEventListener() {
                @Override
                public void audioEventReceived(AudioEvent event) {
                    if (event.state == StreamingApplication.PlayerState.PROGRESS) {
                        updatePlaybackProgress(item);
                    } else if (event.state == StreamingApplication.PlayerState.BUFFERING
                            || event.state == StreamingApplication.PlayerState.PLAYING
                            || event.state == StreamingApplication.PlayerState.STOPPED
                            || event.state == StreamingApplication.PlayerState.PAUSED
                            || event.state == StreamingApplication.PlayerState.IDLE
                            || event.state == StreamingApplication.PlayerState.ERROR) {
                        updatePlaybackState(item);
                    }
                }
            };
            // Removed again in onDestroyView, so events stop reaching this binding after the view
            // is gone.
            atApp.addAudioEventListener(audioEventListener);
        }
        // Sets the initial state now; with item null both calls return at once, and before layout
        // the bar width is zero, which the posted call above corrects.
        updatePlaybackProgress(item);
        updatePlaybackState(item);

        // rootView is set before super.onCreateView, whose result is what this method returns.
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void updatePlaybackState(ATScheduleItem.Episode episode) {
        // The pause icon appears only while isPlaying is true; paused and stopped episodes both
        // show play.
        if (episode==null) return;
        if (!episode.isPlaying && !episode.isPaused) binding.fabPlayPause.setImageResource(R.drawable.aim_icon_big_play);
        else binding.fabPlayPause.setImageResource(episode.isPlaying ? R.drawable.aim_icon_big_pause : R.drawable.aim_icon_big_play);
    }

    /**
     * playbackProgress is read as a percentage of the bar width; e.g. width 400 px and progress 25
     * gives a right edge of 100 px.
     */
    private void updatePlaybackProgress(ATScheduleItem.Episode episode) {
        if (episode==null) return;
        float maxWidth = binding.progPanelHero.getWidth();
        float right = (float)( (maxWidth) / 100f * episode.playbackProgress );
        // Redraws only when the edge actually moved, which avoids an invalidate on every identical
        // progress event.
        if (binding.progPanelHero.getRightRectangleBound() != right) {
            binding.progPanelHero.setRightRectangleBound(right);
            binding.progPanelHero.invalidate();
        }
    }

    private ArrayList<ATScheduleItem.Episode> getCatchupFilteredEpisodes(ArrayList<ATScheduleItem.Episode> episodes, ATScheduleItem.Episode item) {
        // Returns a new empty list, never null, for a null or empty series or a null item;
        // otherwise kept episodes stay in their input order.
        if (Utils.isEmpty(episodes) || item==null) return new ArrayList<>();
        ArrayList<ATScheduleItem.Episode> filtered = new ArrayList<>();
        for (ATScheduleItem.Episode episode : episodes) {
            if (episode==null || Utils.isEmpty(episode.catchupAudioUrl) || Utils.safeStringCompare(episode.id, item.id)) continue;
            filtered.add(episode);
        }
        return filtered;
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        if (binding!=null && style != null) {

            binding.lytDescriptionWrapper.setBackgroundColor( ATViewUtils.parseColor(style.rssDetailBackgroundColor) );
            binding.txtVwTitle.setTypeface(style.rssDetailTitleFontName);
            binding.txtVwTitle.setTextSize(style.rssDetailTitleFontSize);
            binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(style.rssDetailTitleTextColor));

            binding.txtVwDate.setTypeface(style.rssDateFontName);
            binding.txtVwDate.setTextSize(style.rssDateFontSize);
            binding.txtVwDate.setTextColor(ATViewUtils.parseColor(style.rssDateTextColor));

            binding.txtVwDescription.setTypeface(style.rssDetailBodyFontName);
            binding.txtVwDescription.setTextSize(style.rssDetailBodyFontSize);
            binding.txtVwDescription.setTextColor(ATViewUtils.parseColor(style.rssDetailBodyTextColor));

            binding.txtVwLatestEpisodes.setTypeface(style.rssDetailTitleFontName);
            binding.txtVwLatestEpisodes.setTextSize(style.rssDetailBodyFontSize);
            binding.txtVwLatestEpisodes.setTextColor(ATViewUtils.parseColor(style.rssDetailTitleTextColor));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter's resources and stops audio events from reaching the views of this
        // destroyed layout.
        if (adapter!=null) adapter.clearDown();
        if (atApp!=null) atApp.removeAudioEventListener(audioEventListener);
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ScheduleDetailFragmentListener) context;
            // transitionFragment is set by newInstance before attach, so the host learns here that
            // the transition target exists.
            if (listener!=null && transitionFragment) listener.onTransitionFragmentVisible();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ScheduleDetailFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so clicks or events arriving after detach do not reach the old host.
        listener = null;
        super.onDetach();
    }
}
