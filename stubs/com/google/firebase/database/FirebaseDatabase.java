// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not served):
// one in-memory tree of values by path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    /**
     * Needs no FirebaseApp here, unlike Firebase, which throws when none is initialized.
     */
    public static FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    List<ValueEventListener> listeners(String path) {
        return listeners.computeIfAbsent(path, p -> new ArrayList<>());
    }
}
