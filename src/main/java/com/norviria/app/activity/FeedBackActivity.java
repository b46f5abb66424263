/*
 * Reuses the plain title-bar layout. Any "type" other than 2 gives 意见反馈, and so does a missing
 * extra, which reads as 1.
 */
package com.norviria.app.activity;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Feedback screen: extra "type" 1 titles it 意见反馈, 2 商务合作.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra("type", 1) == 2 ? "商务合作" : "意见反馈");
    }

    @Override
    protected void initListener() {
    }
}
