/*
 * init takes the privacy and terms URLs from the start-up manager. They decide the link flags and
 * which consent message variant is shown. Text comes from the language strings and fonts and
 * colours from the style, and the view is bound once at the end. The two click handlers later hand
 * the stored URL and its link title to the view's browser launcher.
 */
package com.renvolia.apptemplate.viewmodel.fragment.gdpr;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.viewmodel.activity.ATActivityVM;

/**
 * The privacy consent text: station logo, headings and body from the language strings, styled
 * from the current style, with links to the privacy and terms pages when the start-up has them.
 */
public class ATPrivacyPolicyFragmentVM extends ATActivityVM<ATPrivacyPolicyFragmentVM.ViewInterface> {

    public interface ViewInterface extends ATActivityVM.ViewInterface<ATPrivacyPolicyFragmentVM> {
        /**
         * Receives a link's URL with the matching link title.
         */
        void launchInBrowser(String url, String title);
    }

    @Bindable public String stationLogoUrl;
    @Bindable public Integer stationLogoRes;
    @Bindable public String privacyConsentTitle, privacyConsentMessage, privacyConsentAcceptFollowing;
    @Bindable public String privacyConsentLocationTitle, privacyConsentLocationMessage;
    @Bindable public String privacyHeaderFontName, privacyBodyFontName;
    @Bindable public Float privacyHeaderFontSize, privacyBodyFontSize;
    @Bindable public Integer privacyHeaderTextColor, privacyBodyTextColor, primaryColor;
    /**
     * Boxed, so both stay null until init runs with an application.
     */
    @Bindable public Boolean hasPrivacyPage, hasTermsPage;
    @Bindable public String privacyLinkTitle, termsLinkTitle;

    /**
     * Kept outside the bindable fields so only the click handlers read them.
     */
    private String privacyUrl, termsUrl;

    public void init(ATApplication atApp) {
        // With no application nothing is set and bindData is not called.
        if (atApp == null) return;
        privacyUrl = atApp.getStartUpManager().getPrivacyUrl();
        termsUrl = atApp.getStartUpManager().getTermsUrl();
        // Null or empty URLs give false, hiding the matching link.
        hasPrivacyPage = !ATUtils.isEmpty(privacyUrl);
        hasTermsPage = !ATUtils.isEmpty(termsUrl);
        stationLogoUrl = atApp.getStartUpManager().getCurrentStationHeaderLogo();
        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        if (strings != null) {
            privacyConsentTitle = strings.privacy_consent_title;
            // The message variant follows the terms URL. For example, an empty terms URL selects
            // privacy_consent_message_no_tos.
            privacyConsentMessage = hasTermsPage ? strings.privacy_consent_message : strings.privacy_consent_message_no_tos;
            privacyConsentAcceptFollowing = strings.privacy_consent_accept_the_following;
            privacyConsentLocationTitle = strings.privacy_consent_location_title;
            privacyConsentLocationMessage = strings.privacy_consent_location_message;
            privacyLinkTitle = strings.settings_menu_option_privacy;
            termsLinkTitle = strings.settings_menu_option_terms;
        }
        ATStyles.Style style = atApp.getStyle();
        if (style != null) {
            privacyHeaderFontName = style.privacyHeaderFontName;
            privacyHeaderFontSize = style.privacyHeaderFontSize;
            privacyHeaderTextColor = ATViewUtils.parseColor(style.privacyHeaderTextColor);
            privacyBodyFontName = style.privacyBodyFontName;
            privacyBodyFontSize = style.privacyBodyFontSize;
            privacyBodyTextColor = ATViewUtils.parseColor(style.privacyBodyTextColor);
            // The primary colour comes from the application, not the style, yet it is set only
            // when a style exists.
            primaryColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
        }
        // Binds once, after all fields are filled.
        bindData();
    }

    public void onPrivacyClick() {
        // The stored URL is passed on even when hasPrivacyPage is false; after clearDown the click
        // does nothing.
        if (view != null) view.launchInBrowser(privacyUrl, privacyLinkTitle);
    }

    public void onTermsClick() {
        // Same as the privacy click, with the terms URL and title.
        if (view != null) view.launchInBrowser(termsUrl, termsLinkTitle);
    }

    @Override
    protected void doClearDown() {
    }
}
