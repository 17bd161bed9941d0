/*
 * Chooses which data-binding class to build for an inflated layout, and translates between numeric
 * ids and their names for the data-binding runtime. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch on that number then finds the
 * layout's case, and the root view's tag string decides which binding implementation is
 * constructed, so the id and the tag must agree. getLayoutId works the other way, from a tag
 * string back to a resource id, and convertBrIdToString turns a bindable-property number into its
 * name. Both of those tables live in static nested holders that are filled once and only read
 * afterwards, while collectDependencies returns a freshly built list of the mappers from other
 * packages.
 */
package com.renvolia.apptemplate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.databinding.ActionSheetRowItemBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtAccountCreateBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtAlmostDoneBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtEmailVerifBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtForgotPasswordBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtLoginSignUpBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtNotificationSettingsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtPasswordBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtadvfmsettingsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtalarmBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtalarmRepeatSelectBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtareasBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtcategoriesBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtcontactBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtfavouritesBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAthomeBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAthomeTwoBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtintroBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtmgsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtmgsDetailBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtonDemandBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtonDemandChannelBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtprivacyPolicyBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtprivacyPolicyBindingSw533dpLandTelevisionImpl;
import com.renvolia.apptemplate.databinding.ActivityAtrecordMessageBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtrssBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtrssDetailBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtscheduleBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtscheduleDetailBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtsearchResultsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtsleepTimerBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtsocialBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtsplashAddBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtstationsBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtstationsObBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttracksBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvOdChannelBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvRssFeedBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvhomeBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvrssDetailBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvsearchBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAttvwebViewBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtwebLoginBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityAtwebViewBindingImpl;
import com.renvolia.apptemplate.databinding.ActivityOtherAppsBindingImpl;
import com.renvolia.apptemplate.databinding.AreaRowBindingImpl;
import com.renvolia.apptemplate.databinding.AtLoginActivityTemplateBindingImpl;
import com.renvolia.apptemplate.databinding.CategoryRowBindingImpl;
import com.renvolia.apptemplate.databinding.ContactItemGridCellBindingImpl;
import com.renvolia.apptemplate.databinding.DialogFragmentFmOnboardingBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtAccountCreateBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtActionSheetBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtAlmostDoneBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtEmailVerifBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtForgotPasswordBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtLoginSignUpBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtPasswordBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtareasBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtcategoriesBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtcontactBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtfavouritesBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtfmOnboardingBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtfmOnboardingSetupCompleteBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtfmOnboardingSetupFailedBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroDefault1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroDefault2BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroHome2NowPlayingBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroHome2VideoBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroImage1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroLatestPodcast1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying2BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroNowPlaying3BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroPodcasts1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroSchedule1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroTracks1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroVideoBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtheroWeblink1BindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAthomeBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtmgsBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtmgsDetailBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtonDemandBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtonDemandChannelBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtotherAppsBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtprivacyPolicyBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtprivacyPolicyBindingSw533dpLandTelevisionImpl;
import com.renvolia.apptemplate.databinding.FragmentAtprivacyPolicyUninstallBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtrecordMessageBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtrssBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtrssDetailBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtrssSearchBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtscheduleDayBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtscheduleDetailBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtsleepTimerBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtsocialBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtstationsBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAttracksBindingImpl;
import com.renvolia.apptemplate.databinding.FragmentAtyoutubeDetailBindingImpl;
import com.renvolia.apptemplate.databinding.HomeDrawerLayoutBindingImpl;
import com.renvolia.apptemplate.databinding.HomeHeroLayoutBindingImpl;
import com.renvolia.apptemplate.databinding.HomeTwoHeroLayoutBindingImpl;
import com.renvolia.apptemplate.databinding.NotificationRowBindingImpl;
import com.renvolia.apptemplate.databinding.PlaybarControlsBindingImpl;
import com.renvolia.apptemplate.databinding.PlaybarControlsPlusAdsBindingImpl;
import com.renvolia.apptemplate.databinding.SearchViewBindingImpl;
import com.renvolia.apptemplate.databinding.SettingLinkRowBindingImpl;
import com.renvolia.apptemplate.databinding.SettingRowBindingImpl;
import com.renvolia.apptemplate.databinding.StationInfoTagBindingImpl;
import com.renvolia.apptemplate.databinding.StationItemGridCellBindingImpl;
import com.renvolia.apptemplate.databinding.TvPlaybackBackgroundViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, and every override answers from the static tables in
 * this class, so an instance keeps no state of its own. Unknown input gives null or 0 rather than
 * an exception. A registered layout with a missing or mismatched tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local layout numbers run from 1 to 109 with no gaps. Each must stay above zero, because
	 * SparseIntArray.get returns 0 for a missing key and getDataBinder only enters its switch for
	 * a positive value. The values need only be distinct; nothing reads them in order.
	 */
	private static final int LAYOUT_ACTIONSHEETROWITEM = 1;

	private static final int LAYOUT_ACTIVITYATACCOUNTCREATE = 2;

	private static final int LAYOUT_ACTIVITYATALMOSTDONE = 3;

	private static final int LAYOUT_ACTIVITYATEMAILVERIF = 4;

	private static final int LAYOUT_ACTIVITYATFORGOTPASSWORD = 5;

	private static final int LAYOUT_ACTIVITYATLOGINSIGNUP = 6;

	private static final int LAYOUT_ACTIVITYATNOTIFICATIONSETTINGS = 7;

	private static final int LAYOUT_ACTIVITYATPASSWORD = 8;

	private static final int LAYOUT_ACTIVITYATADVFMSETTINGS = 9;

	private static final int LAYOUT_ACTIVITYATALARM = 10;

	private static final int LAYOUT_ACTIVITYATALARMREPEATSELECT = 11;

	private static final int LAYOUT_ACTIVITYATAREAS = 12;

	private static final int LAYOUT_ACTIVITYATCATEGORIES = 13;

	private static final int LAYOUT_ACTIVITYATCONTACT = 14;

	private static final int LAYOUT_ACTIVITYATFAVOURITES = 15;

	private static final int LAYOUT_ACTIVITYATHOME = 16;

	private static final int LAYOUT_ACTIVITYATHOMETWO = 17;

	private static final int LAYOUT_ACTIVITYATINTRO = 18;

	private static final int LAYOUT_ACTIVITYATMGS = 19;

	private static final int LAYOUT_ACTIVITYATMGSDETAIL = 20;

	private static final int LAYOUT_ACTIVITYATONDEMAND = 21;

	private static final int LAYOUT_ACTIVITYATONDEMANDCHANNEL = 22;

	/**
	 * One local number serves both folder variants of the activity privacy policy layout. The tag,
	 * not this number, later picks between the default binding and the sw533dp-land-television
	 * binding.
	 */
	private static final int LAYOUT_ACTIVITYATPRIVACYPOLICY = 23;

	private static final int LAYOUT_ACTIVITYATRECORDMESSAGE = 24;

	private static final int LAYOUT_ACTIVITYATRSS = 25;

	private static final int LAYOUT_ACTIVITYATRSSDETAIL = 26;

	private static final int LAYOUT_ACTIVITYATSCHEDULE = 27;

	private static final int LAYOUT_ACTIVITYATSCHEDULEDETAIL = 28;

	private static final int LAYOUT_ACTIVITYATSEARCHRESULTS = 29;

	private static final int LAYOUT_ACTIVITYATSETTINGS = 30;

	private static final int LAYOUT_ACTIVITYATSLEEPTIMER = 31;

	private static final int LAYOUT_ACTIVITYATSOCIAL = 32;

	private static final int LAYOUT_ACTIVITYATSPLASHADD = 33;

	private static final int LAYOUT_ACTIVITYATSTATIONS = 34;

	private static final int LAYOUT_ACTIVITYATSTATIONSOB = 35;

	private static final int LAYOUT_ACTIVITYATTRACKS = 36;

	private static final int LAYOUT_ACTIVITYATTVODCHANNEL = 37;

	private static final int LAYOUT_ACTIVITYATTVRSSFEED = 38;

	private static final int LAYOUT_ACTIVITYATTVHOME = 39;

	private static final int LAYOUT_ACTIVITYATTVRSSDETAIL = 40;

	private static final int LAYOUT_ACTIVITYATTVSEARCH = 41;

	private static final int LAYOUT_ACTIVITYATTVWEBVIEW = 42;

	private static final int LAYOUT_ACTIVITYATWEBLOGIN = 43;

	private static final int LAYOUT_ACTIVITYATWEBVIEW = 44;

	private static final int LAYOUT_ACTIVITYOTHERAPPS = 45;

	private static final int LAYOUT_AREAROW = 46;

	/**
	 * This layout and LAYOUT_PLAYBARCONTROLS are the only two with a case in the View[] overload
	 * of getDataBinder, because their binding classes are constructed from an array of root views.
	 */
	private static final int LAYOUT_ATLOGINACTIVITYTEMPLATE = 47;

	private static final int LAYOUT_CATEGORYROW = 48;

	private static final int LAYOUT_CONTACTITEMGRIDCELL = 49;

	private static final int LAYOUT_DIALOGFRAGMENTFMONBOARDING = 50;

	/**
	 * From here up to LAYOUT_FRAGMENTATYOUTUBEDETAIL the numbers cover the fragment layouts.
	 * LAYOUT_FRAGMENTATPRIVACYPOLICY, like its activity counterpart, stands for two accepted tags.
	 */
	private static final int LAYOUT_FRAGMENTATACCOUNTCREATE = 51;

	private static final int LAYOUT_FRAGMENTATACTIONSHEET = 52;

	private static final int LAYOUT_FRAGMENTATALMOSTDONE = 53;

	private static final int LAYOUT_FRAGMENTATEMAILVERIF = 54;

	private static final int LAYOUT_FRAGMENTATFORGOTPASSWORD = 55;

	private static final int LAYOUT_FRAGMENTATLOGINSIGNUP = 56;

	private static final int LAYOUT_FRAGMENTATPASSWORD = 57;

	private static final int LAYOUT_FRAGMENTATAREAS = 58;

	private static final int LAYOUT_FRAGMENTATCATEGORIES = 59;

	private static final int LAYOUT_FRAGMENTATCONTACT = 60;

	private static final int LAYOUT_FRAGMENTATFAVOURITES = 61;

	private static final int LAYOUT_FRAGMENTATFMONBOARDING = 62;

	private static final int LAYOUT_FRAGMENTATFMONBOARDINGSETUPCOMPLETE = 63;

	private static final int LAYOUT_FRAGMENTATFMONBOARDINGSETUPFAILED = 64;

	private static final int LAYOUT_FRAGMENTATHERODEFAULT1 = 65;

	private static final int LAYOUT_FRAGMENTATHERODEFAULT2 = 66;

	private static final int LAYOUT_FRAGMENTATHEROHOME2NOWPLAYING = 67;

	private static final int LAYOUT_FRAGMENTATHEROHOME2VIDEO = 68;

	private static final int LAYOUT_FRAGMENTATHEROIMAGE1 = 69;

	private static final int LAYOUT_FRAGMENTATHEROLATESTPODCAST1 = 70;

	private static final int LAYOUT_FRAGMENTATHERONOWPLAYING1 = 71;

	private static final int LAYOUT_FRAGMENTATHERONOWPLAYING2 = 72;

	private static final int LAYOUT_FRAGMENTATHERONOWPLAYING3 = 73;

	private static final int LAYOUT_FRAGMENTATHEROPODCASTS1 = 74;

	private static final int LAYOUT_FRAGMENTATHEROSCHEDULE1 = 75;

	private static final int LAYOUT_FRAGMENTATHEROTRACKS1 = 76;

	private static final int LAYOUT_FRAGMENTATHEROVIDEO = 77;

	private static final int LAYOUT_FRAGMENTATHEROWEBLINK1 = 78;

	private static final int LAYOUT_FRAGMENTATHOME = 79;

	private static final int LAYOUT_FRAGMENTATMGS = 80;

	private static final int LAYOUT_FRAGMENTATMGSDETAIL = 81;

	private static final int LAYOUT_FRAGMENTATONDEMAND = 82;

	private static final int LAYOUT_FRAGMENTATONDEMANDCHANNEL = 83;

	private static final int LAYOUT_FRAGMENTATOTHERAPPS = 84;

	private static final int LAYOUT_FRAGMENTATPRIVACYPOLICY = 85;

	private static final int LAYOUT_FRAGMENTATPRIVACYPOLICYUNINSTALL = 86;

	private static final int LAYOUT_FRAGMENTATRECORDMESSAGE = 87;

	private static final int LAYOUT_FRAGMENTATRSS = 88;

	private static final int LAYOUT_FRAGMENTATRSSDETAIL = 89;

	private static final int LAYOUT_FRAGMENTATRSSSEARCH = 90;

	private static final int LAYOUT_FRAGMENTATSCHEDULEDAY = 91;

	private static final int LAYOUT_FRAGMENTATSCHEDULEDETAIL = 92;

	private static final int LAYOUT_FRAGMENTATSLEEPTIMER = 93;

	private static final int LAYOUT_FRAGMENTATSOCIAL = 94;

	private static final int LAYOUT_FRAGMENTATSTATIONS = 95;

	private static final int LAYOUT_FRAGMENTATTRACKS = 96;

	private static final int LAYOUT_FRAGMENTATYOUTUBEDETAIL = 97;

	/**
	 * The home layouts follow the fragment block in the same consecutive numbering. A new constant
	 * placed anywhere only needs a value no other constant uses.
	 */
	private static final int LAYOUT_HOMEDRAWERLAYOUT = 98;

	private static final int LAYOUT_HOMEHEROLAYOUT = 99;

	private static final int LAYOUT_HOMETWOHEROLAYOUT = 100;

	private static final int LAYOUT_NOTIFICATIONROW = 101;

	/**
	 * Shares the array-constructor path with LAYOUT_ATLOGINACTIVITYTEMPLATE, so it has a case in
	 * both getDataBinder overloads.
	 */
	private static final int LAYOUT_PLAYBARCONTROLS = 102;

	private static final int LAYOUT_PLAYBARCONTROLSPLUSADS = 103;

	private static final int LAYOUT_SEARCHVIEW = 104;

	private static final int LAYOUT_SETTINGLINKROW = 105;

	private static final int LAYOUT_SETTINGROW = 106;

	private static final int LAYOUT_STATIONINFOTAG = 107;

	private static final int LAYOUT_STATIONITEMGRIDCELL = 108;

	/**
	 * This is the highest local number, and it equals the capacity given to
	 * INTERNAL_LAYOUT_ID_LOOKUP, so the table has one slot for each constant without growing.
	 */
	private static final int LAYOUT_TVPLAYBACKBACKGROUNDVIEW = 109;

	/**
	 * Maps an Android layout resource id (an R.layout value) to the local number above. Keys are
	 * resource ids, so each privacy policy layout, whose two folder variants share one id, takes a
	 * single entry. An id that was never put here reads back as 0.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(109);

	static {
		// Runs once when the class is initialized, before any getDataBinder call can read the
		// table. Each of the 109 layouts gets exactly one put, and a repeated key would overwrite
		// the earlier local number without any error.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_sheet_row_item, LAYOUT_ACTIONSHEETROWITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_account_create, LAYOUT_ACTIVITYATACCOUNTCREATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_almost_done, LAYOUT_ACTIVITYATALMOSTDONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_email_verif, LAYOUT_ACTIVITYATEMAILVERIF);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_forgot_password, LAYOUT_ACTIVITYATFORGOTPASSWORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_login_sign_up, LAYOUT_ACTIVITYATLOGINSIGNUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_notification_settings, LAYOUT_ACTIVITYATNOTIFICATIONSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at_password, LAYOUT_ACTIVITYATPASSWORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atadvfmsettings, LAYOUT_ACTIVITYATADVFMSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atalarm, LAYOUT_ACTIVITYATALARM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atalarm_repeat_select, LAYOUT_ACTIVITYATALARMREPEATSELECT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atareas, LAYOUT_ACTIVITYATAREAS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atcategories, LAYOUT_ACTIVITYATCATEGORIES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atcontact, LAYOUT_ACTIVITYATCONTACT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atfavourites, LAYOUT_ACTIVITYATFAVOURITES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_athome, LAYOUT_ACTIVITYATHOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_athome_two, LAYOUT_ACTIVITYATHOMETWO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atintro, LAYOUT_ACTIVITYATINTRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atmgs, LAYOUT_ACTIVITYATMGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atmgs_detail, LAYOUT_ACTIVITYATMGSDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aton_demand, LAYOUT_ACTIVITYATONDEMAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aton_demand_channel, LAYOUT_ACTIVITYATONDEMANDCHANNEL);
		// This one entry covers both activity_atprivacy_policy tags, from the plain layout folder
		// and from the sw533dp-land-television folder, because Android gives both files the same
		// R.layout id.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atprivacy_policy, LAYOUT_ACTIVITYATPRIVACYPOLICY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atrecord_message, LAYOUT_ACTIVITYATRECORDMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atrss, LAYOUT_ACTIVITYATRSS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atrss_detail, LAYOUT_ACTIVITYATRSSDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atschedule, LAYOUT_ACTIVITYATSCHEDULE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atschedule_detail, LAYOUT_ACTIVITYATSCHEDULEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atsearch_results, LAYOUT_ACTIVITYATSEARCHRESULTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atsettings, LAYOUT_ACTIVITYATSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atsleep_timer, LAYOUT_ACTIVITYATSLEEPTIMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atsocial, LAYOUT_ACTIVITYATSOCIAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atsplash_add, LAYOUT_ACTIVITYATSPLASHADD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atstations, LAYOUT_ACTIVITYATSTATIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atstations_ob, LAYOUT_ACTIVITYATSTATIONSOB);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attracks, LAYOUT_ACTIVITYATTRACKS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attv_od_channel, LAYOUT_ACTIVITYATTVODCHANNEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attv_rss_feed, LAYOUT_ACTIVITYATTVRSSFEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attvhome, LAYOUT_ACTIVITYATTVHOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attvrss_detail, LAYOUT_ACTIVITYATTVRSSDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attvsearch, LAYOUT_ACTIVITYATTVSEARCH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attvweb_view, LAYOUT_ACTIVITYATTVWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atweb_login, LAYOUT_ACTIVITYATWEBLOGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atweb_view, LAYOUT_ACTIVITYATWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_apps, LAYOUT_ACTIVITYOTHERAPPS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_row, LAYOUT_AREAROW);
		// Registered like every other layout, but a lookup by this id reaches a case that passes
		// the view to its binding constructor wrapped in a one-element array.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.at_login_activity_template, LAYOUT_ATLOGINACTIVITYTEMPLATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_row, LAYOUT_CATEGORYROW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item_grid_cell, LAYOUT_CONTACTITEMGRIDCELL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_fm_onboarding, LAYOUT_DIALOGFRAGMENTFMONBOARDING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_account_create, LAYOUT_FRAGMENTATACCOUNTCREATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_action_sheet, LAYOUT_FRAGMENTATACTIONSHEET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_almost_done, LAYOUT_FRAGMENTATALMOSTDONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_email_verif, LAYOUT_FRAGMENTATEMAILVERIF);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_forgot_password, LAYOUT_FRAGMENTATFORGOTPASSWORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_login_sign_up, LAYOUT_FRAGMENTATLOGINSIGNUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_password, LAYOUT_FRAGMENTATPASSWORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atareas, LAYOUT_FRAGMENTATAREAS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atcategories, LAYOUT_FRAGMENTATCATEGORIES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atcontact, LAYOUT_FRAGMENTATCONTACT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atfavourites, LAYOUT_FRAGMENTATFAVOURITES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atfm_onboarding, LAYOUT_FRAGMENTATFMONBOARDING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atfm_onboarding_setup_complete, LAYOUT_FRAGMENTATFMONBOARDINGSETUPCOMPLETE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atfm_onboarding_setup_failed, LAYOUT_FRAGMENTATFMONBOARDINGSETUPFAILED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_default1, LAYOUT_FRAGMENTATHERODEFAULT1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_default2, LAYOUT_FRAGMENTATHERODEFAULT2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_home2_now_playing, LAYOUT_FRAGMENTATHEROHOME2NOWPLAYING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_home2_video, LAYOUT_FRAGMENTATHEROHOME2VIDEO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_image1, LAYOUT_FRAGMENTATHEROIMAGE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_latest_podcast1, LAYOUT_FRAGMENTATHEROLATESTPODCAST1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_now_playing1, LAYOUT_FRAGMENTATHERONOWPLAYING1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_now_playing2, LAYOUT_FRAGMENTATHERONOWPLAYING2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_now_playing3, LAYOUT_FRAGMENTATHERONOWPLAYING3);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_podcasts1, LAYOUT_FRAGMENTATHEROPODCASTS1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_schedule1, LAYOUT_FRAGMENTATHEROSCHEDULE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_tracks1, LAYOUT_FRAGMENTATHEROTRACKS1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_video, LAYOUT_FRAGMENTATHEROVIDEO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athero_weblink1, LAYOUT_FRAGMENTATHEROWEBLINK1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_athome, LAYOUT_FRAGMENTATHOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atmgs, LAYOUT_FRAGMENTATMGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atmgs_detail, LAYOUT_FRAGMENTATMGSDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aton_demand, LAYOUT_FRAGMENTATONDEMAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aton_demand_channel, LAYOUT_FRAGMENTATONDEMANDCHANNEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atother_apps, LAYOUT_FRAGMENTATOTHERAPPS);
		// There is a single entry for fragment_atprivacy_policy even though InnerLayoutIdLookup
		// lists two tags for it. The resource id cannot tell the folders apart, so getDataBinder
		// reads the tag to choose.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atprivacy_policy, LAYOUT_FRAGMENTATPRIVACYPOLICY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atprivacy_policy_uninstall, LAYOUT_FRAGMENTATPRIVACYPOLICYUNINSTALL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atrecord_message, LAYOUT_FRAGMENTATRECORDMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atrss, LAYOUT_FRAGMENTATRSS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atrss_detail, LAYOUT_FRAGMENTATRSSDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atrss_search, LAYOUT_FRAGMENTATRSSSEARCH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atschedule_day, LAYOUT_FRAGMENTATSCHEDULEDAY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atschedule_detail, LAYOUT_FRAGMENTATSCHEDULEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atsleep_timer, LAYOUT_FRAGMENTATSLEEPTIMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atsocial, LAYOUT_FRAGMENTATSOCIAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atstations, LAYOUT_FRAGMENTATSTATIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attracks, LAYOUT_FRAGMENTATTRACKS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atyoutube_detail, LAYOUT_FRAGMENTATYOUTUBEDETAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_drawer_layout, LAYOUT_HOMEDRAWERLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hero_layout, LAYOUT_HOMEHEROLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_two_hero_layout, LAYOUT_HOMETWOHEROLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_row, LAYOUT_NOTIFICATIONROW);
		// As with at_login_activity_template, this id is accepted by both getDataBinder overloads,
		// since its binding is built from an array of roots.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbar_controls, LAYOUT_PLAYBARCONTROLS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playbar_controls_plus_ads, LAYOUT_PLAYBARCONTROLSPLUSADS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view, LAYOUT_SEARCHVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_link_row, LAYOUT_SETTINGLINKROW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_row, LAYOUT_SETTINGROW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_info_tag, LAYOUT_STATIONINFOTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_item_grid_cell, LAYOUT_STATIONITEMGRIDCELL);
		// Last of the 109 puts. A new layout needs all four of these: a constant, a put here, a
		// switch case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without them the
		// matching lookup returns null or 0 for it.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_playback_background_view, LAYOUT_TVPLAYBACKBACKGROUNDVIEW);
	}

	/**
	 * Builds the binding for a single inflated root view. The layout id selects a case, and then
	 * the root's tag must equal that layout's expected tag string. For example, R.layout.area_row
	 * reads back as 46; case LAYOUT_AREAROW compares the tag with layout/area_row_0 and, on a
	 * match, returns a new AreaRowBindingImpl. An id outside the table returns null without
	 * touching the view, so even a null view is not dereferenced on that path.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// Zero here means the layout id is not one of the layouts registered above;
		// SparseIntArray.get supplies that 0 as its default for absent keys.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Only a registered layout reaches the tag check; any other id goes straight to the final
		// return null.
		if(localizedLayoutId > 0) {
			// The tag is held as an Object and compared by calling equals on each string literal.
			// A tag of another type or value therefore just fails the match, and never throws a
			// cast error.
			final Object tag = view.getTag();
			// A registered layout whose root has no tag fails here, before any equals call or
			// error message can use the null tag.
			if(tag == null) {
				// Thrown as a plain RuntimeException, unlike the IllegalArgumentException used for
				// a wrong tag, so the two failures differ by type as well as by message.
				throw new RuntimeException("view must have a tag");
			}
			// Every local number from 1 to 109 has a case, and each case either returns a binding
			// or throws, so no case falls through into the next one.
			switch(localizedLayoutId) {
				// The pattern every case follows: R.layout.action_sheet_row_item maps to 1, the
				// tag must read layout/action_sheet_row_item_0, and only then is
				// ActionSheetRowItemBindingImpl built from the component and the root view.
				case  LAYOUT_ACTIONSHEETROWITEM: {
					if("layout/action_sheet_row_item_0".equals(tag)) {
						return new ActionSheetRowItemBindingImpl(component, view);
					}
					// A registered layout with the wrong tag throws IllegalArgumentException. The
					// message names the expected layout and appends the received tag through
					// string concatenation, which calls the tag's toString.
					throw new IllegalArgumentException("The tag for action_sheet_row_item is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATACCOUNTCREATE: {
					if("layout/activity_at_account_create_0".equals(tag)) {
						return new ActivityAtAccountCreateBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_account_create is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATALMOSTDONE: {
					if("layout/activity_at_almost_done_0".equals(tag)) {
						return new ActivityAtAlmostDoneBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_almost_done is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATEMAILVERIF: {
					if("layout/activity_at_email_verif_0".equals(tag)) {
						return new ActivityAtEmailVerifBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_email_verif is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATFORGOTPASSWORD: {
					if("layout/activity_at_forgot_password_0".equals(tag)) {
						return new ActivityAtForgotPasswordBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_forgot_password is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATLOGINSIGNUP: {
					if("layout/activity_at_login_sign_up_0".equals(tag)) {
						return new ActivityAtLoginSignUpBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_login_sign_up is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATNOTIFICATIONSETTINGS: {
					if("layout/activity_at_notification_settings_0".equals(tag)) {
						return new ActivityAtNotificationSettingsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_notification_settings is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATPASSWORD: {
					if("layout/activity_at_password_0".equals(tag)) {
						return new ActivityAtPasswordBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_at_password is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATADVFMSETTINGS: {
					if("layout/activity_atadvfmsettings_0".equals(tag)) {
						return new ActivityAtadvfmsettingsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atadvfmsettings is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATALARM: {
					if("layout/activity_atalarm_0".equals(tag)) {
						return new ActivityAtalarmBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atalarm is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATALARMREPEATSELECT: {
					if("layout/activity_atalarm_repeat_select_0".equals(tag)) {
						return new ActivityAtalarmRepeatSelectBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atalarm_repeat_select is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATAREAS: {
					if("layout/activity_atareas_0".equals(tag)) {
						return new ActivityAtareasBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atareas is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATCATEGORIES: {
					if("layout/activity_atcategories_0".equals(tag)) {
						return new ActivityAtcategoriesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atcategories is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATCONTACT: {
					if("layout/activity_atcontact_0".equals(tag)) {
						return new ActivityAtcontactBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atcontact is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATFAVOURITES: {
					if("layout/activity_atfavourites_0".equals(tag)) {
						return new ActivityAtfavouritesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atfavourites is invalid. Received: " + tag);
				}
				// Each tag is the layout name with a layout/ prefix and an _0 suffix, compared in
				// full. So activity_athome and activity_athome_two, which share a prefix, can
				// never be taken for each other.
				case  LAYOUT_ACTIVITYATHOME: {
					if("layout/activity_athome_0".equals(tag)) {
						return new ActivityAthomeBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_athome is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATHOMETWO: {
					if("layout/activity_athome_two_0".equals(tag)) {
						return new ActivityAthomeTwoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_athome_two is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATINTRO: {
					if("layout/activity_atintro_0".equals(tag)) {
						return new ActivityAtintroBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atintro is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATMGS: {
					if("layout/activity_atmgs_0".equals(tag)) {
						return new ActivityAtmgsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atmgs is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATMGSDETAIL: {
					if("layout/activity_atmgs_detail_0".equals(tag)) {
						return new ActivityAtmgsDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atmgs_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATONDEMAND: {
					if("layout/activity_aton_demand_0".equals(tag)) {
						return new ActivityAtonDemandBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_aton_demand is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATONDEMANDCHANNEL: {
					if("layout/activity_aton_demand_channel_0".equals(tag)) {
						return new ActivityAtonDemandChannelBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_aton_demand_channel is invalid. Received: " + tag);
				}
				// Two tags are accepted for this layout id. A root tagged
				// layout-sw533dp-land-television/activity_atprivacy_policy_0 fails the first
				// equals, matches the second and gets the Sw533dpLandTelevision binding. A root
				// tagged layout/activity_atprivacy_policy_0 returns the default binding at the
				// first test.
				case  LAYOUT_ACTIVITYATPRIVACYPOLICY: {
					if("layout/activity_atprivacy_policy_0".equals(tag)) {
						return new ActivityAtprivacyPolicyBindingImpl(component, view);
					}
					// The folder part of this tag names Android's resource qualifiers for smallest
					// width 533dp, landscape orientation and television UI mode. The whole string
					// is still compared exactly, qualifiers included.
					if("layout-sw533dp-land-television/activity_atprivacy_policy_0".equals(tag)) {
						return new ActivityAtprivacyPolicyBindingSw533dpLandTelevisionImpl(component, view);
					}
					// Reached only when neither of the two accepted tags matches.
					throw new IllegalArgumentException("The tag for activity_atprivacy_policy is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATRECORDMESSAGE: {
					if("layout/activity_atrecord_message_0".equals(tag)) {
						return new ActivityAtrecordMessageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atrecord_message is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATRSS: {
					if("layout/activity_atrss_0".equals(tag)) {
						return new ActivityAtrssBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atrss is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATRSSDETAIL: {
					if("layout/activity_atrss_detail_0".equals(tag)) {
						return new ActivityAtrssDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atrss_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSCHEDULE: {
					if("layout/activity_atschedule_0".equals(tag)) {
						return new ActivityAtscheduleBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atschedule is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSCHEDULEDETAIL: {
					if("layout/activity_atschedule_detail_0".equals(tag)) {
						return new ActivityAtscheduleDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atschedule_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSEARCHRESULTS: {
					if("layout/activity_atsearch_results_0".equals(tag)) {
						return new ActivityAtsearchResultsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atsearch_results is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSETTINGS: {
					if("layout/activity_atsettings_0".equals(tag)) {
						return new ActivityAtsettingsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atsettings is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSLEEPTIMER: {
					if("layout/activity_atsleep_timer_0".equals(tag)) {
						return new ActivityAtsleepTimerBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atsleep_timer is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSOCIAL: {
					if("layout/activity_atsocial_0".equals(tag)) {
						return new ActivityAtsocialBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atsocial is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSPLASHADD: {
					if("layout/activity_atsplash_add_0".equals(tag)) {
						return new ActivityAtsplashAddBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atsplash_add is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSTATIONS: {
					if("layout/activity_atstations_0".equals(tag)) {
						return new ActivityAtstationsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atstations is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATSTATIONSOB: {
					if("layout/activity_atstations_ob_0".equals(tag)) {
						return new ActivityAtstationsObBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atstations_ob is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTRACKS: {
					if("layout/activity_attracks_0".equals(tag)) {
						return new ActivityAttracksBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attracks is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVODCHANNEL: {
					if("layout/activity_attv_od_channel_0".equals(tag)) {
						return new ActivityAttvOdChannelBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attv_od_channel is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVRSSFEED: {
					if("layout/activity_attv_rss_feed_0".equals(tag)) {
						return new ActivityAttvRssFeedBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attv_rss_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVHOME: {
					if("layout/activity_attvhome_0".equals(tag)) {
						return new ActivityAttvhomeBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attvhome is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVRSSDETAIL: {
					if("layout/activity_attvrss_detail_0".equals(tag)) {
						return new ActivityAttvrssDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attvrss_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVSEARCH: {
					if("layout/activity_attvsearch_0".equals(tag)) {
						return new ActivityAttvsearchBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attvsearch is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATTVWEBVIEW: {
					if("layout/activity_attvweb_view_0".equals(tag)) {
						return new ActivityAttvwebViewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_attvweb_view is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATWEBLOGIN: {
					if("layout/activity_atweb_login_0".equals(tag)) {
						return new ActivityAtwebLoginBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atweb_login is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYATWEBVIEW: {
					if("layout/activity_atweb_view_0".equals(tag)) {
						return new ActivityAtwebViewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_atweb_view is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYOTHERAPPS: {
					if("layout/activity_other_apps_0".equals(tag)) {
						return new ActivityOtherAppsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_other_apps is invalid. Received: " + tag);
				}
				// Row layouts for list items use the same path as whole screens: for
				// layout/area_row_0 the id maps to 46 and the default binding is returned.
				case  LAYOUT_AREAROW: {
					if("layout/area_row_0".equals(tag)) {
						return new AreaRowBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for area_row is invalid. Received: " + tag);
				}
				// The layout id and tag are checked as for the other layouts, but this binding
				// class is constructed from an array of roots, so the single view is wrapped.
				case  LAYOUT_ATLOGINACTIVITYTEMPLATE: {
					if("layout/at_login_activity_template_0".equals(tag)) {
						// A one-element array carries the single root here; the View[] overload
						// passes the caller's whole array instead.
						return new AtLoginActivityTemplateBindingImpl(component, new View[]{view});
					}
					throw new IllegalArgumentException("The tag for at_login_activity_template is invalid. Received: " + tag);
				}
				case  LAYOUT_CATEGORYROW: {
					if("layout/category_row_0".equals(tag)) {
						return new CategoryRowBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
				}
				case  LAYOUT_CONTACTITEMGRIDCELL: {
					if("layout/contact_item_grid_cell_0".equals(tag)) {
						return new ContactItemGridCellBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for contact_item_grid_cell is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGFRAGMENTFMONBOARDING: {
					if("layout/dialog_fragment_fm_onboarding_0".equals(tag)) {
						return new DialogFragmentFmOnboardingBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_fragment_fm_onboarding is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATACCOUNTCREATE: {
					if("layout/fragment_at_account_create_0".equals(tag)) {
						return new FragmentAtAccountCreateBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_account_create is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATACTIONSHEET: {
					if("layout/fragment_at_action_sheet_0".equals(tag)) {
						return new FragmentAtActionSheetBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_action_sheet is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATALMOSTDONE: {
					if("layout/fragment_at_almost_done_0".equals(tag)) {
						return new FragmentAtAlmostDoneBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_almost_done is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATEMAILVERIF: {
					if("layout/fragment_at_email_verif_0".equals(tag)) {
						return new FragmentAtEmailVerifBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_email_verif is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATFORGOTPASSWORD: {
					if("layout/fragment_at_forgot_password_0".equals(tag)) {
						return new FragmentAtForgotPasswordBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_forgot_password is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATLOGINSIGNUP: {
					if("layout/fragment_at_login_sign_up_0".equals(tag)) {
						return new FragmentAtLoginSignUpBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_login_sign_up is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATPASSWORD: {
					if("layout/fragment_at_password_0".equals(tag)) {
						return new FragmentAtPasswordBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_at_password is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATAREAS: {
					if("layout/fragment_atareas_0".equals(tag)) {
						return new FragmentAtareasBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atareas is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATCATEGORIES: {
					if("layout/fragment_atcategories_0".equals(tag)) {
						return new FragmentAtcategoriesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atcategories is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATCONTACT: {
					if("layout/fragment_atcontact_0".equals(tag)) {
						return new FragmentAtcontactBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atcontact is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATFAVOURITES: {
					if("layout/fragment_atfavourites_0".equals(tag)) {
						return new FragmentAtfavouritesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atfavourites is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATFMONBOARDING: {
					if("layout/fragment_atfm_onboarding_0".equals(tag)) {
						return new FragmentAtfmOnboardingBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atfm_onboarding is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATFMONBOARDINGSETUPCOMPLETE: {
					if("layout/fragment_atfm_onboarding_setup_complete_0".equals(tag)) {
						return new FragmentAtfmOnboardingSetupCompleteBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atfm_onboarding_setup_complete is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATFMONBOARDINGSETUPFAILED: {
					if("layout/fragment_atfm_onboarding_setup_failed_0".equals(tag)) {
						return new FragmentAtfmOnboardingSetupFailedBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atfm_onboarding_setup_failed is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHERODEFAULT1: {
					if("layout/fragment_athero_default1_0".equals(tag)) {
						return new FragmentAtheroDefault1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_default1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHERODEFAULT2: {
					if("layout/fragment_athero_default2_0".equals(tag)) {
						return new FragmentAtheroDefault2BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_default2 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROHOME2NOWPLAYING: {
					if("layout/fragment_athero_home2_now_playing_0".equals(tag)) {
						return new FragmentAtheroHome2NowPlayingBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_home2_now_playing is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROHOME2VIDEO: {
					if("layout/fragment_athero_home2_video_0".equals(tag)) {
						return new FragmentAtheroHome2VideoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_home2_video is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROIMAGE1: {
					if("layout/fragment_athero_image1_0".equals(tag)) {
						return new FragmentAtheroImage1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_image1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROLATESTPODCAST1: {
					if("layout/fragment_athero_latest_podcast1_0".equals(tag)) {
						return new FragmentAtheroLatestPodcast1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_latest_podcast1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHERONOWPLAYING1: {
					if("layout/fragment_athero_now_playing1_0".equals(tag)) {
						return new FragmentAtheroNowPlaying1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_now_playing1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHERONOWPLAYING2: {
					if("layout/fragment_athero_now_playing2_0".equals(tag)) {
						return new FragmentAtheroNowPlaying2BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_now_playing2 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHERONOWPLAYING3: {
					if("layout/fragment_athero_now_playing3_0".equals(tag)) {
						return new FragmentAtheroNowPlaying3BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_now_playing3 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROPODCASTS1: {
					if("layout/fragment_athero_podcasts1_0".equals(tag)) {
						return new FragmentAtheroPodcasts1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_podcasts1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROSCHEDULE1: {
					if("layout/fragment_athero_schedule1_0".equals(tag)) {
						return new FragmentAtheroSchedule1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_schedule1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROTRACKS1: {
					if("layout/fragment_athero_tracks1_0".equals(tag)) {
						return new FragmentAtheroTracks1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_tracks1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROVIDEO: {
					if("layout/fragment_athero_video_0".equals(tag)) {
						return new FragmentAtheroVideoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_video is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHEROWEBLINK1: {
					if("layout/fragment_athero_weblink1_0".equals(tag)) {
						return new FragmentAtheroWeblink1BindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athero_weblink1 is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATHOME: {
					if("layout/fragment_athome_0".equals(tag)) {
						return new FragmentAthomeBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_athome is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATMGS: {
					if("layout/fragment_atmgs_0".equals(tag)) {
						return new FragmentAtmgsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atmgs is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATMGSDETAIL: {
					if("layout/fragment_atmgs_detail_0".equals(tag)) {
						return new FragmentAtmgsDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atmgs_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATONDEMAND: {
					if("layout/fragment_aton_demand_0".equals(tag)) {
						return new FragmentAtonDemandBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_aton_demand is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATONDEMANDCHANNEL: {
					if("layout/fragment_aton_demand_channel_0".equals(tag)) {
						return new FragmentAtonDemandChannelBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_aton_demand_channel is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATOTHERAPPS: {
					if("layout/fragment_atother_apps_0".equals(tag)) {
						return new FragmentAtotherAppsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atother_apps is invalid. Received: " + tag);
				}
				// This is the second layout with a television variant. It runs the same two-step
				// tag test as the activity privacy policy case, against the
				// fragment_atprivacy_policy tags.
				case  LAYOUT_FRAGMENTATPRIVACYPOLICY: {
					if("layout/fragment_atprivacy_policy_0".equals(tag)) {
						return new FragmentAtprivacyPolicyBindingImpl(component, view);
					}
					// Matches only when the fragment was inflated from the sw533dp-land-television
					// folder; the default folder's tag was already handled by the test above.
					if("layout-sw533dp-land-television/fragment_atprivacy_policy_0".equals(tag)) {
						return new FragmentAtprivacyPolicyBindingSw533dpLandTelevisionImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atprivacy_policy is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATPRIVACYPOLICYUNINSTALL: {
					if("layout/fragment_atprivacy_policy_uninstall_0".equals(tag)) {
						return new FragmentAtprivacyPolicyUninstallBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atprivacy_policy_uninstall is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATRECORDMESSAGE: {
					if("layout/fragment_atrecord_message_0".equals(tag)) {
						return new FragmentAtrecordMessageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atrecord_message is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATRSS: {
					if("layout/fragment_atrss_0".equals(tag)) {
						return new FragmentAtrssBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atrss is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATRSSDETAIL: {
					if("layout/fragment_atrss_detail_0".equals(tag)) {
						return new FragmentAtrssDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atrss_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATRSSSEARCH: {
					if("layout/fragment_atrss_search_0".equals(tag)) {
						return new FragmentAtrssSearchBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atrss_search is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATSCHEDULEDAY: {
					if("layout/fragment_atschedule_day_0".equals(tag)) {
						return new FragmentAtscheduleDayBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atschedule_day is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATSCHEDULEDETAIL: {
					if("layout/fragment_atschedule_detail_0".equals(tag)) {
						return new FragmentAtscheduleDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atschedule_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATSLEEPTIMER: {
					if("layout/fragment_atsleep_timer_0".equals(tag)) {
						return new FragmentAtsleepTimerBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atsleep_timer is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATSOCIAL: {
					if("layout/fragment_atsocial_0".equals(tag)) {
						return new FragmentAtsocialBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atsocial is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATSTATIONS: {
					if("layout/fragment_atstations_0".equals(tag)) {
						return new FragmentAtstationsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atstations is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATTRACKS: {
					if("layout/fragment_attracks_0".equals(tag)) {
						return new FragmentAttracksBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_attracks is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTATYOUTUBEDETAIL: {
					if("layout/fragment_atyoutube_detail_0".equals(tag)) {
						return new FragmentAtyoutubeDetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_atyoutube_detail is invalid. Received: " + tag);
				}
				case  LAYOUT_HOMEDRAWERLAYOUT: {
					if("layout/home_drawer_layout_0".equals(tag)) {
						return new HomeDrawerLayoutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for home_drawer_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_HOMEHEROLAYOUT: {
					if("layout/home_hero_layout_0".equals(tag)) {
						return new HomeHeroLayoutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for home_hero_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_HOMETWOHEROLAYOUT: {
					if("layout/home_two_hero_layout_0".equals(tag)) {
						return new HomeTwoHeroLayoutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for home_two_hero_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_NOTIFICATIONROW: {
					if("layout/notification_row_0".equals(tag)) {
						return new NotificationRowBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for notification_row is invalid. Received: " + tag);
				}
				// Uses the same array-root handling as at_login_activity_template.
				case  LAYOUT_PLAYBARCONTROLS: {
					if("layout/playbar_controls_0".equals(tag)) {
						// Wrapping the view lets one array constructor serve both the single-view
						// and the View[] entry points.
						return new PlaybarControlsBindingImpl(component, new View[]{view});
					}
					throw new IllegalArgumentException("The tag for playbar_controls is invalid. Received: " + tag);
				}
				case  LAYOUT_PLAYBARCONTROLSPLUSADS: {
					if("layout/playbar_controls_plus_ads_0".equals(tag)) {
						return new PlaybarControlsPlusAdsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for playbar_controls_plus_ads is invalid. Received: " + tag);
				}
				case  LAYOUT_SEARCHVIEW: {
					if("layout/search_view_0".equals(tag)) {
						return new SearchViewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
				}
				case  LAYOUT_SETTINGLINKROW: {
					if("layout/setting_link_row_0".equals(tag)) {
						return new SettingLinkRowBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for setting_link_row is invalid. Received: " + tag);
				}
				case  LAYOUT_SETTINGROW: {
					if("layout/setting_row_0".equals(tag)) {
						return new SettingRowBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for setting_row is invalid. Received: " + tag);
				}
				case  LAYOUT_STATIONINFOTAG: {
					if("layout/station_info_tag_0".equals(tag)) {
						return new StationInfoTagBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for station_info_tag is invalid. Received: " + tag);
				}
				case  LAYOUT_STATIONITEMGRIDCELL: {
					if("layout/station_item_grid_cell_0".equals(tag)) {
						return new StationItemGridCellBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for station_item_grid_cell is invalid. Received: " + tag);
				}
				// Last case; tv_playback_background_view has only one accepted tag, from the plain
				// layout folder.
				case  LAYOUT_TVPLAYBACKBACKGROUNDVIEW: {
					if("layout/tv_playback_background_view_0".equals(tag)) {
						return new TvPlaybackBackgroundViewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for tv_playback_background_view is invalid. Received: " + tag);
				}
			}
		}
		// Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case
		// returns or throws.
		return null;
	}

	/**
	 * Builds the binding for a layout inflated as several root views. Only local numbers 47
	 * (at_login_activity_template) and 102 (playbar_controls) have cases. Any other registered
	 * layout passes the lookup and the tag-presence check, yet returns null, because the switch
	 * has no default.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup, so views[0] below always exists.
		// The element itself must still be non-null, since getTag is called on it directly.
		if(views == null || views.length == 0) {
			return null;
		}
		// Reads the same sparse table as the single-view overload, with 0 again meaning an
		// unregistered id.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// An unregistered id skips straight to return null without reading any tag.
		if(localizedLayoutId > 0) {
			// Only the first root's tag is read; the other views in the array go to the binding
			// constructor without being checked.
			final Object tag = views[0].getTag();
			// This check runs before the switch, so a tagless first root throws even for a
			// registered layout that has no case below, such as area_row. With a tag present, that
			// same layout would return null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Covers just the two array-built bindings; any other registered layout leaves the
			// switch and returns null.
			switch(localizedLayoutId) {
				case  LAYOUT_ATLOGINACTIVITYTEMPLATE: {
					if("layout/at_login_activity_template_0".equals(tag)) {
						// The whole array, not only the tagged first view, is handed to the
						// constructor.
						return new AtLoginActivityTemplateBindingImpl(component, views);
					}
					// The message matches the one in the single-view overload, so the text alone
					// does not show which overload threw.
					throw new IllegalArgumentException("The tag for at_login_activity_template is invalid. Received: " + tag);
				}
				case  LAYOUT_PLAYBARCONTROLS: {
					if("layout/playbar_controls_0".equals(tag)) {
						// Same as the case above: the caller's full array goes to the playbar
						// binding once the first view's tag matches.
						return new PlaybarControlsBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for playbar_controls is invalid. Received: " + tag);
				}
			}
		}
		// Reached for a single-root layout or an unregistered id.
		return null;
	}

	/**
	 * Reverse of the layout lookup: maps a root view's tag string to its R.layout id through
	 * InnerLayoutIdLookup. Both privacy policy tags map to one id, so
	 * layout-sw533dp-land-television/fragment_atprivacy_policy_0 and
	 * layout/fragment_atprivacy_policy_0 each return R.layout.fragment_atprivacy_policy. The first
	 * call initializes the holder class and runs its 111 puts.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Zero stands for no layout, the same sentinel getDataBinder reads from the sparse table.
		if(tag == null) {
			return 0;
		}
		// HashMap.get returns null for an unknown tag. Keeping the result as an Integer lets that
		// null be checked before unboxing.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// Unboxing happens only on a non-null value, so an unknown tag yields 0 instead of a
		// NullPointerException.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Turns a bindable-property number into its name through InnerBrLookup; for example, 0 gives
	 * _all and 107 gives viewModel.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for a number with no entry, and that null is passed
		// straight back, so a number below 0 or above 107 yields null.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Lists the mappers of other packages, one per package, in a fixed order. The list is rebuilt
	 * on every call, so each call creates 19 new mapper instances; holding on to the returned list
	 * avoids building it again.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The initial capacity of 19 matches the 19 adds below, so the list never grows while it
		// is being filled.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
		// The data-binding library's base-adapters mapper comes first, followed by the mappers
		// under the com.renvolia packages.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		// Each entry is a class with this class's simple name in its own package. It has to be
		// written fully qualified, because Java cannot import a type whose simple name clashes
		// with the class being declared.
		result.add(new com.renvolia.framework.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.audioplayer.exo.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.download.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.firebaseauth.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.youtube.DataBinderMapperImpl());
		result.add(new com.renvolia.templateapp.autmotiveservicelib.DataBinderMapperImpl());
		result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
		// The result is a new mutable ArrayList, so changes a caller makes to it do not carry into
		// later calls.
		return result;
	}

	/**
	 * Keeps the property-name table in a nested class, so it is filled only when
	 * convertBrIdToString first touches sKeys. Java initializes a class on first use of its static
	 * field, not when the outer class loads.
	 */
	private static class InnerBrLookup {
		/**
		 * The capacity of 108 fits the keys 0 through 107 exactly. The keys are dense, so every
		 * index in that range has a name.
		 */
		static final SparseArray<String> sKeys = new SparseArray<String>(108);

		static {
			// Key 0 is the name _all. The numbers then rise by one per line, so each name's number
			// equals its position in this block counted from zero.
			sKeys.put(0, "_all");
			sKeys.put(1, "accent");
			sKeys.put(2, "ageFormat");
			sKeys.put(3, "ageVisible");
			sKeys.put(4, "agreeToTermsOfService");
			sKeys.put(5, "band");
			sKeys.put(6, "category");
			sKeys.put(7, "checkColor");
			sKeys.put(8, "checked");
			sKeys.put(9, "dB");
			sKeys.put(10, "decibels");
			sKeys.put(11, "declined");
			sKeys.put(12, "defaultStationTitle");
			sKeys.put(13, "dob");
			sKeys.put(14, "dobError");
			sKeys.put(15, "email");
			sKeys.put(16, "emailError");
			sKeys.put(17, "emailVerificationDeadlineExpired");
			sKeys.put(18, "firstName");
			sKeys.put(19, "firstNameError");
			sKeys.put(20, "font");
			sKeys.put(21, "frequencyBand");
			sKeys.put(22, "genderError");
			sKeys.put(23, "genderVisible");
			sKeys.put(24, "genders");
			sKeys.put(25, "hasPrivacyPage");
			sKeys.put(26, "hasTermsPage");
			sKeys.put(27, "iconifiedByDefault");
			sKeys.put(28, "isLoggedIn");
			sKeys.put(29, "isSelected");
			sKeys.put(30, "lastName");
			sKeys.put(31, "lastNameError");
			sKeys.put(32, "loginBackgroundColor");
			sKeys.put(33, "loginButtonFontName");
			sKeys.put(34, "loginButtonFontSize");
			sKeys.put(35, "loginButtonTextColor");
			sKeys.put(36, "loginIdpButtonColor");
			sKeys.put(37, "loginIdpButtonFontName");
			sKeys.put(38, "loginIdpButtonFontSize");
			sKeys.put(39, "loginIdpButtonTextColor");
			sKeys.put(40, "loginIdpEmailVisible");
			sKeys.put(41, "loginIdpFacebookVisible");
			sKeys.put(42, "loginIdpGoogleVisible");
			sKeys.put(43, "loginImageRes");
			sKeys.put(44, "loginImageUrl");
			sKeys.put(45, "loginIntroText");
			sKeys.put(46, "loginPrivacyPolicyFontSize");
			sKeys.put(47, "loginRequired");
			sKeys.put(48, "loginTermsOfServiceFontSize");
			sKeys.put(49, "loginTextFieldColor");
			sKeys.put(50, "loginTextHeadingOneColor");
			sKeys.put(51, "loginTextHeadingOneFontName");
			sKeys.put(52, "loginTextHeadingOneSize");
			sKeys.put(53, "loginTextHeadingTwoColor");
			sKeys.put(54, "loginTextHeadingTwoFontName");
			sKeys.put(55, "loginTextHeadingTwoSize");
			sKeys.put(56, "loginTextTermsColor");
			sKeys.put(57, "loginTextTermsFontName");
			sKeys.put(58, "loginTextTermsFontSize");
			sKeys.put(59, "marketingText");
			sKeys.put(60, "marketingVisible");
			sKeys.put(61, "maxDB");
			sKeys.put(62, "minDB");
			sKeys.put(63, "negativeButtonText");
			sKeys.put(64, "notification");
			sKeys.put(65, "onCheckedChangedListener");
			sKeys.put(66, "onClickListener");
			sKeys.put(67, "onItemSelectedListener");
			sKeys.put(68, "onProgressChangeListener");
			sKeys.put(69, "password");
			sKeys.put(70, "passwordError");
			sKeys.put(71, "positiveButtonText");
			sKeys.put(72, "primaryColor");
			sKeys.put(73, "privacyBodyFontName");
			sKeys.put(74, "privacyBodyFontSize");
			sKeys.put(75, "privacyBodyTextColor");
			sKeys.put(76, "privacyButtonFontName");
			sKeys.put(77, "privacyButtonFontSize");
			sKeys.put(78, "privacyButtonTextColor");
			sKeys.put(79, "privacyConsentAcceptFollowing");
			sKeys.put(80, "privacyConsentDeclineMessage");
			sKeys.put(81, "privacyConsentDeclineTitle");
			sKeys.put(82, "privacyConsentLocationMessage");
			sKeys.put(83, "privacyConsentLocationTitle");
			sKeys.put(84, "privacyConsentMessage");
			sKeys.put(85, "privacyConsentTitle");
			sKeys.put(86, "privacyHeaderFontName");
			sKeys.put(87, "privacyHeaderFontSize");
			sKeys.put(88, "privacyHeaderTextColor");
			sKeys.put(89, "privacyLinkTitle");
			sKeys.put(90, "privacyPolicyLink");
			sKeys.put(91, "privacyPolicyPlaceholders");
			sKeys.put(92, "privacyPrimaryBackground");
			sKeys.put(93, "privacySecondaryBackground");
			sKeys.put(94, "selectedGender");
			sKeys.put(95, "selectedTypePosition");
			sKeys.put(96, "sendNewsletter");
			sKeys.put(97, "showProgress");
			sKeys.put(98, "stationLogoRes");
			sKeys.put(99, "stationLogoUrl");
			sKeys.put(100, "strings");
			sKeys.put(101, "subTitle");
			sKeys.put(102, "termsError");
			sKeys.put(103, "termsLinkTitle");
			sKeys.put(104, "termsOfServiceLink");
			sKeys.put(105, "termsOfServicePlaceholders");
			sKeys.put(106, "title");
			sKeys.put(107, "viewModel");
		}
	}

	/**
	 * Holds the tag-to-layout-id table used by getLayoutId, loaded lazily in the same way as
	 * InnerBrLookup.
	 */
	private static class InnerLayoutIdLookup {
		/**
		 * There are 111 entries, two more than the 109 layouts, because each of the two privacy
		 * policy layouts has a second tag for the sw533dp-land-television folder.
		 */
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

		static {
			// Each key is the exact tag string getDataBinder compares against. A tag changed in
			// one place must be changed in both, or the two lookups stop agreeing.
			sKeys.put("layout/action_sheet_row_item_0", R.layout.action_sheet_row_item);
			sKeys.put("layout/activity_at_account_create_0", R.layout.activity_at_account_create);
			sKeys.put("layout/activity_at_almost_done_0", R.layout.activity_at_almost_done);
			sKeys.put("layout/activity_at_email_verif_0", R.layout.activity_at_email_verif);
			sKeys.put("layout/activity_at_forgot_password_0", R.layout.activity_at_forgot_password);
			sKeys.put("layout/activity_at_login_sign_up_0", R.layout.activity_at_login_sign_up);
			sKeys.put("layout/activity_at_notification_settings_0", R.layout.activity_at_notification_settings);
			sKeys.put("layout/activity_at_password_0", R.layout.activity_at_password);
			sKeys.put("layout/activity_atadvfmsettings_0", R.layout.activity_atadvfmsettings);
			sKeys.put("layout/activity_atalarm_0", R.layout.activity_atalarm);
			sKeys.put("layout/activity_atalarm_repeat_select_0", R.layout.activity_atalarm_repeat_select);
			sKeys.put("layout/activity_atareas_0", R.layout.activity_atareas);
			sKeys.put("layout/activity_atcategories_0", R.layout.activity_atcategories);
			sKeys.put("layout/activity_atcontact_0", R.layout.activity_atcontact);
			sKeys.put("layout/activity_atfavourites_0", R.layout.activity_atfavourites);
			sKeys.put("layout/activity_athome_0", R.layout.activity_athome);
			sKeys.put("layout/activity_athome_two_0", R.layout.activity_athome_two);
			sKeys.put("layout/activity_atintro_0", R.layout.activity_atintro);
			sKeys.put("layout/activity_atmgs_0", R.layout.activity_atmgs);
			sKeys.put("layout/activity_atmgs_detail_0", R.layout.activity_atmgs_detail);
			sKeys.put("layout/activity_aton_demand_0", R.layout.activity_aton_demand);
			sKeys.put("layout/activity_aton_demand_channel_0", R.layout.activity_aton_demand_channel);
			// The default-folder tag for the activity privacy policy; the next line adds its
			// television variant with the same value.
			sKeys.put("layout/activity_atprivacy_policy_0", R.layout.activity_atprivacy_policy);
			// This key has the same value as the line above. A HashMap allows many keys for one
			// value, which is how both folder variants resolve to one resource id.
			sKeys.put("layout-sw533dp-land-television/activity_atprivacy_policy_0", R.layout.activity_atprivacy_policy);
			sKeys.put("layout/activity_atrecord_message_0", R.layout.activity_atrecord_message);
			sKeys.put("layout/activity_atrss_0", R.layout.activity_atrss);
			sKeys.put("layout/activity_atrss_detail_0", R.layout.activity_atrss_detail);
			sKeys.put("layout/activity_atschedule_0", R.layout.activity_atschedule);
			sKeys.put("layout/activity_atschedule_detail_0", R.layout.activity_atschedule_detail);
			sKeys.put("layout/activity_atsearch_results_0", R.layout.activity_atsearch_results);
			sKeys.put("layout/activity_atsettings_0", R.layout.activity_atsettings);
			sKeys.put("layout/activity_atsleep_timer_0", R.layout.activity_atsleep_timer);
			sKeys.put("layout/activity_atsocial_0", R.layout.activity_atsocial);
			sKeys.put("layout/activity_atsplash_add_0", R.layout.activity_atsplash_add);
			sKeys.put("layout/activity_atstations_0", R.layout.activity_atstations);
			sKeys.put("layout/activity_atstations_ob_0", R.layout.activity_atstations_ob);
			sKeys.put("layout/activity_attracks_0", R.layout.activity_attracks);
			sKeys.put("layout/activity_attv_od_channel_0", R.layout.activity_attv_od_channel);
			sKeys.put("layout/activity_attv_rss_feed_0", R.layout.activity_attv_rss_feed);
			sKeys.put("layout/activity_attvhome_0", R.layout.activity_attvhome);
			sKeys.put("layout/activity_attvrss_detail_0", R.layout.activity_attvrss_detail);
			sKeys.put("layout/activity_attvsearch_0", R.layout.activity_attvsearch);
			sKeys.put("layout/activity_attvweb_view_0", R.layout.activity_attvweb_view);
			sKeys.put("layout/activity_atweb_login_0", R.layout.activity_atweb_login);
			sKeys.put("layout/activity_atweb_view_0", R.layout.activity_atweb_view);
			sKeys.put("layout/activity_other_apps_0", R.layout.activity_other_apps);
			sKeys.put("layout/area_row_0", R.layout.area_row);
			// Array-root layouts are registered here with a single tag like any other layout;
			// getLayoutId does not treat them differently.
			sKeys.put("layout/at_login_activity_template_0", R.layout.at_login_activity_template);
			sKeys.put("layout/category_row_0", R.layout.category_row);
			sKeys.put("layout/contact_item_grid_cell_0", R.layout.contact_item_grid_cell);
			sKeys.put("layout/dialog_fragment_fm_onboarding_0", R.layout.dialog_fragment_fm_onboarding);
			sKeys.put("layout/fragment_at_account_create_0", R.layout.fragment_at_account_create);
			sKeys.put("layout/fragment_at_action_sheet_0", R.layout.fragment_at_action_sheet);
			sKeys.put("layout/fragment_at_almost_done_0", R.layout.fragment_at_almost_done);
			sKeys.put("layout/fragment_at_email_verif_0", R.layout.fragment_at_email_verif);
			sKeys.put("layout/fragment_at_forgot_password_0", R.layout.fragment_at_forgot_password);
			sKeys.put("layout/fragment_at_login_sign_up_0", R.layout.fragment_at_login_sign_up);
			sKeys.put("layout/fragment_at_password_0", R.layout.fragment_at_password);
			sKeys.put("layout/fragment_atareas_0", R.layout.fragment_atareas);
			sKeys.put("layout/fragment_atcategories_0", R.layout.fragment_atcategories);
			sKeys.put("layout/fragment_atcontact_0", R.layout.fragment_atcontact);
			sKeys.put("layout/fragment_atfavourites_0", R.layout.fragment_atfavourites);
			sKeys.put("layout/fragment_atfm_onboarding_0", R.layout.fragment_atfm_onboarding);
			sKeys.put("layout/fragment_atfm_onboarding_setup_complete_0", R.layout.fragment_atfm_onboarding_setup_complete);
			sKeys.put("layout/fragment_atfm_onboarding_setup_failed_0", R.layout.fragment_atfm_onboarding_setup_failed);
			sKeys.put("layout/fragment_athero_default1_0", R.layout.fragment_athero_default1);
			sKeys.put("layout/fragment_athero_default2_0", R.layout.fragment_athero_default2);
			sKeys.put("layout/fragment_athero_home2_now_playing_0", R.layout.fragment_athero_home2_now_playing);
			sKeys.put("layout/fragment_athero_home2_video_0", R.layout.fragment_athero_home2_video);
			sKeys.put("layout/fragment_athero_image1_0", R.layout.fragment_athero_image1);
			sKeys.put("layout/fragment_athero_latest_podcast1_0", R.layout.fragment_athero_latest_podcast1);
			sKeys.put("layout/fragment_athero_now_playing1_0", R.layout.fragment_athero_now_playing1);
			sKeys.put("layout/fragment_athero_now_playing2_0", R.layout.fragment_athero_now_playing2);
			sKeys.put("layout/fragment_athero_now_playing3_0", R.layout.fragment_athero_now_playing3);
			sKeys.put("layout/fragment_athero_podcasts1_0", R.layout.fragment_athero_podcasts1);
			sKeys.put("layout/fragment_athero_schedule1_0", R.layout.fragment_athero_schedule1);
			sKeys.put("layout/fragment_athero_tracks1_0", R.layout.fragment_athero_tracks1);
			sKeys.put("layout/fragment_athero_video_0", R.layout.fragment_athero_video);
			sKeys.put("layout/fragment_athero_weblink1_0", R.layout.fragment_athero_weblink1);
			sKeys.put("layout/fragment_athome_0", R.layout.fragment_athome);
			sKeys.put("layout/fragment_atmgs_0", R.layout.fragment_atmgs);
			sKeys.put("layout/fragment_atmgs_detail_0", R.layout.fragment_atmgs_detail);
			sKeys.put("layout/fragment_aton_demand_0", R.layout.fragment_aton_demand);
			sKeys.put("layout/fragment_aton_demand_channel_0", R.layout.fragment_aton_demand_channel);
			sKeys.put("layout/fragment_atother_apps_0", R.layout.fragment_atother_apps);
			// The default-folder tag for the fragment privacy policy layout, paired with the
			// television tag below.
			sKeys.put("layout/fragment_atprivacy_policy_0", R.layout.fragment_atprivacy_policy);
			// The television variant of the fragment privacy policy tag, the second of the two
			// keys that share a value.
			sKeys.put("layout-sw533dp-land-television/fragment_atprivacy_policy_0", R.layout.fragment_atprivacy_policy);
			sKeys.put("layout/fragment_atprivacy_policy_uninstall_0", R.layout.fragment_atprivacy_policy_uninstall);
			sKeys.put("layout/fragment_atrecord_message_0", R.layout.fragment_atrecord_message);
			sKeys.put("layout/fragment_atrss_0", R.layout.fragment_atrss);
			sKeys.put("layout/fragment_atrss_detail_0", R.layout.fragment_atrss_detail);
			sKeys.put("layout/fragment_atrss_search_0", R.layout.fragment_atrss_search);
			sKeys.put("layout/fragment_atschedule_day_0", R.layout.fragment_atschedule_day);
			sKeys.put("layout/fragment_atschedule_detail_0", R.layout.fragment_atschedule_detail);
			sKeys.put("layout/fragment_atsleep_timer_0", R.layout.fragment_atsleep_timer);
			sKeys.put("layout/fragment_atsocial_0", R.layout.fragment_atsocial);
			sKeys.put("layout/fragment_atstations_0", R.layout.fragment_atstations);
			sKeys.put("layout/fragment_attracks_0", R.layout.fragment_attracks);
			sKeys.put("layout/fragment_atyoutube_detail_0", R.layout.fragment_atyoutube_detail);
			sKeys.put("layout/home_drawer_layout_0", R.layout.home_drawer_layout);
			sKeys.put("layout/home_hero_layout_0", R.layout.home_hero_layout);
			sKeys.put("layout/home_two_hero_layout_0", R.layout.home_two_hero_layout);
			sKeys.put("layout/notification_row_0", R.layout.notification_row);
			sKeys.put("layout/playbar_controls_0", R.layout.playbar_controls);
			sKeys.put("layout/playbar_controls_plus_ads_0", R.layout.playbar_controls_plus_ads);
			sKeys.put("layout/search_view_0", R.layout.search_view);
			sKeys.put("layout/setting_link_row_0", R.layout.setting_link_row);
			sKeys.put("layout/setting_row_0", R.layout.setting_row);
			sKeys.put("layout/station_info_tag_0", R.layout.station_info_tag);
			sKeys.put("layout/station_item_grid_cell_0", R.layout.station_item_grid_cell);
			// Final put. The table is complete once the static block finishes and is only read
			// afterwards.
			sKeys.put("layout/tv_playback_background_view_0", R.layout.tv_playback_background_view);
		}
	}
}
