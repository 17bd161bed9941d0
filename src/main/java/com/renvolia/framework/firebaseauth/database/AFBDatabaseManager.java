/*
 * Stores user records under a "users" node of the Firebase Realtime Database and reads them back
 * either once or continuously. writeUser saves a user at users/<uid>, readUser fetches one
 * snapshot, and monitorUser attaches a single shared listener that turns each change into an
 * AFBUser and passes it to every registered callback. The callback list and the watched-uid list
 * are shared by all monitored users, so a callback receives changes for any watched uid, not only
 * the one it registered with. A callback is dropped only when stopMonitoringUser is given that
 * same instance.
 */
package com.renvolia.framework.firebaseauth.database;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvolia.framework.firebaseauth.model.AFBUser;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.model.AFBValueEventListener;
import com.renvolia.framework.firebaseauth.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AFBDatabaseManager implements AFBDatabaseManagerType {

    private static final String TAG = "AFBDatabaseManager";

    private static AFBDatabaseManager ctx;

    /**
     * One entry per distinct callback instance; a null callback can be stored but is skipped at
     * dispatch.
     */
    private List<AFBValueEventListener> callbacks = new ArrayList<>();

    /**
     * Every uid the shared listener was attached to, kept so each can be detached once the last
     * callback leaves.
     */
    private final List<String> monitoredUids = new ArrayList<>();

    private ValueEventListener fbValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            AFBUserType user = dataSnapshot.getValue(AFBUser.class);
            // Walks a copy so a callback that starts or stops monitoring during dispatch does not
            // change the list being iterated.
            if (!Utils.isEmpty(callbacks))
                for (AFBValueEventListener cb : new ArrayList<>(callbacks))
                    if (cb != null) cb.onDataChange(user);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Log.w(TAG, "Failed to read value.", databaseError.toException());
        }
    };

    private final FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * All user records are children of this node, keyed by uid.
     */
    private final DatabaseReference userInfoRef = database.getReference().child("users");


    @Override
    public void writeUser(@NonNull AFBUserType user) {
        // A user without a uid is skipped because the uid names the child node it is written to.
        if ((user != null) && (user.getUid() != null))
            userInfoRef.child(user.getUid()).setValue(user);
    }

    @Override
    public void monitorUser(@NonNull String uid,
                            @Nullable AFBValueEventListener callback) {
        if (uid == null) return;
        if (!callbacks.contains(callback)) callbacks.add(callback);
        if (!monitoredUids.contains(uid)) monitoredUids.add(uid);
        // The same listener object is attached for every uid, which lets one removal loop detach
        // it from all of them.
        userInfoRef.child(uid).addValueEventListener(fbValueEventListener);
    }

    @Override
    public void stopMonitoringUser(@NonNull String uid,
                                   @Nullable AFBValueEventListener callback) {
        if (uid == null) return;
        callbacks.remove(callback);
        // The listener is detached only after the last callback is gone, and then from every
        // monitored node.
        if (Utils.isEmpty(callbacks)) {
            for (String monitoredUid : monitoredUids)
                userInfoRef.child(monitoredUid).removeEventListener(fbValueEventListener);
            monitoredUids.clear();
        }
    }

    @Override
    public void readUser(@NonNull String uid,
                         @Nullable AFBValueEventListener readCallback) {
        if (uid == null) return;
        // One-shot read: the callback fires once with the current value, and a missing node yields
        // a null user.
        userInfoRef.child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                AFBUserType user = dataSnapshot.getValue(AFBUser.class);
                if (readCallback != null) readCallback.onDataChange(user);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, databaseError.getMessage());
                if (readCallback != null) readCallback.onCancelled();
            }
        });
    }


}
