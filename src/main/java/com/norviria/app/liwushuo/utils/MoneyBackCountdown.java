package com.norviria.app.liwushuo.utils;

import android.widget.TextView;

/**
 * Refund countdown of an order row: shows the time left after the label, then the text the
 * adapter checks before it reports the order.
 */
public class MoneyBackCountdown extends CustomCountDownOrder {

    public MoneyBackCountdown(long millisInFuture, long countDownInterval, TextView textView, String label) {
        super(millisInFuture, countDownInterval, textView, label);
    }

    @Override
    public void onFinish() {
        textView.setText("即将返款，请联系客服。");
    }
}
