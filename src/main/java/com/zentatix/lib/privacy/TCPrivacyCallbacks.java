/*
 * Four notifications from the privacy module. TCPrivacy calls consentUpdated after each
 * saveConsent, and consentOutdated when the saved consent has expired.
 */
package com.zentatix.lib.privacy;

import java.util.Map;

/**
 * What TCPrivacy tells the app about the user's consent.
 */
public interface TCPrivacyCallbacks {
    /** Consent was saved: the PRIVACY_* keys with "1"/"0", and the IAB TC string under "IABTCF_TCString". */
    void consentUpdated(Map<String, String> consent);

    /** The saved consent is older than its lifetime and must be asked again. */
    void consentOutdated();

    void consentCategoryChanged();

    void significantChangesInPrivacy();
}
