// Stand-in for Firebase Realtime Database's reference (see FirebaseDatabase): after a write, the
// listeners at, above or below its path hear it.
package com.google.firebase.database;

import android.os.*;

import java.util.*;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    public void keepSynced(boolean keepSynced) {
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], DataSnapshot.toTree(value));
        node.values().remove(null); // an empty value is no node
        // Every listener at, above or below the written path is called, even when its own data is
        // unchanged; Firebase calls a value listener only when the data at its location changes.
        for (Map.Entry<ValueEventListener, String> entry : database.listeners.entrySet()) {
            String at = entry.getValue() + "/";
            if (at.equals("/") || (path + "/").startsWith(at) || at.startsWith(path + "/")) {
                deliver(entry.getKey(), entry.getValue());
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, path);
        deliver(listener, path);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private void deliver(final ValueEventListener listener, final String at) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                DataSnapshot snapshot = new DataSnapshot(database.root);
                for (String key : at.isEmpty() ? new String[0] : at.split("/")) {
                    snapshot = snapshot.child(key);
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
