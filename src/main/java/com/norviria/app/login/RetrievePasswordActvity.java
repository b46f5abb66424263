/*
 * Inflates the forgot-password layout, binds its views into the annotated fields and sets the
 * title. No field other than the title gets text or listeners here.
 */
package com.norviria.app.login;

import android.support.design.widget.TextInputEditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;

/**
 * Forgot-password screen: the form its binding holds; back closes it.
 */
public class RetrievePasswordActvity extends BaseActivity {
    /**
     * Each field is filled by ButterKnife.bind from the view with the id in its annotation.
     */
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_fnish)
    TextView tv_fnish;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_retrieve_password);
        // Must come after setContentView, since binding looks up the ids in the inflated layout; a
        // missing required view throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("找回密码");
    }

    @Override
    protected void initListener() {
    }
}
