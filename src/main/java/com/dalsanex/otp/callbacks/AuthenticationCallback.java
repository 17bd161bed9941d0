/*
 * Single-method listener for an authentication result, given as user id, token and error.
 */
package com.dalsanex.otp.callbacks;

public interface AuthenticationCallback {
    void onAuthenticated(String userId, String token, Exception error);
}
