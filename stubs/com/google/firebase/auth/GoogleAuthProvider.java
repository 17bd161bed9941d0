// Stand-in for Firebase Auth's com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served):
// the in-memory FirebaseAuth keys a Google account by its id token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // accessToken is ignored here, unlike Firebase, which puts it in the credential.
        return new AuthCredential("google.com", idToken, null);
    }
}
