// Stand-in for Firebase Realtime Database's DatabaseException (not served by a registry here):
// thrown when a stored value cannot be converted to the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
