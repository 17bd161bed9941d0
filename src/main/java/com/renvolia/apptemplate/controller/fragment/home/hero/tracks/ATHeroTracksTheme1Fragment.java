/*
 * Shows the now-playing track as a hero slide: a "now playing" label, the track title and artist,
 * album art, a background image loaded with the blur flag set, a like button and an options
 * button. onCreateView inflates the binding, applies the current station's style, wires both
 * buttons, calls refresh, then tints the button icons. refresh rereads the track text and image
 * from the ATApplication singleton and can be called again later to update the slide. The options
 * button opens an action sheet built from the art and text currently on screen, with this fragment
 * as its listener.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.tracks;

import android.graphics.Color;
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
import com.renvolia.apptemplate.databinding.FragmentAtheroTracks1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.utils.Utils;

public class ATHeroTracksTheme1Fragment extends ATHeroFragment implements ATActionSheetDialogFragment.ActionListener {

    /**
     * Assigned in onCreateView; applyStyles and refresh use it without a null check, so both may
     * run only after the view has been created.
     */
    FragmentAtheroTracks1Binding binding;
    ATApplication atApp = ATApplication.getInstance();
    /**
     * Last URL passed to setHeroImages, used to skip reloading the same images; it starts null, so
     * the first call always loads.
     */
    private String currentHeroImageUrl;
    /**
     * Set in onCreateView from whether a FAVOURITES feature exists; refresh reads it to decide
     * whether to update the like icon, so before onCreateView it is false.
     */
    private boolean trackRatingEnabled;

    /**
     * Sets the inherited heroState and slide fields directly on the new instance before returning
     * it.
     */
    public static ATHeroTracksTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        final ATHeroTracksTheme1Fragment fragment = new ATHeroTracksTheme1Fragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    /**
     * Click listener that opens the action sheet for the options button
     */
    private View.OnClickListener heroOptionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final FragmentActivity activity = getActivity();
            // No sheet is shown if the fragment has no activity or its view was never inflated.
            if (activity != null && binding != null) {
                // Appending "" turns the shown CharSequence text into a String, so the sheet shows
                // whatever art, title and artist the last refresh left on screen.
                final ATActionSheetDialogFragment actionSheet = ATActionSheetDialogFragment.newInstance(
                        binding.imgVwArt.getDrawable(), binding.txtVwTitle.getText() + "", binding.txtVwSubTitle.getText() + "",
                        getActions());
                // Actions chosen in the sheet come back to this fragment, which implements
                // ActionListener.
                actionSheet.setListener(ATHeroTracksTheme1Fragment.this);
                actionSheet.show(activity.getSupportFragmentManager(), "ActionSheetDialogFragment");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_tracks1, container,
                false);
        final ViewGroup view = (ViewGroup) binding.getRoot();

        //Apply the styles
        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));

        //Display and content descriptions based on locale text strings
        final ATLanguages.Language.Strings strings = ATApplication.getInstance().getLanguageStrings();
        // Falls back to an empty description when no language strings are loaded.
        binding.imgBtOptions.setContentDescription(strings != null ? strings.access_button_overflow_options : "");

        //Setup the options image button
        binding.imgBtOptions.setOnClickListener(heroOptionsClickListener);

        //Make sure the like button is hidden when favouriting is disabled
        trackRatingEnabled = atApp.getFeature(ATStartup.FeatureType.FAVOURITES) != null;
        // INVISIBLE rather than GONE keeps the button's space in the layout when favourites are
        // off.
        binding.imgBtLike.setVisibility(trackRatingEnabled ? View.VISIBLE : View.INVISIBLE);
        // The listener is told first, then the heart icon is picked from isTrackLiked for the
        // now-playing track as the feed reports it at that moment.
        binding.imgBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //If a listener has been attached, pass a like action along to that
                if (listener != null)
                    listener.heroLike();

                //Update the liked heart icon
                final ATTracksFeed tracksFeed = atApp.getTracksFeed();
                // With no tracks feed the icon is left unchanged.
                if (tracksFeed != null)
                    binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);
            }
        });

        //Setup the rest of the views
        refresh(heroState);

        //Color the icons if setup
        int colorInt = Color.WHITE;
        // Icons default to white; only a non-empty heroIconsColor overrides it, so a null slide or
        // an empty color string keeps white.
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            colorInt = ATViewUtils.parseColor(slide.heroIconsColor);

        // Tints the drawables currently on the buttons, which for the like button is the one
        // refresh just set.
        binding.imgBtOptions.setImageDrawable(ATViewUtils.colorDrawable(colorInt, binding.imgBtOptions.getDrawable()));
        binding.imgBtLike.setImageDrawable(ATViewUtils.colorDrawable(colorInt, binding.imgBtLike.getDrawable()));

        return view;
    }

    /**
     * The playback label's background comes from the app's primary color, not from the style; its
     * text, the title and the subtitle each take color, size and font from the style's block
     * label, show name and show time settings.
     */
    @Override
    public void applyStyles(ATStyles.Style style) {

        //Apply the style to the views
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
    }

    /**
     * Sets the label, title and artist text, the overlay background, the like icon and the hero
     * images from the application's now-playing data.
     */
    @Override
    public void refresh(HeroState heroState) {

        //Apply labels from the string labels
        final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Without language strings the label keeps the text it already has.
        if (strings != null)
            binding.txtVwPlaybackType.setText(strings.schedule_programme_nowplaying);

        //Show the current programme song title text
        final String title = getTitle();
        binding.txtVwTitle.setText(title);

        //Show the current programme artist text
        final String subTitle = getSubTitle();
        binding.txtVwSubTitle.setText(subTitle);

        //Setup the background wrapper
        binding.lytHeroDetailsWrapper.setBackgroundResource(R.drawable.aim_home_comingup_art_overlay);

        final String url = atApp.getNowPlayingTrackImage();
        // The like icon below is only updated when favourites are enabled and a feed exists.
        final ATTracksFeed tracksFeed = atApp.getTracksFeed();

        //Make sure the like button displays the correct image
        if (trackRatingEnabled && tracksFeed != null)
            binding.imgBtLike.setImageResource(tracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_small_selected_selector : R.drawable.aim_like_small_selector);

        // The background view gets the blur flag; the default tracks image and resource serve as
        // fallbacks.
        setHeroImages(url, true, atApp.getDefaultTracksImage(), atApp.getDefaultTracksImageRes());

        //Ensure the image is set to visible
        binding.imgVwArt.setVisibility(View.VISIBLE);
    }

    /**
     * Returns "" only when atApp is null; otherwise whatever the application gives as the
     * now-playing title.
     */
    private String getTitle() {

        return atApp == null ? "" : atApp.getNowPlayingTrackTitle();
    }

    private String getSubTitle() {

        return atApp == null ? "" : atApp.getNowPlayingTrackArtist();
    }

    /**
     * Reloads when url is null, when nothing was loaded yet, or when url differs from the last
     * one; e.g. "a" then "a" loads once, while null reloads on every call. An invalid url makes
     * both views use the backup URL as primary and fallback. Only the background takes the blur
     * flag, and the art is never blurred.
     */
    private void setHeroImages(String url, boolean blur, String tracksBackupImageUrl, int backupImageRes) {

        if (url == null || currentHeroImageUrl == null || !currentHeroImageUrl.equals(url)) {

            //Is this a valid image?
            if (!ATUtils.isValidPicassoUrl(url)) {

                setImage(tracksBackupImageUrl, tracksBackupImageUrl, backupImageRes, blur, binding.imgVwHeroBackground, false, 1.0F);
                setImage(tracksBackupImageUrl, tracksBackupImageUrl, backupImageRes, false, binding.imgVwArt, false, 1.0F);
            } else {

                setImage(url, tracksBackupImageUrl, backupImageRes, blur, binding.imgVwHeroBackground, false, 1.0F);
                setImage(url, tracksBackupImageUrl, backupImageRes, false, binding.imgVwArt, false, 1.0F);
            }

            // Stored even when invalid, so the same non-null invalid URL on the next call is
            // skipped.
            currentHeroImageUrl = url;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the options click listener, an inner class that refers back to this fragment.
        if (binding != null && binding.imgBtOptions != null)
            binding.imgBtOptions.setOnClickListener(null);
    }
}
