/*
 * Sets activity_plain_screen and writes 新手课堂 into tv_title. The empty initListener means no clicks
 * are wired here.
 */
package com.norviria.app.activity;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * 新手课堂 screen: the title bar only.
 */
public class NewClassActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("新手课堂");
    }

    @Override
    protected void initListener() {
    }
}
