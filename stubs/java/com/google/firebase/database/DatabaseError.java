// Stand-in for Firebase Realtime Database's DatabaseError (not served by a registry here). The
// in-memory tree has no rules or network, so it never cancels a listener; the type exists for the
// listeners' onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
