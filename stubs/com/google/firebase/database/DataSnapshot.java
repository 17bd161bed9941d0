// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (not served):
// holds the stored object itself; getValue gives it back when it is of the asked class.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Another class gives null here; Firebase converts the value or throws DatabaseException.
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
