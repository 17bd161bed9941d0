/*
 * Shows a now-playing hero panel that switches between a live show, a live track, an on-demand
 * item and an idle state. onCreateView inflates the layout, applies styles, wires the options and
 * like buttons, resolves the icon tint and then calls refresh. refresh derives flags from the hero
 * state and uses them to set labels, visibility and images. updateShow and updateOnDemandProgress
 * move the progress bar to a percentage of its width. The options button opens an action sheet
 * that reports back through this fragment's ActionListener methods.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying;

import android.graphics.Color;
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
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.views.HorizontalProgressPanel;
import com.renvolia.framework.utils.Utils;

/** Now Playing Hero Fragment Theme 1 */
public class ATHeroNowPlayingTheme1Fragment extends ATHeroFragment implements ATActionSheetDialogFragment.ActionListener {

    /**
     * Shared application object that supplies styles, the now-playing data, the current show,
     * on-demand data and default images.
     */
    ATApplication atApp = ATApplication.getInstance();

    private FragmentAtheroNowPlaying1Binding binding;
    /**
     * Looked up in onCreateView; updateShow and updateOnDemandProgress return early while it is
     * still null.
     */
    private HorizontalProgressPanel progPanelHero;

    /**
     * True when a FAVOURITES feature exists; it decides whether refresh may show the like button.
     */
    private boolean trackRatingEnabled;
    /**
     * Tint for the options and like icons; refresh reuses it when it swaps the like drawable, so
     * it must be set before refresh runs.
     */
    private int heroIconColor;
    private ATActionSheetDialogFragment actionSheetDialogFragment;

