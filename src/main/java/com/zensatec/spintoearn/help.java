/*
 * Screen that only shows the activity_help layout and has no logic of its own.
 */
package com.zensatec.spintoearn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
