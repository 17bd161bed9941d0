/*
 * Stores users as documents in a Firestore "users" collection keyed by uid, leaving the conversion
 * between a user and a document's field map to the subclass through getUserFrom and getDataFrom.
 * writeUser converts and replaces the whole document, readUser fetches it once, and monitorUser
 * keeps one snapshot listener whose updates are converted and handed to every registered callback.
 * Only one document is watched at a time: each monitorUser call replaces the previous registration
 * while the callback list is kept across calls. The registration is removed once
 * stopMonitoringUser has taken out the last callback.
 */
package com.renvolia.framework.firebaseauth.database;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;
import com.renvolia.framework.firebaseauth.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AFBFirestoreDatabaseManager implements AFBDatabaseManagerType {

    /**
     * Shared by all monitored uids; each callback instance is stored once and null entries are
     * skipped at dispatch.
     */
    private List<AFBValueEventListener> callbacks = new ArrayList<>();
    /**
     * Handle for the single active snapshot listener, or null when nothing is being watched.
     */
    private ListenerRegistration registration;

    EventListener<DocumentSnapshot> fbValueEventListener = new EventListener<DocumentSnapshot>() {
        @Override
        public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException e) {
            // Listener errors are only logged; callbacks receive no onCancelled from the live
            // listener.
            if (e != null) {
                Log.w("AFB", "Listen failed.", e);
                return;
            }

            // A deleted or missing document is logged and not forwarded, so callbacks keep the
            // last user they were given.
            if ((value != null) && value.exists()) {
                Log.d("AFB", "Current data: " + value.getData());
                Map<String, Object> data = value.getData();
                // Walks a copy so callbacks may register or unregister during dispatch;
                // getUserFrom runs once per callback, so each gets its own user object.
                if (!Utils.isEmpty(callbacks))
                    for (AFBValueEventListener cb : new ArrayList<>(callbacks))
                        if (cb != null) cb.onDataChange(getUserFrom(data));
            } else {
                Log.d("AFB", "Current data: null");
            }
        }
    };

    private final FirebaseFirestore database = FirebaseFirestore.getInstance();
    private final CollectionReference userInfoRef = database.collection("users");

    @Override
    public void writeUser(@NonNull AFBUserType user) {
        Map<String, Object> data = getDataFrom(user);
        // A subclass returning null from getDataFrom cancels the write.
        if (data == null) return;
        // set() replaces the whole document with the map; success and failure are only logged,
        // never reported to the caller.
        userInfoRef.document(user.getUid()).set(data)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("AFB", "DocumentSnapshot successfully written!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("AFB", "Error writing document", e);
                    }
                });
    }

    @Override
    public void monitorUser(@NonNull String uid,
                            @Nullable AFBValueEventListener callback) {
        if (uid == null) return;
        if (!callbacks.contains(callback)) callbacks.add(callback);
        // Removing the old registration first means that monitoring user B after user A stops A's
        // updates, while A's callbacks stay registered and now receive B's changes.
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        registration = userInfoRef.document(uid).addSnapshotListener(fbValueEventListener);
    }

    @Override
    public void stopMonitoringUser(@NonNull String uid,
                                   @Nullable AFBValueEventListener callback) {
        if (uid == null) return;
        callbacks.remove(callback);
        // The uid does not select what is removed; the listener stays active until no callbacks
        // remain.
        if (Utils.isEmpty(callbacks)) {
            if (registration != null) {
                registration.remove();
                registration = null;
            }
        }
    }

    @Override
    public void readUser(@NonNull String uid,
                         @Nullable AFBValueEventListener callback) {
        if (uid == null) return;
        userInfoRef.document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // Three outcomes: an existing document goes through getUserFrom, a missing one
                // gives onDataChange(null), and a failed fetch gives onCancelled.
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    Log.d("AFB", "Current data: " + document.getData());

                    if ((document != null) && document.exists()) {
                        Map<String, Object> data = document.getData();
                        if (callback != null) callback.onDataChange(getUserFrom(data));
                    } else {
                        Log.d("AFB", "Current data: null");
                        if (callback != null) callback.onDataChange(null);
                    }
                } else {
                    Log.d("AFB", "get failed with ", task.getException());
                    if (callback != null) callback.onCancelled();
                }
            }
        });
    }

    /**
     * Builds a user from a document's field map; called for each snapshot forwarded to callbacks
     * and for each successful readUser.
     */
    public abstract AFBUserType getUserFrom(@NonNull Map<String, Object> value);

    /**
     * Builds the field map that writeUser stores; returning null skips the write.
     */
    public abstract Map<String, Object> getDataFrom(@NonNull AFBUserType value);
}
