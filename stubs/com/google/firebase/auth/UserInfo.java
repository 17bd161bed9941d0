// Stand-in for Firebase Auth's com.google.firebase.auth.UserInfo (firebase-auth is not served).
package com.google.firebase.auth;

/**
 * Only getProviderId is declared here; Firebase's UserInfo also has getUid, getEmail and more.
 */
public interface UserInfo {
    String getProviderId();
}
