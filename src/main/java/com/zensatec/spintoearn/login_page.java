/*
 * Login and sign-up screen. If a saved one-time-login flag is "on" and an account is still signed
 * in, it goes straight to home without building its layout. Otherwise the form's buttons hand
 * their authentication task to sign_in. On success, sign_in writes the new user's record (for
 * sign-up only), and then open_home saves the flag, starts home and finishes this screen.
 */
package com.zensatec.spintoearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class login_page extends AppCompatActivity {

    EditText name_et, number_et, email_et, password_et;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        SharedPreferences sharedPreferences = getSharedPreferences("com.zensatec.spintoearn_oneTimeLogin", MODE_PRIVATE);
        // Both conditions must hold, so a flag left "on" with no signed-in account still shows the
        // form; a missing key reads as "off", as on a first launch.
        if ("on".equals(sharedPreferences.getString("oneTime_login_status", "off")) && mAuth.getCurrentUser() != null) {
            open_home();
            // Returning here skips setContentView, so none of the views below exist for this
            // instance.
            return;
        }
        setContentView(R.layout.activity_login_page);

        name_et = findViewById(R.id.name_et);
        number_et = findViewById(R.id.number_et);
        email_et = findViewById(R.id.email_et);
        password_et = findViewById(R.id.password_et);

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = email_et.getText().toString();
                String password = password_et.getText().toString();
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password))
                {
                    Toast.makeText(login_page.this, "Enter Email ID And Password", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // A null user marks a plain login, so sign_in writes no database record.
                    sign_in(mAuth.signInWithEmailAndPassword(email, password), null);
                }
            }
        });

        findViewById(R.id.signup_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = name_et.getText().toString();
                String number = number_et.getText().toString();
                String email = email_et.getText().toString();
                String password = password_et.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password))
                {
                    Toast.makeText(login_page.this, "Fill All The Fields", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The record's password is null, so no password is stored with it, and the
                    // coin balance starts at 0.
                    sign_in(mAuth.createUserWithEmailAndPassword(email, password), new UserInformation(email, null, number, name, 0));
                }
            }
        });

        findViewById(R.id.forgot_password_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(login_page.this, forgot_password.class));
            }
        });
    }

    /**
     * Shared completion step for login and sign-up: the listener runs once the task finishes, and
     * new_user is non-null only for sign-up.
     */
    private void sign_in(Task<AuthResult> auth_task, final UserInformation new_user) {
        auth_task.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (!task.isSuccessful())
                {
                    Toast.makeText(login_page.this, "Error " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (new_user != null)
                {
                    // The task succeeded, so an account is signed in, and its record goes under
                    // Users/<uid>.
                    FirebaseDatabase.getInstance().getReference("Users").child(mAuth.getCurrentUser().getUid()).setValue(new_user);
                }
                open_home();
            }
        });
    }

    private void open_home() {
        // commit writes the flag synchronously, before this screen finishes, so the next launch
        // reads "on".
        SharedPreferences.Editor myEdit = getSharedPreferences("com.zensatec.spintoearn_oneTimeLogin", MODE_PRIVATE).edit();
        myEdit.putString("oneTime_login_status", "on");
        myEdit.commit();
        startActivity(new Intent(login_page.this, home.class));
        // Finishing removes the login screen, so pressing back from home does not return to it.
        finish();
    }
}
