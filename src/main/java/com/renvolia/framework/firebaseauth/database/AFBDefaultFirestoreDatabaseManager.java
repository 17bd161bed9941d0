/*
 * Converts between AFBUserType objects and the flat field maps that Firestore documents are
 * written and read as, giving the Firestore manager its concrete document layout. Each user
 * property has one key constant, and getUserFrom and getDataFrom use the same keys, so the two
 * directions agree on field names.
 */
package com.renvolia.framework.firebaseauth.database;

import androidx.annotation.NonNull;

import com.renvolia.framework.firebaseauth.model.AFBUser;
import com.renvolia.framework.firebaseauth.model.AFBUserType;

import java.util.HashMap;
import java.util.Map;

public class AFBDefaultFirestoreDatabaseManager extends AFBFirestoreDatabaseManager {

    /**
     * These strings are the stored Firestore field names; renaming one means existing documents
     * are no longer read under that field.
     */
    private static final String UID = "uid";
    private static final String NAME = "name";
    private static final String EMAIL = "email";
    private static final String PHOTO_URL = "photoUrl";
    private static final String PROVIDER = "provider";
    private static final String GENDER = "gender";
    private static final String DOB = "dob";
    private static final String POSTCODE = "postcode";
    private static final String CREATION_DATE = "createDate";
    private static final String MARKETING = "marketing";
    private static final String SIGN_UP_COMPLETE = "signUpComplete";
    private static final String EMAIL_VERIFICATION_REQUEST_SENT = "emailVerificationSent";

    @Override
    public AFBUserType getUserFrom(@NonNull Map<String, Object> data) {
        // A key missing from the map yields null, which is passed to the setter unchanged.
        AFBUser user = new AFBUser();
        user.setUid((String) data.get(UID));
        user.setName((String) data.get(NAME));
        user.setEmail((String) data.get(EMAIL));
        user.setPhotoUrl((String) data.get(PHOTO_URL));
        user.setProvider((String) data.get(PROVIDER));
        user.setGender((String) data.get(GENDER));
        user.setDob((String) data.get(DOB));
        user.setPostcode((String) data.get(POSTCODE));
        // Firestore returns stored integers as Long, so this cast fits an integer createDate; a
        // field stored with any other type throws ClassCastException here, as do the String and
        // Boolean casts on mismatched types.
        user.setCreateDate((Long) data.get(CREATION_DATE));
        user.setMarketing((Boolean) data.get(MARKETING));
        user.setSignUpComplete((Boolean) data.get(SIGN_UP_COMPLETE));
        user.setEmailVerificationRequestSent((Boolean) data.get(EMAIL_VERIFICATION_REQUEST_SENT));
        return user;
    }

    @Override
    public Map<String, Object> getDataFrom(@NonNull AFBUserType user) {
        // Every key is put even when its value is null, so a full set() stores such fields as null
        // instead of omitting them.
        Map<String, Object> data = new HashMap<>();
        data.put(UID, user.getUid());
        data.put(NAME, user.getName());
        data.put(EMAIL, user.getEmail());
        data.put(PHOTO_URL, user.getPhotoUrl());
        data.put(PROVIDER, user.getProvider());
        data.put(GENDER, user.getGender());
        data.put(DOB, user.getDob());
        data.put(POSTCODE, user.getPostcode());
        data.put(CREATION_DATE, user.getCreateDate());
        data.put(MARKETING, user.isMarketing());
        data.put(SIGN_UP_COMPLETE, user.isSignUpComplete());
        data.put(EMAIL_VERIFICATION_REQUEST_SENT, user.isEmailVerificationSent());
        return data;
    }
}
