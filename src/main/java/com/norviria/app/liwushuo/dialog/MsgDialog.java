/*
 * Builds a confirm-style dialog from a fixed layout with a body text, an order hint, a submit view
 * and a cancel button. The caller fills or wires each of these after construction, and outside
 * taps do not dismiss the dialog.
 */
package com.norviria.app.liwushuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norviria.app.R;

public class MsgDialog extends Dialog {
    private TextView tv, tv_order_hint;
    public TextView tv_submit;
    private Button button_cancel, button_exit;

    public MsgDialog(Context context) {
        super(context, R.style.mdialog);
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this.getContext()).inflate(
                R.layout.mdialoglayout, null);
        tv = view.findViewById(R.id.title);
        tv_submit = view.findViewById(R.id.tv_submit);
        tv_order_hint = view.findViewById(R.id.tv_order_hint);
        button_cancel = view.findViewById(R.id.btn_cancel);
        this.setContentView(view);
    }

    /**
     * A String argument picks this overload over the dialog's setTitle(CharSequence), so the text
     * lands in the order hint view rather than in the window title.
     */
    public void setTitle(String s) {
        tv_order_hint.setText(s);
    }


    public void setTv(String s) {
        tv.setText(s);
    }

    public void setTime(String s){
        tv_submit.setText(s);
    }

    /**
     * It takes a view click listener, so it overloads the dialog's own cancel-listener setter
     * rather than replacing it.
     */
    public void setOnCancelListener(View.OnClickListener clickListener) {
        button_cancel.setOnClickListener(clickListener);
    }

    public void setOnExitListener(View.OnClickListener clickListener) {
        tv_submit.setOnClickListener(clickListener);
    }
}
