/*
 * Backs a settings screen with data-binding state. begin() reads the settings and visibility rules
 * from the application object once, copies them into public fields, subscribes to the login and
 * default-station observables, then calls bindData(). Switch handlers write the new value back to
 * the application and ask the view to restyle that switch, while click handlers mostly forward to
 * a view method. Turning FM on goes through the view's permission check, whose callback either
 * enables FM and restarts playback, marks FM off, or asks for a rationale. begin() needs an
 * attached view and a non-null app or it does nothing, and doClearDown() removes the two property
 * callbacks begin() added.
 */
package com.renvolia.apptemplate.viewmodel.activity;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.apptemplate.utils.ATUtils;

public class ATSettingsVM extends ATActivityVM<ATSettingsVM.ViewInterface>
{
    public boolean fmEnabledState, fmOnlyOnMobileState, enableFMVisible, advancedFMVisible,
            useHQState, autoPlayState,
            termsVisible, privacyVisible, areasVisible,
            loginLogoutVisible, categoriesVisible, notificationsVisible, notifEnabledState,
            defaultStationVisible, cmpPreferencesVisible, logoutAimRadioVisible;
    /**
     * Rebuilt and announced through notifyPropertyChanged each time the default-station index
     * changes.
     */
    @Bindable
    public String defaultStationTitle;

    public String logout = "Logout Aim Radio", areasTitle, categoriesTitle;
    private final ATApplication atApp;
    public ATLanguages.Language.Strings strings;
    /**
     * Pushed to the view by updateLoginState; the SSO branch of begin() sets it to true with no
     * notify call.
     */
    @Bindable
    public Boolean isLoggedIn = false;
    /**
     * Kept as fields so doClearDown() can unregister the callbacks; both stay null until begin()
     * assigns them.
     */
    private ObservableField<Boolean> loginObservable;
    private ObservableField<Integer> customDefaultStationIdxObs;

