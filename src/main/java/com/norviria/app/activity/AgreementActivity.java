package com.norviria.app.activity;

import android.view.View;
import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.common.SPUtils;

/**
 * First-launch agreement: agreeing stores the "AgreementActivity" flag that WelActivity checks;
 * declining closes the screen without it, so it shows again on the next start.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议与隐私条款");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.saveBoolean(AgreementActivity.this, "AgreementActivity", true);
                finish();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
