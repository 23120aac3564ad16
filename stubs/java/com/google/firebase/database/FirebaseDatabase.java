// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves here. Own code written from the app's calls: one in-memory tree shared by the whole JVM
// (the app, the stand-in server and tests all see it). Listeners fire on the Android main looper when
// the data under them changes; value listeners also fire once on registration with the current data.
// Reset everything with FirebaseDatabase.getInstance().getReference().removeValue().
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Children order: keys that are plain 32-bit integers first (numerically), then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static final Object LOCK = new Object();
    private static Object root; // TreeMap nodes, String/Long/Double/Boolean leaves; never changed in place
    private static final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    private static Long intKey(String s) {
        if (!s.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long v = Long.parseLong(s);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? v : null;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Copies the nodes along the path, so snapshots already handed out keep their data. */
    private static Object setIn(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEYS);
        if (node instanceof Map) copy.putAll((TreeMap<String, Object>) node);
        Object child = setIn(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    static void write(List<String> path, Object value) {
        Object tree = DataSnapshot.toTree(value);
        synchronized (LOCK) {
            Object old = root;
            root = setIn(root, path, 0, tree);
            for (Registration r : registrations) r.changed(get(old, r.path), get(root, r.path));
        }
    }

    static void register(List<String> path, Object listener) {
        synchronized (LOCK) {
            Registration r = new Registration(path, listener);
            registrations.add(r);
            Object now = get(root, path);
            if (listener instanceof ValueEventListener) r.value(now);
            else r.changed(null, now);
        }
    }

    static void unregister(List<String> path, Object listener) {
        synchronized (LOCK) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.listener == listener && r.path.equals(path)) registrations.remove(i);
            }
        }
    }

    private static final class Registration {
        final List<String> path;
        final Object listener;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }

        /** Queues the events that turn {@code old} into {@code now} at this registration's path. */
        void changed(Object old, Object now) {
            if (Objects.equals(old, now)) return;
            if (listener instanceof ValueEventListener) {
                value(now);
                return;
            }
            DatabaseReference ref = new DatabaseReference(path);
            ChildEventListener l = (ChildEventListener) listener;
            TreeMap<String, Object> before = children(old), after = children(now);
            for (Map.Entry<String, Object> e : before.entrySet())
                if (!after.containsKey(e.getKey())) {
                    DataSnapshot snap = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                    post(() -> l.onChildRemoved(snap));
                }
            for (Map.Entry<String, Object> e : after.entrySet()) {
                Object was = before.get(e.getKey());
                if (Objects.equals(was, e.getValue())) continue;
                DataSnapshot snap = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                String previous = after.lowerKey(e.getKey());
                if (was == null) post(() -> l.onChildAdded(snap, previous));
                else post(() -> l.onChildChanged(snap, previous));
            }
        }

        void value(Object now) {
            DataSnapshot snap = new DataSnapshot(new DatabaseReference(path), now);
            post(() -> ((ValueEventListener) listener).onDataChange(snap));
        }

        private static TreeMap<String, Object> children(Object node) {
            return node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<String, Object>(KEYS);
        }

        private void post(Runnable event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                boolean active;
                synchronized (LOCK) {
                    active = registrations.contains(this);
                }
                if (active) event.run();
            });
        }
    }
}
