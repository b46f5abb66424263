package com.norviria.app.liwushuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norviria.app.R;

/**
 * Two-button message dialog, by default the question before an appeal. The left button runs the
 * submit listener and the right one the close listener; callers that confirm an action with
 * "确定" on the right set their action as the close listener.
 */
public class AppealMsgDialog extends Dialog {
    private TextView tv_title, tv_content, tv_left, tv_right;

    public AppealMsgDialog(Context context) {
        super(context, R.style.mdialog);
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_appeal_msg, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        this.setContentView(view);
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }

    public void setContent(String s) {
        tv_content.setText(s);
    }

    public void setLeftTitle(String s) {
        tv_left.setText(s);
    }

    public void setRightTitle(String s) {
        tv_right.setText(s);
    }

    public void setOnSubmitListtener(View.OnClickListener clickListener) {
        tv_left.setOnClickListener(clickListener);
    }

    public void setOnCloseListener(View.OnClickListener clickListener) {
        tv_right.setOnClickListener(clickListener);
    }
}
