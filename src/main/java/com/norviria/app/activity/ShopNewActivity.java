/*
 * Inflates activity_shop_new and binds the title bar, list, right icon and refresh layout with
 * ButterKnife. right_icon is the only click id registered here, and it is routed to onViewClicked.
 */
package com.norviria.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class ShopNewActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * The handler receives the clicked view, so more ids can be added to the annotation and told
     * apart by getId().
     */
    @OnClick(R.id.right_icon)
    public void onViewClicked(View view) {
    }
}
