/*
 * Runs a fixed setup order for every screen and gives subclasses shared helpers: toasts, starting
 * screens, trimmed text, a loading dialog created on first use, and a confirm dialog. initUI must
 * set the layout, because onCreate calls initData and initListener right after it and they find
 * their views in that layout.
 */
package com.norviria.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norviria.app.liwushuo.dialog.LoadingDialog;

/**
 * Base of the app's screens: onCreate runs initUI, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    /**
     * Called only from the confirm button of showTipDialog2.
     */
    public interface onClickListener {
        void onClickSure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initData();
        initListener();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public Activity getComeActivity() {
        return this;
    }

    public void onBack(View view) {
        finish();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public String getTextEditValue(TextView view) {
        return view.getText().toString().trim();
    }

    public void showLoadingDialog() {
        // Built on the first call and reused by later ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so the show is skipped then.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        // Dismisses only a dialog that is showing, so calling this with no earlier show does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The cancel button only closes the dialog; listener is called only from the confirm button,
     * so it must not be null when that button is tapped.
     */
    public void showTipDialog2(String title, CharSequence message, final onClickListener listener, String sureText) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton(sureText, (dialog, which) -> listener.onClickSure()).show();
    }
}
