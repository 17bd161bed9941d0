/*
 * Single-method listener that receives a fetched user, as a string, or an error.
 */
package com.dalsanex.otp.callbacks;

public interface UserCallback {
    void onUserFetched(String userGraph, Exception error);
}
