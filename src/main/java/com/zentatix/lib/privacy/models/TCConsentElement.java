/*
 * Wraps one IABCategory as a settings element with view type 1, and records whether it offers a
 * consent switch and whether that switch is checked.
 */
package com.zentatix.lib.privacy.models;

import com.zentatix.lib.privacy.models.json.iab.IABCategory;

public class TCConsentElement extends TCSettingsViewElement {
    private boolean hasConsentSwitch;
    private IABCategory cat;
    /**
     * Starts false because the constructor leaves it unset; only setConsentSwitchChecked changes
     * it.
     */
    private boolean isConsentSwitchChecked;

    public TCConsentElement(IABCategory cat, boolean hasSwitch) {
        this.hasConsentSwitch = hasSwitch;
        this.cat = cat;
    }

    public boolean doesHaveConsentSwitch() {
        return hasConsentSwitch;
    }

    public IABCategory getCategory() {
        return cat;
    }

    public boolean isConsentSwitchChecked() {
        return isConsentSwitchChecked;
    }

    public void setConsentSwitchChecked(boolean consentSwitchChecked) {
        isConsentSwitchChecked = consentSwitchChecked;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
