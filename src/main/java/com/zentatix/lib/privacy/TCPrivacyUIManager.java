/*
 * Loads the privacy configuration and, when IAB mode is enabled, the vendor list and an optional
 * translated purposes file. From these it builds sorted lists of purposes, special purposes,
 * features, special features and vendors. Those lists feed two flat lists of settings view
 * elements, one for consent categories and one for vendors, whose switches start from values in
 * shared preferences under derived PRIVACY_CAT_, PRIVACY_FEAT_ and PRIVACY_VEN_ keys. Switch
 * changes are written into the same element objects. The save, accept-all and refuse-all handlers
 * turn them into a key-to-value map passed to TCPrivacy.saveConsent, while publisher restrictions
 * go to the vendors and to TCCMPStorage.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.iab.gdpr.consent.TCCMPStorage;
import com.zentatix.lib.core.TCConfigurationFile;
import com.zentatix.lib.core.TCConfigurationFileFactory;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCSharedPreferences;
import com.zentatix.lib.privacy.models.TCCategoryElement;
import com.zentatix.lib.privacy.models.TCConsentElement;
import com.zentatix.lib.privacy.models.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.TCSimpleLabelElement;
import com.zentatix.lib.privacy.models.json.iab.IABCategory;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;
import com.zentatix.lib.privacy.models.json.privacy.Texts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed configuration and the built view lists are kept as instance state, so the list builders
 * must run on the same instance before the switch setters and the save handler that read their
 * results.
 */
class TCPrivacyUIManager {
    private Context appContext;
    /**
     * Each is filled by its builder method and stays null until then; onSaveClick treats null as
     * "not shown" and falls back to stored preferences.
     */
    private List<TCSettingsViewElement> consentCategoriesViewsElements, vendorsViewsElements;
    /**
     * List positions where the consent items of each category group begin inside
     * consentCategoriesViewsElements, set while that list is built; getCatIndexById adds an item's
     * index within its own list to them.
     */
    private int purposesOffset, specialFeaturesOffset, featuresOffset, specialPurposesOffset;
    /**
     * Starts as an empty list rather than null, so it can be iterated even when IAB parsing never
     * assigns it.
     */
    private List<IABPurpose> purposesIAB = new ArrayList<>();
    PrivacyJson mPrivacyJson;
    /**
     * Shared TCPrivacy singleton, used here for the IAB switch, the consent language and
     * saveConsent.
     */
    private TCPrivacy privacy;
    private List<IABSpecialPurpose> specialPurposesIAB;
    private List<IABSpecialFeature> specialFeaturesIAB;
    private List<IABFeature> featuresIAB;
    private List<IABVendor> iabVendors;
    /**
     * The translation object stays null unless a non-English consent language is set. When
     * present, every category section is read from it instead of the vendor list, while vendors
     * always come from the vendor list.
     */
    private JSONObject iabJsonObject, iabJsonTranslationObject;
    private List<IABPurpose> legInterestsIAB;

    /**
     * The privacy file is parsed first because vendor parsing and filtering read its vendor list;
     * without IAB enabled, every IAB list except purposesIAB stays null.
     */
    TCPrivacyUIManager(Context appContext) {
        this.appContext = appContext;
        privacy = TCPrivacy.getInstance();
        getAndParsePrivacyJson();
        if (privacy.enableIAB) {
            getAndParseIABJson();
        }
    }

    /**
     * Keeps one string per purpose id in which the character at position vendorID - 1 is that
     * vendor's restriction digit and unset positions hold '1'. Example: empty map, purpose "2",
     * vendor 5, restriction '0' gives "11111" after padding, then "11110"; adding vendor 3 with
     * '2' to it gives "11210" with no padding.
     */
    static void addVendorRestriction(HashMap<String, String> map, String purposeID, int vendorID, char restriction) {
        StringBuilder stringBuilder = new StringBuilder();
        if (map.get(purposeID) != null) {
            stringBuilder = new StringBuilder(map.get(purposeID));
        }
        // rel is how many characters are missing to reach vendorID; vendorID must be 1 or more,
        // otherwise setCharAt throws StringIndexOutOfBoundsException.
        int rel = vendorID - stringBuilder.length();
        if (rel > 0) {
            for (int i = 0; i < rel; i++) {
                stringBuilder.append("1");
            }
        }
        stringBuilder.setCharAt(vendorID - 1, restriction);
        map.put(purposeID, stringBuilder.toString());
    }

