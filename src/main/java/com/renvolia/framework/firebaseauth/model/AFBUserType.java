/*
 * Holds one user's profile in memory, filled from the signed-in Firebase account, from another
 * user object, or through the setters. onDataChange copies a stored record into this same object
 * field by field and then notifies observers, so every screen observing this instance sees the new
 * values. The long and boolean fields are primitives, so their getters never return null.
 */
package com.renvolia.framework.firebaseauth.model;

import com.google.firebase.auth.FirebaseUser;

import java.util.Observable;

/**
 * The local user. Observers hear each update from the database; boxed setters take a stored
 * value that may be absent (null is kept as 0 / false).
 */
public abstract class AFBUserType extends Observable implements AFBValueEventListener {

    /**
     * Set only by the setters and the two init methods; the password is touched only by its own
     * getter and setter.
     */
    private String uid;
    private String name;
    private String email;
    private String password;
    private String provider;
    private String photoUrl;
    private String gender;
    private String dob;
    private String postcode;
    private long createDate;
    private boolean marketing;
    private boolean signUpComplete;
    private boolean emailVerificationSent;

    /**
     * Takes the uid and email of the Firebase account and the provider it signed in with.
     */
    public void initFromFBUser(FirebaseUser fbUser, String provider) {
        // A null account leaves every field as it was.
        if (fbUser == null) return;
        uid = fbUser.getUid();
        // An account without an email keeps the email already held, such as the one the login
        // screen stores with setEmail.
        if (fbUser.getEmail() != null) email = fbUser.getEmail();
        // The provider comes from the caller, not from the Firebase account.
        this.provider = provider;
    }

    /**
     * Copies every stored field; the password is never stored, so it is not copied.
     */
    public void initFromUser(AFBUserType user) {
        // Reads the other object's private fields directly, which the language allows within
        // AFBUserType; a null user throws NullPointerException.
        uid = user.uid;
        name = user.name;
        email = user.email;
        provider = user.provider;
        photoUrl = user.photoUrl;
        gender = user.gender;
        dob = user.dob;
        postcode = user.postcode;
        createDate = user.createDate;
        marketing = user.marketing;
        signUpComplete = user.signUpComplete;
        emailVerificationSent = user.emailVerificationSent;
    }

    @Override
    public void onDataChange(AFBUserType user) {
        // A null user, meaning there is no stored record, changes nothing and notifies nobody.
        if (user == null) return;
        initFromUser(user);
        // setChanged must come first, because Observable's notifyObservers does nothing unless the
        // changed flag is set.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onCancelled() {
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(Long createDate) { this.createDate = createDate == null ? 0 : createDate; }
    public boolean isMarketing() { return marketing; }
    public void setMarketing(Boolean marketing) { this.marketing = Boolean.TRUE.equals(marketing); }
    public boolean isSignUpComplete() { return signUpComplete; }
    public void setSignUpComplete(Boolean signUpComplete) { this.signUpComplete = Boolean.TRUE.equals(signUpComplete); }
    public boolean isEmailVerificationSent() { return emailVerificationSent; }
    /**
     * Sets the same flag that isEmailVerificationSent returns.
     */
    public void setEmailVerificationRequestSent(Boolean sent) { this.emailVerificationSent = Boolean.TRUE.equals(sent); }

    @Override
    public String toString() {
        // The text form leaves out name, password and the other profile fields.
        return "AFBUser{uid=" + uid + ", email=" + email + ", provider=" + provider + ", signUpComplete=" + signUpComplete + "}";
    }
}
