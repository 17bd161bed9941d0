/*
 * Gives each bindable property name of this package a fixed int id, counting from _all at 0 to
 * viewModel at 107 without gaps, in the ASCII order of the names. Every name and value matches
 * com.renvolia.templateapp.core.BR one for one. These are compile-time constants, so their values
 * are inlined into the classes that read them, and those classes see a changed value only once
 * they are recompiled.
 */
package fr.beltetia.sweetfm;

/**
 * Declares no methods or instance state, only the 108 constants below.
 */
public class BR {
  /**
   * Id 0 is the data binding id meaning all properties, used when a whole bound object has changed
   * rather than a single field.
   */
  public static final int _all = 0;

  public static final int accent = 1;

  public static final int ageFormat = 2;

  public static final int ageVisible = 3;

  public static final int agreeToTermsOfService = 4;

  /**
   * band is 5 and frequencyBand is 21: ids are assigned by name alone, so related properties need
   * not be adjacent.
   */
  public static final int band = 5;

  public static final int category = 6;

  public static final int checkColor = 7;

  public static final int checked = 8;

  /**
   * Ordering is by character code, so dB (9) precedes decibels (10), because B is 66 and e is 101.
   */
  public static final int dB = 9;

  public static final int decibels = 10;

  public static final int declined = 11;

  public static final int defaultStationTitle = 12;

  public static final int dob = 13;

  public static final int dobError = 14;

  public static final int email = 15;

  public static final int emailError = 16;

  /**
   * email (15), emailError (16) and emailVerificationDeadlineExpired (17) show that a name which
   * is a prefix of another sorts first.
   */
  public static final int emailVerificationDeadlineExpired = 17;

  public static final int firstName = 18;

  public static final int firstNameError = 19;

  public static final int font = 20;

  public static final int frequencyBand = 21;

  public static final int genderError = 22;

  public static final int genderVisible = 23;

  public static final int genders = 24;

  public static final int hasPrivacyPage = 25;

  public static final int hasTermsPage = 26;

  /**
   * iconifiedByDefault (27) sorts before isLoggedIn (28) because c precedes s at the second
   * character; case only matters where a capital letter meets a lowercase one at the same
   * position.
   */
  public static final int iconifiedByDefault = 27;

  public static final int isLoggedIn = 28;

  public static final int isSelected = 29;

  public static final int lastName = 30;

  public static final int lastNameError = 31;

  public static final int loginBackgroundColor = 32;

  public static final int loginButtonFontName = 33;

  public static final int loginButtonFontSize = 34;

  public static final int loginButtonTextColor = 35;

  public static final int loginIdpButtonColor = 36;

  public static final int loginIdpButtonFontName = 37;

  public static final int loginIdpButtonFontSize = 38;

  public static final int loginIdpButtonTextColor = 39;

  public static final int loginIdpEmailVisible = 40;

  public static final int loginIdpFacebookVisible = 41;

  public static final int loginIdpGoogleVisible = 42;

  public static final int loginImageRes = 43;

  public static final int loginImageUrl = 44;

  public static final int loginIntroText = 45;

  public static final int loginPrivacyPolicyFontSize = 46;

  public static final int loginRequired = 47;

  public static final int loginTermsOfServiceFontSize = 48;

  public static final int loginTextFieldColor = 49;

  public static final int loginTextHeadingOneColor = 50;

  public static final int loginTextHeadingOneFontName = 51;

  public static final int loginTextHeadingOneSize = 52;

  public static final int loginTextHeadingTwoColor = 53;

  public static final int loginTextHeadingTwoFontName = 54;

  public static final int loginTextHeadingTwoSize = 55;

  public static final int loginTextTermsColor = 56;

  public static final int loginTextTermsFontName = 57;

  public static final int loginTextTermsFontSize = 58;

  public static final int marketingText = 59;

  public static final int marketingVisible = 60;

  /**
   * maxDB (61) precedes minDB (62) because a comes before i; the ids say nothing about which bound
   * value is larger.
   */
  public static final int maxDB = 61;

  public static final int minDB = 62;

  public static final int negativeButtonText = 63;

  public static final int notification = 64;

  public static final int onCheckedChangedListener = 65;

  public static final int onClickListener = 66;

  public static final int onItemSelectedListener = 67;

  public static final int onProgressChangeListener = 68;

  public static final int password = 69;

  public static final int passwordError = 70;

  public static final int positiveButtonText = 71;

  public static final int primaryColor = 72;

  public static final int privacyBodyFontName = 73;

  public static final int privacyBodyFontSize = 74;

  public static final int privacyBodyTextColor = 75;

  public static final int privacyButtonFontName = 76;

  public static final int privacyButtonFontSize = 77;

  public static final int privacyButtonTextColor = 78;

  /**
   * The seven privacyConsent names take the consecutive ids 79 to 85 because they share that
   * prefix and differ only after it.
   */
  public static final int privacyConsentAcceptFollowing = 79;

  public static final int privacyConsentDeclineMessage = 80;

  public static final int privacyConsentDeclineTitle = 81;

  public static final int privacyConsentLocationMessage = 82;

  public static final int privacyConsentLocationTitle = 83;

  public static final int privacyConsentMessage = 84;

  public static final int privacyConsentTitle = 85;

  public static final int privacyHeaderFontName = 86;

  public static final int privacyHeaderFontSize = 87;

  public static final int privacyHeaderTextColor = 88;

  public static final int privacyLinkTitle = 89;

  public static final int privacyPolicyLink = 90;

  public static final int privacyPolicyPlaceholders = 91;

  public static final int privacyPrimaryBackground = 92;

  public static final int privacySecondaryBackground = 93;

  public static final int selectedGender = 94;

  public static final int selectedTypePosition = 95;

  public static final int sendNewsletter = 96;

  public static final int showProgress = 97;

  public static final int stationLogoRes = 98;

  public static final int stationLogoUrl = 99;

  public static final int strings = 100;

  public static final int subTitle = 101;

  public static final int termsError = 102;

  public static final int termsLinkTitle = 103;

  public static final int termsOfServiceLink = 104;

  public static final int termsOfServicePlaceholders = 105;

  public static final int title = 106;

  /**
   * The last id is 107, so a table with one entry per id from this class needs 108 slots.
   */
  public static final int viewModel = 107;
}
