// Stand-in for Firebase Realtime Database's snapshot (see FirebaseDatabase): one node of the tree.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.*;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) fromTree(value, type);
    }

    // a bean becomes a map of its getters' values; an empty bean is no node
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number) {
            return value;
        }
        Map<String, Object> tree = new TreeMap<>();
        try {
            // Only get-prefixed getters are read here; Firebase's mapper also reads public fields
            // and is-prefixed boolean getters.
            for (Method method : value.getClass().getMethods()) {
                if (method.getName().matches("get.+") && method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class) {
                    tree.put(property(method), toTree(method.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        tree.values().removeIf(Objects::isNull);
        return tree.isEmpty() ? null : tree;
    }

    private static Object fromTree(Object value, Class<?> type) {
        if (!(value instanceof Map)) {
            return value;
        }
        try {
            Object bean = type.getConstructor().newInstance();
            for (Method method : type.getMethods()) {
                // Only setters are used, and keys with no setter are dropped silently, while
                // Firebase's mapper logs a warning for them.
                if (method.getName().matches("set.+") && method.getParameterCount() == 1) {
                    Object child = ((Map<?, ?>) value).get(property(method));
                    if (child != null) {
                        method.invoke(bean, fromTree(child, method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String property(Method method) {
        String name = method.getName();
        return Character.toLowerCase(name.charAt(3)) + name.substring(4);
    }
}
