/*
 * Sets the plain layout and puts "我的收藏" in its title; no content or listeners.
 */
package com.norviria.app.my;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * 我的收藏 screen: the title bar only.
 */
public class CollectionActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    /**
     * Only the title view of the shared layout is filled.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
    }

    @Override
    protected void initListener() {
    }
}
