/*
 * Shows a hero slide with a background image loaded from slide.url and a button that opens
 * ATWebView on the slide's linkUrl, passing its title. Everything is set up once in onCreateView;
 * a null slide leaves the inflated layout unconfigured. refresh only logs, and applyStyles does
 * nothing.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.web;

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
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroWeblink1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.utils.Utils;

public class ATHeroWeblinkTheme1Fragment extends ATHeroFragment {

    FragmentAtheroWeblink1Binding binding;

    public static ATHeroWeblinkTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        final ATHeroWeblinkTheme1Fragment fragment = new ATHeroWeblinkTheme1Fragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_weblink1, container,
                false);
        final ViewGroup view = (ViewGroup) binding.getRoot();

        // With no slide the button gets neither a click listener nor a tint.
        if(slide == null){ //no slide, leave the view unconfigured
            return view;
        }

        // Unlike the video slide, the image goes into the hero background view.
        if(slide.url != null){
            Glide.with(this)
                    .load(slide.url)
                    .into(binding.imgVwHeroBackground);
        }

        // Same view as binding.btnWeblink, looked up by id.
        final ImageButton mWeblinkButton = (ImageButton) view.findViewById(R.id.btnWeblink);
        // Without a linkUrl the button is still shown and tinted but ignores taps.
        if(slide.linkUrl != null){
            mWeblinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("IMD", "HERO Weblink button clicked");

                    final Intent intent = new Intent(getActivity(), ATWebView.class);
                    // The title and URL travel under the "title" and "url" extras; title may be
                    // null.
                    intent.putExtra("title", slide.title);
                    intent.putExtra("url", slide.linkUrl);
                    getActivity().startActivity(intent);
                }
            });
        }
// color touch icon based on the slide setting
        int colorInt = Color.WHITE;
        // Defaults to white; a non-empty heroIconsColor overrides it. slide is non-null here after
        // the early return.
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor))
            colorInt = ATViewUtils.parseColor(slide.heroIconsColor);

        binding.btnWeblink.setImageDrawable(ATViewUtils.colorDrawable(colorInt, binding.btnWeblink.getDrawable()));
        return view;
    }

    @Override
    public void refresh(HeroState heroState) {

        Log.d("IMD", "HERO refresh(ATHeroWeblinkFragment)");
    }

    @Override
    public void applyStyles(ATStyles.Style style) {

    }
}
