// Stand-in for Firebase Authentication (not served here): accounts kept in memory.
package com.google.firebase.auth;

import android.os.*;

import com.google.android.gms.tasks.*;

import java.util.*;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // a listener hears the state when it is added
    public void addAuthStateListener(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAuthStateChanged(instance);
            }
        });
    }

    /**
     * Empty here, so the listener stays registered; Firebase Authentication stops calling a
     * removed listener.
     */
    public void removeAuthStateListener(AuthStateListener listener) {
    }

    /**
     * There is no password-strength check here, whereas Firebase Authentication rejects passwords
     * shorter than six characters.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use."));
        }
        users.put(email, new FirebaseUser("uid" + users.size()));
        passwords.put(email, password);
        return signInWithEmailAndPassword(email, password);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new Exception("The password is invalid or the user does not exist."));
        }
        currentUser = users.get(email);
        return Tasks.forResult(new AuthResult() { });
    }

    // sends no mail
    public Task<Void> sendPasswordResetEmail(String email) {
        return users.containsKey(email) ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(new Exception("No user has this email."));
    }
}
