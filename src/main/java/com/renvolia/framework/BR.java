/*
 * Holds integer ids for Android data binding properties, one public constant per bindable name,
 * for calls such as notifyPropertyChanged and setVariable. The class has no state and no methods.
 * There are 108 constants, numbered 0 to 107 without gaps and sorted by name after _all.
 */
package com.renvolia.framework;

//
// BR classfile for Databinding
//
public class BR
{
	/**
	 * Id 0 is the data binding wildcard: passing _all to notifyPropertyChanged marks every
	 * bindable property of the object as changed, so it must not stand for a single property.
	 */
	public final static int _all = 0;
	/**
	 * Each id below stands for one bindable property or layout variable by name. Its number means
	 * nothing beyond being distinct from the others, so code should use the constant rather than a
	 * literal such as 1.
	 */
	public final static int accent=1;
	public final static int ageFormat=2;
	public final static int ageVisible=3;
	public final static int agreeToTermsOfService=4;
	public final static int band=5;
	public final static int category=6;
	public final static int checkColor=7;
	public final static int checked=8;
	/**
	 * dB and decibels are separate ids, so a change notified under one does not refresh bindings
	 * that listen on the other.
	 */
	public final static int dB=9;
	public final static int decibels=10;
	public final static int declined=11;
	public final static int defaultStationTitle=12;
	public final static int dob=13;
	/**
	 * Several input names have a matching Error id (dob, email, firstName, lastName, password,
	 * gender, terms). Each pair has separate ids, so a binding on the error text refreshes only
	 * when its own id is notified.
	 */
	public final static int dobError=14;
	public final static int email=15;
	public final static int emailError=16;
	public final static int emailVerificationDeadlineExpired=17;
	public final static int firstName=18;
	public final static int firstNameError=19;
	public final static int font=20;
	public final static int frequencyBand=21;
	public final static int genderError=22;
	public final static int genderVisible=23;
	public final static int genders=24;
	public final static int hasPrivacyPage=25;
	public final static int hasTermsPage=26;
	public final static int iconifiedByDefault=27;
	public final static int isLoggedIn=28;
	public final static int isSelected=29;
	public final static int lastName=30;
	public final static int lastNameError=31;
	/**
	 * Ids 32 to 58 all share the login prefix, but they sit together only because of the name
	 * sort; code should reach them by name, not by looping over that numeric range.
	 */
	public final static int loginBackgroundColor=32;
	public final static int loginButtonFontName=33;
	public final static int loginButtonFontSize=34;
	public final static int loginButtonTextColor=35;
	public final static int loginIdpButtonColor=36;
	public final static int loginIdpButtonFontName=37;
	public final static int loginIdpButtonFontSize=38;
	public final static int loginIdpButtonTextColor=39;
	public final static int loginIdpEmailVisible=40;
	public final static int loginIdpFacebookVisible=41;
	public final static int loginIdpGoogleVisible=42;
	public final static int loginImageRes=43;
	public final static int loginImageUrl=44;
	public final static int loginIntroText=45;
	public final static int loginPrivacyPolicyFontSize=46;
	public final static int loginRequired=47;
	public final static int loginTermsOfServiceFontSize=48;
	public final static int loginTextFieldColor=49;
	public final static int loginTextHeadingOneColor=50;
	public final static int loginTextHeadingOneFontName=51;
	public final static int loginTextHeadingOneSize=52;
	public final static int loginTextHeadingTwoColor=53;
	public final static int loginTextHeadingTwoFontName=54;
	public final static int loginTextHeadingTwoSize=55;
	public final static int loginTextTermsColor=56;
	public final static int loginTextTermsFontName=57;
	public final static int loginTextTermsFontSize=58;
	public final static int marketingText=59;
	public final static int marketingVisible=60;
	public final static int maxDB=61;
	public final static int minDB=62;
	public final static int negativeButtonText=63;
	public final static int notification=64;
	/**
	 * These four listener names are ids like the rest; the constants hold only numbers, not
	 * listener objects.
	 */
	public final static int onCheckedChangedListener=65;
	public final static int onClickListener=66;
	public final static int onItemSelectedListener=67;
	public final static int onProgressChangeListener=68;
	public final static int password=69;
	public final static int passwordError=70;
	public final static int positiveButtonText=71;
	public final static int primaryColor=72;
	/**
	 * The privacy block, 73 to 93, is contiguous for the same sorting reason as the login block
	 * and should likewise not be addressed by range.
	 */
	public final static int privacyBodyFontName=73;
	public final static int privacyBodyFontSize=74;
	public final static int privacyBodyTextColor=75;
	public final static int privacyButtonFontName=76;
	public final static int privacyButtonFontSize=77;
	public final static int privacyButtonTextColor=78;
	public final static int privacyConsentAcceptFollowing=79;
	public final static int privacyConsentDeclineMessage=80;
	public final static int privacyConsentDeclineTitle=81;
	public final static int privacyConsentLocationMessage=82;
	public final static int privacyConsentLocationTitle=83;
	public final static int privacyConsentMessage=84;
	public final static int privacyConsentTitle=85;
	public final static int privacyHeaderFontName=86;
	public final static int privacyHeaderFontSize=87;
	public final static int privacyHeaderTextColor=88;
	public final static int privacyLinkTitle=89;
	public final static int privacyPolicyLink=90;
	public final static int privacyPolicyPlaceholders=91;
	public final static int privacyPrimaryBackground=92;
	public final static int privacySecondaryBackground=93;
	public final static int selectedGender=94;
	public final static int selectedTypePosition=95;
	public final static int sendNewsletter=96;
	public final static int showProgress=97;
	public final static int stationLogoRes=98;
	public final static int stationLogoUrl=99;
	public final static int strings=100;
	public final static int subTitle=101;
	public final static int termsError=102;
	public final static int termsLinkTitle=103;
	public final static int termsOfServiceLink=104;
	public final static int termsOfServicePlaceholders=105;
	public final static int title=106;
	/**
	 * viewModel holds the highest id, 107, so any table indexed by these ids needs 108 slots,
	 * counting _all.
	 */
	public final static int viewModel=107;
}
