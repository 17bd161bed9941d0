/*
 * Runs the settings screen for ATSettingsVM. The view model is built with the application, given
 * this activity as its view, then started. It calls back here to bind data, style switches, open
 * pages and check the FM permission. The FM permission flow either answers the callback at once,
 * asks it to show a rationale, or stores it until onRequestPermissionsResult. Logout, station
 * choice and the browser links are handled here with the application's helpers.
 */
package com.renvolia.apptemplate.controller.activity.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.activity.areas.ATAreasActivity;
import com.renvolia.apptemplate.controller.activity.notifications.ATNotificationSettingsActivity;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;
import com.renvolia.apptemplate.manager.cmp.didomi.DidomiManager;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.apptemplate.viewmodel.activity.ATSettingsVM;

import java.util.List;

/** The settings screen: switches and links backed by ATSettingsVM. */
public class ATSettingsActivity extends ATActivity implements ATSettingsVM.ViewInterface {

    /**
     * Request code that lets onRequestPermissionsResult pick out the FM permission request.
     */
    private static final int FM_PERMISSION_REQUEST = 16;
    /**
     * FM playback is gated on the fine location permission.
     */
    private static final String FM_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    private ActivityAtsettingsBinding binding;
    private ATSettingsVM vm;
    /**
     * Held only while a permission request is open, and read when the result comes back.
     */
    private ATCheckPermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atsettings);
        vm = new ATSettingsVM(atApp);
        vm.setView(this);
        // begin runs after setView, so the view model has a view to call back into.
        vm.begin();
    }

    @Override
    public void bindData(ATSettingsVM viewModel) {
        binding.setViewModel(viewModel);
        // The FM switch and advanced FM row show or hide from the view model's flags. The
        // FM-only-on-mobile and FM-on-startup rows are always hidden.
        binding.lytEnableFMPlayback.getRoot().setVisibility(viewModel.enableFMVisible ? View.VISIBLE : View.GONE);
        binding.lytEnableFMPlayback.setChecked(viewModel.fmEnabledState);
        // Every change of the switch goes to the view model, including changes made through
        // setChecked elsewhere if the switch reports them.
        binding.lytEnableFMPlayback.setOnCheckedChangedListener((b, checked) -> vm.onEnableFMPlaybackSettingChanged(checked));
        binding.lytFMAdvSettingsScreen.getRoot().setVisibility(viewModel.advancedFMVisible ? View.VISIBLE : View.GONE);
        binding.lytEnableFMOnlyOnMobile.getRoot().setVisibility(View.GONE);
        binding.lytUseFMOnStartUp.getRoot().setVisibility(View.GONE);
        // Pending bindings are applied now so applyStyles works on views that already hold the
        // view model's values.
        binding.executePendingBindings();
        viewModel.applyStyles();
    }

    @Override
    protected void onDestroy() {
        vm.clearDown();
        super.onDestroy();
    }

    @Override
    public void checkFMPermissions(ATCheckPermissionCallback callback) {
        // Three outcomes. Already granted answers the callback at once. A rationale case asks the
        // callback to explain. Otherwise the system prompt is shown and the callback waits for the
        // result.
        if (ContextCompat.checkSelfPermission(this, FM_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted(FM_PERMISSION);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, FM_PERMISSION)) {
            callback.showRationale(FM_PERMISSION);
        } else {
            permissionCallback = callback;
            ActivityCompat.requestPermissions(this, new String[]{FM_PERMISSION}, FM_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or with no stored callback, are ignored.
        if (requestCode != FM_PERMISSION_REQUEST || permissionCallback == null) return;
        // An empty result array, as when the prompt is dismissed, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) permissionCallback.permissionGranted(FM_PERMISSION);
        else permissionCallback.permissionDenied(FM_PERMISSION);
    }

    @Override
    public void showFMPermissionDenied(String permission) {
        // The switch is turned back off. The message falls back to the raw permission name when no
        // language strings are loaded.
        binding.lytEnableFMPlayback.setChecked(false);
        Toast.makeText(this, atApp.getLanguageStrings() != null ? atApp.getLanguageStrings().android_permissions_fm_radio_denied : permission, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFMPermissionRational(String permission) {
        // OK asks the view model to request again. Cancel tells it the request was dropped and
        // unchecks the switch.
        new AlertDialog.Builder(this).setMessage(permission)
                .setPositiveButton(android.R.string.ok, (d, w) -> vm.onRetryFMPermissionRequest())
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    vm.onCancelFMPermissionRequest();
                    binding.lytEnableFMPlayback.setChecked(false);
                }).show();
    }

    @Override
    public void logoutWebSSO() {
        // After SSO logout the app restarts from its intro screen.
        com.renvolia.apptemplate.model.websso.ATNineGroupSSOLogin.logout(atApp.settings);
        startLaunchActivity();
    }

    @Override
    public void showLoginSignUp() {
        atApp.showLoginSignUp();
    }

    @Override
    public void startLaunchActivity() {
        Intent intent = new Intent(this, atApp.getIntroActivityClass());
        // NEW_TASK with CLEAR_TASK empties the task, so the intro activity becomes the only screen
        // and Back cannot return to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void launchAdvancedSettingsActivity() {
        startActivity(new Intent(this, ATAdvFMSettingsActivity.class));
    }

    @Override
    public void onCMPPreferencesClick() {
        DidomiManager.getInstance(atApp).showPreferences(this);
    }

    @Override
    public void launchPrivacyPage() {
        openInBrowser(atApp.getPrivacyUrl());
    }

    @Override
    public void launchTermsPage() {
        openInBrowser(atApp.getTermsUrl());
    }

    private void openInBrowser(String url) {
        // ACTION_VIEW leaves the URL to whatever app handles its scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void launchAreasPage() {
        startActivity(new Intent(this, ATAreasActivity.class));
    }

    @Override
    public void launchCategoriesPage() {
        startActivity(new Intent(this, ATNotificationSettingsActivity.class));
    }

    /** The stations by name; the one chosen becomes the station the app opens on. */
    @Override
    public void launchDefaultStationChooserPage() {
        // Names follow the station list order, so the chosen position is also the station index.
        List<ATStartup.Station> stations = atApp.getStations();
        String[] names = new String[stations.size()];
        for (int i = 0; i < names.length; i++) names[i] = stations.get(i).name;
        // No custom default yet preselects the first station. For example, with three stations and
        // none saved, the first is checked, and tapping the third calls
        // setCustomDefaultStation(2).
        Integer current = atApp.getCustomDefaultStationIdxObs().get();
        new AlertDialog.Builder(this).setSingleChoiceItems(names, current == null ? 0 : current, (d, which) -> {
            atApp.setCustomDefaultStation(which);
            // A single tap both saves and closes. There is no confirm button.
            d.dismiss();
        }).show();
    }

    @Override
    public void styleAutoPlaySwitch(boolean checked) {
        // The style callbacks below only set switch states the view model asks for.
        binding.lytAutoPlay.setChecked(checked);
    }

    @Override
    public void styleUseHQStreamSwitch(boolean checked) {
        binding.lytUseHQStream.setChecked(checked);
    }

    @Override
    public void styleEnableFMPlaybackSwitch(boolean checked) {
        binding.lytEnableFMPlayback.setChecked(checked);
    }

    @Override
    public void styleNotificationsEnabledSwitch(boolean checked) {
        binding.lytNotifications.setChecked(checked);
    }
}
