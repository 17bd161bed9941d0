/*
 * Runs a two-step privacy consent screen. init copies localized button labels and style values
 * from the application into bindable fields, then shows the policy fragment. The first decline
 * switches to an uninstall fragment whose negative button reads close-app. A second decline sends
 * analytics, cleans the application and asks the view to exit. accept records consent, opts the
 * user in and opens either the TV home or the regular home. Each call to the application or the
 * view is skipped while that reference is null, so init must run first for labels and analytics to
 * take effect.
 */
package com.renvolia.apptemplate.viewmodel.activity.gdpr;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.viewmodel.activity.ATActivityVM;

// Base VM for privacy
public class ATPrivacyPolicyActivityVM extends ATActivityVM<ATPrivacyPolicyActivityVM.ViewInterface> {

    public interface ViewInterface extends ATActivityVM.ViewInterface<ATPrivacyPolicyActivityVM> {
        void loadPrivacyPolicyFragment();
        void loadPrivacyPolicyUninstallFragment();
        void launchHome();
        void launchTVHome();
        void exitApp();
    }

    @Bindable public String positiveButtonText;
    @Bindable public String negativeButtonText;
    /**
     * The only state that picks the step. It starts false, so the public init always opens on the
     * policy fragment. Later it is flipped by decline and reset by accept.
     */
    @Bindable public Boolean declined = false;

    // styles
    @Bindable public String privacyButtonFontName;
    @Bindable public Float privacyButtonFontSize;
    @Bindable public Integer privacyButtonTextColor;
    @Bindable public Integer primaryColor;
    @Bindable public Integer privacyPrimaryBackground;
    @Bindable public Integer privacySecondaryBackground;

    /**
     * Cleared by doClearDown; each helper below checks it before use, so later calls quietly do
     * nothing.
     */
    private ATApplication atApp;
    private ATLanguages.Language.Strings strings;
    private ATStyles.Style style;

    @Override
    public void doClearDown() {
        atApp = null;
    }

    /**
     * Style fields are set without a property notification; bindData at the end publishes them.
     * When the application has no style they stay null.
     */
    public void init(final ATApplication atApplication) {
        atApp = atApplication;
        if (atApp != null) {
            strings = atApp.getLanguageStrings();
            style = atApp.getStyle();
        }
        // format style
        if (style != null) {
            privacyButtonFontName = style.privacyButtonFontName;
            privacyButtonFontSize = style.privacyButtonFontSize;
            privacyButtonTextColor = ATViewUtils.parseColor(style.privacyButtonTextColor);
            primaryColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
            privacyPrimaryBackground = ATViewUtils.parseColor(style.privacyPrimaryBackground);
            privacySecondaryBackground = ATViewUtils.parseColor(style.privacySecondaryBackground);
        }
        // Passes the current declined flag, false on a first call, so the policy fragment loads.
        // The overload returns before loading anything or notifying when the application is null.
        init(atApp, declined, strings);
        bindData();
    }

    /**
     * The positive label is accept on both steps; only the negative label changes, from decline to
     * close-app. Only the three properties it changes are notified, so a re-run from decline
     * refreshes just those bindings.
     */
    private void init(ATApplication atApplication, Boolean decline, ATLanguages.Language.Strings languageStrings) {
        if (atApplication == null) return;
        declined = decline;
        if (declined) {
            if (languageStrings != null) {
                positiveButtonText = languageStrings.privacy_consent_accept;
                negativeButtonText = languageStrings.privacy_consent_close_app;
            }
            loadPrivacyPolicyUninstallFragment();
        } else {
            if (languageStrings != null) {
                positiveButtonText = languageStrings.privacy_consent_accept;
                negativeButtonText = languageStrings.privacy_consent_decline;
            }
            loadPrivacyPolicyFragment();
        }
        notifyPropertyChanged(BR.positiveButtonText);
        notifyPropertyChanged(BR.negativeButtonText);
        notifyPropertyChanged(BR.declined);
    }

    private void loadPrivacyPolicyFragment() {
        if (view == null) return;
        view.loadPrivacyPolicyFragment();
    }

    private void loadPrivacyPolicyUninstallFragment() {
        if (view == null) return;
        view.loadPrivacyPolicyUninstallFragment();
    }

    // accept privacy policy and launch the app
    public void accept() {
        // Analytics tells apart an accept made straight away from one made after a first decline.
        if (declined) {
            sendAnalyticsButtonEvent("gdprDeclinedAccept");
        } else {
            sendAnalyticsButtonEvent("gdprAccept");
        }
        // Reset before launching so a later decline starts again from the first step.
        declined = false;

        setHaveAcceptedPrivacyPolicy();
        // Like the guarded helpers around it, this is skipped when init was given no application
        // or clear-down has run since.
        if (atApp != null) atApp.setUserHasOptedIn();

        // isTV reports false without an application, so the regular home is launched in that case.
        if (isTV()){
            //autoplay if requested
            if (atApp != null && atApp.shouldAutoPlayOnStartup()){
                // Autoplay is started only on TV and only when the application asks for it, before
                // the TV home opens.
                atApp.startStreamingWithDelay(1, 1000);
            }
            launchTVHome();
        }
        else launchHome();
    }

    private boolean isTV(){
        if (atApp == null) return false;
        return atApp.isTV();
    }

    private void setHaveAcceptedPrivacyPolicy() {
        if (atApp == null) return;
        atApp.setHaveAcceptedPrivacyPolicy();
    }

    private void launchHome() {
        if (view == null) return;
        view.launchHome();
    }

    private void launchTVHome() {
        if (view == null) return;
        view.launchTVHome();
    }

    // decline privacy policy
    public void decline() {
        // Two-step decline: the first press only changes the screen, the second closes the app.
        if (declined) {
            sendAnalyticsButtonEvent("gdprCloseApp");
            // The application is cleaned before the view is asked to exit.
            cleanUpApp();
            closeApp();
        } else {
            sendAnalyticsButtonEvent("gdprDecline");
            declined = true;
            // Re-runs the private init with declined true, which swaps the negative label to
            // close-app and loads the uninstall fragment.
            init(atApp, declined, strings);
        }
    }

    private void sendAnalyticsButtonEvent(String buttonLabel) {
        if (atApp == null) return;
        atApp.sendButtonPress(buttonLabel);
    }

    private void cleanUpApp() {
        if (atApp == null) return;
        atApp.clean();
    }

    private void closeApp() {
        if (view == null) return;
        view.exitApp();
    }
}
