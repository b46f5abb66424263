/*
 * Wraps each subclass layout in a shared frame: setContentView shows the frame, inflates the given
 * layout into its content area, and builds the navigation bar from the frame's views. It also
 * shows and hides a loading dialog that is created on first use.
 */
package com.norviria.app.base;

import android.support.v7.app.AppCompatActivity;

import com.norviria.app.R;
import com.norviria.app.liwushuo.dialog.LoadingDialog;

/**
 * Base of the gift-module screens: each layout is shown under the navigation bar.
 */
public class BaseLwsActivity extends AppCompatActivity {
    protected NavigationBar navigationBar;
    private LoadingDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.lws_base);
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.nav_content), true);
        // NavigationBar looks its views up in the frame, so it can only be built after the frame
        // is set; setTitle needs navigationBar, so it must come after setContentView.
        navigationBar = new NavigationBar(this);
    }

    public void setTitle(String title) {
        navigationBar.setTitle(title);
    }

    public void showProgressMum() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideProgressMum() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