    /**
     * Deserialises the whole privacy file with Gson, then for a non-English language replaces its
     * texts with the section under the key texts_<language>, for example texts_fr for "fr".
     */
    private void getAndParsePrivacyJson() {
        String resource = "privacy";
        TCConfigurationFile privacyConfigFile = TCConfigurationFileFactory.getInstance().getConfigurationFile(resource);
        String privacyJson = privacyConfigFile.getFullJson();
        Gson gson = new Gson();
        mPrivacyJson = gson.fromJson(privacyJson, PrivacyJson.class);
        String language = TCPrivacy.getInstance().consentLanguage;
        if (language != null) {
            if (!language.equals("en")) {
                try {
                    JSONObject json = new JSONObject(privacyJson);
                    String languageJsonKey = "texts_" + language;
                    Texts texts = gson.fromJson(json.getString(languageJsonKey), Texts.class);
                    mPrivacyJson.setTexts(texts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the vendor list and, for a non-English language, a purposes-<language> file, then
     * parses all IAB lists from them.
     */
    private void getAndParseIABJson() {
        String resourceVendor = "vendor-list";
        TCConfigurationFile iabVendorConfigFile = TCConfigurationFileFactory.getInstance().getConfigurationFile(resourceVendor);
        String language = TCPrivacy.getInstance().consentLanguage;
        TCConfigurationFile purposesConfigFile = null;
        if (language != null) {
            if (!language.equals("en")) {
                String purposeResource = "purposes-" + language;
                purposesConfigFile = TCConfigurationFileFactory.getInstance().getConfigurationFile(purposeResource);
            }
        }
        try {
            if (purposesConfigFile != null) {
                // The translation file is parsed before the vendor list, so a malformed
                // translation also skips the vendor list and all list parsing; any JSONException
                // leaves the lists not yet parsed unassigned.
                iabJsonTranslationObject = new JSONObject(purposesConfigFile.getFullJson());
            }
            iabJsonObject = new JSONObject(iabVendorConfigFile.getFullJson());

            parseIABObjects();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds vendors from the "vendors" object, whose keys are vendor ids. A non-empty vendor list
     * in the privacy file keeps only those ids; a null or empty one keeps every vendor.
     */
    private List<IABVendor> parseIABVendors() {
        List<IABVendor> vendorsIAB = new ArrayList<>();

        try {
            Gson gson = new Gson();
            JSONObject vendorsJSON = iabJsonObject.getJSONObject("vendors");
            Iterator<String> keys = vendorsJSON.keys();

            List<String> presets = mPrivacyJson.getInformation().getVendorList();

            if (presets != null && !presets.isEmpty()) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Matching is by string, so preset ids must be written exactly like the JSON
                    // keys, for example "12" and not "012".
                    if (presets.contains(key)) {
                        IABVendor vendor = gson.fromJson(vendorsJSON.getString(key), IABVendor.class);
                        // Vendors that carry a deleted date are dropped in both branches.
                        if (vendor.getDeletedDate() == null) {
                            vendorsIAB.add(vendor);
                        }
                    }
                }
            } else {
                while (keys.hasNext()) {
                    String key = keys.next();
                    IABVendor vendor = gson.fromJson(vendorsJSON.getString(key), IABVendor.class);
                    if (vendor.getDeletedDate() == null) {
                        vendorsIAB.add(vendor);
                    }

                }
            }
            // Sorted by IABVendor's natural order; index lookups and the vendor view list follow
            // this order.
            Collections.sort(vendorsIAB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vendorsIAB;
    }

    /**
     * Expects publisher.restrictions to map purpose ids to objects that map vendor ids to a
     * restriction type. Each restriction is applied to the matching parsed vendor and also encoded
     * into the per-purpose string map stored through TCCMPStorage. Needs iabVendors filled first,
     * because vendors that getVendorByID cannot find are skipped in both places.
     */
    void parsePublisherRestrictions() {
        String resourcePubRestrictions = "TCIABPublisherRestrictions";
        TCConfigurationFile restrictionsConfigFile = TCConfigurationFileFactory.getInstance().getConfigurationFile(resourcePubRestrictions);
        if (restrictionsConfigFile != null) {
            try {
                JSONObject pubResltrictionJSON = new JSONObject(restrictionsConfigFile.getFullJson());
                JSONObject restrictionJSON = pubResltrictionJSON.getJSONObject("publisher").getJSONObject("restrictions");
                Iterator<String> keys = restrictionJSON.keys();
                HashMap<String, String> map = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Purpose and vendor keys must be decimal integer strings for
                    // Integer.parseInt.
                    int purposeId = Integer.parseInt(key);

                    JSONObject restrictionSettingsJSON = restrictionJSON.getJSONObject(key);
                    Iterator<String> innerKeys = restrictionSettingsJSON.keys();
                    while (innerKeys.hasNext()) {
                        String innerKey = innerKeys.next();
                        int vendorId = Integer.parseInt(innerKey);
                        IABVendor vendor = getVendorByID(vendorId);
                        if (vendor != null) {
                            vendor.applyPublisherRestriction(purposeId, restrictionSettingsJSON.getInt(innerKey));
                            // Character.forDigit with radix 10 yields a digit character only for
                            // restriction types 0 to 9, so each vendor takes exactly one character
                            // of the purpose string.
                            addVendorRestriction(map, key, vendorId, Character.forDigit(restrictionSettingsJSON.getInt(innerKey), 10));
                       }
                    }
                }
                // The map is stored even when empty, for example when no restricted vendor is
                // among the parsed vendors.
                TCCMPStorage.setPublisherRestrictions(appContext, map);
            } catch (JSONException e) {
                // A missing publisher or restrictions section is only logged and nothing reaches
                // TCCMPStorage, but restrictions already applied to vendors before the failure
                // stay applied.
                TCLogger.getInstance().logMessage("Error parsing publisher restrictions: " + e.getMessage(), Log.ERROR);

            }
        }
    }

    /**
     * Vendors must be parsed before publisher restrictions, which look vendors up by id; each
     * category list is sorted by its own natural order so positions are stable for the index
     * lookups.
     */
    private void parseIABObjects() throws JSONException {
        purposesIAB = parseIABPurposes();
        specialPurposesIAB = parseIABSpecialPurposes();
        featuresIAB = parseIABFeatures();
        specialFeaturesIAB = parseIABSpecialFeatures();
        legInterestsIAB = parseIABLegInterests();
        iabVendors = parseIABVendors();
        parsePublisherRestrictions();
    }

    /**
     * Reads specialFeatures from the translation file when loaded, otherwise from the vendor list;
     * the section must exist in that file or the JSONException aborts the remaining IAB parsing.
     */
    private List<IABSpecialFeature> parseIABSpecialFeatures() throws JSONException {
        JSONObject featuresJSON;
        if (iabJsonTranslationObject != null) {
            featuresJSON = iabJsonTranslationObject.getJSONObject("specialFeatures");
        } else {
            featuresJSON = iabJsonObject.getJSONObject("specialFeatures");
        }

        Iterator<String> keys = featuresJSON.keys();
        List<IABSpecialFeature> list = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();
            list.add(parseIABSpecialFeature(featuresJSON.getJSONObject(key)));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same source choice and failure rule as the other category parsers, applied to the features
     * section.
     */
    private List<IABFeature> parseIABFeatures() throws JSONException {
        JSONObject featuresJSON;
        if (iabJsonTranslationObject != null) {
            featuresJSON = iabJsonTranslationObject.getJSONObject("features");
        } else {
            featuresJSON = iabJsonObject.getJSONObject("features");
        }

        Iterator<String> keys = featuresJSON.keys();
        List<IABFeature> list = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();
            list.add(parseIABFeature(featuresJSON.getJSONObject(key)));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same source choice and failure rule, applied to the specialPurposes section.
     */
    private List<IABSpecialPurpose> parseIABSpecialPurposes() throws JSONException {
        JSONObject specialPurposesJSON;
        if (iabJsonTranslationObject != null) {
            specialPurposesJSON = iabJsonTranslationObject.getJSONObject("specialPurposes");
        } else {
            specialPurposesJSON = iabJsonObject.getJSONObject("specialPurposes");
        }
        Iterator<String> keys = specialPurposesJSON.keys();
        List<IABSpecialPurpose> list = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();
            IABSpecialPurpose specialPurpose = parseIABSpecialPurpose(specialPurposesJSON.getJSONObject(key));
            list.add(specialPurpose);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same source choice and failure rule, applied to the purposes section; its entries are keyed
     * by id, but the id inside each entry is what is used.
     */
    private List<IABPurpose> parseIABPurposes() throws JSONException {
        JSONObject purposesJSON;
        if (iabJsonTranslationObject != null) {
            purposesJSON = iabJsonTranslationObject.getJSONObject("purposes");
        } else {
            purposesJSON = iabJsonObject.getJSONObject("purposes");
        }

        Iterator<String> keys = purposesJSON.keys();
        List<IABPurpose> list = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();
            list.add(parseIABPurpose(purposesJSON.getJSONObject(key)));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Reads the very same purposes section as parseIABPurposes, so the result holds separate
     * IABPurpose objects with the same content.
     */
    private List<IABPurpose> parseIABLegInterests() throws JSONException {
        JSONObject legInterestsJson;
        if (iabJsonTranslationObject != null) {
            legInterestsJson = iabJsonTranslationObject.getJSONObject("purposes");
        } else {
            legInterestsJson = iabJsonObject.getJSONObject("purposes");
        }
        Iterator<String> keys = legInterestsJson.keys();
        List<IABPurpose> list = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            list.add(parseIABPurpose(legInterestsJson.getJSONObject(key)));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Each entry must provide id, name, description and descriptionLegal; JSONObject throws
     * JSONException for a missing key, which aborts the whole section.
     */
    private IABPurpose parseIABPurpose(JSONObject json) throws JSONException {
        int ID = json.getInt("id");
        String name = json.getString("name");
        String description = json.getString("description");
        String descriptionLegal = json.getString("descriptionLegal");

        return new IABPurpose(ID, name, description, descriptionLegal);
    }

    /**
     * Same required keys and failure rule as parseIABPurpose.
     */
    private IABSpecialPurpose parseIABSpecialPurpose(JSONObject json) throws JSONException {
        int ID = json.getInt("id");
        String name = json.getString("name");
        String description = json.getString("description");
        String descriptionLegal = json.getString("descriptionLegal");

        return new IABSpecialPurpose(ID, name, description, descriptionLegal);
    }

    /**
     * Same required keys and failure rule as parseIABPurpose.
     */
    private IABFeature parseIABFeature(JSONObject json) throws JSONException {
        int ID = json.getInt("id");
        String name = json.getString("name");
        String description = json.getString("description");
        String descriptionLegal = json.getString("descriptionLegal");

        return new IABFeature(ID, name, description, descriptionLegal);
    }

    /**
     * Same required keys and failure rule as parseIABPurpose.
     */
    private IABSpecialFeature parseIABSpecialFeature(JSONObject json) throws JSONException {
        int ID = json.getInt("id");
        String name = json.getString("name");
        String description = json.getString("description");
        String descriptionLegal = json.getString("descriptionLegal");

        return new IABSpecialFeature(ID, name, description, descriptionLegal);
    }

    /**
     * Rebuilds the flat category list: title label, then for each group an optional header and its
     * items, recording where each group's items start. Trace: title at 0 and purposes header at 1
     * give purposesOffset 2; three purposes fill 2 to 4, the special purposes header lands at 5
     * and specialPurposesOffset ends at 6; two special purposes fill 6 and 7, the features header
     * is at 8, so featuresOffset is 9; one feature at 9, its header at 10, special features start
     * at 11.
     */
    List<TCSettingsViewElement> getConsentCategoriesViewsElements() {
        consentCategoriesViewsElements = new ArrayList<>();
        Texts texts = mPrivacyJson.getTexts();
        purposesOffset = 0;
        try {
            // The title label takes position 0, so every offset is at least 1.
            consentCategoriesViewsElements.add(new TCSimpleLabelElement(texts.getPurposes().getTitle()));
            purposesOffset += 1;
            // The header is only added when purposes exist; with none, purposesOffset stays 1.
            if (!purposesIAB.isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getPurposeDef()));
                purposesOffset += 1;
            }

            // Filtering runs after purposesOffset is fixed and before any items are added, and it
            // removes entries from the stored lists themselves, so later lookups, saves and
            // accept-all see only the remaining categories.
            filterPurposesCategoriesByCustomVendors();
            specialPurposesOffset = purposesOffset;
            for (IABPurpose category : purposesIAB) {

                TCConsentElement element = new TCConsentElement(category, true);
                String purposesPrefix = "PRIVACY_CAT_";

                int id = category.getId();
                // Each purpose owns two consecutive key numbers, id * 2 + TC_PURPOSE_OFFSET - 1
                // and id * 2 + TC_PURPOSE_OFFSET; only the first is read here, while onSaveClick
                // writes both.
                String catKey = purposesPrefix + (id * 2
                        + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1);
                boolean enabled = false;
                String consent = TCSharedPreferences.retrieveInfoFromSharedPreferences(catKey, appContext);
                // Only a stored "1" turns the switch on; an empty or any other value leaves it
                // off.
                if (consent.equals("1")) {
                    enabled = true;
                }
                element.setConsentSwitchChecked(enabled);
                consentCategoriesViewsElements.add(element);
                specialPurposesOffset += 1;
            }

            if (!specialPurposesIAB.isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getSpecialPurposeDef()));
                specialPurposesOffset += 1;
            }
            featuresOffset = specialPurposesOffset;

            // Special purposes and features are created with the second argument false and get no
            // stored switch state, unlike purposes and special features.
            for (IABSpecialPurpose category : specialPurposesIAB) {
                consentCategoriesViewsElements.add(new TCConsentElement(category, false));
                featuresOffset += 1;
            }
            if (!featuresIAB.isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getFeatureDef()));
                featuresOffset += 1;
            }
            specialFeaturesOffset = featuresOffset;

            for (IABFeature category : featuresIAB) {
                consentCategoriesViewsElements.add(new TCConsentElement(category, false));
                specialFeaturesOffset += 1;
            }

            if (!specialFeaturesIAB.isEmpty()) {
                consentCategoriesViewsElements.add(new TCCategoryElement(texts.getGeneric().getSpecialFeatureDef()));
                specialFeaturesOffset += 1;
            }
            for (IABSpecialFeature category : specialFeaturesIAB) {
                TCConsentElement consentElement = new TCConsentElement(category, true);
                String specFeatPrefix = "PRIVACY_FEAT_";
                int id = category.getId();
                // Special features use a single key number, id * 2 + TC_SPE_FEATURE_OFFSET,
                // without the -1 used for purposes and vendors.
                String catStringKey = specFeatPrefix + ((id * 2)
                        + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET);

                String defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                boolean checked = defaultValue.equals("1");
                consentElement.setConsentSwitchChecked(checked);
                consentCategoriesViewsElements.add(consentElement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return consentCategoriesViewsElements;
    }

    /**
     * Acts only when the privacy file names vendors: it collects every category id used by the
     * parsed vendors and removes the categories no vendor uses. Purposes are matched against
     * getComputedPurposes, not getPurposes. Example: if the kept vendors only use purposes 1 and
     * 3, purpose 2 is removed from purposesIAB for the life of this instance.
     */
    private void filterPurposesCategoriesByCustomVendors() {
        List<String> definedVendors = mPrivacyJson.getInformation().getVendorList();
        if (definedVendors != null) {
            if (!definedVendors.isEmpty()) {
                Set<Integer> allPurposeIds = new HashSet<>();
                Set<Integer> allSpecPurposeIds = new HashSet<>();
                Set<Integer> allFeaturesIds = new HashSet<>();
                Set<Integer> allSpecFeatureIds = new HashSet<>();

                for (IABVendor vendor : iabVendors) {
                    allPurposeIds.addAll(vendor.getComputedPurposes());
                    allSpecPurposeIds.addAll(vendor.getSpecialPurposes());
                    allFeaturesIds.addAll(vendor.getFeatures());
                    allSpecFeatureIds.addAll(vendor.getSpecialFeatures());

                }

                Iterator<IABPurpose> iterator = purposesIAB.iterator();
                while (iterator.hasNext()) {
                    IABPurpose purpose = iterator.next();
                    if (!allPurposeIds.contains(purpose.getId())) {
                        iterator.remove();
                    }
                }

                Iterator<IABSpecialPurpose> iabSpecPurposesIterator = specialPurposesIAB.iterator();
                while (iabSpecPurposesIterator.hasNext()) {
                    IABSpecialPurpose purpose = iabSpecPurposesIterator.next();
                    if (!allSpecPurposeIds.contains(purpose.getId())) {
                        iabSpecPurposesIterator.remove();
                    }
                }


                Iterator<IABFeature> ifterator = featuresIAB.iterator();
                while (ifterator.hasNext()) {
                    IABFeature feature = ifterator.next();
                    if (!allFeaturesIds.contains(feature.getId())) {
                        ifterator.remove();
                    }
                }

                Iterator<IABSpecialFeature> sfIterator = specialFeaturesIAB.iterator();
                while (sfIterator.hasNext()) {
                    IABSpecialFeature feature = sfIterator.next();
                    if (!allSpecFeatureIds.contains(feature.getId())) {
                        sfIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the list of {@link TCSettingsViewElement} from the
     * "vendor-list.json" configuration file that are marked with the provided category,
     * or all of them when no category is given.
     *
     * @param category the {@link IABCategory}:
     */
    public List<TCSettingsViewElement> generateVendorsViewElements(IABCategory category) {

        Texts texts = mPrivacyJson.getTexts();
        vendorsViewsElements = new ArrayList<>();
        // Position 0 is the title label, so vendor items start at position 1.
        vendorsViewsElements.add(new TCSimpleLabelElement(texts.getVendors().getTitle()));


        String catStringKey;
        boolean checked;
        String defaultValue;
        if (category != null) {
            // The vendor objects from iabVendors are added themselves, so changes made through
            // setVendorConsentState appear in this list and are read back by onSaveClick.
            for (IABVendor vendor : iabVendors) {
                if (vendor.containsCategory(category)) {
                    // Only the first of the vendor's two key numbers, id * 2 + TC_VENDOR_OFFSET -
                    // 1, is read to set the switch.
                    catStringKey = "PRIVACY_VEN_"
                            + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1);
                    defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                    checked = defaultValue.equals("1");
                    vendor.setConsentSwitchChecked(checked);
                    vendorsViewsElements.add(vendor);
                }
            }
        } else {
            for (IABVendor vendor : iabVendors) {

                catStringKey = "PRIVACY_VEN_" + (vendor.getId() * 2
                        + TCPrivacyConstants.TC_VENDOR_OFFSET - 1);

                defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                checked = defaultValue.equals("1");
                vendor.setConsentSwitchChecked(checked);
                vendorsViewsElements.add(vendor);
            }
        }

        return vendorsViewsElements;

    }

    PrivacyJson getPrivacyJson() {
        return mPrivacyJson;
    }

    /**
     * Given a state (as a boolean) and a {@link IABCategory} this method will find
     * the given category from the list of current categories and set its state to the one
     * given as a parameter.
     *
     * @param state a boolean holding the state (on or off) to set to the category.
     * @param cat   the IABCategory to change the state of.
     */
    void setConsentState(boolean state, IABCategory cat) {
        // Needs getConsentCategoriesViewsElements to have run, since it reads that list and the
        // offsets set there; a category that is not found is ignored.
        int catIndex = getCatIndexById(cat);
        if (catIndex == -1) {
            return;
        }

        // The cast holds because a found position points at a consent item rather than the title
        // or a header, as long as the offsets match the current list.
        TCConsentElement el = (TCConsentElement) consentCategoriesViewsElements.get(catIndex);
        el.setConsentSwitchChecked(state);
    }

    /**
     * Changes the vendor instance held in iabVendors, which is the same object shown in the vendor
     * view list, so it works whether or not that list was built.
     */
    void setVendorConsentState(boolean state, IABVendor vendor) {
        int catIndex = getVendorIndexById(vendor);
        if (catIndex == -1) {
            return;
        }

        IABVendor vend = iabVendors.get(catIndex);
        vend.setConsentSwitchChecked(state);
    }

    private int getVendorIndexById(IABVendor vendor) {
        for (int i = 0; i < iabVendors.size(); i++) {
            if (iabVendors.get(i).getId().equals(vendor.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares the vendor's id with an int, so it unboxes and compares by value; returns null when
     * no parsed vendor has the id.
     */
    IABVendor getVendorByID(int id) {
        for (IABVendor vendor : iabVendors) {
            if (vendor.getId() == id) {
                return vendor;
            }
        }
        return null;
    }

    // Category types: 0 purpose, 1 special purpose, 2 feature, 3 special feature
    private int getCatIndexById(IABCategory category) {
        int index;
        int offset;
        switch (category.getCategoryType()) {
            case 0:
                index = getPurposeIndexById(category.getId());
                offset = purposesOffset;
                break;
            case 1:
                index = getSpecPurposeIndexById(category.getId());
                offset = specialPurposesOffset;
                break;
            case 2:
                index = getFeatureIndexByType(category.getId());
                offset = featuresOffset;
                break;
            case 3:
                index = getSpecFeatureIndexById(category.getId());
                offset = specialFeaturesOffset;
                break;
            default:
                return -1;

        }
        return index == -1 ? -1 : offset + index;
    }

    private int getSpecPurposeIndexById(Integer id) {
        for (int i = 0; i < specialPurposesIAB.size(); i++) {
            if (specialPurposesIAB.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private int getPurposeIndexById(Integer id) {
        for (int i = 0; i < purposesIAB.size(); i++) {
            if (purposesIAB.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private int getSpecFeatureIndexById(Integer id) {
        for (int i = 0; i < specialFeaturesIAB.size(); i++) {
            if (specialFeaturesIAB.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear search of featuresIAB by id, returning -1 when absent.
     */
    private int getFeatureIndexByType(Integer id) {
        for (int i = 0; i < featuresIAB.size(); i++) {
            if (featuresIAB.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    List<IABPurpose> getPurposesIAB() {
        return purposesIAB;
    }

    List<IABSpecialPurpose> getSpecialPurposesIAB() {
        return specialPurposesIAB;
    }

    List<IABSpecialFeature> getSpecialFeaturesIAB() {
        return specialFeaturesIAB;
    }

    List<IABFeature> getFeaturesIAB() {
        return featuresIAB;
    }

    /**
     * Matches the vendor's declared purposes against purposesIAB, so a declared purpose removed by
     * the vendor filter is not returned.
     */
    List<IABPurpose> getPurposesByVendor(IABVendor vendor) {
        List<IABPurpose> list = new ArrayList<>();

        for (IABPurpose purpose : purposesIAB) {
            if (vendor.getPurposes().contains(purpose.getId())) {
                list.add(purpose);
            }
        }
        return list;
    }

    List<IABFeature> getFeaturesByVendor(IABVendor vendor) {
        List<IABFeature> list = new ArrayList<>();

        for (IABFeature feature : featuresIAB) {
            if (vendor.getFeatures().contains(feature.getId())) {
                list.add(feature);
            }
        }
        return list;
    }


    List<IABSpecialPurpose> getSpecialPurposesByVendor(IABVendor vendor) {
        List<IABSpecialPurpose> list = new ArrayList<>();

        for (IABSpecialPurpose specialPurpose : specialPurposesIAB) {
            if (vendor.getSpecialPurposes().contains(specialPurpose.getId())) {
                list.add(specialPurpose);
            }
        }
        return list;
    }

    List<IABSpecialFeature> getSpecialFeatureByVendor(IABVendor vendor) {
        List<IABSpecialFeature> list = new ArrayList<>();

        for (IABSpecialFeature specialFeature : specialFeaturesIAB) {
            if (vendor.getSpecialFeatures().contains(specialFeature.getId())) {
                list.add(specialFeature);
            }
        }
        return list;
    }

    /**
     * Selects from purposesIAB by the ids in the vendor's getLegIntPurposes list; legInterestsIAB
     * is not used here.
     */
    public List<IABPurpose> getLegInterestsByVendorByVendor(IABVendor vendor) {
        List<IABPurpose> list = new ArrayList<>();

        for (IABPurpose legInterest : purposesIAB) {
            if (vendor.getLegIntPurposes().contains(legInterest.getId())) {
                list.add(legInterest);
            }
        }
        return list;
    }

    /**
     * Collects the consent map for vendors, purposes and special features, taking switch states
     * from a built view list and otherwise reusing what is stored, then passes it to saveConsent.
     */
    void onSaveClick() {

        Map<String, String> consentFormValues = new HashMap<>();
        boolean isActive;
        String catStringKey;
        String prefKeyOne, prefKeyTwo;
        String defaultValue;
        for (IABVendor vendor : iabVendors) {
            // With no vendor view list built, the first stored key is reused, with an empty value
            // saved as "0".
            if (vendorsViewsElements != null) {
                isActive = vendor.isConsentSwitchChecked();
                defaultValue = isActive ? "1" : "0";
            } else {
                catStringKey = "PRIVACY_VEN_"
                        + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1);
                defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                defaultValue = defaultValue.isEmpty() ? "0" : defaultValue;
            }
            // Both key numbers of the vendor receive the same value.
            prefKeyOne = "PRIVACY_VEN_"
                    + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1);
            prefKeyTwo = "PRIVACY_VEN_"
                    + (vendor.getId() * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET);
            consentFormValues.put(prefKeyOne, defaultValue);
            consentFormValues.put(prefKeyTwo, defaultValue);

        }

        for (IABPurpose purpose : purposesIAB) {
            if (consentCategoriesViewsElements != null) {
                // The lookup cannot miss, because the purpose comes from the same filtered list
                // getCatIndexById searches.
                int index = getCatIndexById(purpose);
                TCConsentElement element = (TCConsentElement) consentCategoriesViewsElements.get(index);
                defaultValue = element.isConsentSwitchChecked() ? "1" : "0";
            } else {
                catStringKey = "PRIVACY_CAT_"
                        + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1);
                defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                defaultValue = defaultValue.isEmpty() ? "0" : defaultValue;
            }
            prefKeyOne = "PRIVACY_CAT_"
                    + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1);
            prefKeyTwo = "PRIVACY_CAT_"
                    + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET);
            consentFormValues.put(prefKeyOne, defaultValue);
            consentFormValues.put(prefKeyTwo, defaultValue);
        }

        // Special purposes and features get no entries; only vendors, purposes and special
        // features go into the map.
        for (IABSpecialFeature feature : specialFeaturesIAB) {
            if (consentCategoriesViewsElements != null) {
                int index = getCatIndexById(feature);
                TCConsentElement element = (TCConsentElement) consentCategoriesViewsElements.get(index);
                defaultValue = element.isConsentSwitchChecked() ? "1" : "0";
            } else {
                String specFeatPrefix = "PRIVACY_FEAT_";
                int id = feature.getId();
                catStringKey = specFeatPrefix + ((id * 2)
                        + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET);

                defaultValue = TCSharedPreferences.retrieveInfoFromSharedPreferences(catStringKey, appContext);
                defaultValue = defaultValue.isEmpty() ? "0" : defaultValue;
            }
            prefKeyOne = "PRIVACY_FEAT_"
                    + (feature.getId() * 2 + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET);
            consentFormValues.put(prefKeyOne, defaultValue);
        }
        privacy.saveConsent(consentFormValues);
    }

    /**
     * Writes "0" under every key that fullConsent builds, ignoring any switch states changed in
     * the views.
     */
    void onRefuseAll() {
        Map<String, String> map;

        map = fullConsent("0");
        privacy.saveConsent(map);
    }

    /**
     * Same key set as onRefuseAll, with every value "1".
     */
    void onAcceptAll() {
        Map<String, String> map;

        map = fullConsent("1");

        privacy.saveConsent(map);
    }

    /**
     * Builds the same key layout as onSaveClick with every value set to s. Purpose id 1 only gets
     * its first key: for id 1 the key number 2 + TC_PURPOSE_OFFSET is left out of the map, while
     * every other purpose gets both.
     */
    Map<String, String> fullConsent(String s) {
        Map<String, String> map = new HashMap<>();
        for (IABVendor vendor : iabVendors) {
            int id = vendor.getId();
            String prefKeyOne = "PRIVACY_VEN_"
                    + (id * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET - 1);
            String prefKeyTwo = "PRIVACY_VEN_"
                    + (id * 2 + TCPrivacyConstants.TC_VENDOR_OFFSET);
            map.put(prefKeyOne, s);
            map.put(prefKeyTwo, s);
        }

        for (IABPurpose purpose : purposesIAB) {
            String prefKeyOne = "PRIVACY_CAT_"
                    + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET - 1);
            String prefKeyTwo = "PRIVACY_CAT_"
                    + (purpose.getId() * 2 + TCPrivacyConstants.TC_PURPOSE_OFFSET);
            map.put(prefKeyOne, s);
            if (purpose.getId() != 1) {
                map.put(prefKeyTwo, s);
            }
        }

        for (IABSpecialFeature feature : specialFeaturesIAB) {
            String prefKeyOne = "PRIVACY_FEAT_"
                    + (feature.getId() * 2 + TCPrivacyConstants.TC_SPE_FEATURE_OFFSET);
            map.put(prefKeyOne, s);
        }
        return map;
    }

    /**
     * Resolves the colorAccent attribute through the context's styled attributes, returning 0 when
     * it holds no colour; the TypedArray must be recycled after reading, as the framework
     * requires.
     */
    int getSystemColorAccent(Context context) {
        TypedValue value = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(value.data, new int[] {R.attr.colorAccent});
        int color = a.getColor(0, 0);

        a.recycle();

        return color;
    }

}
