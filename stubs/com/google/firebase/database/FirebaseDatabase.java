// Stand-in for Firebase Realtime Database (not served here): one tree in memory.
package com.google.firebase.database;

import java.util.*;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    /**
     * Data stays in this map; real Firebase syncs it with a server.
     */
    final Map<String, Object> root = new TreeMap<>();
    final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
