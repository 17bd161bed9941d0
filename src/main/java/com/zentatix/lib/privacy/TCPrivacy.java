/*
 * A single lazily created instance holds the app context, the registered callbacks and a cached UI
 * manager. setSiteIDPrivacyIDAppContext must run first: it hands the application context to the
 * configuration file factory and expires old consent, and both getUiManager and saveConsent use
 * the context it stores. The privacy centre reaches the UI manager through getUiManager, and the
 * manager is rebuilt after setLanguage or useCustomPublisherRestrictions. saveConsent takes a map
 * of consent keys to "1" or "0", writes each key and the summary keys, builds the TC string from
 * the same map when enableIAB is set, and passes a copy to every callback.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.util.Log;

import com.iab.gdpr.consent.TCCMPStorage;
import com.iab.gdpr.consent.implementation.v2.builders.CoreStringBuilder;
import com.zentatix.lib.core.TCConfigurationFile;
import com.zentatix.lib.core.TCConfigurationFileFactory;
import com.zentatix.lib.core.TCDebug;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the privacy module: its settings, the UI manager of the privacy centre, and the
 * saving of consent (the PRIVACY_* keys, and the IAB TC string through TCCMPStorage).
 */
public class TCPrivacy {
    /**
     * Key under which the TC string is added to the map the callbacks receive.
     */
    private static final String kTCStringKey = "IABTCF_TCString";
    /**
     * Passed unchanged into the TC string as its CMP id.
     */
    private static final int CMP_ID = 90;
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static TCPrivacy instance;

    /**
     * When false, saveConsent skips building the TC string and the callbacks get only the consent
     * keys.
     */
    public boolean enableIAB = true;
    /**
     * Read by TCPrivacyCenter: when true, back does nothing on the centre's first screen.
     */
    public boolean deactivateBackButton;
    /**
     * Written into the TC string only when it has exactly two characters; otherwise "en" is used.
     */
    public String consentLanguage;

    /**
     * Each listener is held once, in registration order; registerCallback skips one already
     * present by equals.
     */
    private final List<TCPrivacyCallbacks> callbacks = new ArrayList<>();
    /**
     * The application context from setSiteIDPrivacyIDAppContext; it stays null until that call.
     */
    private Context appContext;
    /**
     * Cached until setLanguage or useCustomPublisherRestrictions drops it.
     */
    private TCPrivacyUIManager uiManager;

    public static TCPrivacy getInstance() {
        if (instance == null) {
            instance = new TCPrivacy();
        }
        return instance;
    }

    public void registerCallback(TCPrivacyCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Sets the app context the configuration files and consent are read with; a saved consent past
     * its lifetime is reset and reported as outdated.
     */
    public void setSiteIDPrivacyIDAppContext(int siteID, int privacyID, Context context) {
        // Stored first because the factory and the expiry check below both read through it.
        appContext = context.getApplicationContext();
        TCConfigurationFileFactory.getInstance().setAppContext(appContext);
        // The site and privacy ids are only logged here.
        TCLogger.getInstance().logMessage("Privacy " + PrivacyGenerated.kTCPrivacyVersion + " init with siteID " + siteID + " and privacyID " + privacyID, Log.INFO);
        long savedAt = TCPrivacyAPI.getLastTimeConsentWasSaved(appContext);
        // A saved time of 0 or less skips the check. Otherwise the age is in ms: with a lifetime
        // of 1000 ms, consent saved 1500 ms ago counts as expired.
        if (savedAt > 0 && System.currentTimeMillis() - savedAt > TCPrivacyConstants.kTCConsentExpirationDuration) {
            // Flags the privacy centre to be shown again and clears the stored TC data before any
            // callback is told.
            TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCShouldDisplayPrivacyCenter, "1", false, appContext);
            TCCMPStorage.resetTCData(appContext);
            notifyCallbacks("consentOutdated");
            // Loops over a copy, so a callback that registers another does not change the list
            // being iterated.
            for (TCPrivacyCallbacks callback : new ArrayList<>(callbacks)) {
                callback.consentOutdated();
            }
        }
    }

