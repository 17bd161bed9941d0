package com.zentatix.lib.privacy;

import android.content.Context;

import com.zentatix.lib.core.TCSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class TCPrivacyAPI {

    /**
     * @return true if the consent has already been given in this app
     */
    public static boolean isConsentAlreadyGiven(Context context) {
        // Any non-empty stored consent value counts as given.
        return !TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCPrivacyConsent, context).isEmpty();
    }

    /**
     * @return the timestamp when the consent was last saved, or 0 if it can't be read
     */
    public static Long getLastTimeConsentWasSaved(Context context) {
        try {
            // A missing or non-numeric timestamp yields 0 rather than an exception.
            return Long.parseLong(TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCConsentTime, context));
        } catch (NumberFormatException e) {
            return 0l;
        }
    }

    /**
     * @param categoryID the category ID
     * @return true if the category is accepted by the user
     */
    public static boolean isCategoryAccepted(int categoryID, Context context) {
        // Only the stored string "1" means accepted; any other value, or none, means refused.
        return TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCCategoryPrefix + categoryID, context).equals("1");
    }

    /**
     * @param vendorID the vendor ID
     * @return true if the vendor is accepted by the user
     */
    public static boolean isVendorAccepted(int vendorID, Context context) {
        return TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCVendorPrefix + vendorID, context).equals("1");
    }

    /**
     * @return a List of the category IDs accepted by the user
     */
    public static List<String> getAcceptedCategories(Context context) {
        String savedCategories = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCSavedCategories, context);
        List<String> categoriesAccepted = new ArrayList<>();

        if (!savedCategories.isEmpty()) {
            // The saved list holds preference keys joined by ";"; each key is looked up again and
            // kept only if its value is "1".
            String[] savedCategoriesTab = savedCategories.split(";");

            for (String category : savedCategoriesTab) {
                if (TCSharedPreferences.retrieveInfoFromSharedPreferences(category, context).equals("1")) {
                    categoriesAccepted.add(category);
                }
            }

        }
        return categoriesAccepted;

    }

    /**
     * @return a List of the vendor IDs accepted by the user
     */
    public static List<String> getAcceptedVendors(Context context) {
        String savedVendors = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCSavedVendors, context);
        List<String> vendorsAccepted = new ArrayList<>();

        if (!savedVendors.isEmpty()) {
            String[] savedVendorsTab = savedVendors.split(";");

            for (String vendor : savedVendorsTab) {
                if (TCSharedPreferences.retrieveInfoFromSharedPreferences(vendor, context).equals("1")) {
                    vendorsAccepted.add(vendor);
                }
            }

        }
        return vendorsAccepted;
    }

    /**
     * @return a List of accepted categories and vendors IDs accepted by the user
     */
    public static List<String> getAllAcceptedConsent(Context context) {
        // Categories come first and vendors are appended after them; with no categories the vendor
        // list is returned unchanged.
        List<String> allAccepted = new ArrayList<>(getAcceptedCategories(context));

        if (!allAccepted.isEmpty()) {
            allAccepted.addAll(getAcceptedVendors(context));
        } else {
            allAccepted = getAcceptedVendors(context);
        }

        return allAccepted;
    }

    /**
     * @return true if the Privacy Center should be displayed or not
     */
    public static boolean shouldDisplayPrivacyCenter(Context context) {
        String tmp = TCSharedPreferences.retrieveInfoFromSharedPreferences(TCPrivacyConstants.kTCShouldDisplayPrivacyCenter, context);
        // An empty value means the flag was never written, so the center is shown by default.
        return tmp.isEmpty() || tmp.equals("1");
    }
}
