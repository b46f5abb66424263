/*
 * Inflates activity_sys_message and binds the list, refresh layout and title views with
 * ButterKnife. No data is loaded and no listeners are added in this class.
 */
package com.norviria.app.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class SysMessageActivity extends BaseActivity {
    /**
     * recy_focus and refresh must be a RecyclerView and a SmartRefreshLayout in the layout, or the
     * bind's casts fail.
     */
    @BindView(R.id.recy_focus)
    RecyclerView recyFocus;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sys_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
