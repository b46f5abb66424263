package com.norviria.app.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norviria.app.R;

/**
 * Holds the views its binding sets (those of PddDetailsActivity it binds,
 * and web_detail2) in its own layout; tv_left closes it.
 */
public class JdDetailsActivity extends PddDetailsActivity {
    @BindView(R.id.web_detail2)
    TextView webDetail2;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_details);
        ButterKnife.bind(this);
    }
}
