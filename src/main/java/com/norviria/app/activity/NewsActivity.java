/*
 * Started through actionStart, which packs the article id and title into the intent as extras.
 * Only the title extra is read back and shown. A null title leaves the title bar with no text,
 * because TextView shows null as empty.
 */
package com.norviria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Article screen: shows the title handed in with the article id.
 */
public class NewsActivity extends BaseActivity {

    public static void actionStart(Context context, String id, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initListener() {
    }
}
