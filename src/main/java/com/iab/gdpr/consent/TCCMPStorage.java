/*
 * Stores TC consent data as key/value entries through TCSharedPreferences, with one static wrapper
 * per key. Every read and write passes the caller's Context and a true flag. Values pass through
 * unchanged except in three places: setSubjectToGDPR rejects out-of-range input, setCreatedDate
 * turns 0 into an empty string, and setCMPSDKID also writes fixed defaults for four keys.
 */
package com.iab.gdpr.consent;

import android.content.Context;
import android.util.Log;

import com.zentatix.lib.core.TCSharedPreferences;

import java.util.Map;

/**
 * Common access methods that store data in the shared preferences for access from the calling app.
 */

public class TCCMPStorage {
    /**
     * These are the stored key names; renaming one cuts writers off from data already stored under
     * the old name.
     */
    private static String kIABSubjectToGDPR="IABTCF_gdprApplies"; // Whether subject to GDPR
    private static String kIABConsentString="IABTCF_TCString"; // Consent String
    private static String kIABNonStandardStack="IABTCF_UseNonStandardStacks"; // Whether the publisher uses non standard stacks (Integer)
    private static String kIABPurposeOneTreat="IABTCF_PurposeOneTreatment"; // Purpose one treatment (Integer)
    private static String kIABPubCountryCode="IABTCF_PublisherCC";  // Publisher country code (String)
    private static String kIABVendorConsent="IABTCF_VendorConsents"; // Vendor Consent String
    private static String kIABVendorLegitimate="IABTCF_VendorLegitimateInterests"; // Vendor legitimate interest
    private static String kIABPurposeConsent="IABTCF_PurposeConsents"; // Purpose consent
    private static String kIABPurposeLegitimate="IABTCF_PurposeLegitimateInterests"; // Purpose legitimate interest
    private static String kIABSpecialFeatures="IABTCF_SpecialFeaturesOptIns"; // Special features
    private static String kIABCMPID="IABTCF_CmpSdkID"; // CMP sdk id
    private static String kIABCMPSDKVersion="IABTCF_CmpSdkVersion"; // CMP sdk version
    private static String kIABPolicyVersion="IABTCF_PolicyVersion"; // Policy Version
    /**
     * Unlike the other keys this one has no IABTCF_ prefix, and its value is stored as text (see
     * setCreatedDate).
     */
    private static String kTCCreatedDate="TCTCF_CreatedDate";

    /**
     * Written to clear a key, so a cleared entry holds an empty string instead of being removed.
     */
    private static final String EMPTY_DEFAULT_STRING = "";

    public static String getConsentString(Context context){
        return TCSharedPreferences.retrieveInfoFromSharedPreferences(kIABConsentString, true, context);
    }

