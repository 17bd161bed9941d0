// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference (not served): a
// document of FirebaseFirestore's in-memory store; snapshot listeners hear each set.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, new HashMap<>(data));
        for (EventListener<DocumentSnapshot> l : new ArrayList<>(firestore.listeners(path))) l.onEvent(snapshot(), null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        firestore.listeners(path).add(listener);
        // The first snapshot arrives before the registration is returned; Firestore delivers it
        // later, on the main thread by default.
        listener.onEvent(snapshot(), null);
        return () -> firestore.listeners(path).remove(listener);
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore.documents.get(path));
    }
}
