// Stand-in for Firebase Auth's com.google.firebase.auth.SignInMethodQueryResult (firebase-auth is not served).
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> methods;

    SignInMethodQueryResult(List<String> methods) {
        this.methods = methods;
    }

    public List<String> getSignInMethods() {
        return methods;
    }
}
