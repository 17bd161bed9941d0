/*
 * Represents one vendor as a settings element with view type 3. It holds an id, a name, lists of
 * category ids by kind, a policy URL, a deleted-date string and two boolean flags.
 * containsCategory chooses which id list to search from the category's type code, and
 * applyPublisherRestriction edits the purposes list in place. Vendors sort by name.
 */
package com.zentatix.lib.privacy.models.json.iab;

import com.zentatix.lib.privacy.models.TCSettingsViewElement;

import java.util.ArrayList;
import java.util.List;

public class IABVendor extends TCSettingsViewElement implements Comparable<IABVendor> {

    private Integer id;
    private String name;
    /**
     * Each id list starts null, and containsCategory treats a null list as containing nothing.
     */
    private List<Integer> purposes = null;
    private List<Integer> specialPurposes = null;
    private List<Integer> features = null;
    private List<Integer> specialFeatures = null;
    private List<Integer> legIntPurposes = null;

    private boolean isConsentSwitchChecked;
    private String deletedDate;
    private String policyUrl;
    private boolean isDetailsShown;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies purposes into a new list, so adding to or removing from the result leaves the
     * vendor's own list unchanged; legIntPurposes is not included.
     */
    public List<Integer> getComputedPurposes() {
        List<Integer> res = new ArrayList<>();
        res.addAll(purposes);
        return res;
    }

    /**
     * Returns the stored list itself. The setter keeps the caller's list without copying it, so
     * applyPublisherRestriction changes that same list for everyone holding it.
     */
    public List<Integer> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<Integer> purposes) {
        this.purposes = purposes;
    }

    public List<Integer> getSpecialPurposes() {
        return specialPurposes;
    }

    public void setSpecialPurposes(List<Integer> specialPurposes) {
        this.specialPurposes = specialPurposes;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public void setFeatures(List<Integer> features) {
        this.features = features;
    }

    public List<Integer> getSpecialFeatures() {
        return specialFeatures;
    }

    public void setSpecialFeatures(List<Integer> specialFeatures) {
        this.specialFeatures = specialFeatures;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) { this.policyUrl = policyUrl; }

    @Override
    public int compareTo(IABVendor iabVendor) {
        // Uses String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha" because
        // uppercase letters have lower code points.
        return getName().compareTo(iabVendor.getName());
    }

    public boolean isConsentSwitchChecked() {
        return isConsentSwitchChecked;
    }

    public void setConsentSwitchChecked(boolean consentSwitchChecked) {
        isConsentSwitchChecked = consentSwitchChecked;
    }

    public String getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(String deletedDate) {
        this.deletedDate = deletedDate;
    }

    public List<Integer> getLegIntPurposes() {
        return legIntPurposes;
    }

    public void applyPublisherRestriction(int purposeId, int restrictionType) {
        // types 0 and 2 drop the purpose, type 1 adds it, others are ignored
        switch (restrictionType) {
            case 0:
            case 2:
                // Removes by the position that indexOf finds. Calling purposes.remove(purposeId)
                // with an int would resolve to remove(int) and treat the id as a position. For [3,
                // 5, 7] and id 5, indexOf gives 1 and the list becomes [3, 7]. Only the first
                // match is removed.
                if (purposes.contains(purposeId))
                    purposes.remove(purposes.indexOf(purposeId));
                break;
            case 1:
                // The contains check keeps an id from being added twice.
                if (!purposes.contains(purposeId))
                    purposes.add(purposeId);
                break;
        }
    }

    public boolean containsCategory(IABCategory category) {
        // The category's type code picks the list to search: 0 for purposes, 1 for special
        // purposes, 2 for features, 3 for special features.
        switch (category.getCategoryType()) {
            case IABPurpose.type:
                // A purpose counts as present if either list holds its id. For an IABPurpose with
                // id 4, purposes null and legIntPurposes [4], the result is true.
                return ((purposes != null) && (purposes.contains(category.getId()))) || ((legIntPurposes != null) && (legIntPurposes.contains(category.getId())));
            case IABSpecialPurpose.type:
                return (specialPurposes != null) && (specialPurposes.contains(category.getId()));
            case IABFeature.type:
                return (features != null) && (features.contains(category.getId()));
            case IABSpecialFeature.type:
                return (specialFeatures != null) && (specialFeatures.contains(category.getId()));
            default:
                // Type codes other than 0 to 3 match nothing.
                return false;
        }
    }

    public boolean isDetailsShown() {
        return isDetailsShown;
    }

    public void setDetailsShown(boolean detailsShown) {
        isDetailsShown = detailsShown;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