    /**
     * Only stores the state and slide; nothing is read until onCreateView.
     */
    public static ATHeroNowPlayingTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroNowPlayingTheme1Fragment tmpFragment = new ATHeroNowPlayingTheme1Fragment();
        tmpFragment.heroState = heroState;
        tmpFragment.slide = slide;
        return tmpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_now_playing1, container, false);
        View rootView = binding.getRoot();

        // Must be found before applyStyles, which sets this panel's background colour.
        progPanelHero = rootView.findViewById(R.id.progPanelShow);

        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));

        ATLanguages.Language.Strings strings = ATApplication.getInstance().getLanguageStrings();
        // When no language strings are loaded, the button gets an empty content description.
        binding.imgBtOptions.setContentDescription(strings != null ? strings.access_button_overflow_options : "");

        binding.imgBtOptions.setOnClickListener(heroOptionsClickListener);

        trackRatingEnabled = atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null;

        binding.imgBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like action itself is delegated to the listener; afterwards the icon is
                // re-read from the tracks feed so it shows the current liked state.
                if (listener != null) {
                    listener.heroLike();
                }

                ATTracksFeed tracksFeed = atApp.getTracksFeed();
                if (tracksFeed != null) {
                    binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);
                }
            }
        });

        // White unless the slide gives heroIconsColor, which ATViewUtils.parseColor turns into a
        // colour int.
        heroIconColor = Color.WHITE;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);

        binding.imgBtOptions.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtOptions.getDrawable()));
        binding.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));

        // Called last because refresh reads trackRatingEnabled, heroIconColor and progPanelHero,
        // which are set above.
        refresh(heroState);
        return rootView;
    }

    @Override
    public void applyStyles(ATStyles.Style style) {

        binding.txtVwPlaybackType.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
        binding.txtVwPlaybackType.setTextColor(ATViewUtils.parseColor(style.blockLabelTextColor));
        binding.txtVwPlaybackType.setTextSize(style.blockLabelFontSize);
        binding.txtVwPlaybackType.setTypeface(style.blockLabelFontName);

        binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        binding.txtVwTitle.setTextSize(style.showNameFontSize);
        binding.txtVwTitle.setTypeface(style.showNameFontName);

        binding.txtVwSubTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtVwSubTitle.setTextSize(style.showTimeFontSize);
        binding.txtVwSubTitle.setTypeface(style.showTimeFontName);

        progPanelHero.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
    }

    @Override
    public void updateShow(HeroState heroState) {
        // Runs only after onCreateView has found the panel.
        if(progPanelHero == null) return;

        int width = progPanelHero.getWidth();
        // Progress is treated as a percentage of the panel width; for example, progress 25 on a
        // 400 px panel gives 25 * 4 = 100 px.
        float lineWidth = atApp.getCurrentShowProgress() * (width / 100f);

        progPanelHero.setRightRectangleBound(lineWidth);
        progPanelHero.invalidate();

        refresh(heroState);
    }

    @Override
    public void refresh(HeroState heroState) {
        // All layout choices below come from these five flags; live covers both a show on air and
        // a track playing between shows.
        boolean isLive = HeroState.isLive(heroState);
        boolean isTrackNowPlaying = HeroState.trackNowPlaying(heroState);
        boolean isShowOn = HeroState.isShowOn(heroState);
        boolean isPodcastSelected = HeroState.isPodcastSelected(heroState);
        boolean isNothingPlaying = HeroState.isNothingPlaying(heroState);

        // On a live show the progress bar replaces the like button, while on a live track the bar
        // is hidden and the like icon is swapped to match the feed and tinted again.
        if (isLive) {
            if(isShowOn) {
                progPanelHero.setVisibility(View.VISIBLE);
                binding.imgBtLike.setVisibility(View.GONE);
            } else {
                progPanelHero.setVisibility(View.GONE);
                binding.imgBtLike.setVisibility(isTrackNowPlaying && trackRatingEnabled ? View.VISIBLE : View.GONE);

                ATTracksFeed tracksFeed = atApp.getTracksFeed();
                if (trackRatingEnabled && tracksFeed != null) {
                    binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);
                    binding.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtLike.getDrawable()));
                }
            }

            binding.imgVwArt.setVisibility(isTrackNowPlaying ? View.VISIBLE : View.INVISIBLE);
            binding.txtVwSubTitle.setVisibility(View.VISIBLE);
            binding.txtVwTitle.setMaxLines(1);
        } else {
            progPanelHero.setVisibility(View.VISIBLE);
            binding.imgVwArt.setVisibility(View.VISIBLE);
            binding.txtVwSubTitle.setVisibility(View.GONE);
            binding.imgBtLike.setVisibility(View.GONE);
            binding.txtVwTitle.setMaxLines(2);
        }

        // The like visibility set in the branches above is replaced here: shown only when rating
        // is enabled and a track is playing, otherwise INVISIBLE so it still takes up its space.
        binding.imgBtLike.setVisibility((trackRatingEnabled && isTrackNowPlaying) ? View.VISIBLE : View.INVISIBLE);

        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        binding.txtVwPlaybackType.setVisibility(isNothingPlaying ? View.GONE : View.VISIBLE);
        if (strings != null) {
            // Live with a show on, or live with no track, reads as on-air; a live track or
            // on-demand item reads as now-playing.
            binding.txtVwPlaybackType.setText(isLive && (isShowOn || !isTrackNowPlaying) ? strings.schedule_programme_onair : strings.schedule_programme_nowplaying);
        }

        // Live show uses the show title, live track uses the track title, and anything else uses
        // the on-demand title; a null title hides the view.
        String title = isLive ? (isShowOn ? atApp.getCurrentShowTitle() : atApp.getNowPlayingTrackTitle()) : atApp.getCurrentOdTitle();
        binding.txtVwTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.txtVwTitle.setText(title);


        // Joins start and end times with " - " only when both exist; for example, "10:00" and
        // "12:00" give "10:00 - 12:00", and only "10:00" gives "10:00".
        String timeStr = "";
        String startTime = atApp.getCurrentShowStartTimeStr();
        String endTime = atApp.getCurrentShowEndTimeStr();
        timeStr += startTime == null ? "" : startTime;
        timeStr += startTime != null && endTime != null ? " - " : "";
        timeStr += endTime == null ? "" : endTime;

        // Subtitle is the show's times during a show, the track artist during a live track, and
        // null, which hides it, otherwise.
        String subTitle = isLive ? (isShowOn ? timeStr : atApp.getNowPlayingTrackArtist()) : null;
        binding.txtVwSubTitle.setVisibility(subTitle == null ? View.GONE : View.VISIBLE);
        binding.txtVwSubTitle.setText(subTitle);


        // image ------------------------------------------------------------------------------------------------------------------------
        if (isNothingPlaying) {
            // The idle state shows only the default hero image with no overlay, and returns before
            // the overlay and more-info button are set below.
            binding.imgVwArt.setVisibility(View.INVISIBLE);
            setHeroImages("", false, atApp.getDefaultHeroImage(ATStartup.HeroType.NOW_PLAYING_THEME_1),
                    atApp.getDefaultHeroImageRes(ATStartup.HeroType.NOW_PLAYING_THEME_1), false);
            binding.lytHeroDetailsWrapper.setBackgroundResource(android.R.color.transparent);
            return;
        }

        binding.lytHeroDetailsWrapper.setBackgroundResource(R.drawable.aim_home_comingup_art_overlay);

        if (isLive) {
            String image;
            image = !isShowOn ? atApp.getNowPlayingTrackImage(): atApp.getCurrentShowImageUrl();

            // A show uses its image as an unblurred background, hides the art and links the
            // more-info button to the schedule episode.
            if (isShowOn) { // show
                setHeroImages(image, false, atApp.getDefaultHeroImage(ATStartup.HeroType.NOW_PLAYING_THEME_1),
                        atApp.getDefaultHeroImageRes(ATStartup.HeroType.NOW_PLAYING_THEME_1), false);
                binding.imgVwArt.setVisibility(View.INVISIBLE);
                binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
                binding.imgBtnMoreInfo.setOnClickListener(scheduleEpisodeClickListener);
            } else {        // track
                // A track uses its image both as a blurred background and as visible art, with the
                // tracks default as fallback; the art and more-info click listeners are removed.
                setHeroImages(image, true, atApp.getDefaultTracksImage(), atApp.getDefaultTracksImageRes(), false);
                binding.imgVwArt.setVisibility(View.VISIBLE);
                binding.imgVwArt.setOnClickListener(null);
                binding.imgBtnMoreInfo.setVisibility(View.GONE);
                binding.imgBtnMoreInfo.setOnClickListener(null);
            }
        } else {
            // Only an ATODItem that is selected as a podcast updates the images; hasLink is true
            // when an episode can be found for the item, and it changes the art's final setImage
            // argument.
            if (isPodcastSelected && atApp.currentOnDemand instanceof ATODItem) {
                String image = atApp.getODImage((ATODItem)atApp.currentOnDemand);
                ATODItem odItem = (ATODItem)atApp.currentOnDemand;
                boolean hasLink = atApp.getEpisodeFromOnDemandItem(odItem) != null;
                if (odItem != null)
                    setHeroImages(image, true, atApp.getDefaultImageForFeed(odItem.feed), atApp.getDefaultODImageRes(odItem), hasLink);

                binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
                binding.imgBtnMoreInfo.setOnClickListener(onDemandClickListener);
            }
        }
    }

    /**
     * When imageUrl fails ATUtils.isValidPicassoUrl, such as the empty string passed in the idle
     * state, both views load the default URL instead; the background always gets 1.8 and the art
     * gets 1.8 only for an on-demand episode.
     */
    private void setHeroImages(String imageUrl, boolean blurred, String defaultImageUrl, int defaultImageRes, boolean isOndemandEpisode) {
        if (ATUtils.isValidPicassoUrl(imageUrl)) {
            setImage(imageUrl, defaultImageUrl, defaultImageRes, blurred, binding.imgVwHeroBackground, false, 1.8f);
            setImage(imageUrl, defaultImageUrl, defaultImageRes, false, binding.imgVwArt, false, isOndemandEpisode ? 1.8f : 1.0f);
        } else {
            setImage(defaultImageUrl, defaultImageUrl, defaultImageRes, blurred, binding.imgVwHeroBackground, false, 1.8f);
            setImage(defaultImageUrl, defaultImageUrl, defaultImageRes, false, binding.imgVwArt, false, isOndemandEpisode ? 1.8f : 1.0f);
        }
    }

    @Override
    public void updateOnDemandProgress(int progress) {
        // Same width scaling as updateShow, for example 50 on a 300 px panel gives 150 px, but the
        // progress comes from the caller and no refresh follows.
        if(progPanelHero == null) return;

        int width = progPanelHero.getWidth();
        float lineWidth = progress * (width / 100f);

        progPanelHero.setRightRectangleBound(lineWidth);
        progPanelHero.invalidate();
    }

    private View.OnClickListener heroOptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            FragmentActivity activity =  getActivity();
            // The sheet needs an activity's fragment manager and the binding's views, so the tap
            // is ignored before the view exists or once the fragment is detached.
            if (activity == null) return;

            if(binding == null) return;

            // Uses the art drawable when it is visible, otherwise the hero background, so the
            // sheet shows whichever image is on screen.
            Drawable artworkDrawable = binding.imgVwArt.getVisibility() == View.VISIBLE ? binding.imgVwArt.getDrawable() : binding.imgVwHeroBackground.getDrawable();

            actionSheetDialogFragment = ATActionSheetDialogFragment.newInstance(artworkDrawable,
                    "" + binding.txtVwTitle.getText(),
                    "" + binding.txtVwSubTitle.getText(),
                    getActions());

            // Results from the sheet come back to this fragment's ActionListener methods.
            actionSheetDialogFragment.setListener(ATHeroNowPlayingTheme1Fragment.this);
            actionSheetDialogFragment.show(activity.getSupportFragmentManager(), "ActionSheetDialogFragment");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the options and more-info listeners so those views no longer reference them once
        // the fragment is destroyed.
        if (binding != null) {
            if (binding.imgBtOptions != null) {
                binding.imgBtOptions.setOnClickListener(null);
            }

            if (binding.imgBtnMoreInfo != null) {
                binding.imgBtnMoreInfo.setOnClickListener(null);
            }
        }
    }
}
