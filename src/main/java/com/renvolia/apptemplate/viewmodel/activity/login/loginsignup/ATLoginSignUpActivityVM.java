/*
 * Prepares the login and sign-up screen. init reads localized strings, style values and whether
 * login is required from the application, then hands over to the base login view model. skip
 * leaves the screen without logging in and picks between home and close from a flag held by the
 * shared auth singleton.
 */
package com.renvolia.apptemplate.viewmodel.activity.login.loginsignup;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup.AFBLoginSignUpActivityVM;

public class ATLoginSignUpActivityVM extends AFBLoginSignUpActivityVM<ATLoginSignUpActivityVM.ViewInterface> {

    public interface ViewInterface extends AFBLoginSignUpActivityVM.ViewInterface<ATLoginSignUpActivityVM> {
        void showHome();
    }

    @Bindable public ATLanguages.Language.Strings strings;

    private ATStyles.Style style;

    /**
     * Stays false when init gets no application.
     */
    @Bindable public Boolean loginRequired = false;

    /**
     * Parsed from the style's color string; null when no style is available.
     */
    @Bindable public Integer loginBackgroundColor;
    // login idp button
    @Bindable public String loginIdpButtonFontName;
    @Bindable public Float loginIdpButtonFontSize;
    @Bindable public Integer loginIdpButtonTextColor;

    public void init(ATApplication atApplication){
        if (atApplication != null) {
            strings = atApplication.getLanguageStrings();
            style = atApplication.getStyle();
            loginRequired = atApplication.isFirebaseLoginRequired();
        }

        // format style
        if (style != null){
            loginBackgroundColor = ATViewUtils.parseColor(style.loginBackgroundColor);

            // login idp button
            loginIdpButtonFontName = style.loginIdpButtonFontName;
            loginIdpButtonFontSize = style.loginIdpButtonFontSize;
            loginIdpButtonTextColor = ATViewUtils.parseColor(style.loginIdpButtonTextColor);
        }

        // Called even when the application is null, so base setup always runs after the fields
        // above are filled or left at defaults.
        super.init(null);
    }

    /** Leaves login without logging in: home when the login was started at launch, else back. */
    public void skip() {
        if (view == null) return;
        if (AFBAuth.getInstance().isFinishByLaunchingHome()) view.showHome();
        else close();
    }
}
