/*
 * Shared keys, prefixes, offsets and codes for the privacy module: SharedPreferences keys for
 * stored consent, IAB vendor-list section names, configuration keys, intent extra and start-screen
 * values, and adapter view types.
 */
package com.zentatix.lib.privacy;

public final class TCPrivacyConstants {

    /* List of ZentaTix privacy keys used in SharedPreferences */
    public static final String kTCPrivacyConsent = "PRIVACY_CONSENT";

    /* Time when consent was saved */
    public static final String kTCConsentTime = "TIMESTAMP";

    /* Names of the IAB vendor-list sections */
    public static final String IAB_JSON_VENDORS_NAME = "vendors";
    public static final String IAB_JSON_PURPOSES_NAME = "purposes";
    public static final String IAB_JSON_SPECIAL_PURPOSES_NAME = "specialPurposes";
    public static final String IAB_JSON_FEATURES_NAME = "features";
    public static final String IAB_JSON_SPECIAL_FEATURES_NAME = "specialFeatures";

    /* ZentaTix configurations keys */
    static final String kTCVendorListConfiguration = "vendor-list";
    static final String kTCPublisherRestrictionConfiguration = "TCIABPublisherRestrictions";
    static final String kTCConfigurationOfflineKey = "TCSavedPrivacyConfiguration";

    /* ZentaTix consent key for shared preferences*/
    static final String kTCVendorPrefix = "PRIVACY_VEN_";
    /**
     * Each prefix is joined with a numeric ID to form a per-item key; for example,
     * kTCCategoryPrefix + 3 gives "PRIVACY_CAT_3", the key that isCategoryAccepted reads and
     * compares with "1".
     */
    static final String kTCCategoryPrefix = "PRIVACY_CAT_";
    static final String kTCFeaturePrefix = "PRIVACY_FEAT_";
    /**
     * TCPrivacyAPI splits the value stored under these keys on ';' and looks up each entry as its
     * own key, counting it as accepted when that key holds "1".
     */
    public static final String kTCSavedCategories = "SAVED_CATEGORIES";
    public static final String kTCSavedVendors = "SAVED_VENDORS";
    public static final String kTCSavedFeatures = "SAVED_FEATURES";

    static final long kTCConsentExpirationDuration = 34128000000L;
    /**
     * An empty value or "1" under this key makes shouldDisplayPrivacyCenter return true; any other
     * stored value makes it false.
     */
    static final String kTCShouldDisplayPrivacyCenter = "TCShouldDisplayPrivacyCenter";
    static final String kTCUserInfo_SignificantChanges = "significantChanges";
    static final String kTCUserInfo_ResetSave = "resetSave";
    static int TC_SPE_FEATURE_OFFSET = 13000;
    static int TC_PURPOSE_OFFSET = 10000;
    static int TC_VENDOR_OFFSET = 1000;
    static final String kTCTypeActionViewPrivacyCenter = "pc";
    static final String kTCTypeActionSavePrivacyCenter = "pc_save";
    static final String kTCTypeActionContinueBrowsing = "browse";
    /* Start screen values */
    public static final String kTCStartWithPurposeScreen = "startWithPurposeScreen";
    public static final String kTCStartWithVendorScreen = "startWithVendorScreen";
    /* Intent extra key for a custom title */
    public static final String kTCIntentExtraCustomTitle = "TC_Custom_Title";

    /* Key for the privacy center start screen */
    public static final String kTCPC_START_SCREEN = "kTCPC_START_SCREEN";

    /* Adapter view types */
    public static final int CATEGORY_ELEMENT_VIEW_TYPE = 0;
    public static final int CONSENT_ELEMENT_VIEW_TYPE = 1;
    public static final int SIMPLE_LABEL_ELEMENT_VIEW_TYPE = 2;
    public static final int VENDOR_ELEMENT_VIEW_TYPE = 3;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private TCPrivacyConstants() {
    }
}
