/*
 * Sets the plain layout and puts the title text in it; nothing else is shown or wired.
 */
package com.norviria.app.login;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * 注册 screen: the title bar only.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    /**
     * Only tv_title of the shared layout is filled.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
    }

    @Override
    protected void initListener() {
    }
}
