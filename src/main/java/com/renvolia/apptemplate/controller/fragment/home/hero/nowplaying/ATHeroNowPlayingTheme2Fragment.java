/*
 * Builds the second-theme "now playing" hero panel of the home screen, which shows a live track, a
 * live show, an on-demand item or an off-air default, with a row of option buttons. getInstance
 * stores the hero state and slide, and onCreateView inflates the binding, applies the station
 * style, resolves the icon tint, wires the option buttons and then calls refresh. refresh reads
 * the playback flags from HeroState and picks which layouts are visible and where the option row
 * sits. It then fills the texts from ATApplication and loads art through setHeroImages. The
 * progress panel is moved by updateShow and updateOnDemandProgress, and the getMoreOption methods
 * read back whatever refresh last put on screen.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying;

import static com.renvolia.apptemplate.model.startup.ATStartup.HeroType.NOW_PLAYING_THEME_2;
import static com.renvolia.apptemplate.utils.ATViewUtils.colorDrawable;
import static com.renvolia.apptemplate.utils.ATViewUtils.parseColor;
import static com.renvolia.framework.utils.Utils.isEmpty;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.home.hero.options.ATHeroOptions;
import com.renvolia.apptemplate.controller.fragment.home.hero.options.ATHeroTheme2OptionsFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying2Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;

/**
 * Hero fragment for NOW_PLAYING_THEME_2; heroState and slide are inherited fields that must be
 * set, normally through getInstance, before the view is created.
 */
public class ATHeroNowPlayingTheme2Fragment extends ATHeroTheme2OptionsFragment {

    /**
     * Set in onCreateView; methods called later by the host check it for null because they may run
     * before the view exists.
     */
    FragmentAtheroNowPlaying2Binding binding;

    /**
     * Application singleton that supplies every text, image, colour and progress value this
     * fragment shows.
     */
    ATApplication atApp = ATApplication.getInstance();

    // show progress bar below the hero image
    private HorizontalProgressPanel progPanelHero;

    /**
     * Tint for the like icon, set in onCreateView to white unless the slide gives its own colour.
     */
    private int heroIconColor;

    /**
     * Assigns fields directly rather than through arguments, so a fragment re-created by the
     * system through the empty constructor has no state or slide.
     */
    public static ATHeroNowPlayingTheme2Fragment getInstance(HeroState currentState, ATStartup.Station.Feature.HeroSlide slide) {
        final ATHeroNowPlayingTheme2Fragment fragment = new ATHeroNowPlayingTheme2Fragment();
        fragment.heroState = currentState;
        fragment.slide = slide;
        return fragment;
    }

    public ATHeroNowPlayingTheme2Fragment() {
        // empty default constructor, necessary for Fragment re-creation
    }

