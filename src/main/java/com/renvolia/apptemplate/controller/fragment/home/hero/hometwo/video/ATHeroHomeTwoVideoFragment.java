/*
 * Shows a home hero panel for a video slide: it inflates the layout, styles a one-line now-playing
 * text, loads the slide's artwork and wires a button that opens the slide's video. getInstance
 * stores the hero state and slide, and onCreateView reads them after the view is inflated. refresh
 * can be called again later to change the text line when the hero state changes.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.hometwo.video;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.video.ATVideoView;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroHome2VideoBinding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.utils.Utils;

/** Video Hero Fragment */
public class ATHeroHomeTwoVideoFragment extends ATHeroFragment {

    /**
     * Set in onCreateView; applyStyles and refresh both dereference it, so neither may run before
     * the layout is inflated.
     */
    FragmentAtheroHome2VideoBinding binding;

    /**
     * Stores the state and slide on the new instance for onCreateView to read; slide may be null,
     * in which case only styles and text are set.
     */
    public static ATHeroHomeTwoVideoFragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroHomeTwoVideoFragment tmpFragment = new ATHeroHomeTwoVideoFragment();
        tmpFragment.heroState = heroState;
        tmpFragment.slide = slide;
        return tmpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_home2_video, container, false);
        View rootView = binding.getRoot();

        // Styles come from the application's current station, and they must be applied after
        // binding is assigned on the line above.
        applyStyles(atApp.getStyle(atApp.getCurrentStationIdx()));
        refresh(heroState);

        // With no slide there is no artwork, video link or icon tint, so the view is returned with
        // only styles and text applied.
        if (slide == null) return rootView;

        if (slide.url != null)
            Glide.with(this).load(slide.url).into(binding.imgVwArt);

        ImageButton btnVideoLink = rootView.findViewById(R.id.btnVideoLink);

        // Without a video URL the button gets no listener, so tapping it does nothing.
        if (slide.videoUrl != null)
            btnVideoLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Log.d("IMD", "HERO VideoLink button clicked");

                    // The video activity receives the URL under the "video_url" extra key.
                    Intent i = new Intent(getActivity(), ATVideoView.class);
                    i.putExtra("video_url", slide.videoUrl);
                    getActivity().startActivity(i);
                }
            });

        // -1 is the ARGB int with all bits set, the same value as Color.WHITE, so the icon is
        // tinted white unless the slide gives heroIconsColor.
        int heroIconColor = -1;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);

        binding.btnVideoLink.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.btnVideoLink.getDrawable()));

        return rootView;
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.txtVwNowPlaying.setTextColor(ATViewUtils.parseColor(style.sectionHeaderTextColor));
        binding.txtVwNowPlaying.setTextSize(style.sectionHeaderFontSize);
        binding.txtVwNowPlaying.setTypeface(style.sectionHeaderFontName);
    }

    @Override
    public void refresh(HeroState heroState) {
        // STATE_ONE and STATE_TWO show "artist - title" of the live track, STATE_FIVE and
        // STATE_SIX the on-demand title, STATE_THREE the current show title, and every other state
        // hides the line; for example, artist "A" and title "B" give "A - B".
        if(heroState == HeroState.STATE_ONE || heroState == HeroState.STATE_TWO) {
            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            String trackTitle = atApp.getNowPlayingTrackTitle();
            String trackArtist = atApp.getNowPlayingTrackArtist();
            binding.txtVwNowPlaying.setText(trackArtist + " - " + trackTitle);
        } else if (heroState == HeroState.STATE_FIVE || heroState == HeroState.STATE_SIX) {
            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            String trackTitle = atApp.getCurrentOdTitle();
            binding.txtVwNowPlaying.setText(trackTitle);
        } else if (heroState == HeroState.STATE_THREE) {
            binding.txtVwNowPlaying.setVisibility(View.VISIBLE);
            String showTitle = atApp.getCurrentShowTitle();
            binding.txtVwNowPlaying.setText(showTitle);
        } else {
            binding.txtVwNowPlaying.setVisibility(View.GONE);
        }
    }

}
