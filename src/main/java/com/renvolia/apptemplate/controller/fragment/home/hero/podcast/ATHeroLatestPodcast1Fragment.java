/*
 * Shows the newest on-demand item from ATODFeed in a hero slide: background and thumbnail images,
 * a label, title and date, a play/pause button and a more-info button. getInstance sets heroState
 * and slide. When a slide is present, onCreateView inflates the binding, wires the download button
 * to open the slide's link in ATWebView, applies the current station's style and calls refresh.
 * refresh looks up the latest item, fills the views and hands play clicks to the listener's
 * onODSelected. onDestroy detaches the play and more-info listeners.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroLatestPodcast1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;

/**
 * Hero fragment showing the most recent podcast episode.
 */
public class ATHeroLatestPodcast1Fragment extends ATHeroFragment {

    /**
     * Create a new instance of the fragment for the given hero state and slide
     */
    public static ATHeroLatestPodcast1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroLatestPodcast1Fragment f = new ATHeroLatestPodcast1Fragment();
        f.heroState = heroState;
        f.slide = slide;
        return f;
    }

    /**
     * Read in onCreateView and used later in refresh to colour the overlay; stays null when there
     * is no slide.
     */
    private String primaryColor;

    FragmentAtheroLatestPodcast1Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_latest_podcast1, container, false);
        View v = binding.getRoot();

        // Without a slide, returns the bare inflated layout with no download handler, styles or
        // content.
        if (slide == null) return v;

        primaryColor = atApp.getPrimaryColor();

        ImageButton btnDownload = v.findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("IMD", "HERO Download button clicked");

                // Passes the slide's title and linkUrl as the "title" and "url" extras to the web
                // view activity.
                Intent intent = new Intent(getActivity(), ATWebView.class);
                intent.putExtra("title", slide.title);
                intent.putExtra("url", slide.linkUrl);
                getActivity().startActivity(intent);

            }
        });

        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));
        refresh(heroState);
        return v;

    }

    @Override
    public void applyStyles(ATStyles.Style style) {

        // The label background uses the app's primary colour; the rest of the label styling comes
        // from the station style.
        binding.txtLatestPodcast.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
        binding.txtLatestPodcast.setTextColor(ATViewUtils.parseColor(style.blockLabelTextColor));
        binding.txtLatestPodcast.setTextSize(style.blockLabelFontSize);
        binding.txtLatestPodcast.setTypeface(style.blockLabelFontName);

        // The title takes showTimeTextColor but the showName font size and face.
        binding.txtLatestPodcastTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtLatestPodcastTitle.setTextSize(style.showNameFontSize);
        binding.txtLatestPodcastTitle.setTypeface(style.showNameFontName);

        binding.txtLatestPodcastDate.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtLatestPodcastDate.setTextSize(style.showTimeFontSize);
        binding.txtLatestPodcastDate.setTypeface(style.showTimeFontName);

    }

    @Override
    public void refresh(HeroState heroState) {

        Log.d("IMD", "HERO refresh(ATHeroImageFragment)");

        final ATODItem latestPodcast = getLatestPodcast();
        // With no item found, or a failed lookup, returns and leaves the views as they were.
        if (latestPodcast == null) return;
        Log.d("IMD", "HERO latestPodcast.imageUrl: " + latestPodcast.imageUrl);

        final String od_default_feed_image = atApp.getDefaultImageForFeed(latestPodcast.feed);
        final int od_default_feed_image_resId = atApp.getDefaultFeedImageRes(latestPodcast.feature, latestPodcast.feed);
        // Checks atApp.currentOnDemand rather than latestPodcast; the result picks the thumbnail's
        // last setImage argument in setHeroImages.
        boolean hasEpisodes = atApp.getEpisodeFromOnDemandItem(atApp.currentOnDemand) != null;
        setHeroImages(latestPodcast.imageUrl, true, od_default_feed_image, od_default_feed_image_resId, hasEpisodes);

        final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Without language strings, stops before the texts, play handler, overlay and more-info
        // button are set.
        if (strings == null) return;

        binding.txtLatestPodcast.setText(strings.podcasts_latest_episode.toUpperCase());
        binding.txtLatestPodcastTitle.setText(latestPodcast.title);
        binding.txtLatestPodcastDate.setText(atApp.getCurrentOdDate());

        binding.imgBtOdPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands the listener the latest item, with null as the second argument.
                    listener.onODSelected(latestPodcast, null);
                }
            }
        });

        final boolean isPlaying_final = latestPodcast.isPlaying;
        final boolean isPaused_final = latestPodcast.isPaused;

        // The overlay shows while the item is playing or paused. Playing shows the pause icon;
        // paused shows the play icon over the tinted overlay.
        if (isPlaying_final || isPaused_final) {
            binding.imgVwTackOverlay.setVisibility(View.VISIBLE);
            binding.imgVwTackOverlay.setBackgroundColor(ATViewUtils.parseColor(primaryColor));
            binding.imgBtOdPlay.setImageResource(isPlaying_final ? R.drawable.aim_podcasts_art_pause : R.drawable.aim_podcasts_art_play);
        } else {
            // INVISIBLE keeps the overlay's layout space while hiding it.
            binding.imgVwTackOverlay.setVisibility(View.INVISIBLE);
            binding.imgBtOdPlay.setImageResource(R.drawable.aim_podcasts_art_play);
        }

        binding.imgBtnMoreInfo.setVisibility(View.VISIBLE);
        // onDemandClickListener is inherited from ATHeroFragment.
        binding.imgBtnMoreInfo.setOnClickListener(onDemandClickListener);

    }

    /**
     * Uses the item URL when ATUtils accepts it for Picasso, otherwise the feed default URL, with
     * the resource id as a further fallback argument. The background always gets isFullBleed and
     * 1.8f; the thumbnail is never full-bleed and gets 1.8f with episodes, otherwise 1f.
     */
    private void setHeroImages(String url, boolean isFullBleed, String defaultImageUrl, int defaultResourceId, boolean hasEpisode) {
        if (ATUtils.isValidPicassoUrl(url)) {
            // Using image URL
            setImage(url, defaultImageUrl, defaultResourceId, isFullBleed, binding.imgVwHeroBackground, false, 1.8f);
            setImage(url, defaultImageUrl, defaultResourceId, false,
                    binding.imgLatestPodcast, false, hasEpisode ? 1.8f : 1f);

        } else {
            // use default image
            setImage(defaultImageUrl, defaultImageUrl, defaultResourceId, isFullBleed, binding.imgVwHeroBackground, false, 1.8f);
            setImage(defaultImageUrl, defaultImageUrl, defaultResourceId, false,
                    binding.imgLatestPodcast, false, hasEpisode ? 1.8f : 1f);
        }
    }

    /**
     * Any exception from the feed lookup is logged as a warning and becomes null, so refresh
     * treats a failure like an empty feed.
     */
    private ATODItem getLatestPodcast() {
        try {
            return ATODFeed.getMostRecentItem();
        } catch (Exception e) {
            com.renvolia.framework.utils.Log.w(e.getMessage());
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The binding is null if the view was never created, so both it and each button are
        // checked before the listeners are cleared.
        if (binding != null) {
            if (binding.imgBtOdPlay != null) binding.imgBtOdPlay.setOnClickListener(null);
            if (binding.imgBtnMoreInfo != null) binding.imgBtnMoreInfo.setOnClickListener(null);
        }

    }

}
