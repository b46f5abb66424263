/*
 * Shows the loading layout as a dialog. Each constructor passes its arguments to the platform
 * dialog and then applies the same layout and outside-tap setting through init.
 */
package com.norviria.app.liwushuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norviria.app.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.loading);
        // Every instance starts out dismissible by an outside tap, and setOnTouchOutsideCancel can
        // turn that off afterward.
        setCanceledOnTouchOutside(true);
    }

    public void setOnTouchOutsideCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
