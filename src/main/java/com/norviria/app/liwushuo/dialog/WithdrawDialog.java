/*
 * Builds a two-button dialog from a fixed layout with a message, a public title view, and cancel
 * and confirm buttons whose labels and click handlers the caller sets.
 */
package com.norviria.app.liwushuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norviria.app.R;

public class WithdrawDialog extends Dialog {
    private TextView tv;
    public TextView tvTitle;
    private TextView button_cancel,button_exit;

    public WithdrawDialog(Context context) {
        // Outside-tap dismissal is not changed here, so it stays at the platform default.
        super(context, R.style.mdialog);
        View view = LayoutInflater.from(this.getContext()).inflate(
                R.layout.view_dialog_tixian, null);
        tv = view.findViewById(R.id.title);
        tvTitle = view.findViewById(R.id.tv_title);
        button_cancel = view.findViewById(R.id.btn_cancel);
        button_exit = view.findViewById(R.id.btn_exit);
        this.setContentView(view);
    }

    public void setTv(String s){
        tv.setText(s);
    }
    public void setCancelTv(String s){
        button_cancel.setText(s);
    }

    public void setExitTv(String s){
        button_exit.setText(s);
    }
    /**
     * Neither button dismisses the dialog by itself; the attached handlers must call dismiss if
     * the dialog should close.
     */
    public void setOnCancelListener(View.OnClickListener clickListener){
        button_cancel.setOnClickListener(clickListener);
    }
    public void setOnExitListener(View.OnClickListener clickListener){
        button_exit.setOnClickListener(clickListener);
    }
}
