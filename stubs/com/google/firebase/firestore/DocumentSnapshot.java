// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot (not served).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        // Gives the stored map itself, so edits change the store; Firestore gives a new map.
        return data;
    }
}
