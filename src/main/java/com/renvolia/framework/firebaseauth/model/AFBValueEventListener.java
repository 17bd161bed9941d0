/*
 * Callback for reading one stored user; AFBUserType implements it to refresh itself.
 */
package com.renvolia.framework.firebaseauth.model;

/**
 * Hears a stored user: its data (null when there is no record) or a failed read.
 */
public interface AFBValueEventListener {
    void onDataChange(AFBUserType user);

    void onCancelled();
}
