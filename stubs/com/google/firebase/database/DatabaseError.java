// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (not served).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Exception toException() {
        // A plain Exception here; Firebase's toException gives a DatabaseException.
        return new Exception(message);
    }
}