    public static void saveConsentString(Context context, String consent){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABConsentString, consent, true, context);
    }

    public static void setCMPSDKID(Context context){
        // Stores the fixed id 90, then overwrites four more keys with defaults: gdprApplies 1,
        // publisher country "AA", purpose-one treatment 0 and non-standard stacks 0. Values set
        // earlier for those keys are lost, so any custom values must be written after this call.
        TCSharedPreferences.saveInfoToSharedPreferences(kIABCMPID, 90, true, context);

        setSubjectToGDPR(context,1);
        setPublisherCC(context,"AA");
        setPurposeOneTreatment(context,0);
        setNonStdStack(context,0);
    }

    private static void setNonStdStack(Context context, int nonStdStack){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABNonStandardStack, nonStdStack, true, context);
    }

    private static void setPurposeOneTreatment(Context context, int purposeOne){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABPurposeOneTreat, purposeOne, true, context);
    }

    public static void setSubjectToGDPR(Context context, int subjectGdpr){
        // Only -1, 0 and 1 are accepted. Any other value, such as 2, is logged and nothing is
        // written, so the previously stored value stays.
        if (subjectGdpr != -1 && subjectGdpr != 1 && subjectGdpr != 0) {
            Log.e("TCCMPStorage", "Error setting subjectToGDPR. It should be either -1 for unset, 0 for not subject or 1 for subject to GDPR");
        }
        else {
            TCSharedPreferences.saveInfoToSharedPreferences(kIABSubjectToGDPR, subjectGdpr, true, context);
        }
    }

    public static void setPublisherCC(Context context, String publisherCC){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABPubCountryCode, publisherCC, true, context);
    }

    /**
     * Versions are stored as integers, unlike the created date, which is stored as text.
     */
    public static void setCMPSDKVersion(Context context, int version){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABCMPSDKVersion, version, true, context);
    }

    public static void setPolicyVersion(Context context, int version){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABPolicyVersion, version, true, context);
    }


    public static void setCreatedDate(Context context, long createDate){
        // Zero is stored as the empty string. Any other value is stored as its decimal text, so 42
        // becomes "42" and getCreatedDate returns that string.
        if (createDate == 0) {
            TCSharedPreferences.saveInfoToSharedPreferences(kTCCreatedDate, EMPTY_DEFAULT_STRING, true, context);
        }
        else {
            TCSharedPreferences.saveInfoToSharedPreferences(kTCCreatedDate, "" + createDate, true, context);
        }
    }

    public static void setVendorConsent(Context context, String consentString){
        // The vendor, purpose and special-feature setters store the given string as is, with no
        // encoding or length check.
        TCSharedPreferences.saveInfoToSharedPreferences(kIABVendorConsent, consentString, true, context);
    }

    public static void setVendorLegitimateInterest(Context context, String vendorLi){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABVendorLegitimate, vendorLi, true, context);
    }

    public static void setPurposeConsent(Context context, String consentPurpose){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABPurposeConsent, consentPurpose, true, context);
    }

    public static void setPurposeLegitimateInterest(Context context, String legitimateInterest){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABPurposeLegitimate, legitimateInterest, true, context);
    }

    public static void setSpecialFeaturesConsent(Context context, String spFeature){
        TCSharedPreferences.saveInfoToSharedPreferences(kIABSpecialFeatures, spFeature, true, context);
    }

    public static String getCreatedDate(Context context){
        return TCSharedPreferences.retrieveInfoFromSharedPreferences(kTCCreatedDate,true, context);
    }

    /**
     * Reset all TC data by writing empty values.
     */
    public static void resetTCData(Context context){
        // Clears only the created date and the five purpose, vendor and special-feature strings.
        // The consent string, CMP id, gdprApplies, publisher country and publisher restriction
        // keys keep their values.
        setCreatedDate(context,0);
        setSpecialFeaturesConsent(context,EMPTY_DEFAULT_STRING);
        setPurposeConsent(context,EMPTY_DEFAULT_STRING);
        setPurposeLegitimateInterest(context,EMPTY_DEFAULT_STRING);
        setVendorLegitimateInterest(context,EMPTY_DEFAULT_STRING);
        setVendorConsent(context,EMPTY_DEFAULT_STRING);
    }

    /**
     * Saved restriction per key stored in SharedPreferences
     * @param restrictions restriction values by key suffix; null values are skipped
     */
    public static void setPublisherRestrictions(Context context,Map<String, String> restrictions){

        // Each key is appended to the restriction prefix, so suffix "2" is stored under
        // IABTCF_PublisherRestrictions2. A null map throws NullPointerException here. Keys stored
        // by an earlier call but absent from this map are not removed.
        for (String key: restrictions.keySet()) {
            String value = restrictions.get(key);
            // A null value is skipped, which leaves any earlier value under that key unchanged.
            if (value != null){
                TCSharedPreferences.saveInfoToSharedPreferences(kIABPublisherRestriction + key, value, true, context);
            }
        }
    }

    /**
     * This field is declared after the method that uses it, which works because static fields are
     * initialised when the class is initialised, before any of its static methods runs.
     */
    private static String  kIABPublisherRestriction = "IABTCF_PublisherRestrictions";

    private static String  kIABPubLegitimate = "IABTCF_PublisherLegitimateInterests"; // Publisher legit interest
    private static String  kIABPubConsent = "IABTCF_PublisherConsent"; // Publisher consent
    private static String  kIABPubCustomPurposes = "IABTCF_PublisherCustomPurposesConsents"; // Publisher consents custom purpose
    private static String  kIABPubCustomPurposesLegitimate = "IABTCF_PublisherCustomPurposesLegitimateInterests"; // Publisher legitimate interest custom purpose


}
