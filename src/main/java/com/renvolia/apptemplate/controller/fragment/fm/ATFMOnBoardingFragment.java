/*
 * Inflates the onboarding info screen and styles its text with the typeface, size and colour from
 * the application style. After styling it calls setUI, a no-op hook that subclasses override to
 * set their own strings and styles.
 */
package com.renvolia.apptemplate.controller.fragment.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.databinding.FragmentAtfmOnboardingBinding;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;

public class ATFMOnBoardingFragment extends Fragment {

    FragmentAtfmOnboardingBinding binding;
    protected ATApplication atApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layout(inflater, container);
    }

    /**
     * Protected so subclasses can reuse the inflate-and-style step; setUI runs after the style is
     * applied, so an override can replace these values.
     */
    protected View layout(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atfm_onboarding, container, false);

        atApp = ATApplication.getInstance();
        ATStyles.Style style = atApp.getStyle();

        // With no style loaded, the text keeps the layout's own defaults.
        if(style != null){
            binding.txtVwInfo.setTypeface(style.fmOnboardingFontName);
            binding.txtVwInfo.setTextSize(style.fmOnboardingFontSize);
            binding.txtVwInfo.setTextColor(ATViewUtils.parseColor(style.fmOnboardingTextColor));
        }

        setUI();
        return binding.getRoot();

    }

    //for subclasses to override to set custom strings and styles
    protected void setUI(){

    }
}
