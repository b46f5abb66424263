/*
 * Sets the plain layout and fills its title, and its content from the "phone" extra; initListener
 * adds nothing.
 */
package com.norviria.app.login;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * One-click register screen for the unregistered line number handed in as "phone".
 */
public class FastRegisterActivity extends BaseActivity {

    @Override
    protected void initUI() {
        // The shared plain layout, which has the tv_title and tv_content views filled below.
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        ((TextView) findViewById(R.id.tv_content)).setText("手机号：" + getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initListener() {
    }
}
