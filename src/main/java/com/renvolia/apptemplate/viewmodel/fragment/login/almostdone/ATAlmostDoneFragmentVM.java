/*
 * Backs the almost-done step of sign-up. init reads from the application which extra fields are
 * shown and which are required, the age format, marketing text, and the terms and privacy links.
 * It also fills localized labels and style values, then passes gender choices and a hint to the
 * base init. validateInput computes the date-of-birth, gender and terms results into separate
 * locals before combining them. Because of that, every check runs and each field's error can
 * update in one pass. For age, a required field is always checked; an optional one is checked only
 * when non-empty.
 */
package com.renvolia.apptemplate.viewmodel.fragment.login.almostdone;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.almostdone.AFBAlmostDoneFragmentVM;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ATAlmostDoneFragmentVM extends AFBAlmostDoneFragmentVM<ATAlmostDoneFragmentVM.ViewInterface> {

    public interface ViewInterface extends AFBAlmostDoneFragmentVM.ViewInterface<ATAlmostDoneFragmentVM>{

    }

    @Bindable public ATLanguages.Language.Strings strings;
    @Bindable public String marketingText;

    private ATStyles.Style style;

    @Bindable public Integer primaryColor;
    @Bindable public Integer loginTextHeadingOneColor;
    @Bindable public Integer loginTextHeadingTwoColor;
    @Bindable public Integer loginButtonTextColor;
    @Bindable public Integer loginTextTermsColor;
    @Bindable public Integer loginIdpButtonColor;
    @Bindable public Integer loginIdpButtonTextColor;
    @Bindable public Integer loginTextFieldColor;
    @Bindable public Float loginTermsOfServiceFontSize;
    @Bindable public Float loginPrivacyPolicyFontSize;

    @Bindable public String loginTextHeadingOneFontName;
    @Bindable public Float loginTextHeadingOneSize;
    @Bindable public String loginTextHeadingTwoFontName;
    @Bindable public Float loginTextHeadingTwoSize;
    @Bindable public String loginButtonFontName;
    @Bindable public Float loginButtonFontSize;
    @Bindable public String loginTextTermsFontName;
    @Bindable public Float loginTextTermsFontSize;
    @Bindable public String loginIdpButtonFontName;
    @Bindable public Float loginIdpButtonFontSize;

    @Bindable public Boolean ageVisible = false;
    @Bindable public Boolean genderVisible = false;
    @Bindable public Boolean marketingVisible = false;
    /**
     * Picks the date-of-birth check only when equal to DOB; any other value, null included, uses
     * the numeric age check instead.
     */
    @Bindable public ATStartup.LoginAgeFormat ageFormat;
    /**
     * Kept apart from the visible flags: being shown does not make a field mandatory in
     * validateInput.
     */
    private boolean ageRequired;
    private boolean genderRequired;
    private boolean marketingRequired;

    /**
     * init appends rather than replaces, so each call adds one entry to these lists. Terms and
     * privacy each get one placeholder and one link.
     */
    @Bindable public List<String> termsOfServicePlaceholders = new ArrayList<>();
    @Bindable public List<String> privacyPolicyPlaceholders = new ArrayList<>();
    @Bindable public List<String> termsOfServiceLink = new ArrayList<>();
    @Bindable public List<String> privacyPolicyLink = new ArrayList<>();

    public void init(final AFBUserType userType, ATApplication atApplication){
        if (atApplication != null) {
            strings = atApplication.getLanguageStrings();
            style = atApplication.getStyle();
            primaryColor = ATViewUtils.parseColor(atApplication.getPrimaryColor());
            ageVisible = atApplication.isLoginAgeRequested();
            ageRequired = atApplication.isLoginAgeRequired();
            genderVisible = atApplication.isLoginGenderRequested();
            genderRequired = atApplication.isLoginGenderRequired();
            marketingVisible = atApplication.isLoginMarketingRequested();
            marketingRequired = atApplication.isLoginMarketingRequired();
            marketingText = atApplication.getLoginMarketingText();
            ageFormat = atApplication.getLoginAgeFormat();
            termsOfServiceLink.add(atApplication.getTermsUrl());
            privacyPolicyLink.add(atApplication.getPrivacyUrl());
        }

        if (strings != null){
            termsOfServicePlaceholders.add(strings.settings_menu_option_terms);
            privacyPolicyPlaceholders.add(strings.settings_menu_option_privacy);
        }

        // Order is male, female, other. Without strings the list stays empty and the hint null
        // when given to the base init.
        List<String> genders = new ArrayList<>();
        String selectGenderHint = null;
        if (strings != null){
            // genders
            genders.add(strings.login_male);
            genders.add(strings.login_female);
            genders.add(strings.login_other);
            // select gender hint
            selectGenderHint = strings.login_gender_hint;
        }

        if (style != null){
            // format style
            loginTextHeadingOneFontName = style.loginTextHeadingOneFontName;
            loginTextHeadingOneSize = style.loginTextHeadingOneFontSize;
            loginTextHeadingOneColor = ATViewUtils.parseColor(style.loginTextHeadingOneColor);

            loginTextHeadingTwoFontName = style.loginTextHeadingTwoFontName;
            loginTextHeadingTwoSize = style.loginTextHeadingTwoFontSize;
            loginTextHeadingTwoColor = ATViewUtils.parseColor(style.loginTextHeadingTwoColor);

            loginButtonFontName = style.loginNextButtonFontName;
            loginButtonFontSize = style.loginNextButtonFontSize;
            loginButtonTextColor = ATViewUtils.parseColor(style.loginNextButtonTextColor);

            loginTextTermsFontName = style.loginTextTermsFontName;
            loginTextTermsFontSize = style.loginTextTermsFontSize;
            loginTextTermsColor = ATViewUtils.parseColor(style.loginTextTermsColor);

            loginIdpButtonFontName = style.loginIdpButtonFontName;
            loginIdpButtonFontSize = style.loginIdpButtonFontSize;
            loginIdpButtonTextColor = ATViewUtils.parseColor(style.loginIdpButtonTextColor);
            loginIdpButtonColor = ATViewUtils.parseColor(style.loginIdpButtonColor);
            loginTextFieldColor = ATViewUtils.parseColor(style.loginTextFieldColor);
            // Both terms and privacy font sizes come from the same privacy body size.
            loginTermsOfServiceFontSize = style.privacyBodyFontSize;
            loginPrivacyPolicyFontSize = style.privacyBodyFontSize;
        }
        // Runs last so the base view model sees the strings and style already set above.
        super.init(genders, selectGenderHint, userType);
    }

    // VALIDATIONS
    @Override
    protected boolean validateInput() {
        // date of birth
        boolean dOBValid = ageRequired ? ageFormat == ATStartup.LoginAgeFormat.DOB ? validateDob(dob) : validateAge(dob) : !Utils.isEmpty(dob) ?
                ageFormat == ATStartup.LoginAgeFormat.DOB ? validateDob(dob) : validateAge(dob) : true;

        // gender
        boolean genderValid = !genderRequired || validateGender(selectedGender);

        // terms
        boolean termsValid = validateTerms(agreeToTermsOfService);

        // overall validation result
        return (dOBValid && genderValid && termsValid);
    }

    /**
     * Reached when the age format is not DOB. Sets dobError and notifies it whether the check
     * passes or fails, so a previous error is cleared on success.
     */
    private boolean validateAge(final String dobAge) {
        if (!isAgeValid(dobAge)) {
            dobError = getAgeValidationError();
            notifyPropertyChanged(BR.dobError);
            return false;
        } else {
            dobError = null;
            notifyPropertyChanged(BR.dobError);
            return true;
        }
    }


    @Override
    protected String getTermsValidationError() {
        // Without strings each error getter returns an empty string rather than null.
        return (strings != null) ? strings.login_terms_validation_error : "";
    }

    /**
     * Not an override; only validateAge uses it.
     */
    protected String getAgeValidationError() {
        return (strings != null) ? strings.login_age_validation_error : "";
    }

    @Override
    protected String getDOBValidationError() {
        return (strings != null) ? strings.login_dob_validation_error : "";
    }

    @Override
    protected String getGenderValidationError() {
        return (strings != null) ? strings.login_gender_validation_error : "";
    }

    /**
     * Accepts whole numbers from 1 to 119. Example: "25" passes; "0", "120" and "abc" fail. For
     * "abc" the parse failure is logged and age stays -1.
     */
    private boolean isAgeValid(final String dobAge) {
        if (Utils.isEmpty(dobAge)) return false;

        int age = -1;
        try {
            age = Integer.parseInt(dobAge);
        } catch (NumberFormatException nfe) {
            Log.w(nfe.getMessage());
        }

        return (age > 0 && age < 120);
    }

}
