/*
 * Read-only holder for a popup's texts: its title, the section titles for purposes, special
 * purposes, features and special features, and the body content. All are plain strings that read
 * as null when unset.
 */
package com.zentatix.lib.privacy.models.json.privacy;

public class Popup {

    private String title;
    private String purposeTitle;
    private String specialPurposeTitle;
    private String featureTitle;
    private String specialFeatureTitle;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPurposeTitle() {
        return purposeTitle;
    }

    public String getSpecialPurposeTitle() {
        return specialPurposeTitle;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public String getSpecialFeatureTitle() {
        return specialFeatureTitle;
    }

    public String getContent() {
        return content;
    }
}
