/*
 * Inflates activity_recomment and binds the title bar, tab bar and pager with ButterKnife, in that
 * order after setContentView. The empty initData and initListener leave the pager and indicator
 * unconfigured here.
 */
package com.norviria.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.widget.indicator.MagicIndicator;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class RecommentActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The tabBar id is cast to MagicIndicator, so the layout must use that widget under this id.
     */
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_recomment);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
