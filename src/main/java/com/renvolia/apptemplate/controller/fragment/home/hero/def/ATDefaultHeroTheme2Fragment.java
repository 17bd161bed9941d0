/*
 * Shows a default hero panel with a background image and a row of option buttons such as share,
 * like, call, text, email, record, WhatsApp and more. The factory copies default image values and
 * the slide into a new instance; onCreateView inflates the layout, wires the buttons through
 * initOptionButtons, then loads the background in refresh. initOptionButtons hands the binding's
 * buttons, together with the inherited optionButtons and overFlow, to the superclass overload. The
 * getMoreOption methods supply the background drawable and empty texts for the superclass to use.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.def;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.home.hero.options.ATHeroOptions;
import com.renvolia.apptemplate.controller.fragment.home.hero.options.ATHeroTheme2OptionsFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroDefault2Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.framework.utils.Utils;

public class ATDefaultHeroTheme2Fragment extends ATHeroTheme2OptionsFragment {

    /**
     * Fields are set directly on the new instance rather than through setArguments.
     */
    public static ATDefaultHeroTheme2Fragment getInstance(final ATStartup.Station.Feature.HeroSlide slide) {

        final ATApplication atApp = ATApplication.getInstance();
        ATDefaultHeroTheme2Fragment atDefaultHeroTheme2Fragment = new ATDefaultHeroTheme2Fragment();

        atDefaultHeroTheme2Fragment.defaultHeroImage = atApp.getDefaultHeroImage(ATStartup.HeroType.DEFAULT);
        atDefaultHeroTheme2Fragment.defaultHeroImageRes = atApp.getDefaultHeroImageRes(ATStartup.HeroType.DEFAULT);
        atDefaultHeroTheme2Fragment.slide = slide;

        return atDefaultHeroTheme2Fragment;

    }

    private String defaultHeroImage;
    private int defaultHeroImageRes;

    private FragmentAtheroDefault2Binding binding;

    @Override
    public void applyStyles(final ATStyles.Style style) {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // Binding must be set before initOptionButtons and refresh, which both dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_default2, container, false);
        rootView = binding.getRoot();

        int heroIconColor = Color.WHITE;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor)) {
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);
        }

        // Wires the buttons before the first refresh so they exist when the background loads.
        initOptionButtons();

        refresh(heroState);

        return rootView;
    }

    @Override
    protected void initOptionButtons() {

        // The superclass setup runs before the like icon is chosen and before the button set is
        // handed over.
        super.initOptionButtons();

        ATTracksFeed atTracksFeed = atApp.getTracksFeed();

        // The like icon is set only when the like option is shown and a tracks feed exists; it
        // uses the selected selector if the now-playing track is liked.
        if (showLikeTrack && atTracksFeed != null) {
            binding.imgBtLike.setImageResource(atTracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_large_selector_selected : R.drawable.aim_like_large_selector);
        }

        // Each binding button is copied into the matching ATHeroOptions field so the superclass
        // overload can configure them.
        ATHeroOptions atHeroOptions = new ATHeroOptions();
        atHeroOptions.imgBtShare = binding.imgBtShare;
        atHeroOptions.imgBtLike = binding.imgBtLike;
        atHeroOptions.imgBtCallUs = binding.imgBtCallUs;
        atHeroOptions.imgBtTextUs = binding.imgBtTextUs;
        atHeroOptions.imgBtEmailUs = binding.imgBtEmailus;
        atHeroOptions.imgBtRecordMessage = binding.imgBtRecordMessage;
        atHeroOptions.imgBtWhatsApp = binding.imgBtWhatsApp;
        atHeroOptions.imgBtMore = binding.imgBtMore;
        atHeroOptions.optionButtons = optionButtons;
        atHeroOptions.overFlowButtons = overFlow;
        initOptionButtons(atHeroOptions);
    }

    @Override
    protected void onLike() {
        // Returns when no view exists, so a like callback after the view is gone does nothing.
        if (binding == null) return;
        ATTracksFeed atTracksFeed = atApp.getTracksFeed();
        // Re-reads the liked state after a like action and swaps the icon to the selected or plain
        // selector.
        binding.imgBtLike.setImageResource(atTracksFeed.isTrackLiked(atApp.getNowPlayingTrack()) ? R.drawable.aim_like_large_selector_selected : R.drawable.aim_like_large_selector);
    }

    @Override
    public void refresh(HeroState heroState) {
        // The heroState argument is not used; the default image URL and fallback resource are
        // re-read on every refresh.
        defaultHeroImage = atApp.getDefaultHeroImage(ATStartup.HeroType.DEFAULT);
        defaultHeroImageRes = atApp.getDefaultHeroImageRes(ATStartup.HeroType.DEFAULT);
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(defaultHeroImage)
                .setErrorImageRes(defaultHeroImageRes)
                .load(binding.imgVwHeroBackground);
    }

    @Override
    public Drawable getMoreOptionArt() {
        // Returns null when the view has not been created.
        return binding != null ? binding.imgVwHeroBackground.getDrawable() : null;
    }

    @Override
    public String getMoreOptionTitle() {
        // Title and subtitle are both empty strings for this panel.
        return "";
    }

    @Override
    public String getMoreOptionSubTitle() {
        return "";
    }

}
