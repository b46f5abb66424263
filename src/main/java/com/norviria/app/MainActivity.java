/*
 * Decides on every resume whether to show the login gate or the My page. An empty or missing
 * "token" in SPUtils storage starts WelActivity; otherwise MyFragment is added to main_container
 * under its tag. Running the check in onResume instead of onCreate means that coming back from the
 * login flow checks the token again.
 */
package com.norviria.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.norviria.app.common.SPUtils;
import com.norviria.app.fragments.MyFragment;
import com.norviria.app.liwushuo.GiftListActivity;
import com.norviria.app.login.WelActivity;

/**
 * The main screen: the My page once logged in; without a stored token the login gate opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(SPUtils.getStringData(this, "token", ""))) {
            // MainActivity stays underneath. If the user returns without a token, the next resume
            // opens the gate again.
            startActivity(new Intent(this, WelActivity.class));
        } else if (getSupportFragmentManager().findFragmentByTag(MyFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MyFragment(), MyFragment.TAG).commit();
        }
    }

    /** Opens the gift list. */
    public void startLws() {
        startActivity(new Intent(this, GiftListActivity.class));
    }
}
