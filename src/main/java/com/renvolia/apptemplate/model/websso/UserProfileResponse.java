/*
 * A Gson model; the name fields map from the server's snake_case keys.
 */
package com.renvolia.apptemplate.model.websso;

import com.google.gson.annotations.SerializedName;

/** The signed-in user's profile. */
public class UserProfileResponse {

    public String id;
    public String email;
    @SerializedName("first_name") public String firstName;
    @SerializedName("last_name") public String lastName;
}
