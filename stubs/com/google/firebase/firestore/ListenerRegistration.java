// Stand-in for Cloud Firestore's com.google.firebase.firestore.ListenerRegistration (not served).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
