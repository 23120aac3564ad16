// Stand-in for Firebase Realtime Database's DataSnapshot (not served by a registry here): an
// unchanging view of one node of the in-memory tree, plus the conversions between the tree
// (Map nodes; String, Long, Double, Boolean leaves) and the app's values and POJOs.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An unchanging view of one node of the in-memory tree, which also turns the app's values and
 * POJOs into tree form for writes and reads tree values back as asked-for classes.
 */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.get(ref.path.size() - 1);
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, FirebaseDatabase.get(value, childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) return Collections.emptyList();
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
            children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
        return children;
    }

    /** A String, Long, Double, Boolean, a Map of these, or null. */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        // Every Map comes back as a HashMap, even one keyed 0, 1, 2, where Firebase can return a
        // List.
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), plain(e.getValue()));
        return map;
    }

    /** The tree form of a value as the app passes it to setValue; null for nothing (an empty Map too). */
    static Object toTree(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Character) return v.toString();
        if (v instanceof Float || v instanceof Double) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        Map<String, Object> fields = new HashMap<>();
        if (v instanceof Map) {
            // Keys of any type become strings here, where Firebase throws for a Map with
            // non-String keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) fields.put(String.valueOf(e.getKey()), e.getValue());
        } else {
            // Any other object, a List included, is read through its public fields and getters;
            // Firebase stores a List by index instead.
            try {
                for (Field f : v.getClass().getFields())
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()))
                        fields.put(f.getName(), f.get(v));
                for (Method m : v.getClass().getMethods()) {
                    String n = m.getName();
                    if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length > 0 || n.equals("getClass")) continue;
                    int skip = n.startsWith("get") ? 3 : n.startsWith("is") && m.getReturnType() == boolean.class ? 2 : 0;
                    if (skip > 0 && n.length() > skip)
                        fields.put(Character.toLowerCase(n.charAt(skip)) + n.substring(skip + 1), m.invoke(v));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read the properties of " + v.getClass(), e);
            }
        }
        TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object child = toTree(e.getValue());
            if (child != null) node.put(e.getKey(), child);
        }
        return node.isEmpty() ? null : node;
    }

    /** Reads a tree value as {@code type}: a String, Boolean, number, Map, or a POJO through setters or fields. */
    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (type == Object.class || (type.isAssignableFrom(HashMap.class) && v instanceof Map)) return plain(v);
        if (type == String.class && v instanceof String) return v;
        if ((type == Boolean.class || type == boolean.class) && v instanceof Boolean) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            // An out-of-range Long keeps only its low bits here, where Firebase throws a
            // DatabaseException.
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
        }
        if (!(v instanceof Map) || type.isPrimitive() || type.getName().startsWith("java."))
            throw new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + type.getName(), null);
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object pojo = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                String key = (String) e.getKey();
                Method setter = null;
                for (Method m : type.getMethods())
                    if (m.getName().equals("set" + Character.toUpperCase(key.charAt(0)) + key.substring(1)) && m.getParameterTypes().length == 1)
                        setter = m;
                if (setter != null) {
                    setter.invoke(pojo, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                    try {
                        Field f = c.getDeclaredField(key);
                        f.setAccessible(true);
                        f.set(pojo, convert(e.getValue(), f.getType()));
                        break;
                    } catch (NoSuchFieldException notHere) {
                        // look in the superclass; a key without a property is skipped
                    }
                }
            }
            return pojo;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not make a " + type.getName() + " from " + v, e);
        }
    }
}
