// Stand-in for Firebase Auth's com.google.firebase.auth.FacebookAuthProvider (firebase-auth is not served):
// the in-memory FirebaseAuth keys a Facebook account by its access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null);
    }
}
