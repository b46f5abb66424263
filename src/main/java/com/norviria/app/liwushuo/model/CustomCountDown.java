package com.norviria.app.liwushuo.model;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.norviria.app.liwushuo.utils.AppUtils;

/**
 * Counts down in a text view: each tick shows the time left followed by the suffix, and the end
 * shows the finish text. Without them it counts to a gift's end ("结束", "活动已结束").
 */
public class CustomCountDown extends CountDownTimer {
    private final TextView textView;
    private final String suffix;
    private final String finishText;

    public CustomCountDown(long millisInFuture, long countDownInterval, TextView textView) {
        this(millisInFuture, countDownInterval, textView, "结束", "活动已结束");
    }

    public CustomCountDown(long millisInFuture, long countDownInterval, TextView textView, String suffix, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.suffix = suffix;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(AppUtils.readableTimeInterval(millisUntilFinished) + suffix);
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
    }
}
