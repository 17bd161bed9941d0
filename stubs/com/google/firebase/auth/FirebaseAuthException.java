// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthException (firebase-auth is not served).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * FirebaseAuthException
 */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
