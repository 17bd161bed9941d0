/*
 * A Gson model for the token response; expiresIn stays 0 when the server leaves it out.
 */
package com.renvolia.apptemplate.model.websso;

import com.google.gson.annotations.SerializedName;

/** Tokens the sign-on server returns for an authorisation code or a refresh token. */
public class AuthCodeResponse {

    @SerializedName("access_token") public String accessToken;
    @SerializedName("refresh_token") public String refreshToken;
    @SerializedName("expires_in") public long expiresIn;
    @SerializedName("token_type") public String tokenType;
}