    /**
     * Order matters: progPanelHero must be found before applyStyles colours it, and heroIconColor
     * must be set before initOptionButtons tints the like icon with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_now_playing2, container, false);
        final ViewGroup view = (ViewGroup) binding.getRoot();


        // The progress panel is looked up by id rather than through the binding.
        progPanelHero = (HorizontalProgressPanel) view.findViewById(R.id.progPanelShow);

        final ATLanguages.Language.Strings languageStrings = atApp.getLanguageStrings();
        if (languageStrings != null) {
            binding.txtVwOnAirLabel.setText(languageStrings.schedule_programme_onair);
        }

        // Uses the style of the currently selected station.
        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));

        // White is the fallback when there is no slide or its colour string is empty.
        heroIconColor = Color.WHITE;
        if (slide != null && !isEmpty(slide.heroIconsColor)) {
            heroIconColor = parseColor(slide.heroIconsColor);
        }

        initOptionButtons();

        // First fill of the view; later updates come through refresh, updateShow and
        // updateOnDemandProgress.
        refresh(heroState);

        return view;
    }

    /**
     * Sets the like icon for the current track, then passes this layout's buttons plus the
     * inherited button lists to the base class to wire them.
     */
    @Override
    protected void initOptionButtons() {
        super.initOptionButtons();
        // show the like state of the current track
        final ATTracksFeed tracksFeed = atApp.getTracksFeed();
        // The like icon is only updated when a tracks feed exists and liking is enabled.
        if (tracksFeed != null && showLikeTrack) {
            binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_large_selector_selected : R.drawable.aim_like_large_selector);
            // The tint is reapplied after every image change, because setImageResource replaces
            // the drawable with an untinted one.
            binding.imgBtLike.setImageDrawable(colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));
        }
        ATHeroOptions options = new ATHeroOptions();
        options.imgBtShare = binding.imgBtShare;
        options.imgBtLike = binding.imgBtLike;
        options.imgBtCallUs = binding.imgBtCallUs;
        options.imgBtTextUs = binding.imgBtTextUs;
        options.imgBtEmailUs = binding.imgBtEmailus;
        options.imgBtRecordMessage = binding.imgBtRecordMessage;
        options.imgBtWhatsApp = binding.imgBtWhatsApp;
        options.imgBtMore = binding.imgBtMore;
        // Both lists come from the superclass; this method only hands them over alongside the
        // buttons.
        options.optionButtons = optionButtons;
        options.overFlowButtons = overFlow;

        initOptionButtons(options);
    }

    /**
     * Maps style fields onto each text view; the playback-type badge and the progress panel take
     * the app primary colour instead of a style colour.
     */
    @Override
    public void applyStyles(final ATStyles.Style style) {

        binding.txtVwPlaybackType.setBackgroundColor(parseColor(atApp.getPrimaryColor()));
        binding.txtVwPlaybackType.setTextColor(parseColor(style.blockLabelTextColor));
        binding.txtVwPlaybackType.setTextSize(style.blockLabelFontSize);
        binding.txtVwPlaybackType.setTypeface(style.blockLabelFontName);

        binding.txtVwTitle.setTextColor((parseColor(style.showNameTextColor)));
        binding.txtVwTitle.setTextSize(style.showNameFontSize);
        binding.txtVwTitle.setTypeface(style.showNameFontName);

        binding.txtVwSubTitle.setTextColor((parseColor(style.showTimeTextColor)));
        binding.txtVwSubTitle.setTextSize(style.showTimeFontSize);
        binding.txtVwSubTitle.setTypeface(style.showTimeFontName);

        binding.txtVwOnAirLabel.setTextColor(parseColor(style.homeCarouselOnAirTextColor));
        // The on-air label takes its size from the carousel show font size but its typeface from
        // the on-air font.
        binding.txtVwOnAirLabel.setTextSize(style.homeCarouselShowFontSize);
        binding.txtVwOnAirLabel.setTypeface(style.homeCarouselOnAirFontName);

        binding.txtVwOnAir.setTextColor(parseColor(style.homeCarouselShowTextColor));
        binding.txtVwOnAir.setTextSize(style.homeCarouselShowFontSize);
        binding.txtVwOnAir.setTypeface(style.homeCarouselShowFontName);

        binding.txtVwOnAirTime.setTextColor(parseColor(style.homeCarouselShowTextColor));
        binding.txtVwOnAirTime.setTextSize(style.homeCarouselShowFontSize);
        binding.txtVwOnAirTime.setTypeface(style.homeCarouselShowFontName);

        progPanelHero.setBackgroundColor(parseColor(atApp.getPrimaryColor()));
    }


    /**
     * Called on every state change; it also re-inits the option buttons when track rating is on,
     * so the like icon follows the new track.
     */
    @Override
    public void refresh(HeroState newState) {
        // get info about new slide
        final boolean live = HeroState.isLive(newState);
        final boolean track = HeroState.trackNowPlaying(newState);
        final boolean show = HeroState.isShowOn(newState);
        final boolean onDemand = HeroState.isPodcastSelected(newState);
        final boolean offAir = HeroState.isNothingPlaying(newState);

        if (trackRatingEnabled) {
            initOptionButtons();
        }

        // Stored before the layout switch, because setHeroImages later reads heroState to choose
        // its art view.
        heroState = newState; // save the new state

        // swap shows not tracks layouts depending upon context
        if (heroState == HeroState.STATE_FOUR) {
            // STATE_FOUR hides both content blocks and the progress bar and moves the option row
            // to the footer.
            binding.lytNowPlayingTrack.setVisibility(View.GONE);
            binding.lytShow.setVisibility(View.GONE);
            progPanelHero.setVisibility(View.GONE);
            ((ViewGroup) binding.lytOptionButtons.getParent()).removeView(binding.lytOptionButtons);
            // A view can only have one parent, so the option row is removed from its current
            // parent before each addView; otherwise addView throws.
            binding.lytFooter.addView(binding.lytOptionButtons);
        } else if (heroState == HeroState.STATE_THREE) {
            // STATE_THREE shows the show block with its progress bar and nests the option row
            // inside that block.
            binding.lytShow.setVisibility(View.VISIBLE);
            progPanelHero.setVisibility(View.VISIBLE);
            binding.lytNowPlayingTrack.setVisibility(View.GONE);
            ((ViewGroup) binding.lytOptionButtons.getParent()).removeView(binding.lytOptionButtons);
            binding.lytShow.addView(binding.lytOptionButtons);
        } else {
            // Any other state shows the track block, with the option row first in the footer.
            binding.lytNowPlayingTrack.setVisibility(View.VISIBLE);
            binding.lytShow.setVisibility(View.GONE);
            progPanelHero.setVisibility(View.GONE);
            ((ViewGroup) binding.lytOptionButtons.getParent()).removeView(binding.lytOptionButtons);
            binding.lytFooter.addView(binding.lytOptionButtons, 0);
        }

        // INVISIBLE rather than GONE keeps the on-air block's space, so the layout does not shift
        // between states.
        if (heroState == HeroState.STATE_TWO || heroState == HeroState.STATE_SIX || heroState == HeroState.STATE_FOUR) {
            binding.lytOnAir.setVisibility(View.INVISIBLE);
        } else {
            binding.lytOnAir.setVisibility(View.VISIBLE);
        }

        // STATE_FIVE and STATE_SIX hide the option row but force the progress bar visible,
        // overriding what the layout switch above set.
        if (heroState == HeroState.STATE_FIVE || heroState == HeroState.STATE_SIX) {
            binding.lytOptionButtons.setVisibility(View.INVISIBLE);
            progPanelHero.setVisibility(View.VISIBLE);

        } else {
            binding.lytOptionButtons.setVisibility(View.VISIBLE);
        }

        final ATLanguages.Language.Strings languageStrings = atApp.getLanguageStrings();
        if (languageStrings != null) {
            // The badge reads as on-air only for live playback with no track; every other case
            // uses the now-playing string.
            binding.txtVwPlaybackType.setText(live && !track ? languageStrings.schedule_programme_onair : languageStrings.schedule_programme_nowplaying);
        }

        final String title;
        // Live playback shows track title and artist; otherwise the on-demand title and its date
        // fill the same two views.
        if (live) {
            title = atApp.getNowPlayingTrackTitle();
        } else {
            title = atApp.getCurrentOdTitle();
        }
        binding.txtVwTitle.setText(title);

        // A null title clears the on-air text when no show is on.
        final String onAirTitle;
        if (show) {
            onAirTitle = atApp.getCurrentShowTitle();
        } else {
            onAirTitle = null;
        }
        binding.txtVwOnAir.setText(onAirTitle);

        final String strtTime = atApp.getCurrentShowStartTimeStr();
        final String endTime = atApp.getCurrentShowEndTimeStr();
        // Joins start and end times with " - " only when both exist, e.g. "9:00" and "10:00" give
        // "9:00 - 10:00", only "9:00" gives "9:00", and neither gives "".
        final String duration = (strtTime == null ? "" : strtTime) + (strtTime != null && endTime != null ? " - " : "") + (endTime == null ? "" : endTime);

        binding.txtVwOnAirTime.setText(duration);

        final String artist;
        if (live) {
            artist = atApp.getNowPlayingTrackArtist();
        } else {
            artist = atApp.getCurrentOdDate();
        }
        binding.txtVwSubTitle.setText(artist);

        // note this is using the case where in tracks the image is in both the art and background,
        // while in shows/podcasts the show art is in the art spot while the background is a default bg or another image

        if (offAir) {
            // Off air: an empty URL makes setHeroImages fall back to the theme's default image,
            // with no blur.
            setHeroImages("", false, atApp.getDefaultHeroImage(NOW_PLAYING_THEME_2), atApp.getDefaultHeroImageRes(NOW_PLAYING_THEME_2), false);

        } else if (live) {
            // track OR show is playing
            String imgUrl = track ? atApp.getNowPlayingTrackImage() : atApp.getCurrentShowImageUrl();

            // The image URL is the track art when a track is flagged, otherwise the show image;
            // the show flag then picks the fallback images and the more-info listener.
            if (show) {
                // show is playing
                setHeroImages(imgUrl, true, atApp.getDefaultHeroImage(NOW_PLAYING_THEME_2), atApp.getDefaultHeroImageRes(NOW_PLAYING_THEME_2), false);
                binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
                binding.imgBtnMoreInfo.setOnClickListener(scheduleEpisodeClickListener);
            } else {
                // track is playing
                setHeroImages(imgUrl, true, atApp.getDefaultTracksImage(), atApp.getDefaultTracksImageRes(), false);
                // With a track playing, the more-info button is hidden and its listener removed.
                binding.imgBtnMoreInfo.setVisibility(View.GONE);
                binding.imgBtnMoreInfo.setOnClickListener(null);
            }

        } else if (onDemand) {
            // podcast is playing
            String odImageUrl = "";
            // On-demand images are only set when the current on-demand object is an ATODItem;
            // otherwise the previous art stays.
            ATODItem od = null;
            if (atApp.currentOnDemand instanceof ATODItem) {
                odImageUrl = atApp.getODImage((ATODItem) atApp.currentOnDemand);
                od = (ATODItem) atApp.currentOnDemand;
                // When the item resolves to an episode, setHeroImages puts the art into the larger
                // show art view.
                final boolean episode = atApp.getEpisodeFromOnDemandItem(atApp.currentOnDemand) != null;

                if (od != null) {
                    setHeroImages(odImageUrl, true, atApp.getDefaultImageForFeed(od.feed), atApp.getDefaultODImageRes(od), episode);
                }
            }

        // Still inside the on-demand branch: the more-info button opens the on-demand item,
        // whatever type it is.
        binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
        binding.imgBtnMoreInfo.setOnClickListener(onDemandClickListener);
    }
}

    /**
     * Loads the background and one art view; blurBg applies to the background only, and art always
     * goes unblurred.
     */
    private void setHeroImages(String url, boolean blurBg, String defaultImage, int defaultImageRes, boolean episode) {

        // A valid URL feeds both background and art; otherwise the background uses the default
        // image.
        if (ATUtils.isValidPicassoUrl(url)) {
            // hero backgrounds
            setImage(url, defaultImage, defaultImageRes, blurBg, binding.imgVwHeroBackground, false, 1.f);

            // hero art
            if (heroState == HeroState.STATE_THREE || episode) {
                // STATE_THREE or an episode puts the art in the show art view with 1.8f; other
                // cases use the track art view with 1.f.
                setImage(url, defaultImage, defaultImageRes, false, binding.imgVwArtShow, false, 1.8f);
            } else {
                setImage(url, defaultImage, defaultImageRes, false, binding.imgVwArtTrack, false, 1.f);
            }

        } else {
            // hero backgrounds
            setImage(defaultImage, defaultImage, defaultImageRes, blurBg, binding.imgVwHeroBackground, false, 1.f);

            // hero art
            if (heroState == HeroState.STATE_THREE || episode) {
                setImage(url, defaultImage, defaultImageRes, false, binding.imgVwArtShow, false, 1.8f);
            } else {
                // Without a valid URL, the track art view falls back to the default image.
                setImage(defaultImage, defaultImage, defaultImageRes, false, binding.imgVwArtTrack, false, 1.f);
            }
        }
    }

    /**
     * Moves the show progress bar and then fully refreshes the view for the given state.
     */
    @Override
    public void updateShow(HeroState currentState) {
        // Skipped until onCreateView has found the panel.
        if (progPanelHero == null) return;
        final float progress = atApp.getCurrentShowProgress();
        // Progress is treated as a percentage of the panel width: 40 on a 500 px panel gives 40 *
        // 5 = 200 px.
        progPanelHero.setRightRectangleBound(progress * (progPanelHero.getWidth() / 100.0f));
        progPanelHero.invalidate();
        refresh(currentState);
    }

    /**
     * Same percentage-to-pixel mapping as updateShow, but with no refresh, so only the bar moves.
     */
    @Override
    public void updateOnDemandProgress(int progress) {
        if (progPanelHero == null) return;
        progPanelHero.setRightRectangleBound(progress * (progPanelHero.getWidth() / 100.0f));
        progPanelHero.invalidate();
    }

    @Override
    protected void onLike() {
        // Skipped when the view has not been created.
        if (binding == null) return;
        // refresh the like button for the current track
        final ATTracksFeed tracksFeed = atApp.getTracksFeed();
        if (binding != null && binding.imgBtLike != null) {
            binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_large_selector_selected : R.drawable.aim_like_large_selector);
            binding.imgBtLike.setImageDrawable(colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));
        }
    }

    /**
     * Returns the show art while the show block is visible, which refresh does only in
     * STATE_THREE; otherwise the track art. Null before the view exists.
     */
    @Override
    public Drawable getMoreOptionArt() {
        Drawable drawable = null;
        if (binding != null) {
            if (binding.lytShow.getVisibility() == View.VISIBLE) {
                drawable = binding.imgVwArtShow.getDrawable();
            } else {
                drawable = binding.imgVwArtTrack.getDrawable();
            }
        }

        return drawable;
    }

    @Override
    public String getMoreOptionTitle() {
        String moreTitle = null;
        if (binding != null) {
            // The track block is visible in every state except STATE_THREE and STATE_FOUR; the +
            // "" turns the CharSequence into a String.
            if (binding.lytNowPlayingTrack.getVisibility() == View.VISIBLE) {
                // track is active so use track text
                moreTitle = binding.txtVwTitle.getText() + "";
            } else {
                moreTitle = binding.txtVwOnAir.getText() + "";
            }
        }

        return moreTitle;
    }

    @Override
    public String getMoreOptionSubTitle() {
        String moreTitle = null;
        if (binding != null) {
            // Mirrors getMoreOptionTitle: track subtitle while the track block is visible,
            // otherwise the show time range.
            if (binding.lytNowPlayingTrack.getVisibility() == View.VISIBLE) {
                // track is active so use track text
                moreTitle = binding.txtVwSubTitle.getText() + "";
            } else {
                moreTitle = binding.txtVwOnAirTime.getText() + "";
            }
        }

        return moreTitle;
    }

    /**
     * Clears the more-info listener so the button no longer references the click listener it was
     * given in refresh.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null && binding.imgBtnMoreInfo != null) {
            binding.imgBtnMoreInfo.setOnClickListener(null);
        }
    }
}
