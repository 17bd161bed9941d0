/*
 * A Gson model for one social post; it is Serializable so it can be stored or passed whole.
 */
package com.renvolia.apptemplate.model.social;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A post from the station's social accounts. */
public class ATSocialItem implements Serializable {

    /**
     * Gson matches the lowercase JSON names to these constants, and an unknown name leaves type
     * null.
     */
    public enum SocialType {
        @SerializedName("facebook") FACEBOOK,
        @SerializedName("twitter") TWITTER,
        @SerializedName("instagram") INSTAGRAM
    }

    public String id;
    public String text;
    public String caption;
    public SocialType type;
    public String publishTime;
    public String fromName;
    public String fromAccount;
    public String imageUrl;
    public String thumbnailUrl;
    public String linkUrl;
}
