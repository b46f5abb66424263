/*
 * Inflates activity_pdd and lets ButterKnife fill the five annotated fields. bind has to run after
 * setContentView, because it looks the views up in the layout that was just set. initData and
 * initListener are empty here.
 */
package com.norviria.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.widget.AutoClearEditText;
import com.norviria.app.widget.indicator.MagicIndicator;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class PddActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    /**
     * The binding casts the tv_title view to AutoClearEditText, so the layout must hold that
     * widget under this id.
     */
    @BindView(R.id.tv_title)
    AutoClearEditText tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd);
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
