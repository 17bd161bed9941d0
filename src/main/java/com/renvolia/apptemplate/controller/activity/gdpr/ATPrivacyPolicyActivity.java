/*
 * Hosts the privacy consent screen and leaves every decision to ATPrivacyPolicyActivityVM. The two
 * buttons forward taps to the view model, which calls back through ViewInterface to swap the
 * content fragment, restyle the buttons or end the screen. Every property change on the view model
 * rebinds the button texts and colours. This screen never starts the home itself; the caller reads
 * RESULT_OK or RESULT_CANCELED.
 */
package com.renvolia.apptemplate.controller.activity.gdpr;

import android.os.Bundle;
import android.widget.Button;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.gdpr.ATPrivacyPolicyFragment;
import com.renvolia.apptemplate.controller.fragment.gdpr.ATPrivacyPolicyUninstallFragment;
import com.renvolia.apptemplate.viewmodel.activity.gdpr.ATPrivacyPolicyActivityVM;

/**
 * Asks for privacy consent: the policy (or, after a decline, the leaving text) above accept and
 * decline buttons. Accepting returns RESULT_OK to the intro; closing the app returns cancelled.
 */
public class ATPrivacyPolicyActivity extends ATActivity implements ATPrivacyPolicyActivityVM.ViewInterface {

    private ATPrivacyPolicyActivityVM vm;
    private Button btnAccept, btnDecline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atprivacy_policy);
        btnAccept = findViewById(R.id.btnPrivacyAccept);
        btnDecline = findViewById(R.id.btnPrivacyDecline);
        vm = new ATPrivacyPolicyActivityVM();
        btnAccept.setOnClickListener(v -> vm.accept());
        btnDecline.setOnClickListener(v -> vm.decline());
        // The change callback and setView are wired before init, so whatever init publishes or
        // asks of the view reaches this screen.
        vm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bindData(vm);
            }
        });
        vm.setView(this);
        vm.init(atApp);
    }

    @Override
    public void bindData(ATPrivacyPolicyActivityVM viewModel) {
        // The button texts always come from the view model.
        btnAccept.setText(viewModel.positiveButtonText);
        btnDecline.setText(viewModel.negativeButtonText);
        // Null colours leave the layout's own colours in place; each of the three colours is
        // checked on its own.
        if (viewModel.privacyButtonTextColor != null) {
            btnAccept.setTextColor(viewModel.privacyButtonTextColor);
            btnDecline.setTextColor(viewModel.privacyButtonTextColor);
        }
        if (viewModel.privacyPrimaryBackground != null) btnAccept.setBackgroundColor(viewModel.privacyPrimaryBackground);
        if (viewModel.privacySecondaryBackground != null) btnDecline.setBackgroundColor(viewModel.privacySecondaryBackground);
    }

    private void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the view model swap the fragment even after the activity
        // state is saved; such a swap is not kept if the activity is later recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.lytPrivacyContent, fragment).commitAllowingStateLoss();
    }

    @Override
    public void loadPrivacyPolicyFragment() {
        showFragment(new ATPrivacyPolicyFragment());
    }

    @Override
    public void loadPrivacyPolicyUninstallFragment() {
        showFragment(new ATPrivacyPolicyUninstallFragment());
    }

    @Override
    public void launchHome() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void launchTVHome() {
        // The TV path ends the same way as the phone path: RESULT_OK tells the caller to carry on.
        launchHome();
    }

    @Override
    public void exitApp() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Lets the view model release what it holds before the activity is torn down.
        vm.clearDown();
        super.onDestroy();
    }
}
