/*
 * Copies the application's strings, primary colour and login style into bindable fields for the
 * forgot-password screen, then hands the user to the framework's forgot-password init. Colour
 * values become Integer colours through ATViewUtils.parseColor, and font names and sizes are taken
 * as they are.
 */
package com.renvolia.apptemplate.viewmodel.fragment.login.password;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM;

/** The forgot-password page with the app's strings and login styles. */
public class ATForgotPasswordFragmentVM extends AFBForgotPasswordFragmentVM<ATForgotPasswordFragmentVM.ViewInterface> {

    public interface ViewInterface extends AFBForgotPasswordFragmentVM.ViewInterface<ATForgotPasswordFragmentVM> {
    }

    @Bindable public ATLanguages.Language.Strings strings;
    /**
     * The loginButton fields are filled from the style's loginNextButton entries; all fields are
     * null until init has found an application and a style.
     */
    @Bindable public Integer primaryColor, loginTextHeadingOneColor, loginTextHeadingTwoColor, loginButtonTextColor, loginTextFieldColor;
    @Bindable public String loginTextHeadingOneFontName, loginTextHeadingTwoFontName, loginButtonFontName;
    @Bindable public Float loginTextHeadingOneSize, loginTextHeadingTwoSize, loginButtonFontSize;

    /**
     * The fields are set without notifyPropertyChanged, so init has to run before the binding
     * first reads them or the view keeps the old nulls.
     */
    public void init(AFBUserType user, ATApplication atApplication) {
        // A null application skips all styling and goes straight to the base init.
        if (atApplication != null) {
            strings = atApplication.getLanguageStrings();
            primaryColor = ATViewUtils.parseColor(atApplication.getPrimaryColor());
            ATStyles.Style style = atApplication.getStyle();
            // Without a style only strings and primaryColor are filled.
            if (style != null) {
                loginTextHeadingOneFontName = style.loginTextHeadingOneFontName;
                loginTextHeadingOneSize = style.loginTextHeadingOneFontSize;
                loginTextHeadingOneColor = ATViewUtils.parseColor(style.loginTextHeadingOneColor);
                loginTextHeadingTwoFontName = style.loginTextHeadingTwoFontName;
                loginTextHeadingTwoSize = style.loginTextHeadingTwoFontSize;
                loginTextHeadingTwoColor = ATViewUtils.parseColor(style.loginTextHeadingTwoColor);
                loginButtonFontName = style.loginNextButtonFontName;
                loginButtonFontSize = style.loginNextButtonFontSize;
                loginButtonTextColor = ATViewUtils.parseColor(style.loginNextButtonTextColor);
                loginTextFieldColor = ATViewUtils.parseColor(style.loginTextFieldColor);
            }
        }
        // Reached on every path, so the base screen is set up even with no styling at all.
        super.init(user);
    }
}
