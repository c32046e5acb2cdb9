// Stand-in for Firebase Realtime Database's error (see FirebaseDatabase); none is made here.
package com.google.firebase.database;

public abstract class DatabaseError {

    public abstract String getMessage();
}
