/*
 * Shows the player's current state in a home hero panel built from a data-bound layout.
 * onCreateView inflates the layout, styles it from the current station's style, and calls
 * refresh(), which uses the HeroState to show the track layout, the show layout or neither, and
 * fills in the title, subtitle, show times and artwork. Audio events are moved to the UI thread,
 * where they swap the equalizer animations with the play icons. The play buttons toggle on-demand
 * pause/resume or live start/stop, and the options button opens an action sheet. applyStyles,
 * refresh and the progress updates all use binding and progPanelHero, so they rely on onCreateView
 * having run first; the audio listener is added there and removed in onDestroy.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.actionsheet.ATActionSheetDialogFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying3Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Utils;

/**
 * ATHeroNowPlayingTheme3Fragment
 * <p/>
 * The Fragment to display the current state of the player, title, image, etc...
 */
public class ATHeroNowPlayingTheme3Fragment extends ATHeroFragment implements ATActionSheetDialogFragment.ActionListener {

    //region PROPERTIES
    FragmentAtheroNowPlaying3Binding binding;

    // ATApplication
    ATApplication atApp = ATApplication.getInstance();

    // HorizontalProgressPanel
    private HorizontalProgressPanel progPanelHero;

    // Options action sheet
    private ATActionSheetDialogFragment actionSheetDialogFragment;

    //endregion

    //region TracksItem Rating
    private boolean trackRatingEnabled;

    //endregion

    //region UI

