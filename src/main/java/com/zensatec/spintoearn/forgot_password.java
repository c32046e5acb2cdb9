/*
 * Sends a Firebase password-reset email to the address typed on this screen and returns to the
 * login screen once the request succeeds. The click handler first checks for an empty field, then
 * shows a progress bar and disables the button while the asynchronous request runs. The completion
 * callback either moves on to the login page or restores the button so the user can retry.
 */
package com.zensatec.spintoearn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class forgot_password extends AppCompatActivity {

    EditText enter_email_id_et;
    FirebaseAuth auth;
    Button send_btn;
    ProgressBar progressBar2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        enter_email_id_et = findViewById(R.id.enter_email_id_et);
        send_btn = findViewById(R.id.send_btn);
        progressBar2 = findViewById(R.id.progressBar2);


        // Shared FirebaseAuth instance that the click handler uses to send the reset request.
        auth = FirebaseAuth.getInstance();

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = enter_email_id_et.getText().toString();

                // An empty field only shows a prompt and sends nothing; the text is not trimmed,
                // so a value made only of spaces still goes to the request.
                if (TextUtils.isEmpty(email))
                {
                        Toast.makeText(forgot_password.this, "Enter Email ID", Toast.LENGTH_SHORT).show();
                }

                else
                {
                    progressBar2.setVisibility(View.VISIBLE);
                    // Disabling the button keeps repeated taps from sending several reset requests
                    // while one is still in flight.
                    send_btn.setEnabled(false);
                    auth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Task listeners run on the main thread by default, so this callback
                            // can update views directly.
                            if (task.isSuccessful())
                            {
                                Toast.makeText(forgot_password.this, "Verification email send Successfully", Toast.LENGTH_SHORT).show();
                                Intent login_intent = new Intent(forgot_password.this,login_page.class);
                                startActivity(login_intent);
                                // finish() removes this screen, so Back from the login page does
                                // not return here.
                                finish();
                            }
                            else
                            {
                                // On failure the progress bar and button are restored so another
                                // address can be tried, and the exception's message is shown as it
                                // is.
                                progressBar2.setVisibility(View.GONE);
                                send_btn.setEnabled(true);
                                Toast.makeText(forgot_password.this, "Error " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }
}
