package com.norviria.app.login;

import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Invite-code binding screen for a third-party login not yet bound; shows the handed-in "name".
 */
public class BindIvitationCodeActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_plain_screen);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("绑定邀请码");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initListener() {
    }
}