    /**
     * The AudioEventListener implementation for the fragment
     */
    private final AudioEventListener audioEventListener = new AudioEventListener() {

        // Events may arrive off the UI thread, so the state is handed to the UI thread through
        // runOnUiThread. If the fragment has no activity, the event is dropped.
        @Override
        public void audioEventReceived(final AudioEvent evt) {
            // A null event carries no state, so it is ignored before any thread hop.
            if (evt == null) return;

            FragmentActivity act = getActivity();
            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // atApp is read again on the UI thread, and the null check keeps a missing
                        // application from reaching onNewPlayerStateReceived.
                        atApp = ATApplication.getInstance();
                        if (atApp != null)
                            onNewPlayerStateReceived(evt.state, atApp.isOnDemandStopped());

                    }
                });
            }
        }
    };

    /**
     * Deals with a player state change
     *
     * @param state
     * @param onDemandStopped A flag so can deal with showing the equalizers or not for on-demand
     */
    private void onNewPlayerStateReceived(final StreamingApplication.PlayerState state, final boolean onDemandStopped) {
        // Icons change only while on-demand is stopped or the current on-demand item is an
        // ATODItem; in every other case the equalizer and play views keep their current
        // visibility. applyStyles also calls this method to sync the views with the last known
        // state.
        if (onDemandStopped || (atApp != null && atApp.currentOnDemand instanceof ATODItem)) {//Going to stream on demand

            // The same change is applied to the track, show and default layouts, so whichever one
            // is visible shows the same state. BUFFERING counts as playing, so the equalizer
            // appears before audio starts.
            if (state == StreamingApplication.PlayerState.BUFFERING || state == StreamingApplication.PlayerState.PLAYING) {
                binding.imgVwEqualizerShow.setVisibility(View.VISIBLE);
                binding.imgVwEqualizerNowPlaying.setVisibility(View.VISIBLE);
                binding.imgVwEqualizerDefault.setVisibility(View.VISIBLE);
                binding.imgVwPlayNowPlaying.setVisibility(View.GONE);
                binding.imgVwPlayShow.setVisibility(View.GONE);
                binding.imgVwPlayDefault.setVisibility(View.GONE);
            } else if (state == StreamingApplication.PlayerState.STOPPED || state == StreamingApplication.PlayerState.PAUSED
                    || state == StreamingApplication.PlayerState.IDLE || state == StreamingApplication.PlayerState.ERROR) {
                // STOPPED, PAUSED, IDLE and ERROR show the play icons instead. Any state not named
                // in either branch leaves the views unchanged.
                binding.imgVwEqualizerShow.setVisibility(View.GONE);
                binding.imgVwEqualizerNowPlaying.setVisibility(View.GONE);
                binding.imgVwEqualizerDefault.setVisibility(View.GONE);
                binding.imgVwPlayNowPlaying.setVisibility(View.VISIBLE);
                binding.imgVwPlayShow.setVisibility(View.VISIBLE);
                binding.imgVwPlayDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A click listener for the play button
     */
    private View.OnClickListener playButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The application instance is read again on every click rather than using the value
            // cached when the fragment was created.
            atApp = ATApplication.getInstance();
            // On-demand playback toggles pause and resume; live playback, or none yet, switches
            // between stop and start on the current station.
            if (atApp.currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND) {
                // On-demand playback is one toggle, and the application decides whether to pause
                // or resume.
                atApp.pauseResumeOnDemand();
            } else {
                // Live playback has no pause: a click stops the stream if it is playing, otherwise
                // it starts the current station.
                if (atApp.isPlaying()) atApp.stopStreaming();
                else atApp.startLivePlayback(atApp.getCurrentStation());
            }
        }
    };

    /**
     * A click listener for the options button
     */
    private View.OnClickListener heroOptionsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            FragmentActivity activity = getActivity();
            // The activity supplies the fragment manager and the binding supplies texts and
            // artwork, so both are required. The artwork is the track art if the track layout is
            // visible, else the show art if the show layout is visible, else the hero background.
            if (activity != null && binding != null) {


                // get the appropriate image..
                Drawable artwork = binding.lytNowPlayingTrack.getVisibility() == View.VISIBLE ? binding.imgVwArtTrack.getDrawable() : binding.lytShow.getVisibility() == View.VISIBLE ? binding.imgVwArtShow.getDrawable() : binding.imgVwHeroBackground.getDrawable();

                // Title and subtitle are appended to "" so the sheet receives Strings rather than
                // the TextViews' CharSequences. The action list comes from getActions().
                actionSheetDialogFragment = ATActionSheetDialogFragment.newInstance(
                        artwork,
                        binding.txtVwTitle.getText() + "",
                        binding.txtVwSubTitle.getText() + "",
                        getActions()
                );

                // This fragment is the sheet's listener, so the chosen action comes back through
                // its ActionListener methods.
                actionSheetDialogFragment.setListener(ATHeroNowPlayingTheme3Fragment.this);
                actionSheetDialogFragment.show(activity.getSupportFragmentManager(), "ActionSheetDialogFragment");
            }
        }
    };

    /**
     * Tint for the options and like icons. onCreateView sets it to white, or to the slide's
     * heroIconsColor when that is not empty.
     */
    private int heroIconColor;

    //endregion

    //region GETTER/SETTERS

    /**
     * Returns a new instance of ATHeroNowPlayingTheme3Fragment
     *
     * @param heroState The hero state to use
     * @param slide
     * @return
     */
    public static ATHeroNowPlayingTheme3Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        // heroState and slide are inherited fields set directly on the new instance. They are not
        // kept in a Bundle, so only this instance carries them.
        ATHeroNowPlayingTheme3Fragment detailsFragment = new ATHeroNowPlayingTheme3Fragment();
        detailsFragment.heroState = heroState;
        detailsFragment.slide = slide;
        return detailsFragment;
    }

    //endregion

    //region LIFECYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Get the binding for this layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_now_playing3, container, false);
        // Get the root view, and get any view references from it
        final ViewGroup root = (ViewGroup) binding.getRoot();


        // Hero Progress Panel
        progPanelHero = (HorizontalProgressPanel) root.findViewById(R.id.progPanelShow);

        // Styles need binding and progPanelHero, so they are applied only after both are set
        // above.
        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));

        // Track rating is on only when the FAVOURITES feature exists. It must be set before
        // refresh() below, which uses it to decide like-button visibility.
        trackRatingEnabled = atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null;


        binding.imgBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified first, then the icon is redrawn from the tracks feed's
                // liked state, so it shows whatever the feed reports after the like.
                if (listener != null) listener.heroLike();

                ATTracksFeed tracksFeed = atApp.getTracksFeed();
                if (tracksFeed != null) {
                    // The resource chooses the selected or unselected like icon. The tint is
                    // applied afterwards because setting a resource replaces the drawable with an
                    // untinted one.
                    binding.imgBtLike.setImageResource(
                            tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ?
                                    R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector
                    );

                    binding.imgBtLike.setImageDrawable(
                            ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable())
                    );

                }
            }
        });

        // First fill of texts, layouts and images from the HeroState given to getInstance.
        refresh(heroState);

        // Add the listener
        ATApplication.getInstance().addAudioEventListener(audioEventListener);
        // If language strings are missing, the options button gets an empty content description
        // instead.
        ATLanguages.Language.Strings strings = ATApplication.getInstance().getLanguageStrings();
        binding.imgBtOptions.setContentDescription(strings != null ? strings.access_button_overflow_options : "");
        binding.imgBtOptions.setOnClickListener(heroOptionsClickListener);


        // White is the default. It is replaced only when a slide exists and its heroIconsColor is
        // not empty.
        heroIconColor = Color.WHITE;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);

        // Options and like icons are tinted here, after refresh() has already set the like icon.
        binding.imgBtOptions.setImageDrawable(
                ATViewUtils.colorDrawable(heroIconColor, binding.imgBtOptions.getDrawable())
        );

        binding.imgBtLike.setImageDrawable(
                ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable())
        );



        // The inflated root is returned so the host can attach it.
        return root;
    }

    /**
     * Copies the style's colours, sizes and typefaces onto the texts, tints the layout with the
     * app's primary colour, starts the equalizer animations and wires the play buttons. It then
     * syncs the icons with the current player state.
     */
    @Override
    public void applyStyles(ATStyles.Style style) {
        // Texts
        binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        binding.txtVwTitle.setTextSize(style.showNameFontSize);
        binding.txtVwTitle.setTypeface(style.showNameFontName);
        binding.txtVwSubTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtVwSubTitle.setTextSize(style.showTimeFontSize);
        binding.txtVwSubTitle.setTypeface(style.showTimeFontName);
        binding.txtVwShowTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        binding.txtVwShowTitle.setTextSize(style.showNameFontSize);
        binding.txtVwShowTitle.setTypeface(style.showNameFontName);
        binding.txtVwShowSubTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtVwShowSubTitle.setTextSize(style.showTimeFontSize);
        binding.txtVwShowSubTitle.setTypeface(style.showTimeFontName);
        // The area name uses the style's on-air colour, while the on-air and time texts use the
        // carousel show colour, size and typeface.
        binding.txtVwAreaName.setTextColor(ATViewUtils.parseColor(style.homeCarouselOnAirTextColor));
        binding.txtVwOnAir.setTextColor(ATViewUtils.parseColor(style.homeCarouselShowTextColor));
        binding.txtVwOnAir.setTextSize(style.homeCarouselShowFontSize);
        binding.txtVwOnAir.setTypeface(style.homeCarouselShowFontName);
        binding.txtVwOnAirTime.setTextColor(ATViewUtils.parseColor(style.homeCarouselShowTextColor));
        binding.txtVwOnAirTime.setTextSize(style.homeCarouselShowFontSize);
        binding.txtVwOnAirTime.setTypeface(style.homeCarouselShowFontName);
        // Layout
        final int primaryColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
        final ATStyles.StyleType styleType = atApp.getStyleType();
        // Only LIGHT and DARK are tested. Equalizers and play-button backgrounds are white for
        // LIGHT and black for every other style type.
        final boolean isLight = styleType == ATStyles.StyleType.LIGHT;
        final boolean isDark = styleType == ATStyles.StyleType.DARK;
        final int equalColor = isLight ? Color.WHITE : Color.BLACK;
        // Each equalizer drawable is cast to AnimationDrawable after tinting, then set to loop and
        // started. Visibility alone then decides whether the animation is seen.
        AnimationDrawable anim = (AnimationDrawable) ATViewUtils.colorDrawable(equalColor, binding.imgVwEqualizerNowPlaying.getDrawable());
        anim.setOneShot(false);
        anim.start();
        AnimationDrawable anim2 = (AnimationDrawable) ATViewUtils.colorDrawable(equalColor, binding.imgVwEqualizerShow.getDrawable());
        anim2.setOneShot(false);
        anim2.start();
        AnimationDrawable anim3 = (AnimationDrawable) ATViewUtils.colorDrawable(equalColor, binding.imgVwEqualizerDefault.getDrawable());
        anim3.setOneShot(false);
        anim3.start();
        // The progress panel, area dot and the three play-button backgrounds all take the primary
        // colour.
        progPanelHero.setBackgroundColor(primaryColor);
        binding.lytAreaDot.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.lytAreaDot.getBackground()));
        binding.imgVwPlayNowPlayingBG.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.imgVwPlayNowPlayingBG.getBackground()));
        binding.imgVwPlayShowBG.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.imgVwPlayShowBG.getBackground()));
        binding.imgVwPlayDefaultBG.setBackground(ATViewUtils.colorDrawable(primaryColor, binding.imgVwPlayDefaultBG.getBackground()));
        // Only the DARK style uses the dark play icon; every other style uses the standard one.
        final int playIcon = (isDark) ? R.drawable.aim_button_playlarge_playicon_dark : R.drawable.aim_button_playlarge_playicon;
        binding.imgVwPlayNowPlaying.setImageResource(playIcon);
        binding.imgVwPlayShow.setImageResource(playIcon);
        binding.imgVwPlayDefault.setImageResource(playIcon);
        binding.lytPlayButtonNowPlaying.setBackground(ATViewUtils.colorDrawable(equalColor, binding.lytPlayButtonNowPlaying.getBackground()));
        binding.lytPlayButtonShow.setBackground(ATViewUtils.colorDrawable(equalColor, binding.lytPlayButtonShow.getBackground()));
        binding.lytPlayButtonDefault.setBackground(ATViewUtils.colorDrawable(equalColor, binding.lytPlayButtonDefault.getBackground()));
        // All three play buttons share one listener, so they behave the same whichever layout is
        // visible.
        binding.lytPlayButtonNowPlaying.setOnClickListener(playButtonClickListener);
        binding.lytPlayButtonShow.setOnClickListener(playButtonClickListener);
        binding.lytPlayButtonDefault.setOnClickListener(playButtonClickListener);
        // Forcably refresh the states with the last known states
        final StreamingApplication.PlayerState playerState = ATApplication.getInstance().getPlayerState();
        // True only when atApp exists and reports on-demand as stopped; a missing application
        // counts as not stopped.
        final boolean onDemandStopped = (atApp == null || !atApp.isOnDemandStopped()) ? false : true;
        // Syncs the icons at once rather than waiting for the next audio event, since the audio
        // listener is added only after this first call.
        onNewPlayerStateReceived(playerState, onDemandStopped);
    }

    @Override
    public void refresh(HeroState heroState) {

        // The flags are taken from the incoming state, except track presence, which comes from the
        // application's now-playing track.
        boolean isLive = HeroState.isLive(heroState);
        boolean hasTrackPlaying = atApp.getNowPlayingTrack() != null;
        boolean hasShowPlaying = HeroState.isShowOn(heroState);
        boolean podcastSelected = HeroState.isPodcastSelected(heroState);
        boolean nothingPlaying = HeroState.isNothingPlaying(heroState);

        // Set teh hero state
        this.heroState = heroState;

        // Area
        String areaName = atApp.getCurrentAppAreaName();
        // STATE_FOUR shows only the area, STATE_THREE the show layout with its progress bar, and
        // every other state the track layout without progress.
        if (heroState == HeroState.STATE_FOUR) {
            // Only show area
            binding.lytNowPlayingTrack.setVisibility(View.GONE);
            binding.lytShow.setVisibility(View.GONE);
            progPanelHero.setVisibility(View.GONE);
        } else if (heroState == HeroState.STATE_THREE) {
            // Only show the show progress
            binding.lytNowPlayingTrack.setVisibility(View.GONE);
            binding.lytShow.setVisibility(View.VISIBLE);
            progPanelHero.setVisibility(View.VISIBLE);
            // STATE_THREE hides the on-air row here, and the on-air block below deliberately
            // leaves STATE_THREE alone.
            binding.lytOnAir.setVisibility(View.INVISIBLE);
        } else {
            // show the Track now playing
            binding.lytNowPlayingTrack.setVisibility(View.VISIBLE);
            binding.lytShow.setVisibility(View.GONE);
            progPanelHero.setVisibility(View.GONE);
        }

        // OnAir
        if (heroState == HeroState.STATE_TWO || heroState == HeroState.STATE_SIX || heroState == HeroState.STATE_FOUR || heroState == HeroState.STATE_FIVE) {
            // STATE_TWO, FOUR, FIVE and SIX hide the on-air row with INVISIBLE, which keeps its
            // space. All other states except THREE show it.
            binding.lytOnAir.setVisibility(View.INVISIBLE);
        } else if (heroState == HeroState.STATE_THREE) {
            // Nothing
        } else {
            binding.lytOnAir.setVisibility(View.VISIBLE);
        }
        if (heroState == HeroState.STATE_FIVE || heroState == HeroState.STATE_SIX) {
            // FIVE and SIX show the progress panel even though the track layout chosen above has
            // it hidden.
            progPanelHero.setVisibility(View.VISIBLE);
        }

        // Like button - only for track now playing, always not shown for shows
        binding.imgBtLike.setVisibility(trackRatingEnabled && hasTrackPlaying && !podcastSelected ? View.VISIBLE : View.INVISIBLE);


        // Text
        binding.lytArea.setVisibility(areaName != null ? View.VISIBLE : View.INVISIBLE);
        // The area row is kept in place but made invisible when there is no area name.
        binding.txtVwAreaName.setText(areaName);


        // Example: live with a show and no track gives the show name as the title. Live with a
        // track gives the track title, and not live gives the on-demand title.
        String showName = hasShowPlaying ? atApp.getCurrentShowTitle() : null;
        String title = (isLive ? ((hasShowPlaying && !hasTrackPlaying) ? showName : atApp.getNowPlayingTrackTitle()) : atApp.getCurrentOdTitle());

        binding.setTitle(title);
        // The on-air text is the show name, or null when no show is on.
        binding.txtVwOnAir.setText(showName);
        // show times

        String showStartTime = atApp.getCurrentShowStartTimeStr();
        String showEndTime = atApp.getCurrentShowEndTimeStr();
        // The " - " separator is used only when both times exist. For example, a start of "10:00"
        // with no end yields just "10:00".
        String seperator = (showStartTime != null && showEndTime != null) ? " - " : "";
        showStartTime = (showStartTime == null ? "" : showStartTime);
        showEndTime = (showEndTime == null ? "" : showEndTime);
        String showTimes = showStartTime + seperator + showEndTime;
        binding.txtVwOnAirTime.setText(showTimes);
        // The subtitle follows the title's cases: show times for a show without a track, the track
        // artist for live tracks, and null for on-demand.
        String subTitle = ((isLive ? ((hasShowPlaying && !hasTrackPlaying) ? showTimes : atApp.getNowPlayingTrackArtist()) : null));
        binding.setSubTitle(subTitle);

        // With nothing playing, the generic NOW_PLAYING_THEME_2 hero image is used with no
        // animation, and the default play button is shown.
        if (nothingPlaying) {
            // Set generic hero background and artwork
            setHeroImages("", false, atApp.getDefaultHeroImage(ATStartup.HeroType.NOW_PLAYING_THEME_2), atApp.getDefaultHeroImageRes(ATStartup.HeroType.NOW_PLAYING_THEME_2), false);
            binding.lytPlayButtonDefault.setVisibility(View.VISIBLE);

        } else if (isLive) {
            // Live
            String url = hasTrackPlaying ? atApp.getNowPlayingTrackImage() : atApp.getCurrentShowImageUrl();
            // A show without a track uses the show image and hides the like button with GONE,
            // overriding the earlier INVISIBLE.
            if (hasShowPlaying && !hasTrackPlaying) {
                // Show not Track
                // for slide 3 show the show image within the app
                setHeroImages(url, true, atApp.getDefaultHeroImage(ATStartup.HeroType.NOW_PLAYING_THEME_2), atApp.getDefaultHeroImageRes(ATStartup.HeroType.NOW_PLAYING_THEME_2), false);
                binding.imgBtLike.setVisibility(View.GONE);

            } else {
                // Track not Show
                // for slide 3 show the track image within the app
                // Set Hero
                setHeroImages(url, true, atApp.getDefaultTracksImage(), atApp.getDefaultTracksImageRes(), false);
                // For a track, this replaces the earlier like visibility, using GONE instead of
                // INVISIBLE when it is hidden.
                binding.imgBtLike.setVisibility(hasTrackPlaying && trackRatingEnabled ? View.VISIBLE : View.GONE);
                ATTracksFeed tracksFeed = atApp.getTracksFeed();
                // The liked icon is refreshed from the feed and then tinted, in the same order as
                // the like click handler.
                if (trackRatingEnabled && tracksFeed != null) {
                    binding.imgBtLike.setImageResource(
                            tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ?
                                    R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector
                    );
                    binding.imgBtLike.setImageDrawable(
                            ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable())
                    );

                }


            }
            // The default play button is hidden for every live case.
            binding.lytPlayButtonDefault.setVisibility(View.GONE);
        } else if (podcastSelected && atApp.currentOnDemand instanceof ATODItem) {
            // Episode
            binding.imgBtLike.setVisibility(View.GONE);
            // Set Hero
            String url = atApp.getODImage((ATODItem) atApp.currentOnDemand);
            // For an episode, whether a playable episode exists is passed as display18, which
            // routes the artwork to the show art view. If none of these branches matches, the
            // images are left untouched.
            ATODItem onDemand = (ATODItem) atApp.currentOnDemand;
            boolean hasPlayableEpisode = atApp.getEpisodeFromOnDemandItem(onDemand) != null;
            // Guards the feed lookup, although the instanceof check above already excludes null.
            if (onDemand != null)
                setHeroImages(url, true, atApp.getDefaultImageForFeed(onDemand.feed), atApp.getDefaultODImageRes(onDemand), hasPlayableEpisode);
        }
    }

    /**
     * Loads the background and foreground art for the same picture: the show art view is used in
     * STATE_THREE or when display18 is set, otherwise the track art view. Only the background uses
     * the animate flag; the show art gets 1.8f as the last argument, the others 1.0f.
     */
    private void setHeroImages(String url, boolean animate, String defaultUrl, int defaultRes, boolean display18) {
        // A valid URL is used for both images. Otherwise the background and track art fall back to
        // defaultUrl, while the show art is still passed the original url together with the
        // defaults.
        if (ATUtils.isValidPicassoUrl(url)) {
            setImage(url, defaultUrl, defaultRes, animate, binding.imgVwHeroBackground, false, 1.0f);
            if (heroState == HeroState.STATE_THREE || display18) {
                setImage(url, defaultUrl, defaultRes, false, binding.imgVwArtShow, false, 1.8f);
            } else {
                setImage(url, defaultUrl, defaultRes, false, binding.imgVwArtTrack, false, 1.0f);
            }
        } else {
            setImage(defaultUrl, defaultUrl, defaultRes, animate, binding.imgVwHeroBackground, false, 1.0f);
            if (heroState == HeroState.STATE_THREE || display18) {
                setImage(url, defaultUrl, defaultRes, false, binding.imgVwArtShow, false, 1.8f);
            } else {
                setImage(defaultUrl, defaultUrl, defaultRes, false, binding.imgVwArtTrack, false, 1.0f);
            }
        }
    }

    @Override
    public void updateShow(HeroState heroState) {
        // Returns before the view exists, since the progress panel is only set in onCreateView.
        if (progPanelHero == null) return;
        // Progress is a percentage scaled to the panel width. For example, 25 on an 800-pixel
        // panel puts the bound at 25 × 8 = 200 pixels. The panel is then redrawn and the texts
        // refreshed.
        progPanelHero.setRightRectangleBound(((float) atApp.getCurrentShowProgress()) * (progPanelHero.getWidth() / 100f));
        progPanelHero.invalidate();
        refresh(heroState);
    }

    @Override
    public void updateOnDemandProgress(int progress) {
        if (progPanelHero == null) return;
        // Same percentage-to-pixels scaling as updateShow, but without refreshing the texts or
        // layouts.
        progPanelHero.setRightRectangleBound(((float) progress) * (progPanelHero.getWidth() / 100f));
        progPanelHero.invalidate();
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the application from delivering events to a destroyed
        // fragment. The options click listener is cleared next.
        ATApplication.getInstance().removeAudioEventListener(audioEventListener);
        if (binding != null && binding.imgBtOptions != null)
            binding.imgBtOptions.setOnClickListener(null);

    }
}
