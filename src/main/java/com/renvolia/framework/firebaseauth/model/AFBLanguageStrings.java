/*
 * Holds one user-facing message per Firebase sign-in error, each read once from the module's
 * string resources when the object is built. The fields are public and mutable, so a caller can
 * replace any message afterwards.
 */
package com.renvolia.framework.firebaseauth.model;

import android.app.Application;

import com.renvolia.framework.firebaseauth.R;

/**
 * Messages shown for Firebase errors; the defaults come from the framework's strings.
 */
public class AFBLanguageStrings {

    /**
     * Each field starts as the text read by the constructor, and nothing here reads resources
     * again.
     */
    public String networkError;
    public String firebaseAccountAlreadyExistsWithDifferentCredentials;
    public String firebaseInvalidCredential;
    public String firebaseBadlyFormattedEmail;
    public String firebaseInvalidPassword;
    public String firebaseEmailAddressIsAlreadyInUseByAnotherAccount;
    public String firebaseAccountDisabled;
    public String firebaseUserNotFound;
    public String firebaseWeakPassword;

    /**
     * All nine strings are looked up through the Application, so they follow the locale in force
     * at construction.
     */
    public AFBLanguageStrings(Application app) {
        networkError = app.getString(R.string.afb_network_error);
        firebaseAccountAlreadyExistsWithDifferentCredentials = app.getString(R.string.afb_account_exists_with_different_credential);
        firebaseInvalidCredential = app.getString(R.string.afb_invalid_credential);
        firebaseBadlyFormattedEmail = app.getString(R.string.afb_invalid_email);
        firebaseInvalidPassword = app.getString(R.string.afb_wrong_password);
        firebaseEmailAddressIsAlreadyInUseByAnotherAccount = app.getString(R.string.afb_email_already_in_use);
        firebaseAccountDisabled = app.getString(R.string.afb_user_disabled);
        firebaseUserNotFound = app.getString(R.string.afb_user_not_found);
        firebaseWeakPassword = app.getString(R.string.afb_weak_password);
    }

    @Override
    public String toString() {
        // Only two of the messages appear in the text form.
        return "AFBLanguageStrings{networkError=" + networkError + ", firebaseInvalidPassword=" + firebaseInvalidPassword + "}";
    }
}
