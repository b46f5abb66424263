/*
 * Sets the plain layout and puts "遇到问题" in its title; no content or listeners.
 */
package com.norviria.app.my;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * 遇到问题 screen: the title bar only.
 */
public class MyMessageActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    /**
     * Only the title view of the shared layout is filled.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("遇到问题");
    }

    @Override
    protected void initListener() {
    }
}
