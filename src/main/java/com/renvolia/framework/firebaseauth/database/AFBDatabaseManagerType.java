/*
 * Contract for saving a user, reading a user once by uid, and watching a user by uid until
 * watching is stopped. Every read takes a listener that may be null, and writeUser reports nothing
 * back to the caller.
 */
package com.renvolia.framework.firebaseauth.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;

/**
 * Stores users by uid.
 */
public interface AFBDatabaseManagerType {
    void writeUser(@NonNull AFBUserType user);

    void monitorUser(@NonNull String uid, @Nullable AFBValueEventListener callback);

    void stopMonitoringUser(@NonNull String uid, @Nullable AFBValueEventListener callback);

    void readUser(@NonNull String uid, @Nullable AFBValueEventListener callback);
}
