// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is
// not served): documents kept in memory by path.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /**
     * Documents live only in this process's memory, while Firestore syncs them with its backend.
     */
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    List<EventListener<DocumentSnapshot>> listeners(String path) {
        return listeners.computeIfAbsent(path, p -> new ArrayList<>());
    }
}
