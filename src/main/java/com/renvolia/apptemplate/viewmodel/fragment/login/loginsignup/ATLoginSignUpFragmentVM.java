/*
 * Fills the data-binding fields of a login and sign-up view model from the application object,
 * then hands off to the parent's init. init copies the language strings, style, login image,
 * sign-in option flags, intro text and terms and privacy URLs from the app. It then derives the
 * placeholder texts from the strings and the font, size and color values from the style, turning
 * color strings into integers through ATViewUtils.parseColor. Each link list is filled alongside
 * its placeholder list, so ATTextView.setLinks can pair them by index. The parent init runs last,
 * after every bound field is set.
 */
package com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ATLoginSignUpFragmentVM extends AFBLoginSignUpFragmentVM<ATLoginSignUpFragmentVM.ViewInterface>
{

	/**
	 * Each init call appends one entry to each of the four lists, so calling init twice leaves two
	 * entries in each.
	 */
	@Bindable
	public List<String> termsOfServicePlaceholders = new ArrayList<>();
	@Bindable
	public List<String> privacyPolicyPlaceholders = new ArrayList<>();
	@Bindable
	public List<String> termsOfServiceLink = new ArrayList<>();
	@Bindable
	public List<String> privacyPolicyLink = new ArrayList<>();
	@Bindable
	public String loginImageUrl;
	@Bindable
	public Integer loginImageRes;
	@Bindable
	public String stationLogoUrl;
	@Bindable
	public Integer stationLogoRes;
	@Bindable
	public Boolean loginIdpGoogleVisible = false;
	@Bindable
	public Boolean loginIdpFacebookVisible = false;
	@Bindable
	public Boolean loginIdpEmailVisible = false;
	@Bindable
	public Integer primaryColor;
	@Bindable
	public ATLanguages.Language.Strings strings;
	@Bindable
	public String loginIntroText;
	//     [style]
	@Bindable
	public String loginTextHeadingOneFontName;
	@Bindable
	public Float loginTextHeadingOneSize;
	@Bindable
	public Integer loginTextHeadingOneColor;

	@Bindable
	public String loginTextHeadingTwoFontName;
	@Bindable
	public Float loginTextHeadingTwoSize;
	@Bindable
	public Integer loginTextHeadingTwoColor;

	@Bindable
	public String loginButtonFontName;
	@Bindable
	public Float loginButtonFontSize;
	@Bindable
	public Integer loginButtonTextColor;

	@Bindable
	public String loginTextTermsFontName;
	@Bindable
	public Float loginTextTermsFontSize;
	@Bindable
	public Integer loginTextTermsColor;

	@Bindable
	public String loginIdpButtonFontName;
	@Bindable
	public Float loginIdpButtonFontSize;
	@Bindable
	public Integer loginIdpButtonTextColor;
	@Bindable
	public Integer loginIdpButtonColor;

	@Bindable
	public Integer loginTextFieldColor;
	@Bindable
	public Float loginTermsOfServiceFontSize;
	@Bindable
	public Float loginPrivacyPolicyFontSize;

	/**
	 * Set only when app is non-null; if it stays null, the whole style block below is skipped and
	 * every style field stays null.
	 */
	private ATStyles.Style style;

	/**
	 * With a null app, strings and style keep whatever they held before, so on a first call only
	 * super.init has any effect.
	 */
	public void init(AFBUserType userType, ATApplication app)
	{
		if(app != null)
		{
			this.strings = app.getLanguageStrings();
			this.style = app.getStyle();
			// Read from the ATApplication singleton rather than from the app argument.
			this.loginImageUrl = ATApplication.getInstance().getLoginImageUrl();
			this.loginImageRes = -1;
			this.primaryColor = ATViewUtils.parseColor(app.getPrimaryColor());
			this.loginIdpGoogleVisible = app.hasLoginIdpGoogle();
			this.loginIdpFacebookVisible = app.hasLoginIdpFacebook();
			this.loginIdpEmailVisible = app.hasLoginIdpEmail();
			this.loginIntroText = app.getLoginIntroText();
			this.termsOfServiceLink.add(app.getTermsUrl());
			this.privacyPolicyLink.add(app.getPrivacyUrl());
		}
		// Checked on its own because getLanguageStrings may return null. In that case the links
		// are added but the placeholders are not, the list sizes differ, and ATTextView.setLinks
		// returns without adding spans.
		if(this.strings != null)
		{
			this.termsOfServicePlaceholders.add(this.strings.settings_menu_option_terms);
			this.privacyPolicyPlaceholders.add(this.strings.settings_menu_option_privacy);
		}
		if(this.style != null)
		{
			this.loginTextHeadingOneFontName = this.style.loginTextHeadingOneFontName;
			this.loginTextHeadingOneSize = this.style.loginTextHeadingOneFontSize;
			this.loginTextHeadingOneColor = ATViewUtils.parseColor(this.style.loginTextHeadingOneColor);

			this.loginTextHeadingTwoFontName = this.style.loginTextHeadingTwoFontName;
			this.loginTextHeadingTwoSize = this.style.loginTextHeadingTwoFontSize;
			this.loginTextHeadingTwoColor = ATViewUtils.parseColor(this.style.loginTextHeadingTwoColor);

			this.loginButtonFontName = this.style.loginNextButtonFontName;
			this.loginButtonFontSize = this.style.loginNextButtonFontSize;
			this.loginButtonTextColor = ATViewUtils.parseColor(this.style.loginNextButtonTextColor);

			this.loginTextTermsFontName = this.style.loginTextTermsFontName;
			this.loginTextTermsFontSize = this.style.loginTextTermsFontSize;
			this.loginTextTermsColor = ATViewUtils.parseColor(this.style.loginTextTermsColor);

			this.loginIdpButtonFontName = this.style.loginIdpButtonFontName;
			this.loginIdpButtonFontSize = this.style.loginIdpButtonFontSize;
			this.loginIdpButtonTextColor = ATViewUtils.parseColor(this.style.loginIdpButtonTextColor);
			this.loginIdpButtonColor = ATViewUtils.parseColor(this.style.loginIdpButtonColor);

			this.loginTextFieldColor = ATViewUtils.parseColor(this.style.loginTextFieldColor);
			// Both the terms and privacy sizes take privacyBodyFontSize, so they always match.
			this.loginTermsOfServiceFontSize = this.style.privacyBodyFontSize;
			this.loginPrivacyPolicyFontSize = this.style.privacyBodyFontSize;
		}
		// Runs only after every bound field above has been assigned.
		super.init(userType);
	}

	@Override
	protected String getEmailValidationError()
	{
		// Returns an empty string rather than null when no language strings are loaded.
		return strings == null ? "" : this.strings.login_email_validation_error;
	}

	public interface ViewInterface extends AFBLoginSignUpFragmentVM.ViewInterface<ATLoginSignUpFragmentVM>
	{

	}

}
