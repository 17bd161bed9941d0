/*
 * Pairs a social link with an icon resource id.
 */
package com.renvolia.apptemplate.model.social;

public class ATSocialProfile {

    public int iconRes;

    public String link;

    public ATSocialProfile(String link, int iconRes){
        this.link = link;
        this.iconRes = iconRes;
    }
}
