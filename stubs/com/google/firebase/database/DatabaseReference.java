// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (not served):
// a path into FirebaseDatabase's in-memory tree; listeners hear each value set at their path.
package com.google.firebase.database;

import java.util.ArrayList;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public void setValue(Object value) {
        database.values.put(path, value);
        // Only this exact path's listeners hear it, before setValue returns; Firebase also tells
        // listeners of parent paths.
        for (ValueEventListener l : new ArrayList<>(database.listeners(path))) l.onDataChange(new DataSnapshot(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners(path).add(listener);
        listener.onDataChange(new DataSnapshot(database.values.get(path)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners(path).remove(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(database.values.get(path)));
    }
}
