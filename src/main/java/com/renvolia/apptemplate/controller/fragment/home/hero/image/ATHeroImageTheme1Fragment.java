/*
 * Shows a hero slide as a single image. getInstance puts the shared hero state and the slide on a
 * new instance. onCreateView inflates the layout and calls refresh, which passes the slide's url
 * and the IMAGE_THEME_1 defaults (a string and a resource) to the inherited setImage for the
 * background view. Styles change nothing here.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroImage1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

/** Hero slide showing the slide's image, or the default image for this slide type. */
public class ATHeroImageTheme1Fragment extends ATHeroFragment {

    /**
     * Assigned in onCreateView, and refresh reads imgVwHeroBackground from it, so refresh must not
     * run before the view is inflated.
     */
    private FragmentAtheroImage1Binding binding;

    /**
     * Sets the inherited heroState and slide fields directly. The slide may be null.
     */
    public static ATHeroImageTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroImageTheme1Fragment fragment = new ATHeroImageTheme1Fragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_image1, container, false);
        rootView = binding.getRoot();
        refresh(heroState);
        return rootView;
    }

    @Override
    public void refresh(HeroState heroState) {
        String defaultImage = atApp.getDefaultHeroImage(ATStartup.HeroType.IMAGE_THEME_1);
        // A null slide sends a null url, so only the theme-1 default string and resource are left
        // for setImage. The heroState argument is neither read nor stored.
        setImage(slide != null ? slide.url : null, defaultImage, atApp.getDefaultHeroImageRes(ATStartup.HeroType.IMAGE_THEME_1), false, binding.imgVwHeroBackground, false, 1f);
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
    }
}
