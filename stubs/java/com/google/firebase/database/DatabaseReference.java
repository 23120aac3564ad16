// Stand-in for Firebase Realtime Database's DatabaseReference (not served by a registry here): a path
// into the in-memory tree kept by FirebaseDatabase. Only the members the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** {@code pathString} may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String segment : pathString.split("/"))
            if (!segment.isEmpty()) p.add(segment);
        return new DatabaseReference(Collections.unmodifiableList(p));
    }

    /** Stores a String, number, Boolean, Map or an object's getters/public fields; null removes. */
    public void setValue(Object value) {
        FirebaseDatabase.write(path, value);
    }

    public void removeValue() {
        FirebaseDatabase.write(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.register(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        FirebaseDatabase.register(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        FirebaseDatabase.unregister(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
