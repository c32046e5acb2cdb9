/*
 * Shows the signed-in user's name, email, number and coin count. A value listener on Users/<uid>
 * rewrites the text on every change to that record. The uid is read at once in onCreate, so an
 * account must already be signed in when this screen opens.
 */
package com.zensatec.spintoearn;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class profile extends AppCompatActivity {

    TextView profile_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        profile_tv = findViewById(R.id.profile_tv);

        String firebaseId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("Users").child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each change maps the whole record again, so coin updates written elsewhere show
                // up here.
                UserInformation uInfo = snapshot.getValue(UserInformation.class);
                profile_tv.setText("Name: " + uInfo.getName() + "\nEmail: " + uInfo.getEmail()
                        + "\nNumber: " + uInfo.getNumber() + "\nCoins: " + uInfo.getCoin());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A read failure only raises a toast; the text keeps its last value.
                Toast.makeText(profile.this, "Error " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
