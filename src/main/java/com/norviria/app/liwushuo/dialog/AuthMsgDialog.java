/*
 * Builds a message dialog from a fixed layout that holds a text line, a submit view and a close
 * icon. The caller fills both texts and attaches click handlers after construction. The views are
 * looked up once in the constructor, so every setter works at any time after it.
 */
package com.norviria.app.liwushuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norviria.app.R;

public class AuthMsgDialog extends Dialog {
    private TextView tv,tv_submit;
    private ImageView iv_close;

    public AuthMsgDialog(Context context) {
        super(context, R.style.mdialog);
        // Only outside taps are disabled; the back key still follows the dialog's default cancel
        // behaviour.
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this.getContext()).inflate(
                R.layout.view_dialog_auth, null);
        tv = view.findViewById(R.id.title);
        tv_submit=view.findViewById(R.id.tv_submit);
        iv_close=view.findViewById(R.id.iv_close);
        this.setContentView(view);
    }

    public void setTv(String s){
        tv.setText(s);
    }
    public void setTime(String s){
        tv_submit.setText(s);
    }

    public void setOnExitListener(View.OnClickListener clickListener){
        tv_submit.setOnClickListener(clickListener);
    }
    public void setOnCloseListener(View.OnClickListener clickListener){
        iv_close.setOnClickListener(clickListener);
    }
}
