/*
 * Shows a now-playing hero for the second home layout: area name, a line of now-playing text,
 * artwork, a like button and a play button that swaps with an animated equalizer. refresh picks
 * the text, art and buttons from the HeroState: track, on-demand, show or a default. Player
 * changes arrive through an AudioEventListener registered in onCreateView and removed in
 * onDestroy. Events are posted to the UI thread and passed to onNewPlayerStateReceived, which
 * shows either the equalizer or the play icon. setHeroImages skips reloading art when the URL has
 * not changed.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.hometwo.nowplaying;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroHome2NowPlayingBinding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;

public class ATHeroHomeTwoNowPlayingFragment extends ATHeroFragment {

    /**
     * State and slide are assigned directly on the instance; refresh later reads the inherited
     * heroState set here.
     */
    public static ATHeroHomeTwoNowPlayingFragment getInstance(final HeroState state, final ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroHomeTwoNowPlayingFragment atHomeTwoNowPlayingFragment = new ATHeroHomeTwoNowPlayingFragment();
        atHomeTwoNowPlayingFragment.heroState = state;
        atHomeTwoNowPlayingFragment.slide = slide;
        return atHomeTwoNowPlayingFragment;
    }

    FragmentAtheroHome2NowPlayingBinding binding;

    /**
     * Last URL passed to setHeroImages, kept so an unchanged URL is not reloaded; it may be null.
     */
    private String currentHeroImageUrl;

    /**
     * Set in onCreateView and reused by refresh to retint the like icon after its image resource
     * changes.
     */
    private int heroIconColor;

    /**
     * Dereferences binding, so it may only run after onCreateView has inflated the layout.
     */
    @Override
    public void applyStyles(final ATStyles.Style style) {

        // textview
        binding.txtVwNowPlaying.setTextColor(ATViewUtils.parseColor(style.sectionHeaderTextColor));
        binding.txtVwNowPlaying.setTextSize(style.sectionHeaderFontSize);
        binding.txtVwNowPlaying.setTypeface(style.sectionHeaderFontName);
        binding.txtVwAreaName.setTextColor(ATViewUtils.parseColor(style.homeCarouselOnAirTextColor));

        // colors based on the style
        final int primaryColor = ATViewUtils.parseColor(atApp.getPrimaryColor());

        final ATStyles.StyleType styleType = atApp.getStyleType();
        // LIGHT gives white; DARK or any other type gives black for the play and equalizer
        // backgrounds.
        int playAndEqualizerBackColor = styleType == ATStyles.StyleType.LIGHT ? Color.WHITE : Color.BLACK;

        // play drawables
        final AnimationDrawable animation = (AnimationDrawable) ATViewUtils.colorDrawable(playAndEqualizerBackColor, binding.imgVwEqualizerNowPlaying.getDrawable());
        // Loops the equalizer frames instead of stopping after one pass.
        animation.setOneShot(false);
        animation.start(); // starts the equalizer
        binding.lytAreaDot.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.lytAreaDot.getBackground()));
        binding.imgVwPlayNowPlayingBG.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.imgVwPlayNowPlayingBG.getBackground()));

        // Only DARK selects the dark play icon; every other style type uses the regular one.
        final int playIconRes = styleType == ATStyles.StyleType.DARK ? R.drawable.aim_button_playlarge_playicon_dark : R.drawable.aim_button_playlarge_playicon;
        binding.imgVwPlayNowPlaying.setImageResource(playIconRes);
        binding.lytPlayButtonNowPlaying.setBackground(ATViewUtils.colorDrawable(playAndEqualizerBackColor, binding.lytPlayButtonNowPlaying.getBackground()));

        binding.lytPlayButtonNowPlaying.setOnClickListener(playButtonClickListener);

        // get the initial playback state
        onNewPlayerStateReceived(ATApplication.getInstance().getPlayerState(), atApp != null ? atApp.isOnDemandStopped() : false);
    }

    private View.OnClickListener playButtonClickListener = new View.OnClickListener () {
        public void onClick(View view) {
            // Refetches the application singleton into the inherited field before deciding what to
            // do.
            atApp = ATApplication.getInstance();
            // On-demand playback toggles pause and resume; live playback, or none yet, switches
            // between stop and start on the current station.
            if (atApp.currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND) {
                atApp.pauseResumeOnDemand();
            } else {
                if(atApp.isPlaying()) {
                    atApp.stopStreaming();
                } else {
                    atApp.startLivePlayback(atApp.getCurrentStation());
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_home2_now_playing, container, false);
        final View root = binding.getRoot();

        // Styles are applied with the current station's style before the audio listener is
        // registered.
        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));

        // Registered here and removed in onDestroy; events are ignored once the fragment has no
        // activity.
        ATApplication.getInstance().addAudioEventListener(audioEventListener);

        // INVISIBLE rather than GONE keeps the button's space in the layout when rating is off.
        binding.imgBtLike.setVisibility(!atApp.isTrackRatingEnable() ? View.INVISIBLE : View.VISIBLE);
        binding.imgBtLike.setOnClickListener(new View.OnClickListener () {
            public void onClick(View view) {
                // The listener handles the like action first, so the liked state read afterwards
                // reflects it.
                if (listener != null) {
                    listener.heroLike();
                }
                ATTracksFeed atTracksFeed = atApp.getTracksFeed();
                if (atTracksFeed != null) {
                    binding.imgBtLike.setImageResource(atTracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);
                }
            }
        });

        // White unless the slide supplies a non-empty colour, which is parsed and used instead.
        heroIconColor = Color.WHITE;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor)) {
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);
        }
        binding.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));

        // Uses the heroState set by the factory.
        refresh(heroState);

        return root;
    }

    @Override
    public void refresh(HeroState state) {
        if (atApp == null) return;

        final String areaDesc = atApp.getCurrentAppAreaName();
        // INVISIBLE when there is no area name keeps the row's space.
        binding.lytArea.setVisibility(areaDesc != null ? View.VISIBLE : View.INVISIBLE);
        binding.txtVwAreaName.setText(areaDesc);

        // set the arts & text
        if (state == HeroState.STATE_ONE || state == HeroState.STATE_TWO) {

            // The like button appears only when the FAVOURITES feature is configured.
            binding.imgBtLike.setVisibility(atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null ? View.VISIBLE : View.INVISIBLE);

            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            final String nowPlayingTrack = atApp.getNowPlayingTrackTitle();
            final String nowPlayingArtist = atApp.getNowPlayingTrackArtist();
            // For example artist "A" and title "B" give the line "A - B".
            final String artistAndTrackTitle = nowPlayingArtist + " - " + nowPlayingTrack;
            binding.txtVwNowPlaying.setText(artistAndTrackTitle);

            // Falls back to the default tracks image when the track image URL is not valid.
            setHeroImages(atApp.getNowPlayingTrackImage(), false, atApp.getDefaultTracksImage(), atApp.getDefaultTracksImageRes(), binding.imgVwArt);
            ATTracksFeed atTracksFeed = atApp.getTracksFeed();
            if (atTracksFeed != null) {
                // The resource is set first and then retinted, because the tint is applied to the
                // drawable currently on the button.
                binding.imgBtLike.setImageResource(atTracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);
                binding.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));
            }
            // More-info is hidden and its listener removed so a stale handler cannot fire.
            binding.imgBtnMoreInfo.setVisibility(View.GONE);
            binding.imgBtnMoreInfo.setOnClickListener(null);

        } else if(state == HeroState.STATE_FIVE || state == HeroState.STATE_SIX) {

            binding.imgBtLike.setVisibility(View.GONE);

            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            final String nowPlaying = atApp.getCurrentOdTitle();
            binding.txtVwNowPlaying.setText(nowPlaying);

            // Art changes only when the current on-demand item is an ATODItem; otherwise the
            // previous art stays.
            if (atApp.currentOnDemand instanceof ATODItem) {
                ATODItem currOd = (ATODItem) atApp.currentOnDemand;
                final String odArt = atApp.getODImage(currOd);
                String defaultImageUrl = atApp.getDefaultImageForFeed(currOd.feed);
                final int defaultImageRes = atApp.getDefaultODImageRes(currOd);
                if(currOd != null){
                    setHeroImages(odArt, true, defaultImageUrl, defaultImageRes, binding.imgVwArt);
                }
            }

            binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
            // onDemandClickListener is inherited and opens whatever the superclass wires to it.
            binding.imgBtnMoreInfo.setOnClickListener(onDemandClickListener);

        } else if (state == HeroState.STATE_THREE) {

            binding.imgBtLike.setVisibility(View.GONE);

            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            final String nowPlaying = atApp.getCurrentShowTitle();
            binding.txtVwNowPlaying.setText(nowPlaying);

            // Uses the square show image, falling back to the home-two now-playing default image
            // and resource.
            setHeroImages(atApp.getSquareShowImageUrl(), false, atApp.getDefaultHeroImage(ATStartup.HeroType.HOME_TWO_NOW_PLAYING), atApp.getDefaultHeroImageRes(ATStartup.HeroType.HOME_TWO_NOW_PLAYING), binding.imgVwArt);

            binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
            binding.imgBtnMoreInfo.setOnClickListener(scheduleEpisodeClickListener);

        } else {

            binding.imgBtLike.setVisibility(View.GONE);

            binding.txtVwNowPlaying.setVisibility(View.GONE);

            // A null URL loads the default art and stores null, so the next real URL is not
            // treated as the same.
            setHeroImages(null, false, atApp.getDefaultHeroImage(ATStartup.HeroType.HOME_TWO_NOW_PLAYING), atApp.getDefaultHeroImageRes(ATStartup.HeroType.HOME_TWO_NOW_PLAYING), binding.imgVwArt);

            binding.imgBtnMoreInfo.setVisibility(View.GONE);
            binding.imgBtnMoreInfo.setOnClickListener(null);

        }
    }

    /**
     * Art is reloaded unless both URLs are non-null and equal. An invalid URL loads the default
     * image URL instead. For example, loading "x" then "x" again skips the second load, while "x"
     * then null loads the default.
     */
    private void setHeroImages(String url, boolean isOnDemand, String defaultImage, int defaultImageRes, ImageView imageView) {
        boolean same = false;
        if (url != null && currentHeroImageUrl != null && currentHeroImageUrl.equals(url)) {
            same = true;
        }

        if (!same) {
            if (ATUtils.isValidPicassoUrl(url)) {
                setImage(url, defaultImage, defaultImageRes, false, imageView, false, 1f);
            } else {
                setImage(defaultImage, defaultImage, defaultImageRes, false, imageView, false, 1f);
            }
        }

        // Stored whether or not a load happened, so the next call compares against this URL.
        currentHeroImageUrl = url;
    }

    private void onNewPlayerStateReceived(final StreamingApplication.PlayerState newState, final boolean isStopped) {

        // Continues only when on-demand playback is stopped or the current on-demand item is an
        // ATODItem; otherwise the views keep their state.
        if (!isStopped && !(atApp != null && atApp.currentOnDemand instanceof ATODItem)) return;

        // BUFFERING and PLAYING show the equalizer; STOPPED, PAUSED, IDLE and ERROR show the play
        // icon; any other state leaves both views as they are.
        if (newState == StreamingApplication.PlayerState.BUFFERING || newState == StreamingApplication.PlayerState.PLAYING) { // show equalizer

            binding.imgVwEqualizerNowPlaying.setVisibility(View.VISIBLE);
            binding.imgVwPlayNowPlaying.setVisibility(View.GONE);

        } else if (newState == StreamingApplication.PlayerState.STOPPED || newState == StreamingApplication.PlayerState.PAUSED || newState == StreamingApplication.PlayerState.IDLE || newState == StreamingApplication.PlayerState.ERROR) { // show play button

            binding.imgVwEqualizerNowPlaying.setVisibility(View.GONE);
            binding.imgVwPlayNowPlaying.setVisibility(View.VISIBLE);

        }
    }

    private AudioEventListener audioEventListener = new AudioEventListener() {

        @Override
        public void audioEventReceived(final AudioEvent evt) {

            // Null events are dropped before any thread switch.
            if (evt == null) return;

            // on main thread
            FragmentActivity activity = getActivity();
            // Without an activity there is no UI thread to post to, so the event is dropped.
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // get the app
                        atApp = ATApplication.getInstance();

                        // if our app is ok, pass on the new playback state
                        if (atApp != null) {
                            // evt is final so the posted Runnable can read its state later on the
                            // UI thread.
                            onNewPlayerStateReceived(evt.state, atApp.isOnDemandStopped());
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The binding check lets onDestroy run even if the view was never created.
        if (binding != null) {
            if(binding.imgBtnMoreInfo != null){
                binding.imgBtnMoreInfo.setOnClickListener(null);
            }
            binding.lytPlayButtonNowPlaying.setOnClickListener(null);
        }
        // Unregisters the listener added in onCreateView so the application no longer calls into
        // this fragment.
        ATApplication.getInstance().removeAudioEventListener(audioEventListener);

    }

}
