/*
 * Shows the app's current on-demand item as a hero slide. onCreateView wires the options button to
 * an action sheet and the more-info button to the inherited on-demand listener, applies the app
 * style and then refreshes. refresh reads the title, and when the item is an ATODItem it also
 * reads its image into both the background and the art view. updateOnDemandProgress takes a
 * percentage from outside and widens the fill of the progress panel.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.actionsheet.ATActionSheetDialogFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroPodcasts1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

/** Hero slide for the selected podcast episode: its art, title and playback progress. */
public class ATHeroPodcastsTheme1Fragment extends ATHeroFragment {

    /**
     * Null until onCreateView runs, which is why updateOnDemandProgress checks it: a progress call
     * made before inflation does nothing.
     */
    private FragmentAtheroPodcasts1Binding binding;

    public static ATHeroPodcastsTheme1Fragment getInstance(HeroState heroState, ATStartup.Station.Feature.HeroSlide slide) {
        ATHeroPodcastsTheme1Fragment fragment = new ATHeroPodcastsTheme1Fragment();
        fragment.heroState = heroState;
        fragment.slide = slide;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_podcasts1, container, false);
        rootView = binding.getRoot();
        // The sheet gets the art's current drawable and the title text, so it shows whatever
        // refresh last loaded. The fragment itself listens to the sheet's choices.
        binding.imgBtOptions.setOnClickListener(v -> {
            // Showing the sheet needs the activity's fragment manager, so a tap made while
            // detached is ignored.
            if (getActivity() == null) return;
            ATActionSheetDialogFragment sheet = ATActionSheetDialogFragment.newInstance(binding.imgVwArt.getDrawable(), "" + binding.txtVwTitle.getText(), "", getActions());
            sheet.setListener(this);
            sheet.show(getActivity().getSupportFragmentManager(), "ActionSheetDialogFragment");
        });
        binding.imgBtnMoreInfo.setOnClickListener(onDemandClickListener);
        // If the style is null, applyStyles returns early and the layout keeps its own colours.
        applyStyles(atApp.getStyle());
        refresh(heroState);
        return rootView;
    }

    @Override
    public void refresh(HeroState heroState) {
        this.heroState = heroState;
        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Without language strings the label text is null, which a TextView shows as empty.
        binding.txtVwPlaybackType.setText(strings != null ? strings.schedule_programme_nowplaying : null);
        binding.txtVwTitle.setText(atApp.getCurrentOdTitle());
        // When the current item is not an ATODItem, including null, both images stay as they were,
        // but the title above still updates.
        if (atApp.currentOnDemand instanceof ATODItem) {
            ATODItem item = (ATODItem) atApp.currentOnDemand;
            String image = atApp.getODImage(item);
            // Both views get the same image and defaults. The background call differs from the art
            // call only in the fourth argument (true) and the last value (1.8f against 1f).
            setImage(image, atApp.getDefaultImageForFeed(item.feed), atApp.getDefaultODImageRes(item), true, binding.imgVwHeroBackground, false, 1.8f);
            setImage(image, atApp.getDefaultImageForFeed(item.feed), atApp.getDefaultODImageRes(item), false, binding.imgVwArt, false, 1f);
        }
    }

    @Override
    public void updateOnDemandProgress(int progress) {
        if (binding == null) return;
        // progress is a percent of the panel's width. For example, width 400 and progress 25 give
        // 25 * (400 / 100f) = 100 px. The value is not clamped, and a panel not yet laid out has
        // width 0, so the bound is 0.
        binding.progPanelHero.setRightRectangleBound(progress * (binding.progPanelHero.getWidth() / 100f));
        // Redraws the panel so the new bound shows.
        binding.progPanelHero.invalidate();
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        if (style == null) return;
        // The label background and the progress panel take the app's primary colour, not a colour
        // from the style.
        binding.txtVwPlaybackType.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
        binding.txtVwPlaybackType.setTextColor(ATViewUtils.parseColor(style.blockLabelTextColor));
        binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        binding.progPanelHero.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
    }
}
