/*
 * Holds the vendors section's title and the text shown for a privacy policy, both plain strings.
 */
package com.zentatix.lib.privacy.models.json.privacy;

public class Vendors {

    private String title;
    private String privacyPolicyText;

    public String getTitle() {
        return title;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }
}