    public void setLanguage(String language) {
        consentLanguage = language;
        // Dropped so the next getUiManager call builds a new manager after the language change.
        uiManager = null;
    }

    /** Applies the publisher restrictions of the "TCIABPublisherRestrictions" configuration file. */
    public void useCustomPublisherRestrictions() {
        // Removes the factory's default block on that file, then drops the UI manager so the next
        // one is built after the change.
        TCConfigurationFileFactory.getInstance().enableConfigurationFile(TCPrivacyConstants.kTCPublisherRestrictionConfiguration);
        uiManager = null;
    }

    TCPrivacyUIManager getUiManager() {
        // Built lazily with the stored application context, so setSiteIDPrivacyIDAppContext must
        // run before the privacy centre opens.
        if (uiManager == null) {
            uiManager = new TCPrivacyUIManager(appContext);
        }
        return uiManager;
    }

    /**
     * Stores the consent keys and when they were saved, builds and stores the TC string, then
     * hands both to the callbacks.
     */
    void saveConsent(Map<String, String> consent) {
        // One ';'-joined list of key names per kind. A key goes to vendors or features by its
        // prefix and to categories otherwise, so two category keys A and B give "A;B".
        StringBuilder categories = new StringBuilder(), vendors = new StringBuilder(), features = new StringBuilder();
        for (Map.Entry<String, String> entry : consent.entrySet()) {
            String key = entry.getKey();
            // Each value is saved as given under its own key, in the SDK's own file, not the
            // default preferences.
            TCSharedPreferences.saveInfoToSharedPreferences(key, entry.getValue(), false, appContext);
            StringBuilder list = key.startsWith(TCPrivacyConstants.kTCVendorPrefix) ? vendors
                    : key.startsWith(TCPrivacyConstants.kTCFeaturePrefix) ? features : categories;
            list.append(list.length() > 0 ? ";" : "").append(key);
        }
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCSavedCategories, categories.toString(), false, appContext);
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCSavedVendors, vendors.toString(), false, appContext);
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCSavedFeatures, features.toString(), false, appContext);
        // Summary keys: consent given, the save time in epoch ms, and no privacy centre needed.
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCPrivacyConsent, "1", false, appContext);
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCConsentTime, String.valueOf(System.currentTimeMillis()), false, appContext);
        TCSharedPreferences.saveInfoToSharedPreferences(TCPrivacyConstants.kTCShouldDisplayPrivacyCenter, "0", false, appContext);

        // A copy, so the TC string is added without changing the caller's map.
        Map<String, String> updated = new HashMap<>(consent);
        if (enableIAB) {
            updated.put(kTCStringKey, buildConsentString(consent));
        }
        // Only logs; the loop below does the calling, over a copy for the same reason as in
        // setSiteIDPrivacyIDAppContext.
        notifyCallbacks("consentUpdated");
        for (TCPrivacyCallbacks callback : new ArrayList<>(callbacks)) {
            callback.consentUpdated(updated);
        }
    }

    /**
     * Keys come in pairs per id (PREFIX + (id*2 + offset - 1) for consent, + (id*2 + offset) for
     * legitimate interest); special features have one key, PREFIX + (id*2 + offset).
     */
    private String buildConsentString(Map<String, String> consent) {
        // Purposes and vendors each get a consent set and a legitimate-interest set; only keys
        // valued "1" add an id.
        Set<Integer> purposes = new HashSet<>(), purposesLI = new HashSet<>(), vendorsConsent = new HashSet<>(),
                vendorsLI = new HashSet<>(), specialFeatures = new HashSet<>();
        // The highest vendor id among all vendor keys, accepted or not; it bounds both vendor
        // sections.
        int maxVendorId = 0;
        for (Map.Entry<String, String> entry : consent.entrySet()) {
            String key = entry.getKey();
            boolean accepted = "1".equals(entry.getValue());
            // The number is the text after the last '_' in the key.
            int n = Integer.parseInt(key.substring(key.lastIndexOf('_') + 1));
            if (key.startsWith(TCPrivacyConstants.kTCVendorPrefix)) {
                // Counted from the offset, an odd rel is consent and an even one legitimate
                // interest, both for id (rel + 1) / 2. So rel 5 gives consent for vendor 3, and
                // rel 6 gives legitimate interest for vendor 3.
                int rel = n - TCPrivacyConstants.TC_VENDOR_OFFSET;
                int id = (rel + 1) / 2;
                maxVendorId = Math.max(maxVendorId, id);
                if (accepted) (rel % 2 == 1 ? vendorsConsent : vendorsLI).add(id);
            } else if (key.startsWith(TCPrivacyConstants.kTCFeaturePrefix)) {
                // (n - offset) / 2, so n = offset + 4 gives special feature 2.
                if (accepted) specialFeatures.add((n - TCPrivacyConstants.TC_SPE_FEATURE_OFFSET) / 2);
            } else if (key.startsWith(TCPrivacyConstants.kTCCategoryPrefix)) {
                int rel = n - TCPrivacyConstants.TC_PURPOSE_OFFSET;
                // Uses the same pairing as vendors: rel 1 is consent for purpose 1, and rel 2 is
                // its legitimate interest.
                if (accepted) (rel % 2 == 1 ? purposes : purposesLI).add((rel + 1) / 2);
            }
        }
        // These defaults hold when the vendor-list file is absent, disabled or unreadable. The
        // file's vendorListVersion and tcfPolicyVersion override them, and a missing key keeps its
        // default.
        int vendorListVersion = 1, policyVersion = 2;
        TCConfigurationFile vendorList = TCConfigurationFileFactory.getInstance().getConfigurationFile(TCPrivacyConstants.kTCVendorListConfiguration);
        if (vendorList != null) {
            try {
                JSONObject json = new JSONObject(vendorList.getFullJson());
                vendorListVersion = json.optInt("vendorListVersion", vendorListVersion);
                policyVersion = json.optInt("tcfPolicyVersion", policyVersion);
            } catch (JSONException e) {
                // A malformed file is logged at ERROR and both defaults stay.
                TCLogger.getInstance().logMessage("Error reading the vendor list: " + e.getMessage(), Log.ERROR);
            }
        }
        // An empty created date means no record yet, so now serves as both created and updated.
        // Otherwise the stored text is read as epoch milliseconds.
        String created = TCCMPStorage.getCreatedDate(appContext);
        Date now = new Date();
        TCCMPStorage.setCMPSDKID(appContext);
        // The CMP version is the privacy version with its dots removed, so text 1.2.3 gives 123.
        return new CoreStringBuilder(appContext)
                .withConsentRecordCreatedOn(created.isEmpty() ? now : new Date(Long.parseLong(created)))
                .withConsentRecordLastUpdatedOn(now)
                .withCmpID(CMP_ID)
                .withCmpVersion(Integer.parseInt(PrivacyGenerated.kTCPrivacyVersion.replace(".", "")))
                .withConsentScreenID(1)
                .withConsentLanguage(consentLanguage != null && consentLanguage.length() == 2 ? consentLanguage : "en")
                .withVendorListVersion(vendorListVersion)
                .withTcfPolicyVersion(policyVersion)
                .isServiceSpecific(1)
                .isUsingNonStandardStacks(0)
                .withSpecialFeatureOptInts(specialFeatures)
                .withPurposesConsent(purposes)
                .withPurposesLITransparency(purposesLI)
                .withPurposeOneTreatment(0)
                .withPublisherCC("AA")
                .withVendorConsentSectionMaxVendorId(maxVendorId)
                .VendorConsentSectionEncodingType(0)
                .withVendorConsentSectionBitField(vendorsConsent)
                .withVendorLegitimateInterestSectionMaxVendorId(maxVendorId)
                .withVendorLegitimateInterestSectionEncodingType(0)
                .withVendorLegitimateInterestSectionBitField(vendorsLI)
                .build(true);
    }

    /**
     * Only writes the notification name to the log, and only when TCDebug's notification logging
     * is on; the callers invoke the callbacks themselves.
     */
    private void notifyCallbacks(String notification) {
        if (TCDebug.isNotificationLog()) {
            Log.i("TagCommander", "Privacy notification: " + notification);
        }
    }
}
