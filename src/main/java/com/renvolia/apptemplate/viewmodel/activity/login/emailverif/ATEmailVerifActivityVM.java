/*
 * Adds the application's language strings and login style to the framework's email-verification
 * view model. Colours are parsed here into ints, and fonts are copied as given. The parent init
 * always runs last, with null, whatever the application offers. logout signs out and then leaves
 * the screen.
 */
package com.renvolia.apptemplate.viewmodel.activity.login.emailverif;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM;

/** Email verification screen: the app's strings and styles, and a logout that leaves the screen. */
public class ATEmailVerifActivityVM extends AFBEmailVerifActivityVM<ATEmailVerifActivityVM.ViewInterface> {

    public interface ViewInterface extends AFBEmailVerifActivityVM.ViewInterface<ATEmailVerifActivityVM> {
    }

    @Bindable public ATLanguages.Language.Strings strings;
    /**
     * Parsed colour ints; null when no style was available.
     */
    @Bindable public Integer loginBackgroundColor, loginIdpButtonTextColor;
    @Bindable public String loginIdpButtonFontName;
    @Bindable public Float loginIdpButtonFontSize;

    public void init(ATApplication atApplication) {
        // A null application leaves every field here null.
        if (atApplication != null) {
            strings = atApplication.getLanguageStrings();
            ATStyles.Style style = atApplication.getStyle();
            // Without a style, strings are set but all style fields stay null.
            if (style != null) {
                loginBackgroundColor = ATViewUtils.parseColor(style.loginBackgroundColor);
                loginIdpButtonFontName = style.loginIdpButtonFontName;
                loginIdpButtonFontSize = style.loginIdpButtonFontSize;
                loginIdpButtonTextColor = ATViewUtils.parseColor(style.loginIdpButtonTextColor);
            }
        }
        // Reached in every case, after the fields above are filled.
        super.init(null);
    }

    public void logout() {
        // Sign-out happens before the screen closes.
        AFBAuth.getInstance().logout();
        close();
    }
}
