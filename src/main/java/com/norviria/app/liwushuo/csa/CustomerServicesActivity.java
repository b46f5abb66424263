/*
 * Shows the contact-support screen, where tapping the copy icon puts a fixed support account
 * string on the clipboard and confirms with a toast.
 */
package com.norviria.app.liwushuo.csa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import com.norviria.app.R;
import com.norviria.app.base.BasePlmActivity;
import com.norviria.app.liwushuo.utils.ToastTools;

public class CustomerServicesActivity extends BasePlmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_services);
        navigationBar.setTitle("联系客服");
        initView();
    }

    private void initView() {
        // The clip label "text" is only metadata; the copied content is the second argument, and
        // the toast appears after the clipboard has been set.
        findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", "wx_support_demo"));
                ToastTools.showLong(CustomerServicesActivity.this, "已复制微信号");
            }
        });
    }
}
