/*
 * Redeem screen. A value listener on Users/<uid> keeps the latest record in uInfo and shows its
 * coin count. The button files that record under Users/Redeem/<uid> and resets the user's coins to
 * 0. The button depends on the listener having delivered at least once; until then uInfo is null,
 * and a click is refused as if the balance were empty.
 */
package com.zensatec.spintoearn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class redeem extends AppCompatActivity {

    TextView redeem_coin_tv;
    DatabaseReference userInfoDatabase;
    String firebaseId;
    /**
     * Last record delivered by the listener; null before the first delivery or when no record
     * exists.
     */
    UserInformation uInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        redeem_coin_tv = findViewById(R.id.redeem_coin_tv);

        firebaseId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        userInfoDatabase = FirebaseDatabase.getInstance().getReference("Users");
        userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                uInfo = snapshot.getValue(UserInformation.class);
                redeem_coin_tv.setText("Your Coins: " + uInfo.getCoin());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(redeem.this, "Error " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.redeem_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null record and a zero balance are both refused, so no request is filed for
                // nothing.
                if (uInfo == null || uInfo.getCoin() == 0)
                {
                    Toast.makeText(redeem.this, "You Have No Coin To Redeem", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The request is written before the reset, so it carries the balance last
                    // seen, for example 7. A later request replaces it, since the key is the uid.
                    // The reset then reaches the listener, which shows "Your Coins: 0".
                    userInfoDatabase.child("Redeem").child(firebaseId).setValue(uInfo);
                    userInfoDatabase.child(firebaseId).child("coin").setValue(0);
                    Toast.makeText(redeem.this, "Redeem Request Sent", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
