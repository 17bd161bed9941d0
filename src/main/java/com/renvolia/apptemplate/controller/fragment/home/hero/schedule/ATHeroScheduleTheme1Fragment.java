/*
 * A hero slide with no content views. onCreateView inflates the layout and makes the whole root
 * respond to the inherited scheduleEpisodeClickListener. refresh only records the newest hero
 * state, and applyStyles leaves the layout as it is.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

/** Schedule hero slide; its layout holds no views to fill, a tap opens the show on air. */
public class ATHeroScheduleTheme1Fragment extends ATHeroFragment {

    public static ATHeroScheduleTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroScheduleTheme1Fragment fragment = new ATHeroScheduleTheme1Fragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the root view is kept, because nothing in the layout is referenced later.
        rootView = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_schedule1, container, false).getRoot();
        rootView.setOnClickListener(scheduleEpisodeClickListener);
        return rootView;
    }

    @Override
    public void refresh(HeroState heroState) {
        // Keeps the field in step with the latest state. Nothing in this class reads it.
        this.heroState = heroState;
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
    }
}