    /**
     * Ignores the sender and re-reads the stored login observable.
     */
    private Observable.OnPropertyChangedCallback onLoginStateChangesCallback = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            updateLoginState(loginObservable);
        }
    };

    private Observable.OnPropertyChangedCallback onCustomDefaultStationIdxChange = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
            // The sender is ignored here as well, so the stored field is checked before use.
            if(customDefaultStationIdxObs == null)
                return;

            setDefaultStationTitle(customDefaultStationIdxObs.get());
        }
    };

    /**
     * A null index falls back to station 0. With a settings string "Default station" and a station
     * named "Radio One" the title becomes "Default station (Radio One)"; if no station exists at
     * the index it becomes "Default station ()".
     */
    private void setDefaultStationTitle(Integer idx)
    {
        if(idx == null)
            idx = 0;

        final ATStartup.Station station = atApp.getStationAtIdx(idx);
        defaultStationTitle = strings.settings_menu_change_default_station + " (" + (station != null ? station.name : "") + ")";
        notifyPropertyChanged(BR.defaultStationTitle);
    }

    /**
     * The parameter shadows the field; the only caller passes the field itself.
     */
    private void updateLoginState(ObservableField<Boolean> loginObservable)
    {
        if(loginObservable == null)
            return;

        isLoggedIn = loginObservable.get();
        notifyPropertyChanged(BR.isLoggedIn);
    }

    /**
     * A null app is tolerated: strings stays null and the methods that use the app return early.
     */
    public ATSettingsVM(final ATApplication atApp)
    {
        this.atApp = atApp;
        if(atApp != null) strings = atApp.getLanguageStrings();
    }

    public void begin()
    {
        ViewInterface view = getView();
        // Both are needed because every value below comes from the app, and the early return also
        // skips bindData().
        if(view == null || atApp == null)
            return;

        final ATStartup.CMP cmp = atApp.getCMP();
        final boolean isAIMRadio = atApp.isAimRadio();
        final boolean isFMAvailable = atApp.isFMAvailable(atApp.getCurrentStation());
        final boolean enableFMStream = atApp.isFMEnabled();
        final boolean showTerms = atApp.hasTermsUrl();
        final boolean showPrivacy = atApp.hasPrivacyUrl();
        final boolean autoPlay = atApp.shouldAutoPlayOnStartup();
        final boolean useHQStream = atApp.shouldUseHQStream();
        final boolean fmOnMobileOnly = atApp.useFMOnMobileOnly();
        ATStartup.AreaConfig areaConfig = atApp.getAreaConfig();
        final boolean displayAreas = atApp.hasAreas();
        // The login row shows for either kind of login.
        final boolean displayLogin = atApp.hasFirebaseLogin() || atApp.hasNineGroupSSOLogin();
        // Categories need the screen flag and at least one notification topic.
        final boolean displayCategories = atApp.displayPushTopicsScreen() && !ATUtils.isEmpty(atApp.getNotificationCategoryTopics());
        final boolean displayNotifications = atApp.hasPushNotifications();
        final boolean notificationsEnabled = atApp.pushNotificationsEnabled();
        final boolean hasUserSelectDefaultStation = atApp.hasUserSelectDefaultStation();
        final boolean launchOnPrimaryStation = atApp.launchOnPrimaryStation();

        // The consent-preferences row appears only for a DIDOMI-type CMP.
        final boolean displayCMPPreferences = cmp != null && cmp.type == ATStartup.CMPType.DIDOMI;

        // With SSO login the user always counts as logged in and no login observable is
        // subscribed, so onLoginLogoutClick always takes the web SSO logout path.
        if(this.atApp.hasNineGroupSSOLogin())
        {
            isLoggedIn = true;
        }
        else
        {
            loginObservable = atApp.getLoginObservable();
            if(loginObservable != null)
            {
                isLoggedIn = loginObservable.get();
                loginObservable.addOnPropertyChangedCallback(onLoginStateChangesCallback);
            }
        }

        if(areaConfig != null)
            areasTitle = areaConfig.title;

        categoriesTitle = atApp.pushTopicsScreenTitle();

        logoutAimRadioVisible = isAIMRadio;
        enableFMVisible = isFMAvailable;
        // Advanced FM settings need both AIM Radio and FM already enabled; handlePermissionGranted
        // reapplies the same rule once FM is turned on.
        advancedFMVisible = isAIMRadio && enableFMStream;
        termsVisible = showTerms;
        privacyVisible = showPrivacy;
        areasVisible = displayAreas;
        loginLogoutVisible = displayLogin;
        categoriesVisible = displayCategories;
        notificationsVisible = displayNotifications;
        // The chooser shows only when users may pick a default station and the app launches on the
        // primary station.
        defaultStationVisible = hasUserSelectDefaultStation && launchOnPrimaryStation;
        cmpPreferencesVisible = displayCMPPreferences;

        autoPlayState = autoPlay;
        useHQState = useHQStream;
        fmEnabledState = enableFMStream;
        fmOnlyOnMobileState = fmOnMobileOnly;
        notifEnabledState = notificationsEnabled;


        // The current value is rendered first, then the callback keeps the title in step with
        // later changes.
        customDefaultStationIdxObs = atApp.getCustomDefaultStationIdxObs();
        if(customDefaultStationIdxObs != null)
        {
            setDefaultStationTitle(customDefaultStationIdxObs.get());
            customDefaultStationIdxObs.addOnPropertyChangedCallback(onCustomDefaultStationIdxChange);
        }

        // Runs after every field above is assigned.
        bindData();
    }

    /**
     * Restyles the four switches from the stored states without touching the app.
     */
    public void applyStyles()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.styleAutoPlaySwitch(autoPlayState);
        view.styleUseHQStreamSwitch(useHQState);
        view.styleEnableFMPlaybackSwitch(fmEnabledState);
        view.styleNotificationsEnabledSwitch(notifEnabledState);
    }

    /**
     * The setting is persisted before the view check, so it is saved even when no view is
     * attached.
     */
    public void onAutoPlaySettingChanged(boolean isChecked)
    {
        if(atApp == null)
            return;

        atApp.setAutoPlayOnStartup(isChecked);

        ViewInterface view = getView();
        if(view == null)
            return;

        view.styleAutoPlaySwitch(isChecked);
    }

    public void onUseHQStreamSettingChanged(boolean isChecked)
    {
        if(atApp == null)
            return;

        atApp.setUseHQStreamOnMobile(isChecked);

        ViewInterface view = getView();
        if(view == null)
            return;

        view.styleUseHQStreamSwitch(isChecked);
    }

    /**
     * Checking the switch only starts a permission request and FM is enabled later in
     * handlePermissionGranted, but the switch is styled as checked straight away.
     */
    public void onEnableFMPlaybackSettingChanged(boolean isChecked)
    {
        if(isChecked)
        {
            switchToFM();
        }
        else
        {
            switchToIP();
        }

        ViewInterface view = getView();
        if(view == null)
            return;

        view.styleEnableFMPlaybackSwitch(isChecked);
    }

    public void onNotificationsEnabledChanged(boolean isChecked)
    {
        if(atApp == null)
            return;

        atApp.setPushNotificationsEnabled(isChecked);

        ViewInterface view = getView();
        if(view == null)
            return;

        view.styleNotificationsEnabledSwitch(isChecked);
    }

    /**
     * FM must be disabled before restartPlayback, which branches on isFMEnabled and so restarts
     * the IP stream.
     */
    private void switchToIP()
    {
        if(atApp == null)
            return;

        atApp.setFMEnabled(false);
        restartPlayback();
    }

    private void switchToFM()
    {
        // Without a view no permission check is made and FM stays off.
        ViewInterface view = getView();
        if(view == null)
            return;

        view.checkFMPermissions(checkFMPermissionCallback);
    }

    /**
     * With FM enabled the FM tuner is set up; otherwise the current station's live stream restarts
     * only if something (IP or FM) was playing, so a stopped player stays stopped.
     */
    private void restartPlayback()
    {
        if(atApp == null)
            return;

        if(atApp.isFMEnabled())
            atApp.setupFM();
        else if(atApp.isPlaying() || atApp.isFMPlaying())
            atApp.startLivePlayback(atApp.getCurrentStation());
    }

    private void handleShowRational(String permission)
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.showFMPermissionRational(permission);
    }

    /**
     * Resets the FM state fields even when no view is attached to show the denial.
     */
    private void handlePermissionDenied(String permission)
    {
        fmEnabledState = false;
        advancedFMVisible = false;

        ViewInterface view = getView();
        if(view == null)
            return;

        view.showFMPermissionDenied(permission);
    }

    /**
     * Enables FM and starts location before restartPlayback, which reads the enabled flag to
     * choose FM setup.
     */
    private void handlePermissionGranted(String permission)
    {
        if(atApp == null)
            return;

        atApp.setFMEnabled(true);
        atApp.startLocation();

        fmEnabledState = true;
        advancedFMVisible = atApp.isAimRadio();

        restartPlayback();
    }

    /**
     * The same instance is passed on the first check and on retries; each result goes to exactly
     * one handler.
     */
    private ATCheckPermissionCallback checkFMPermissionCallback = new ATCheckPermissionCallback()
    {
        @Override
        public void permissionGranted(String permissions)
        {
            handlePermissionGranted(permissions);
        }

        @Override
        public void permissionDenied(String permissions)
        {
            handlePermissionDenied(permissions);
        }

        @Override
        public void showRationale(String permissions)
        {
            handleShowRational(permissions);
        }
    };

    /**
     * Repeats the permission check with the same callback, typically after a rationale was shown.
     */
    public void onRetryFMPermissionRequest()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.checkFMPermissions(checkFMPermissionCallback);
    }

    /**
     * Logged in: SSO users log out through the view, others through the app. Logged out: the login
     * screen opens only for Firebase login; otherwise the click does nothing.
     */
    public void onLoginLogoutClick()
    {
        if(atApp == null)
            return;

        if(isLoggedIn)
        {
            if(atApp.hasNineGroupSSOLogin())
            {
                logoutWebSSO();
            }
            else
            {
                atApp.logout();
            }
        }
        else if(atApp.hasFirebaseLogin())
        {
            showLoginSignUp();
        }
    }

    private void logoutWebSSO()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.logoutWebSSO();
    }

    private void showLoginSignUp()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.showLoginSignUp();
    }

    public void onAimRadioLogoutClick()
    {
        if(atApp == null)
            return;

        // The station index is reset to 0 before logout and clean, so the next launch starts on
        // the first station; the app is reset even when no view is left to restart the launch
        // activity.
        atApp.setCurrentStationIdx(0);
        atApp.logoutAIMRadio();
        atApp.clean();

        ViewInterface view = getView();
        if(view == null)
            return;

        view.startLaunchActivity();
    }

    public void onAdvancedFMSettingsClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchAdvancedSettingsActivity();
    }

    public void onAreasClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchAreasPage();
    }

    /**
     * Same state reset as a denial, without a message to the view.
     */
    public void onCancelFMPermissionRequest()
    {
        fmEnabledState = false;
        advancedFMVisible = false;
    }

    public void onNotificationsClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchCategoriesPage();
    }

    public void onCMPPreferencesClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.onCMPPreferencesClick();
    }

    public void onPrivacyClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchPrivacyPage();
    }

    public void onTermsClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchTermsPage();
    }

    public void onDefaultStationsClick()
    {
        ViewInterface view = getView();
        if(view == null)
            return;

        view.launchDefaultStationChooserPage();
    }

    /**
     * Methods the settings screen must provide for navigation, permission prompts and restyling
     * switches.
     */
    public interface ViewInterface extends ATActivityVM.ViewInterface<ATSettingsVM>
    {
        void checkFMPermissions(ATCheckPermissionCallback callback);
        void logoutWebSSO();
        void showLoginSignUp();
        void startLaunchActivity();
        void launchAdvancedSettingsActivity();
        void onCMPPreferencesClick();
        void launchPrivacyPage();
        void launchTermsPage();
        void launchAreasPage();
        void launchCategoriesPage();
        void launchDefaultStationChooserPage();

        void showFMPermissionDenied(String permission);
        void showFMPermissionRational(String permission);

        void styleAutoPlaySwitch(boolean checked);
        void styleUseHQStreamSwitch(boolean checked);
        void styleEnableFMPlaybackSwitch(boolean checked);
        void styleNotificationsEnabledSwitch(boolean checked);
    }

    /**
     * Removing the callbacks stops the app's observables from holding this view model through its
     * inner-class callbacks after it is cleared.
     */
    @Override
    protected void doClearDown()
    {
        if (loginObservable != null)
            loginObservable.removeOnPropertyChangedCallback(onLoginStateChangesCallback);

        if (customDefaultStationIdxObs != null)
            customDefaultStationIdxObs.removeOnPropertyChangedCallback(onCustomDefaultStationIdxChange);
    }
}
