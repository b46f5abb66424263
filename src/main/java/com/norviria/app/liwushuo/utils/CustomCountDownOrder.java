package com.norviria.app.liwushuo.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Review countdown of an order row: shows the time left after the label, then the text the
 * adapter checks before it reports the order.
 */
public class CustomCountDownOrder extends CountDownTimer {
    protected final TextView textView;
    private final String label;

    public CustomCountDownOrder(long millisInFuture, long countDownInterval, TextView textView, String label) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(label + "：" + AppUtils.readableTimeInterval(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText("审核中，稍后刷新列表");
    }
}
