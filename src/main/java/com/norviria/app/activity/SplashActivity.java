/*
 * Opens the main screen immediately and finishes itself so the splash is dropped from the back
 * stack; back presses are swallowed while it is alive.
 */
package com.norviria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.norviria.app.MainActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }
}
