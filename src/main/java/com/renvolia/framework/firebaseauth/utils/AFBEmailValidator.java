/*
 * Checks an email against Android's EMAIL_ADDRESS pattern, and null is invalid.
 */
package com.renvolia.framework.firebaseauth.utils;

import android.util.Patterns;

public class AFBEmailValidator {
    public boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
