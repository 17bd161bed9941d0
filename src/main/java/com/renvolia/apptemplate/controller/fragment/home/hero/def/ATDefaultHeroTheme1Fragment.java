/*
 * Shows a default hero panel: a full-size background image plus one tinted overflow-options
 * button. The factory copies the default hero image URL, its fallback resource and the slide into
 * a new instance. onCreateView inflates the layout, sets the button's label, click handler and
 * tint, then calls refresh, which loads the background. Tapping the button opens an action sheet
 * built from the current background drawable and getActions(), with this fragment as its listener.
 * onDestroy detaches the button and popup listeners.
 */
package com.renvolia.apptemplate.controller.fragment.home.hero.def;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.actionsheet.ATActionSheetDialogFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.databinding.FragmentAtheroDefault1Binding;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.framework.utils.Utils;

public class ATDefaultHeroTheme1Fragment extends ATHeroFragment implements ATActionSheetDialogFragment.ActionListener {

    /**
     * Fields are assigned directly on the new instance rather than through setArguments, so they
     * exist only on this object.
     */
    public static ATDefaultHeroTheme1Fragment getInstance(final ATStartup.Station.Feature.HeroSlide slide) {

        final ATApplication atApp = ATApplication.getInstance();
        ATDefaultHeroTheme1Fragment atDefaultHeroTheme1Fragment = new ATDefaultHeroTheme1Fragment();

        // These two values are read again in refresh, so the ones set here are overwritten on the
        // first refresh.
        atDefaultHeroTheme1Fragment.defaultHeroImage = atApp.getDefaultHeroImage(ATStartup.HeroType.DEFAULT);
        atDefaultHeroTheme1Fragment.defaultHeroImageRes = atApp.getDefaultHeroImageRes(ATStartup.HeroType.DEFAULT);
        atDefaultHeroTheme1Fragment.slide = slide;

        return atDefaultHeroTheme1Fragment;

    }

    private String defaultHeroImage;
    private int defaultHeroImageRes;

    private FragmentAtheroDefault1Binding binding;

    private PopupMenu popup;

    /**
     * Leaves every view unchanged for any style passed in.
     */
    @Override
    public void applyStyles(final ATStyles.Style style) {
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athero_default1, container, false);
        rootView = binding.getRoot();

        final ATLanguages.Language.Strings strings = ATApplication.getInstance().getLanguageStrings();
        // When no language strings are loaded, the button gets an empty content description
        // instead of null.
        binding.imgBtOptions.setContentDescription(strings != null ? strings.access_button_overflow_options : "");

        binding.imgBtOptions.setOnClickListener(heroOptionsClickListener);

        // White unless the slide supplies a non-empty colour; for example a slide colour string is
        // parsed by ATViewUtils.parseColor and replaces white.
        int heroIconColor = Color.WHITE;
        if (slide != null && !Utils.isEmpty(slide.heroIconsColor)) {
            heroIconColor = ATViewUtils.parseColor(slide.heroIconsColor);
        }
        // Tints the drawable already set on the button in the layout, not a new one.
        binding.imgBtOptions.setImageDrawable(ATViewUtils.colorDrawable(heroIconColor, binding.imgBtOptions.getDrawable()));

        // Must come after binding is assigned, because refresh loads into
        // binding.imgVwHeroBackground.
        refresh(heroState);

        return rootView;
    }

    @Override
    public void refresh(HeroState heroState) {
        // The heroState argument is not used; the default image is re-read so a changed default is
        // picked up on every refresh.
        defaultHeroImage = atApp.getDefaultHeroImage(ATStartup.HeroType.DEFAULT);
        defaultHeroImageRes = atApp.getDefaultHeroImageRes(ATStartup.HeroType.DEFAULT);
        // Loads the URL into the background; the bundled resource is shown if the load fails.
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(defaultHeroImage)
                .setErrorImageRes(defaultHeroImageRes)
                .load(binding.imgVwHeroBackground);
    }

    private final View.OnClickListener heroOptionsClickListener = new View.OnClickListener () {
        public void onClick(View view) {
            final FragmentActivity activity = getActivity();
            // Returns when the fragment is not attached, since the sheet needs the activity's
            // fragment manager.
            if (activity == null) return;
            // Returns when no view has been created yet.
            if (binding == null) return;
            ATActionSheetDialogFragment actionSheetDialogFragment = ATActionSheetDialogFragment
                    .newInstance(binding.imgVwHeroBackground.getDrawable(), "", "", getActions());
            // Action callbacks from the sheet come back to this fragment through ActionListener.
            actionSheetDialogFragment.setListener(ATDefaultHeroTheme1Fragment.this);
            actionSheetDialogFragment.show(activity.getSupportFragmentManager(), "ActionSheetDialogFragment");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks let onDestroy run even if onCreateView never ran.
        if (binding != null) {
            if (binding.imgBtOptions != null) {
                binding.imgBtOptions.setOnClickListener(null);
            }
        }
        if (popup != null) {
            popup.setOnMenuItemClickListener(null);
        }
    }
}
