/*
 * Shows a hero slide with a still image loaded from slide.url and a button that opens ATVideoView
 * for the slide's videoUrl. All setup happens once in onCreateView; a null slide leaves the
 * inflated layout as it is, and refresh and applyStyles do nothing.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.video;

import android.content.Intent;
import android.graphics.Color;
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
import com.renvolia.apptemplate.databinding.FragmentAtheroVideoBinding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.utils.Utils;

public class ATHeroVideoFragment extends ATHeroFragment {

    FragmentAtheroVideoBinding binding;

    public static ATHeroVideoFragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        final ATHeroVideoFragment fragment = new ATHeroVideoFragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_video, container,
                false);
        final ViewGroup view = (ViewGroup) binding.getRoot();

        // With no slide the button gets neither a click listener nor a tint.
        if(slide == null){ //no slide, leave the view unconfigured
            return view;
        }

        // Glide.with(this) ties the load to this fragment's lifecycle; with no url the art view
        // keeps its layout content.
        if(slide.url != null){
            Glide.with(this)
                    .load(slide.url)
                    .into(binding.imgVwArt);
        }

        // Same view as binding.btnVideoLink, looked up by id.
        final ImageButton mVideoLinkButton = (ImageButton) view.findViewById(R.id.btnVideoLink);
        // Without a videoUrl the button is still shown and tinted but does nothing when tapped.
        if(slide.videoUrl != null){
            mVideoLinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("IMD", "HERO VideoLink button clicked");

                    // The video URL travels under the "video_url" extra.
                    final Intent intent = new Intent(getActivity(), ATVideoView.class);
                    intent.putExtra("video_url", slide.videoUrl);
                    getActivity().startActivity(intent);
                }
            });
        }
// color touch icon based on the slide setting
        int colorInt = Color.WHITE;
        // Defaults to white; a non-empty heroIconsColor overrides it. slide cannot be null here
        // because of the early return above.
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            colorInt = ATViewUtils.parseColor(slide.heroIconsColor);

        binding.btnVideoLink.setImageDrawable(ATViewUtils.colorDrawable(colorInt, binding.btnVideoLink.getDrawable()));
        return view;
    }

    @Override
    public void refresh(HeroState heroState) {

    }

    @Override
    public void applyStyles(ATStyles.Style style) {

    }
}
