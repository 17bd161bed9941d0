/*
 * init sets the decline title and message from the language strings. The message variant depends
 * on whether the start-up has a terms URL. Fonts and colours come from the style, and the view is
 * bound once at the end. A null application leaves everything unset and skips binding.
 */
package com.renvolia.apptemplate.viewmodel.fragment.gdpr;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.viewmodel.activity.ATActivityVM;

/** The text shown after one decline: the app can't be used without consent. */
public class ATPrivacyPolicyUninstallFragmentVM extends ATActivityVM<ATPrivacyPolicyUninstallFragmentVM.ViewInterface> {

    public interface ViewInterface extends ATActivityVM.ViewInterface<ATPrivacyPolicyUninstallFragmentVM> {
    }

    @Bindable public String privacyConsentDeclineTitle, privacyConsentDeclineMessage;
    @Bindable public String privacyHeaderFontName, privacyBodyFontName;
    @Bindable public Float privacyHeaderFontSize, privacyBodyFontSize;
    /**
     * Primitive ints, so without a style all three stay 0, a fully transparent colour, rather than
     * null.
     */
    @Bindable public int privacyHeaderTextColor, privacyBodyTextColor, primaryColor;

    public void init(ATApplication atApp) {
        if (atApp == null) return;
        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        if (strings != null) {
            privacyConsentDeclineTitle = strings.privacy_consent_declined_title;
            // An empty or null terms URL picks privacy_consent_declined_message_no_tos; otherwise
            // privacy_consent_declined_message.
            privacyConsentDeclineMessage = ATUtils.isEmpty(atApp.getStartUpManager().getTermsUrl())
                    ? strings.privacy_consent_declined_message_no_tos : strings.privacy_consent_declined_message;
        }
        ATStyles.Style style = atApp.getStyle();
        if (style != null) {
            privacyHeaderFontName = style.privacyHeaderFontName;
            privacyHeaderFontSize = style.privacyHeaderFontSize;
            privacyHeaderTextColor = ATViewUtils.parseColor(style.privacyHeaderTextColor);
            privacyBodyFontName = style.privacyBodyFontName;
            privacyBodyFontSize = style.privacyBodyFontSize;
            privacyBodyTextColor = ATViewUtils.parseColor(style.privacyBodyTextColor);
            // Like the consent screen, the primary colour comes from the application but is set
            // only when a style exists.
            primaryColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
        }
        // Binds once, after strings and style have both been applied.
        bindData();
    }

    @Override
    protected void doClearDown() {
    }
}
