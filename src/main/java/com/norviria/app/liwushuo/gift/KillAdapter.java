/*
 * Lists plain strings in the buy-step row layout, one per row, and writes each string into the
 * row's title view and nothing else.
 */
package com.norviria.app.liwushuo.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norviria.app.R;

import java.util.ArrayList;

class KillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The raw list must hold strings, since convert receives each element as one.
     */
    public KillAdapter(ArrayList arrayList) {
        super( R.layout.adapter_buy_step, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String stepInfo) {

        helper.setText(R.id.tv_title, stepInfo);

    }

}
