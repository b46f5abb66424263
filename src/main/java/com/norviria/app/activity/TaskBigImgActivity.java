/*
 * Sets the layout and binds a title, a back text, an image pager and a save button through
 * ButterKnife in initUI. Tapping the back text finishes the screen, and initData and initListener
 * do nothing.
 */
package com.norviria.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Holds the views its binding sets; tv_left closes it.
 */
public class TaskBigImgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView headerTitle;
    @BindView(R.id.tv_left)
    TextView headerLeftImg;
    @BindView(R.id.big_img_vp)
    ViewPager bigImgVp;
    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        // The binding must come after setContentView, because it looks the ids up in the inflated
        // layout; until then the four fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onClick() {
        finish();
    }
}
