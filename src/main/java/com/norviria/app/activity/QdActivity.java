/*
 * Binds txtMoney to txt_money after setting activity_qd. ButterKnife needs both txt_money and
 * btn_ok in that layout, and btn_ok's click only finishes the activity.
 */
package com.norviria.app.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Holds the views its binding sets; btn_ok closes it.
 */
public class QdActivity extends BaseActivity {
    @BindView(R.id.txt_money)
    TextView txtMoney;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
