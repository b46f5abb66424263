package com.norviria.app.liwushuo.model;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.liwushuo.utils.CustomCountDownOrder;
import com.norviria.app.liwushuo.utils.MoneyBackCountdown;

/**
 * Row holder that keeps the countdowns running in its row, so a rebind can cancel them.
 */
public class LiwushuoViewHolder extends BaseViewHolder {
    public CustomCountDown timer;
    public CustomCountDownOrder customCountDownOrder;
    public MoneyBackCountdown moneyBackCountdown;

    public LiwushuoViewHolder(View view) {
        super(view);
    }
}
