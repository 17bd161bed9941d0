/*
 * Activity hosting the privacy centre's screens in one container. On a first start it picks the
 * initial fragment from the intent's start-screen extra. Later screens are shown by the
 * package-private pop methods, each of which replaces the container and adds a back-stack entry,
 * so Back returns to the previous screen. Data reads and consent changes go to the
 * TCPrivacyUIManager taken from TCPrivacy's instance. The purposes and vendors screens lead to
 * each other through their pop listeners.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;

import java.util.List;

/**
 * The privacy centre: starts on the pop-up (or the screen named by kTCPC_START_SCREEN) and moves
 * between purposes, purpose details and vendors.
 */
public class TCPrivacyCenter extends FragmentActivity {
    private TCPrivacyUIManager uiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first: fragments that the system recreates read the privacy JSON in super.onCreate.
        uiManager = TCPrivacy.getInstance().getUiManager();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_pc_privacy_center);
        String title = getIntent().getStringExtra(TCPrivacyConstants.kTCIntentExtraCustomTitle);
        if (title != null) {
            setTitle(title);
        }
        // Only on a first start. After recreation the fragment manager restores the shown fragment
        // and the back stack itself, and adding another fragment here would put a second one over
        // it.
        if (savedInstanceState == null) {
            String start = getIntent().getStringExtra(TCPrivacyConstants.kTCPC_START_SCREEN);
            if (TCPrivacyConstants.kTCStartWithPurposeScreen.equals(start)) {
                show(purposesFragment(), false);
            } else if (TCPrivacyConstants.kTCStartWithVendorScreen.equals(start)) {
                show(vendorsFragment(null), false);
            } else {
                TCPopUpFragment popUp = new TCPopUpFragment();
                popUp.setAppContext(this);
                show(popUp, false);
            }
        }
    }

    /**
     * The first screen is shown with addToBackStack false, so Back from it leaves the activity
     * unless onBackPressed blocks it.
     */
    private void show(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.tc_privacy_center_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private TCPurposesFragment purposesFragment() {
        TCPurposesFragment fragment = new TCPurposesFragment();
        // The purposes screen's pop listener opens the full vendors list, and the vendors screen's
        // listener opens purposes, so the two screens can be switched back and forth.
        fragment.setPopListener(v -> popVendorsFragment());
        return fragment;
    }

    /**
     * A null category asks for all vendors; a given one limits the list to that category.
     */
    private TCVendorsFragment vendorsFragment(IABCategory category) {
        TCVendorsFragment fragment = new TCVendorsFragment();
        fragment.setCategory(category);
        fragment.setPopListener(v -> popPurposesFragment());
        return fragment;
    }

    PrivacyJson getPrivacyJson() {
        return uiManager.getPrivacyJson();
    }

    List<TCSettingsViewElement> getPurposesViewsElements() {
        return uiManager.getConsentCategoriesViewsElements();
    }

    void setConsentState(boolean state, IABCategory category) {
        uiManager.setConsentState(state, category);
    }

    void popPurposesFragment() {
        show(purposesFragment(), true);
    }

    void popVendorsFragment() {
        show(vendorsFragment(null), true);
    }

    void popRelatedVendorFragmentTo(IABCategory category) {
        show(vendorsFragment(category), true);
    }

    void popPurposeDetailsFragment(TCConsentElement element) {
        TCPurposesDetailsFragment fragment = new TCPurposesDetailsFragment();
        fragment.setConsentItem(element);
        fragment.setParentActivity(this);
        show(fragment, true);
    }

    @Override
    public void onBackPressed() {
        // Blocks Back only on the first screen when deactivateBackButton is set; deeper screens
        // still pop back.
        if (TCPrivacy.getInstance().deactivateBackButton && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return;
        }
        super.onBackPressed();
    }
}
