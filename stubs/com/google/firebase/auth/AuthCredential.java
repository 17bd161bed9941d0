// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (firebase-auth is not served):
// the provider, the account's email (or the provider's id token) and, for email, the password.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String password;

    AuthCredential(String provider, String email, String password) {
        this.provider = provider;
        this.email = email;
        this.password = password;
    }

    public String getProvider() {
        return provider;
    }
}
